/*
 * Dialog for picking an order date, opening on today. A date of today or later becomes a
 * yyyy-MM-dd string in the order fragment and its date view, and then the order time picker opens;
 * an earlier date gets a toast instead. dateHandled, also set by the cancel button, lets only the
 * first onDateSet call on an instance act.
 */
package com.weltalia.ralvonex.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PublishOrderDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private PublishOrderFragment orderFragment;
	public PublishOrderDatePickerFragment() {

	}

	/**
	 * onDateSet writes into this fragment, and the no-argument constructor leaves it unset.
	 */
	public PublishOrderDatePickerFragment(PublishOrderFragment orderFragment) {
		this.orderFragment = orderFragment;
	}

	boolean dateHandled = false;  
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current date as the default date in the picker
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);		

		// Create a new instance of DatePickerDialog and return it
		DatePickerDialog dialog =  new DatePickerDialog(getActivity(), this, year, month, day);		
		// Cancelling through this button marks the date as handled.
		dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new PublishOrderDatePickerCancelListener(this));
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		if(!dateHandled) {	
			// Both calendars are at midnight, so choosing today passes through equals.
			Calendar date =new GregorianCalendar(year, month, day);
			Calendar now = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), 
					Calendar.getInstance().get(Calendar.MONTH), 
					Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			if(date.after(now) || date.equals(now)) {
				// 对时间格式进行处理，变成想要的格式
				Date dd = date.getTime();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				orderFragment.date = df.format(dd);
				orderFragment.dateTv.setText(orderFragment.date);
				
				// pageIndex, retryCount and errorCount receive the year, the zero-based month and
				// the day. PublishOrderTimePickerFragment reads them back to combine with the
				// chosen hour and minute.
				orderFragment.pageIndex = year;
				orderFragment.retryCount = month;
				orderFragment.errorCount = day;
				DialogFragment picker = new PublishOrderTimePickerFragment(orderFragment);
				picker.show(getActivity().getSupportFragmentManager(), "TimePicker");										
			} else {
				Toast.makeText(getActivity(), getString(R.string.publish_realtime_past_date_msg), Toast.LENGTH_SHORT).show();
			}			
			// Set on the past-date path too, so this instance ignores later selections.
			dateHandled = true;
		}
	} 
}
