package com.ralvonex.util;

import android.content.Context;
import android.widget.Toast;

public class FormValidator {

    /**
     * 判断输入值是否为空，为空时提示msg
     * @return true为非空
     */
    public static boolean checkNotEmpty(Context context, String value, String msg) {
        if (value == null || "".equals(value.trim())) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
