/*
 * Contract between the notification screen and its presenter: the presenter fetches a page of
 * notifications and reports either the rows or an error back to the view.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;

import java.util.ArrayList;

interface Notification {
    interface View{
        void OnErrorRequest(String type, String errorMessage);
        void OnSuccessRequest(ArrayList<Offerlist> list,String val);
    }
    interface Presenter{
        void getNotificationList(Activity a,int new_notification,String userid,String orgId,String lastdate);
    }

}
