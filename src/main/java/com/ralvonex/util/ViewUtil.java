/*
 * Small view helpers: hiding the soft keyboard, validating input with a toast when it fails, blank
 * and phone-number checks on strings, checking that an image file decodes, and reading the screen
 * size.
 */
package com.ralvonex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ViewUtil {
	public static void hideKeyboard(Activity activity){
		// 隐藏输入键盘
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Hides the keyboard only when the window's soft input mode isn't
				// SOFT_INPUT_STATE_HIDDEN and some view has focus, because the hide call needs
				// that view's window token.
				if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						&& activity.getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(activity.getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 判断EditText输入框里是否输入为空
	 * @return true为非空
	 */
	public static boolean checkEditNotEmpty(Context context,EditText editText){
		String str = editText.getText().toString();
		boolean b;
		// Whitespace-only text counts as empty and shows the please_input toast.
		if (str == null || "".equals(str.trim())) {
			b = false;
			Toast.makeText(context,
					context.getString(R.string.please_input), Toast.LENGTH_SHORT)
					.show();
		} else {
			b = true;
		}
		return b;
	}
	
	/**
	 * 判断list集合非空
	 * @return true为非空
	 */
	public static boolean checkListNotEmpty(Context context,ArrayList<?> list){
		boolean b;
		// A null or empty list shows the need_select toast and returns false.
		if(list != null && list.size() > 0){
			b = true;
		}else{
			b = false;
			Toast.makeText(context,
					context.getString(R.string.need_select), Toast.LENGTH_SHORT)
					.show();
		}
		return b;
	}
	
	/**
	 * 判断字符串是否为null或空
	 */
	public static boolean isBlank(String s){
		boolean b;
		// The literal text "null" also counts as blank after trimming, so " null " returns true.
		if (s == null || "".equals(s.trim()) || "null".equals(s.trim())) {
			b = true;
		} else {
			b = false;
		}
		return b;
	}

	/**
	 * 判断图片文件是否不可用（路径为空、文件不存在或不能解码）
	 * @return true为不可用
	 */
	public static boolean isInvalidImage(String path) {
		if (isBlank(path) || !new File(path).isFile()) {
			return true;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the size without allocating pixels; a file that can't be
		// decoded leaves outWidth at -1.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		return options.outWidth <= 0 || options.outHeight <= 0;
	}

	/**
	 * 判断str是否为手机号
	 * @return true为手机号
	 */
	public static boolean isPhoneNumber(String str) {
		boolean b;
		if (str == null || "".equals(str)) {
			b = false;
		} else {
			// Matches exactly 11 digits starting with 1; 10 or 12 digits, spaces or a leading +
			// fail.
			b = Pattern.compile("^(1[0-9])\\d{9}$").matcher(str).matches();
		}
		return b;
	}

	/**
	 * 获取屏幕尺寸
	 */
	public static Point getScreenSize(Activity activity){
		Display display = activity.getWindowManager().getDefaultDisplay();
		//Java的Point，指的是（x,y）这样的坐标
		Point point = new Point();
		//将窗口属性赋值给Point的内部域（x,y）
		display.getSize(point);
		return point;
	}
	
}
