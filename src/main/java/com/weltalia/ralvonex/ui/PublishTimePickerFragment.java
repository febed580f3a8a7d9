/*
 * Dialog for picking the time of a published activity, opening on the current hour and minute in
 * the device's 12- or 24-hour style. The chosen time is joined to the date in the activity
 * fragment's pending fields. If a date string exists and the result is not in the past, the
 * fragment gets the time as HH:mm in its time field and view. Otherwise a toast asks for a date or
 * reports a past time.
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

public class PublishTimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener 
{
	private PublishActivityFragment activityFragment;
	public PublishTimePickerFragment() {

	}

	public PublishTimePickerFragment(PublishActivityFragment activityFragment) {
		this.activityFragment = activityFragment;
	}

	/**
	 * Set after a time is accepted or by the cancel button; after either, onTimeSet does nothing.
	 */
	boolean timeHandled = false;
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current time as the default time in the picker
		final Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
	
		// Create a new instance of TimePickerDialog and return it
		TimePickerDialog dialog = new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));	
		dialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, "取消", new PublishTimePickerCancelListener(this));
		
		return dialog;
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		if (!timeHandled) {
			// now keeps its seconds and milliseconds while the picked time has none. At 14:30:20,
			// picking 14:30 is therefore treated as past.
			Calendar now = Calendar.getInstance();
			// 记录时间和选择的日期
			Calendar time = new GregorianCalendar(activityFragment.pendingIndex, activityFragment.pendingCount, activityFragment.pendingTotal, hour, minute);
			// 如果存在选择的日期时间 + 现在的时间
			if (!ViewUtil.isBlank(activityFragment.date) && (time.after(now) || time.equals(now))) {
				
				// 获取到选择的时间，然后与当前日期结合显示，不放过天数，只放过小时分钟
				Calendar calendar = Calendar.getInstance();
				// With today chosen and the clock at 14:30, picking 15:00 stores 15:00, while
				// picking 14:00 gives the past-time toast.
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				Calendar setCalendar = new GregorianCalendar(year, month, day, hour, minute);
				Date dd = setCalendar.getTime();
				SimpleDateFormat df = new SimpleDateFormat("HH:mm");
				activityFragment.time = df.format(dd);				
				activityFragment.timeTv.setText(activityFragment.time);
				timeHandled = true;			
			} else if(time.after(now) || time.equals(now)) {
				Toast.makeText(getActivity(), "请选择日期", Toast.LENGTH_SHORT).show();
			} else {			
				Toast.makeText(getActivity(), getString(R.string.publish_realtime_past_time_msg), Toast.LENGTH_SHORT).show();
			}
		}
	}	
}
