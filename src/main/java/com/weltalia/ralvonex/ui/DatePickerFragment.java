/*
 * Shows a date dialog opened at today's date and writes a chosen birthday into the personal-info
 * fragment. The cancel listener and onDateSet share the handled flag, so each instance acts on at
 * most one choice. A past date is stored in two formats and saved with edit type 1; any other date
 * only shows a string-resource toast.
 */
package com.weltalia.ralvonex.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment
implements DatePickerDialog.OnDateSetListener {

	boolean handled = false;
	
	/**
	 * Instances built with this constructor have no infoFragment, and onDateSet needs one whenever
	 * a past date is chosen.
	 */
	public DatePickerFragment(){}

	private PersonalInfoFragment infoFragment;
	public DatePickerFragment(PersonalInfoFragment fragment){
		infoFragment = fragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current date as the default date in the picker
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, like the month arguments of DatePickerDialog and
		// GregorianCalendar, so no adjustment is needed.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		// Create a new instance of DatePickerDialog and return it
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
	    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DatePickerCancelListener(this));
		return datePickerDialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if(!handled){
			Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
			Calendar now = Calendar.getInstance();
			// The picked date is at midnight while now carries the current time, so picking today
			// already counts as before now and is accepted.
			if(cal.before(now)){
		
				Date date = cal.getTime();
				// The server and the saved "birth" hold yyyy-MM-dd; the screen shows yyyy年MM月dd日.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String dt = dateFormat.format(date);
		        infoFragment.birth = dt;
		        infoFragment.birthDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
		        infoFragment.editType = 1;
				infoFragment.saveProfileField(
						1,
						dt);
			}else{
				Toast.makeText(getActivity(), 
						getString(R.string.cmd_new_birthday_ht), 
						Toast.LENGTH_SHORT).show();
			}
			// Set for both outcomes, so a rejected future date also ends handling by this
			// instance.
			handled = true;
		}
    }
    
}
