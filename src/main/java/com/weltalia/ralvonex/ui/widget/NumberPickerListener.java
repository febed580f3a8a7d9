package com.weltalia.ralvonex.ui.widget;

import android.widget.NumberPicker;

/**
 * Told the index of the value chosen in a NumberPickerDialog.
 */
public interface NumberPickerListener {

    void onValueChange(NumberPicker view, int index);
}
