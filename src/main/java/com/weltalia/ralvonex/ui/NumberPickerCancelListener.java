/*
 * Sets the number picker's handled flag when its negative button is pressed, so onValueChange then
 * stops saving the sex field.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class NumberPickerCancelListener implements DialogInterface.OnClickListener {

    final NumberPickerFragment dialog;

    NumberPickerCancelListener(NumberPickerFragment frg) {
        this.dialog = frg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.handled = true;
    }
}
