/*
 * Turns a "yyyy-MM-dd" birthday into a whole age in years against the current date; a blank or
 * unparsable string gives -1.
 */
package com.ralvonex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeCalculator {

	/**
	 * 计算年龄，没有年龄返回-1，已过生日返回当前年龄数字，还没过生日返回当前年龄数字-1
	 */
	public static int getAge(String birthday) {
		int result = 0;
		if (ViewUtil.isBlank(birthday)) {
			result = -1;
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date = format.parse(birthday);
				Calendar bday = Calendar.getInstance();
				bday.setTime(date);
				Calendar now = Calendar.getInstance();
				// Year difference minus one if this year's birthday is still ahead: birth month 5,
				// current month 3, difference 24 gives 23.
				int age = now.get(Calendar.YEAR) - bday.get(Calendar.YEAR);
				if (now.get(Calendar.MONTH) < bday.get(Calendar.MONTH)) {
					age--;
				} else if (now.get(Calendar.MONTH) == bday.get(Calendar.MONTH)) {
					if (now.get(Calendar.DATE) < bday.get(Calendar.DATE)) {
						age--;
					}
				}
				// A birthday later this same year yields -1 here, which is reported as 0.
				result = age == -1 ? 0 : age;
			} catch (ParseException e) {
				e.printStackTrace();
				result = -1;
			}
		}
		return result;
	}
}
