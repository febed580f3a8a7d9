/*
 * Inflates msg_operation_activity as the whole screen and, unlike the chat activity, adds no
 * fragment in code.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

public class MsgOperationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_operation_activity);
		
	}
}
