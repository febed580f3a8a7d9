/*
 * Dialog for picking an order time, opening on the current hour and minute in the device's 12- or
 * 24-hour style. The chosen time is joined to the date stored in the order fragment. If a date
 * string exists and the result is not in the past, the fragment's time and time view get it as
 * HH:mm. Otherwise a toast asks for a date or reports a past time.
 */
package com.weltalia.ralvonex.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;
import android.widget.Toast;

import com.weltalia.ralvonex.R;
import com.ralvonex.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PublishOrderTimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener 
{
	private PublishOrderFragment orderFragment;
	public PublishOrderTimePickerFragment() {

	}

	public PublishOrderTimePickerFragment(PublishOrderFragment orderFragment) {
		this.orderFragment = orderFragment;
	}

	/**
	 * Becomes true only after a time is accepted, since the cancel button here does not set it.
	 */
	private boolean timeHandled = false;
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current time as the default time in the picker
		final Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Create a new instance of TimePickerDialog and return it
		TimePickerDialog dialog =  new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
		
		dialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, "取消", new PublishOrderTimePickerCancelListener(this));
		return dialog;
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		if (!timeHandled) {
			// now keeps its seconds and milliseconds while the picked time has none. At 14:30:20,
			// picking 14:30 therefore counts as past.
			Calendar now = Calendar.getInstance();
			Calendar time = new GregorianCalendar(orderFragment.pageIndex, orderFragment.retryCount, orderFragment.errorCount, hour, minute);			
			// With the date set to today and the clock at 14:30, picking 15:00 stores 15:00 and
			// picking 14:00 gives the past-time toast.
			if (!ViewUtil.isBlank(orderFragment.date) && (time.after(now) || time.equals(now))) {
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				// Today's date is used only so the time can be formatted, because HH:mm keeps just
				// the hour and minute.
				Calendar setCalendar = new GregorianCalendar(year, month, day, hour, minute);
				Date dd = setCalendar.getTime();
				SimpleDateFormat df = new SimpleDateFormat("HH:mm");
				orderFragment.time = df.format(dd);
				orderFragment.timeTv.setText(orderFragment.time);
				timeHandled = true;			
			} else if(time.after(now) || time.equals(now)) {
				Toast.makeText(getActivity(), "请选择日期", Toast.LENGTH_SHORT).show();
			} else {			
				Toast.makeText(getActivity(), getString(R.string.publish_realtime_past_time_msg), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
