/*
 * Marks the date picker as handled when its negative button is pressed, so a later onDateSet saves
 * nothing.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {

    final DatePickerFragment dialog;

    DatePickerCancelListener(DatePickerFragment frg) {
        this.dialog = frg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.handled = true;
    }
}
