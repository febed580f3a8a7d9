package com.weltalia.ralvonex.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Forwards each received SMS body to the callback. setCallback must run before a broadcast
 * arrives, because onReceive calls the callback without a null check.
 */
public class SmsReceiver extends BroadcastReceiver {
	
	public static final String TAG = SmsReceiver.class.getName();

	SmsReceiverCallback callback;
	
	public void setCallback(SmsReceiverCallback callback) {
		this.callback = callback;
	}
	
	/** Parse the SMS from the intent
	 * 
	 * @param intent - The intent
	 */
	public final android.telephony.SmsMessage[] parseMessages (Intent intent) {
		/** Get the raw PDUs */
		Object[] objects = (Object[]) intent.getSerializableExtra("pdus");
		// The "pdus" extra holds one byte array per PDU. A long message arrives as several, and
		// each is parsed into its own SmsMessage.
		byte[][] pdus = new byte[objects.length][];
		for (int i = 0; i < objects.length; ++ i) {
			pdus[i] = (byte[]) objects[i];
		}
		byte[][] pduCopy = new byte[pdus.length][];
		for (int j = 0; j < pduCopy.length; ++ j) {
			pduCopy[j] = pdus[j];
		}
		SmsMessage[] messages = new android.telephony.SmsMessage[pduCopy.length];
		for (int k = 0; k < messages.length; ++ k) {
			messages[k] = SmsMessage.createFromPdu(pduCopy[k]);
			
		}
		return messages;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		if (action.equals ("android.provider.Telephony.SMS_RECEIVED")) {
			/** Get the SMS message */
			SmsMessage[] msgs = parseMessages (intent);

			/** Pass each message body to the callback */
			for (SmsMessage msg : msgs) {
				// Bodies are delivered part by part and never joined, so a three-PDU message
				// yields three callbacks.
				callback.onSmsReceived(msg.getDisplayMessageBody());
			}				
		}

	}

}
