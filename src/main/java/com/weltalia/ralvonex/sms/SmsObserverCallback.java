package com.weltalia.ralvonex.sms;

/**
 * Receives the body of the newest type-1 row, once per change notification.
 */
public interface SmsObserverCallback {
	public void onBodyReceived(String body);
}
