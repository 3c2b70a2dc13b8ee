package com.norretra.work91_guangzhou.common;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss", or just "yyyy-MM-dd".
 */
public class DateUtils {

    /**
     * Milliseconds from now until the given time; 0 when the time cannot be read.
     */
    public static long getTimeInterval(String time) {
        if (time == null) return 0;
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Today, as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A date picker under the title, starting at today.
     */
    public static void showDatePickDialog(Context context, DatePickerDialog.OnDateSetListener listener, String title) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, listener,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
