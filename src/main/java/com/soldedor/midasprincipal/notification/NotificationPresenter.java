/*
 * Fetches one page of notifications and hands the view a list with day-header items mixed in.
 * getNotificationList stores the activity, the page marker and the new-item count, then starts the
 * request with this presenter as callback. On success the reply is parsed and passed to filldata,
 * which resets the stored count, updates the paging state and calls setupDates. setupDates walks
 * the items and inserts a "period" item each time the distance in days from today changes. The
 * fields lastdate, new_notifications and current_days carry over between pages, so grouping only
 * continues correctly when pages arrive in order on one instance.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationPresenter implements OnResponse, Notification.Presenter {

    Activity activity;
    Notification.View nview;
    String lastdate;
    int new_notifications;
    Date today_date;
    Date new_date;
    /**
     * current_days is the day distance of the last item placed. It is kept between pages, so a
     * page that starts on the same day the previous page ended adds no header.
     */
    long current_days = 0;


    public NotificationPresenter(Notification.View nview) {
        this.nview = nview;
    }

    @Override
    public void getNotificationList(Activity activity, int new_notifications,String userid,String orgId,String lastdate) {
        this.activity = activity;
        this.lastdate = lastdate;
        this.new_notifications = new_notifications;
        new SetRequest().get(activity).set(AppController.getService1(activity).offerlist( userid,orgId, lastdate)).start(this);
    }


    @Override
    public void OnSuccess(JsonObject jsonObject) {
        // activity is set only by getNotificationList, so a reply arriving with no stored activity
        // is dropped.
        if (activity != null) {
            ResponseClass.OfferlistResponse response = AppController.get(activity).getGson().fromJson(jsonObject, ResponseClass.OfferlistResponse.class);
            filldata(response);
        }
    }

    @Override
    public void OnError(String errorMessage, String type, int code) {
        if (activity != null) {
            nview.OnErrorRequest(type, errorMessage);
        }
    }

    private void filldata(ResponseArray<Offerlist> response) {
        //used to reset count
        setPref("notificationCount", "0");
        // A first page starts the day groups afresh, so its first day always gets a header.
        if (lastdate.equals(" ")) {
            current_days = Long.MIN_VALUE;
        } else {
            // The new notifications are the newest, all on the first page, so a later page marks none.
            new_notifications = 0;
        }
        if (!response.getResponse().isEmpty()) {
            // lastdate is replaced here, before setupDates runs, so whenever the page has items
            // setupDates sees the last item's post time and not the value passed in.
            lastdate = response.getResponse().get(response.getResponse().size() - 1).getDatapostdatetime();
        }
        nview.OnSuccessRequest(setupDates(response.getResponse()), response.getMessage());
    }

    // inserts a "period" header item whenever the day distance from today changes
    private ArrayList<Offerlist> setupDates(List<Offerlist> datas) {

        ArrayList<Offerlist> arrayList = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        String dt="";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today_date = cal.getTime();

        for (int i = 0; i < datas.size(); i++) {
            //to check new notification
            if (!lastdate.equals(" ")) {
                if (i < new_notifications) {
                    datas.get(i).setNew("new");
                }
            }

            if (datas.get(i).getType() != "period") {
                // Keeps the first ten characters, the yyyy-MM-dd part, so the day distance ignores
                // the time of posting; the string must be at least ten characters long.
                dt = datas.get(i).getDatapostdatetime().substring(0,10);
                try {
                    // On a parse failure, new_date keeps the value parsed for an earlier item.
                    new_date = sdf.parse(dt);
                } catch (ParseException e) {
                }

                long diff = printDifference(new_date, today_date);
                if (lastdate.equals(" ") && diff == 0) {
                    arrayList.add(new Offerlist("period", String.valueOf(current_days)));
                }

                // For example, distances 0, 0, 2 starting from Long.MIN_VALUE produce: header 0,
                // item, item, header 2, item.
                if (current_days == diff) {
                    arrayList.add(datas.get(i));
                } else {
                    current_days = diff;
                    arrayList.add(new Offerlist("period", String.valueOf(current_days)));
                    arrayList.add(datas.get(i));
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns whole days from startDate to endDate, truncated toward zero. With startDate at
     * midnight of the posting day and endDate at the current time, a 30 hour gap gives 30 / 24 =
     * 1.
     */
    public long printDifference(Date startDate, Date endDate) {
        // milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;

        return elapsedDays;

    }

    /**
     * Writes through the stored activity, so getNotificationList must have run first.
     */
    public void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(activity, key, value);
    }


}
