package com.weltalia.ralvonex.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.weltalia.ralvonex.ui.UserManLoginActivity;

/**
 * Tells a user who is not logged in to log in; "确定" opens the login screen.
 */
public class TipDialog implements DialogInterface.OnClickListener {

    private final Context context;

    private TipDialog(Context context) {
        this.context = context;
    }

    public static Dialog create(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("用户登录")
                .setMessage("账号尚未登录，请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new TipDialog(context))
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(context, UserManLoginActivity.class));
    }
}
