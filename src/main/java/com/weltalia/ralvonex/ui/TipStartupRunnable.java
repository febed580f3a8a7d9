/*
 * Startup task that reads the first-run flag and the last stored version code, then records the
 * current version code. It opens GuideActivity on a first run or after the version code has
 * increased, and TabActivity otherwise, finishing TipActivity in either case.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ralvonex.util.PreferenceUtil;

class TipStartupRunnable implements Runnable {

    private final TipActivity activity;

    TipStartupRunnable(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Defaults to true when the flag has never been stored; the value is kept on activity.app
        // as well.
        activity.app.isFirstRun = PreferenceUtil.getBoolean2(activity.mContext,
                "is_first_run", true);

        int lastVerCode = PreferenceUtil.getInt2(activity.mContext, "version_code", 0);
        int newVerCode = 0;
        try {
            newVerCode = activity.mContext.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // The new code is saved before the comparison below, so the next launch reads it as
            // lastVerCode. If the package lookup fails, newVerCode stays 0 and nothing is saved.
            PreferenceUtil.putInt2(activity.mContext, "version_code", newVerCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.v("version", "lastVerCode code====" + lastVerCode);
        Log.v("version", "newVerCode code====" + newVerCode);

        // Example: with the flag false and last code 5, a new code of 5 opens TabActivity, while a
        // new code of 6 opens GuideActivity and writes the flag false.
        if (!activity.app.isFirstRun && lastVerCode >= newVerCode) {
            Intent intent = new Intent();
            intent.setClass(activity, TabActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            PreferenceUtil.putBoolean2(activity.mContext, "is_first_run",
                    false);
            Intent intent = new Intent();
            intent.setClass(activity.mContext,
                    GuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
