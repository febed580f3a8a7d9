/*
 * IntentService that, for each start intent, requests version info from /aapi/ver with the saved
 * token. When the reply carries data, it stores that data in the application object's versionInfo
 * field for other code to read. The service is its own listener for both outcomes. Errors are
 * dropped, so versionInfo keeps its previous value.
 */
package com.weltalia.ralvonex.service;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.IntentService;
import android.content.Intent;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.AgApp;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.VersionInfo;
import com.ralvonex.util.PreferenceUtil;

import java.util.HashMap;

public class GetVersionInfoService extends IntentService implements
		ErrorListener, Listener<AgResponse<VersionInfo>> {
	private static final String TAG = "GetVersionInfoService";
	private static final String ANDROID_CLIENT = "2";

	public GetVersionInfoService() {
		super("GetVersionInfoService");
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Erasure drops the generic argument, so this is just the AgResponse class.
		// VersionInfo.class is passed to requestNetwork as a separate argument.
		Class responseType = new AgResponse<VersionInfo>().getClass();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", PreferenceUtil.getString2(this, "token", ""));
		AgHttp.getInstance(this).requestNetwork(responseType,
				ServerAddress.url("/aapi/ver"), null, params, this,
				this, VersionInfo.class);
	}

	@Override
	public void onResponse(AgResponse<VersionInfo> response) {
		// Only a non-null data field replaces the version info stored on the application.
		VersionInfo versionInfo = response.data;
		AgApp app = null;
		if (null != versionInfo) {
			if (null != versionInfo) {
				app = (AgApp) getApplication();
				app.versionInfo = versionInfo;
			}
		}

	}

}
