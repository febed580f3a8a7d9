/*
 * Handles JPush broadcasts by action. A new registration id is kept in a static field and uploaded
 * with the saved token. A custom message is rebroadcast with its extras. An opened notification
 * has its JSON extra parsed and opens TabActivity on an order, an activity or page 3. Other
 * actions are only logged. setAlias and uploadRegistrationId are static, so other code can call
 * them; uploadRegistrationId falls back to the stored id, which is empty until onReceive has
 * handled a registration broadcast.
 */
package com.weltalia.ralvonex.receiver;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.PushMsgExtra;
import com.weltalia.ralvonex.ui.TabActivity;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom receiver for JPush messages and notifications.
 */
public class JPushReceiver extends BroadcastReceiver {
	/**
	 * Last registration id delivered by JPush in this process. It stays empty until an
	 * ACTION_REGISTRATION_ID broadcast arrives, and uploadRegistrationId sends it when given a
	 * blank id.
	 */
	public static String registrationId = "";

	// Write the bundle's keys and values to a string for logging
	private static String bundleToString(Bundle b) {
		StringBuilder sb = new StringBuilder();
		for (String key : b.keySet()) {
			// The notification id and connection state are stored as int and boolean, so they are
			// read with typed getters. Every other key is read as a String, so a value of another
			// type is logged as null.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + b.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + b.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + b.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Broadcast the received custom message and its extras.
	 */
	private void forwardMessage(Context context, Bundle msgBundle) {
		String msg = msgBundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = msgBundle.getString(JPushInterface.EXTRA_EXTRA);

		// Receivers listening for this action get the text under "message" and, when it is valid,
		// the raw JSON string under "extras".
		Intent msgIntent = new Intent("com.weltalia.aperture.MESSAGE_RECEIVED_ACTION");
		msgIntent.putExtra("message", msg);

		// Extras are attached only when they parse as a non-empty JSON object; unparsable text or
		// "{}" is dropped. The message itself is broadcast in every case.
		if (!ViewUtil.isBlank(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				if (null != extraJson && extraJson.length() > 0) {
					msgIntent.putExtra("extras", extras);
				}
			} catch (JSONException e) {

			}

		}
		context.sendBroadcast(msgIntent);
	}

	/**
	 * Set alias for the device.
	 *
	 * @param context
	 *            Context
	 * @param alias
	 *            Alias to set
	 */
	public static void setAlias(Context context, String alias) {
		JPushInterface.setAlias(context, alias, new AliasResultCallback(context));
	}

	public static void uploadRegistrationId(Context context, String registrationId) {
		// When ViewUtil.isBlank accepts the argument, the id last stored by onReceive is uploaded
		// instead.
		if(ViewUtil.isBlank(registrationId)) {
			registrationId = JPushReceiver.registrationId;
		}
		
		HttpRequester httpClient = AgHttp.getInstance(context);
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends the saved login token, or an empty string if none is saved, together with the id.
		params.put("token", PreferenceUtil.getString2(context, "token", ""));
		params.put("jpushid", registrationId);
		
		// The reply goes to StatusResponseListener, which acts on no status, and errors go to
		// IgnoreErrorListener, which drops them, so the caller learns nothing of the outcome.
		httpClient.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/upjpush"), null, params, 
				new StatusResponseListener(), new IgnoreErrorListener());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPushReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPushReceiver", "[MyReceiver] 接收Registration Id : " + regId);
			// The static field is set before the upload so that later calls with a blank id reuse
			// this id.
			registrationId = regId;
			uploadRegistrationId(context, regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			forwardMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的通知" + bundle);
			Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的通知的ID: "
					+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			//do nothing
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPushReceiver", "[MyReceiver] 用户点击打开了通知" + bundle);
			String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// Gson returns null for a null or empty JSON string, and the null checks below then
			// send that case to the page-3 branch.
			PushMsgExtra extra = new Gson().fromJson(json, PushMsgExtra.class);
			//order notification
			if(extra != null && "1".equals(extra.type)){
				 Intent activityIntent = new Intent(context, TabActivity.class);
	             Order order = new Order();
	             order.ypid = extra.txt;
	             activityIntent.putExtra("order_info", order);
	             activityIntent.putExtra("type", "1");
	             // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
	             // reuses an existing TabActivity and removes the activities above it.
	             activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	             context.startActivity(activityIntent);
			//activity notification
			}else if(extra != null && "2".equals(extra.type)){
				 Intent activityIntent = new Intent(context, TabActivity.class);
	             Activity act = new Activity();
	             act.aid = extra.txt;
	             activityIntent.putExtra("activity_info", act);
	             activityIntent.putExtra("type", "2");
	             activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	             context.startActivity(activityIntent);
			//anything else opens the tab activity on page 3
			}else{
				Intent activityIntent = new Intent(context, TabActivity.class);
				// The page is chosen through a static field on TabActivity, set before the
				// activity is started. The whole push bundle is copied into the intent.
				TabActivity.currentPage = 3;
	              activityIntent.putExtras(bundle);
	              activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	              context.startActivity(activityIntent);
			}
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPushReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
	
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Read from the intent with false as the default, so a missing extra is logged as
			// disconnected.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPushReceiver", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPushReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

}
