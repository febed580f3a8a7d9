/*
 * Reports the outcome of a JPush alias request. gotResult turns the result code into a message and
 * logs it at info level for success (0) or timeout (6002), and at error level for any other code.
 * It then shows the same text as a toast.
 */
package com.weltalia.ralvonex.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.ralvonex.util.ThreadToastUtil;

import java.util.Set;

final class AliasResultCallback implements TagAliasCallback {
	/**
	 * Stored from the constructor; only its application context is used, to show the toast.
	 */
	final Context context;

	AliasResultCallback (Context context) {
		this.context = context;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i("JPushReceiver", logs);
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i("JPushReceiver", logs);
				break;
			default:
				logs = "Failed with errorCode = " + code;
				Log.e("JPushReceiver", logs);
		}

		ThreadToastUtil.showToastInThread(logs, context.getApplicationContext());
	}

}
