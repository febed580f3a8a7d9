package com.weltalia.ralvonex.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;

public class SmsObserver extends ContentObserver {
	private static final String TAG = SmsObserver.class.getName();
	private static final String[] PROJECTION = 
		{ "_id", "type", "body" };
	SmsObserverCallback callback;
	
	private Context context;
	

	
	public SmsObserver(Handler handler, Context context) {
		super(handler);
		this.context = context;
	}

	/**
	 * Must be set before the first change notification, because onChange calls it without a null
	 * check.
	 */
	public void setCallback(SmsObserverCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);

		// read the last message received SMS box
		Cursor cur = context.getContentResolver().query(SmsContract.CONTENT_URI, PROJECTION, "type = 1",
				null, "_id desc LIMIT 1 OFFSET 0");

		// Only the newest type-1 row is read, with LIMIT carried on the sort clause. So the body
		// passed need not be the row whose change fired this call. Any change under the sms URI
		// triggers a read.
		if (cur != null && cur.getCount() > 0) {
			cur.moveToNext();
			String body = cur.getString(cur.getColumnIndex("body"));
			callback.onBodyReceived(body);

		}
		
		if (Build.VERSION.SDK_INT < 14) {
			cur.close();
		}
	}
}
