package com.weltalia.ralvonex.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * Picks one of values, starting at currentIndex; "确定" tells the listener the index picked.
 */
public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final NumberPickerListener listener;
    private final NumberPicker picker;

    public NumberPickerDialog(Context context, NumberPickerListener listener, int currentIndex,
            String[] values) {
        super(context);
        this.listener = listener;
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(currentIndex);
        picker.setWrapSelectorWheel(false);
        setView(picker);
        setButton(BUTTON_POSITIVE, "确定", this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.clearFocus();
        listener.onValueChange(picker, picker.getValue());
    }
}
