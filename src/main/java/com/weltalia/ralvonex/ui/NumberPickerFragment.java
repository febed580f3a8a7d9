/*
 * Shows a picker over the given labels, opened at currentIndex, and saves the chosen sex to the
 * personal-info fragment. Index 0 is stored as "1" and index 1 as "2", and either is sent through
 * saveProfileField with edit type 3. Any other index sets only editType. Once the negative button
 * sets handled, onValueChange does nothing.
 */
package com.weltalia.ralvonex.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.NumberPicker;

import com.weltalia.ralvonex.ui.widget.NumberPickerDialog;
import com.weltalia.ralvonex.ui.widget.NumberPickerListener;

public class NumberPickerFragment extends DialogFragment
implements NumberPickerListener {

	boolean handled = false;
	
	public NumberPickerFragment(){}

	private PersonalInfoFragment infoFragment;
	/**
	 * Index of the entry selected when the dialog opens; it is handed to NumberPickerDialog.
	 */
	private int currentIndex;
	private String[] values;
	
	public NumberPickerFragment(
			PersonalInfoFragment fragment,
			int currenti,
			String[] items){
		infoFragment = fragment;
		currentIndex = currenti;
		values = items;
	}

	@Override
	public void onValueChange(NumberPicker view, int index) {
		if(!handled){
			infoFragment.editType = 3;
			switch(index){
			case 0:
				infoFragment.sex = "1";
				infoFragment.saveProfileField(
						3,
						"1");
				break;
			case 1:
				infoFragment.sex = "2";
				infoFragment.saveProfileField(
						3,
						"2");					
				break;
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		NumberPickerDialog dialog = new NumberPickerDialog(getActivity(), this, currentIndex, values);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new NumberPickerCancelListener(this));
		return dialog;
	}
}
