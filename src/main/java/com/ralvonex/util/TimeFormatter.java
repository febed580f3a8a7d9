package com.ralvonex.util;

import android.content.Context;

import com.weltalia.ralvonex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 消息时间显示：今天显示时段和时间，昨天、一周内显示昨天、星期几和时间，今年内显示月日，更早显示年月日
 */
public class TimeFormatter {

    private static final int[] WEEKDAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    private final Context context;
    private final Calendar time = Calendar.getInstance();

    /**
     * @param addtime yyyy-MM-dd HH:mm:ss
     */
    public TimeFormatter(Context context, String addtime) throws ParseException {
        this.context = context;
        time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(addtime));
    }

    public String format() {
        Calendar now = Calendar.getInstance();
        String clock = String.format(Locale.CHINA, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE));
        long days = Math.round((startOfDay(now) - startOfDay(time)) / (24 * 3600 * 1000.0));
        if (days == 0) {
            return getPeriod(time.get(Calendar.HOUR_OF_DAY)) + " " + clock;
        } else if (days == 1) {
            return context.getString(R.string.yesterday) + " " + clock;
        } else if (days > 1 && days < 7) {
            return context.getString(WEEKDAYS[time.get(Calendar.DAY_OF_WEEK) - 1]) + " " + clock;
        }
        String date = (time.get(Calendar.MONTH) + 1) + context.getString(R.string.month)
                + time.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day);
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return date + " " + clock;
        }
        return time.get(Calendar.YEAR) + context.getString(R.string.year) + date;
    }

    /** 凌晨0-6点，上午6-12点，下午12-18点，晚上18-24点 */
    private String getPeriod(int hour) {
        if (hour < 6) {
            return context.getString(R.string.before_dawn);
        } else if (hour < 12) {
            return context.getString(R.string.morning);
        } else if (hour < 18) {
            return context.getString(R.string.afternoon);
        }
        return context.getString(R.string.night);
    }

    private static long startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
