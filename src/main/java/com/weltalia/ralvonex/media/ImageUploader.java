/*
 * Uploads a local file to remote storage under a date-based path. It returns the URI of the stored
 * copy, or null when the upload reports failure. Each method puts a new FileStorageClient in the
 * shared static field, hands it the file contents, then calls uploadFile. Image uploads choose a
 * top folder by type; media uploads use no type folder.
 */
package com.weltalia.ralvonex.media;

import android.net.Uri;

import com.weltalia.ralvonex.http.ServerAddress;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class ImageUploader {
	private static FileStorageClient uploader = null;

	/**
	 * A type from 0 to 4 selects the top folder, and any other value stores the file at the root
	 * as /name. Example: type 1 with a.jpg on the fifth of March gives /zp/<year>/3/5/a.jpg.
	 */
	public static Uri uploadImage(int type, String filename) throws IOException {
		uploader = new FileStorageClient("xiangce2", "operator", "YOUR_PASSWORD");
		uploader.setImageMode(true);
		File imagefile = new File(filename);
		String file = imagefile.getName();
		Calendar ca = Calendar.getInstance();// 得到一个Calendar的实例
		int year = ca.get(Calendar.YEAR);// 取得年份
		// Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so March
		// becomes 3 and not 03.
		int month = ca.get(Calendar.MONTH) + 1;// 取得月份
		int day = ca.get(Calendar.DATE);// 取得日期
		ca.getTimeInMillis();// 得到当前时间的毫秒数

		String path = "/" + file;
		switch (type) {
		case 0:
			path = "/user" + File.separator + String.valueOf(year)
					+ File.separator + String.valueOf(month) + File.separator
					+ String.valueOf(day) + File.separator + file;
			break;
		case 1:
			path = "/zp" + File.separator + String.valueOf(year)
					+ File.separator + String.valueOf(month) + File.separator
					+ String.valueOf(day) + File.separator + file;
			break;
		case 2:
			path = "/yp" + File.separator + String.valueOf(year)
					+ File.separator + String.valueOf(month) + File.separator
					+ String.valueOf(day) + File.separator + file;
			break;
		case 3:
			path = "/active" + File.separator + String.valueOf(year)
					+ File.separator + String.valueOf(month) + File.separator
					+ String.valueOf(day) + File.separator + file;
			break;
		case 4:
			path = "/chat" + File.separator + String.valueOf(year)
					+ File.separator + String.valueOf(month) + File.separator
					+ String.valueOf(day) + File.separator + file;
			break;
		default:
			break;
		}
		// The contents are set on the client first, then uploadFile gets the computed path and the
		// same file.
		uploader.setFileData(FileStorageClient.readFile(imagefile));
		boolean ret = uploader.uploadFile(path, imagefile, true);
		if (ret == true) {
			// The URI is ServerAddress.url for /files/xiangce2 followed by the exact upload path,
			// so the stored location and the returned address stay in step.
			Uri uri = Uri.parse(ServerAddress.url("/files/xiangce2") + path);
			return uri;
		} else
			return null;
	}

	public static Uri uploadMedia(String filename) throws IOException {
		uploader = new FileStorageClient("medio", "operator", "YOUR_PASSWORD");
		uploader.setImageMode(false);

		File mediaFile = new File(filename);
		String file = mediaFile.getName();
		Calendar ca = Calendar.getInstance();// 得到一个Calendar的实例
		int year = ca.get(Calendar.YEAR);// 取得年份
		int month = ca.get(Calendar.MONTH) + 1;// 取得月份
		int day = ca.get(Calendar.DATE);// 取得日期
		ca.getTimeInMillis();// 得到当前时间的毫秒数

		// Media paths take the form /<year>/<month>/<day>/name, for example /<year>/3/5/clip.mp3,
		// with the same unpadded month and day as image paths.
		String path = File.separator + String.valueOf(year) + File.separator
				+ String.valueOf(month) + File.separator + String.valueOf(day)
				+ File.separator + file;
		uploader.setFileData(FileStorageClient.readFile(mediaFile));
		boolean ret = uploader.uploadFile(path, mediaFile, true);
		if (ret == true) {
			// Media URIs use the /files/medio base, so the same path resolves to different
			// locations for media and for images.
			Uri uri = Uri.parse(ServerAddress.url("/files/medio") + path);
			return uri;
		} else
			return null;
	}
}
