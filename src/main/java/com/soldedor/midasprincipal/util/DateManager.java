/*
 * Converts yyyy-MM-dd strings to and from epoch milliseconds in the default time zone, shifts them
 * by one day, splits them into numbers for CustomDatePicker, steps month/year pairs and formats
 * amounts. Every method is static and stateless, and each call builds its own formatter.
 */
package com.soldedor.midasprincipal.util;

import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateManager {

    /**
     * Returns 0 for an unparsable string, so a bad date can't be told apart from the epoch itself.
     */
    public static long dateToMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return d.getTime();
    }

    public static String millisToDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(date));
    }

    public static String yesterdayDate(String today) {

        // One day is 60*60*24*1000 = 86,400,000 ms, which fits in an int without overflow.
        return millisToDate(dateToMillis(today) - 60 * 60 * 24 * 1000);
    }

    public static String tomorrowDate(String today) {
        return millisToDate(dateToMillis(today) + 60 * 60 * 24 * 1000);
    }


    public static String convertToNepaliDate(String date) {
        // Needs three dash-separated numbers, or an index or NumberFormatException escapes. The
        // parts are passed on in day, month, year order.
        String[] linearray = date.split("-");
        String year = linearray[0];
        String month = linearray[1];
        String day = linearray[2];

        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);

        return CustomDatePicker.converttoNepali(d, m, y);

    }

    public static String convertToEnglishDate(String date) {

        String[] linearray = date.split("-");
        String year = linearray[0];
        String month = linearray[1];
        String day = linearray[2];

        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);

        return CustomDatePicker.convertToEnglish(d, m, y);

    }

    /**
     * Returns {year, month} as strings. Month 1 wraps back to 12 of the previous year, so (1, 10)
     * gives {"9", "12"}.
     */
    public static String[] decreaseMonth(int month, int year) {
        String arr[] = new String[2];
        if (month == 1) {
            arr[0] = String.valueOf(year - 1);
            arr[1] = String.valueOf(12);
        } else {

            arr[0] = String.valueOf(year);
            arr[1] = String.valueOf(month - 1);
        }
        return arr;


    }

    public static String[] increaseMonth(int month, int year) {

        String arr[] = new String[2];
        if (month == 12) {
            arr[0] = String.valueOf(year + 1);
            arr[1] = String.valueOf(1);
        } else {
            arr[0] = String.valueOf(year);
            arr[1] = String.valueOf(month + 1);
        }
        return arr;

    }

    /**
     * Groups thousands and always shows two decimals: 1234.5 gives "1,234.50", while 0.5 gives
     * ".50" because no zero is forced before the point. A null argument fails on unboxing.
     */
    public static String getFormattedNumber(Double n) {
        double number = n;
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        System.out.println(formatter.format(number));
        return formatter.format(number);
    }



}
