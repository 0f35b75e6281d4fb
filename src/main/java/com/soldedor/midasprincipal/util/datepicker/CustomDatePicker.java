/*
 * Opens a date picker and passes the chosen date to an OnDateSelect callback as two yyyy-MM-dd
 * strings; static helpers format, convert and read today's date. The constructor does all the
 * work. For dateType "ad" it builds a themed Dialog around an Android DatePicker; for any other
 * value it shows the dateconverter library's DatePickerDialog through the given FragmentManager. A
 * range of "from" turns limitDate into the latest allowed date and "to" turns it into the
 * earliest; other values, or a null limitDate, add no limit.
 */
package com.soldedor.midasprincipal.util.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

 public class CustomDatePicker {
    /**
     * Stored in both branches. When it is null, a selection is never reported.
     */
    OnDateSelect cl = null;

    Dialog dialog;
    DatePicker datePicker;
    TextView set;
    /**
     * The last two strings sent to the callback; each selection overwrites them.
     */
    String final_date, nepali_date;
    int year,month,day;
    com.hornet.dateconverter.DatePicker.DatePickerDialog dpd;

    /**
     * Zero-pads to two digits: 7 gives "07", while 12 stays "12".
     */
    public static String dayFormatter(int day){
        return (day<10) ? ("0"+day) : (String.valueOf(day));
    }

    public static String monthFormatter(int month){
        return (month<10) ? ("0"+month) : String.valueOf(month);
    }

    /**
     * dateType and range must be non-null, because equals is called on them. A non-null limitDate
     * must parse as yyyy-MM-dd.
     */
    public CustomDatePicker(FragmentManager fm, Activity context, String range, String limitDate, String dateType, OnDateSelect cl){
        if(dateType.equals("ad")){
            dialog = new Dialog(context, R.style.AppTheme_PopTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_datepicker);

            datePicker = (DatePicker)dialog.findViewById(R.id.select_date);
            set = (TextView)dialog.findViewById(R.id.tv_set_date);
            this.cl = cl;
            // The Android picker is first capped at now. A "from" limit replaces that cap, while a
            // "to" limit only sets the minimum and leaves now as the maximum.
            datePicker.setMaxDate(System.currentTimeMillis());
            if(range.equals("from")){
                if(limitDate!=null)
                    datePicker.setMaxDate(convertDateToMillis(limitDate));
            }else if(range.equals("to")){
                if(limitDate!=null)
                    datePicker.setMinDate(convertDateToMillis(limitDate));
            }


            set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day = datePicker.getDayOfMonth();
                    // DatePicker months are 0-based, so adding 1 gives the calendar month used in
                    // both strings: month 3 and day 7 end final_date in "-03-07".
                    month = datePicker.getMonth()+1;
                    year = datePicker.getYear();
                    nepali_date = converttoNepali(day,month,year);
                    final_date = year +"-"+ monthFormatter(month) + "-" +dayFormatter(day);
                    if(CustomDatePicker.this.cl!=null){
                        CustomDatePicker.this.cl.onSelect(final_date, nepali_date);
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        }
        else{
            this.cl = cl;
            Calendar now = Calendar.getInstance();
            // The picker opens on today's year, month and day, taken from the default Calendar.
            dpd = com.hornet.dateconverter.DatePicker.DatePickerDialog.newInstance(
                    new com.hornet.dateconverter.DatePicker.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(com.hornet.dateconverter.DatePicker.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            day = dayOfMonth;
                            month = monthOfYear+1;
                            CustomDatePicker.this.year = year;
                            final_date = CustomDatePicker.this.year + "-" + monthFormatter(month) +"-"+dayFormatter(day);

                            L.d("checking  day = "+day+ " month = "+month + " year = "+year);

                            // In this branch, the second string passed to onSelect comes from
                            // running convertToEnglish on the picked values.
                            nepali_date = convertToEnglish(day,month,year);
                            if(CustomDatePicker.this.cl!=null){
                                CustomDatePicker.this.cl.onSelect(final_date, nepali_date);
                            }
                        }
                    },
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            if(range.equals("from")){
                if(limitDate!=null)
                    dpd.setMaxDate(convertStringFormat(limitDate));
            }else if(range.equals("to")){
                if(limitDate!=null)
                    dpd.setMinDate(convertStringFormat(limitDate));
            }
            // fm is used only here; the "ad" branch shows its Dialog without it.
            dpd.show(fm, "DatePicker");
        }

    }

    /**
     * Returns this unchanged. Both constructor branches have already displayed their picker, so
     * this only allows call chaining.
     */
    public CustomDatePicker show() {
        return this;
    }

    /**
     * Parses yyyy-MM-dd as midnight in the default time zone and returns epoch milliseconds, the
     * form the Android DatePicker's min and max need.
     */
    public long convertDateToMillis(String date){
        Date date1 = null;
        try {
            date1=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1.getTime();
    }

    /**
     * Returns the format's own Calendar, which the preceding parse has set to the parsed date; the
     * library picker takes its limits as a Calendar.
     */
    public Calendar convertStringFormat(String date){

        SimpleDateFormat a = null;
        try{
            a=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            a.parse(date);

        } catch(Exception e){e.printStackTrace();}

        return a.getCalendar();
    }

    /**
     * Expects a 1-based month, as its callers pass. The converter's month has 1 added before
     * padding, and the result reads year-MM-dd.
     */
    public static String converttoNepali(int day,int month,int year){
        DateConverter converter=new DateConverter();
        Model nepaliDate = converter.getNepaliDate(year,month,day);
        return String.valueOf(nepaliDate.getYear())
                + "-" +monthFormatter((nepaliDate.getMonth() + 1 )) +
                "-" +dayFormatter((nepaliDate.getDay()));
    }

    /**
     * Same shape as converttoNepali, but the conversion goes through getEnglishDate.
     */
    public static String convertToEnglish(int day,int month,int year){
        //convert from nepali to english
        DateConverter converter=new DateConverter();
        Model englishDate = converter.getEnglishDate(year,month,day);

        return String.valueOf(englishDate.getYear())
                + "-" + monthFormatter((englishDate.getMonth()+1)) +
                "-" + dayFormatter(englishDate.getDay());
    }

    public static String getTodayDate(){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date());
    }

    public static String getTodayNepaliDate(){
        Calendar currentCal = Calendar.getInstance();;
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month that converttoNepali
        // expects.
        return converttoNepali(currentCal.get(Calendar.DAY_OF_MONTH),
                currentCal.get(Calendar.MONTH)+1,
                currentCal.get(Calendar.YEAR));
    }

    public static String getTodayYear(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        return format.format(new Date());
    }

    public static String getThisMonth(){
        // Gives year and month of now, unlike getTodayMonth, which returns only the padded MM
        // part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return format.format(new Date());
    }

    public static String getTodayMonth(){
        SimpleDateFormat format = new SimpleDateFormat("MM", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * month is a 0-based index: 0 gives January and 11 gives December, while anything outside 0 to
     * 11 throws IndexOutOfBoundsException. The list is rebuilt on every call.
     */
    public static String getTextMonth(int month){
        List<String> months = new ArrayList<String>(){{
            add("January");
            add("February");
            add("March");
            add("April");
            add("May");
            add("June");
            add("July");
            add("August");
            add("September");
            add("October");
            add("November");
            add("December");
        }};
        return months.get(month);
    }

    public static String formatCurrentTime(long millis){
        Date date = new Date(millis);
        // Uses a 12-hour clock with an AM/PM marker, in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        return format.format(date);
    }

    /**
     * A parse failure propagates as a ParseException. The output swaps the year-first layout for a
     * padded day, short month name, year and full weekday name, with a leading space.
     */
    public static String styleDate(String date) throws Exception{
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = format.parse(date);
        SimpleDateFormat formatTime = new SimpleDateFormat(" dd, MMM  yyyy, EEEE"); // ignore time
        return formatTime.format(d);
    }
}
