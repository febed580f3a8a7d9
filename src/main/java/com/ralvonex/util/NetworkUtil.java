package com.ralvonex.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

/**
 * The logged-in user's role, as the saved preferences hold it, and the checks of the account forms.
 */
public class NetworkUtil {

    /**
     * 当前登录用户的角色
     * @return 0未登录，1用户，3摄影师
     */
    public static int getUserType(Context context) {
        if (ViewUtil.isBlank(PreferenceUtil.getString2(context, "token", ""))) {
            return 0;
        }
        return getUserType(context, PreferenceUtil.getString2(context, "role", ""));
    }

    /**
     * 角色字符串转为角色值，空或非数字为0
     */
    public static int getUserType(Context context, String role) {
        if (ViewUtil.isBlank(role)) {
            return 0;
        }
        try {
            return Integer.parseInt(role.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 判断手机号输入框：非空且为手机号
     * @return true为手机号
     */
    public static boolean checkPhone(Context context, EditText editText) {
        if (!ViewUtil.checkEditNotEmpty(context, editText)) {
            return false;
        }
        if (!ViewUtil.isPhoneNumber(editText.getText().toString().trim())) {
            Toast.makeText(context, R.string.register_phone_incorrect, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 性别 1男 2女
     */
    public static String getSexLabel(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }
}
