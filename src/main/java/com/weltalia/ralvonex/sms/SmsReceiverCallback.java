package com.weltalia.ralvonex.sms;

/**
 * Called once per PDU in an SMS_RECEIVED broadcast, with that part's display body.
 */
public interface SmsReceiverCallback {
	public void onSmsReceived(String body);
}
