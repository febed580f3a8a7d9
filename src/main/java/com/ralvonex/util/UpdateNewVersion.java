/*
 * Reads the app's version code and name and drives an in-app upgrade. showUpdateDialog offers the
 * upgrade, and startDownload shows a progress dialog and hands it with the URL to a
 * DownloadThread. downloadApk streams the file into the download directory and reports progress in
 * kilobytes, and installApk opens the saved file with the package installer. downloadApk and
 * installApk share the fixed path apkDir/gqk.apk, so installing only works after a download has
 * completed.
 */
package com.ralvonex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.weltalia.ralvonex.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateNewVersion {

	private String apkDir;
	public Context context;

	public UpdateNewVersion(Context context) {
		this.context = context;
		// The download directory must exist or be creatable; a null from getDownloadDir makes this
		// constructor throw NullPointerException.
		this.apkDir = FileManagerUtil.getDownloadDir(context).getAbsolutePath();
	}

	public static int getVersionCode(Context context) {
		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getVersionName(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	File downloadApk(String path, ProgressDialog pd) throws IOException {
		File file = null;
		// Returns null without touching the network or the dialog when external storage isn't
		// mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try {
				conn.setConnectTimeout(5000);//连接超时：5000毫秒
				// 设置进度条的最大值
				pd.setMax(conn.getContentLength() / 1024);
				InputStream input = conn.getInputStream();
				try {
					File gqkDir = new File(apkDir);
					if (!gqkDir.exists()) {
						gqkDir.mkdir();
					}
					// Any existing gqk.apk is overwritten.
					file = new File(apkDir, "gqk.apk");
					FileOutputStream output = new FileOutputStream(file);
					try {
						BufferedInputStream bufferedInputStream = new BufferedInputStream(
								input);
						byte buffer[] = new byte[1024];
						int len = 0;
						int total = 0;
						while ((len = bufferedInputStream.read(buffer)) != -1) {
							output.write(buffer, 0, len);
							total += len;
							pd.setProgress(total / 1024);
						}
						bufferedInputStream.close();
					} finally {
						output.close();
					}
				} finally {
					input.close();
				}
				// The dialog is dismissed only after a full download; an IOException leaves it
				// showing and propagates, while the finally blocks still close the streams and
				// disconnect.
				pd.dismiss();
			} finally {
				conn.disconnect();
			}
		}
		return file;
	}

	final void installApk() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// context must be an Activity, because the installer is started for a result with request
		// code 1001.
		intent.setDataAndType(Uri.fromFile(new File(apkDir, "gqk.apk")),
				"application/vnd.android.package-archive");
		((Activity) this.context).startActivityForResult(intent, 1001);
	}

	public void startDownload(String urlPath) {
		ProgressDialog pd = new ProgressDialog(context);
		pd.setMessage(context.getString(R.string.downloading));
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置样式为进度条风格
		// Shows progress and max as kilobytes, matching the division by 1024 in downloadApk.
		pd.setProgressNumberFormat("%dKB/%dKB");//设置进度条上的格式样式
		pd.setCanceledOnTouchOutside(false);// 点击空白处不消失
		pd.show();// 显示
		new DownloadThread(this, urlPath, pd).start();
	}

	// 更新app版本提示
	public void showUpdateDialog(final String urlPath,
			final String upgradeContent) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.find_new_version);
		// Turns backslash-r backslash-n sequences written as text in the upgrade notes into real
		// line breaks.
		builder.setMessage(upgradeContent.replace("\\r\\n", "\r\n"));
		builder.setPositiveButton(R.string.upgrade_it_now,
				new UpgradeNowListener(this,urlPath));// 立即安装按钮

		builder.setNegativeButton(R.string.upgrade_later,
				new UpgradeLaterListener(this));// 以后再说按钮
		builder.create().show();// 对话框显示
	}
}
