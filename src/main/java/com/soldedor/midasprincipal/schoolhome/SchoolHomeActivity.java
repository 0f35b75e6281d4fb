/*
 * Home screen activity that shows one button per school feature and opens the matching screen,
 * gating the student-related ones on stored preferences. The base class supplies the layout hook
 * and the title and menu helpers. Button clicks arrive through the view binder, which calls the
 * public method named after each control. For parents, the menu opens ChildList for a result, and
 * the returned child name replaces the menu title.
 */
package com.soldedor.midasprincipal.schoolhome;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.event.CalanderActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.notification.NotificationActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.util.BadgeView;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.Titles;

public class SchoolHomeActivity extends BaseActivity {

    Intent next;

    BadgeView attendance_btn;

    BadgeView exam_routine;

    BadgeView homework_btn;

    BadgeView mark_btn;

    BadgeView school_calendar;

    BadgeView messenger_btn;

    RelativeLayout notificationContainer;

    TextView profile_btn;

    @Override
    public int myLayout() {
        return R.layout.activity_school_home;
    }

    @Override
    public void activityCreated() {
        pageTitle(Titles.getMS(this),null,true);
        // The child name is shown only when the isparent flag is stored; other users get no menu
        // title here.
        if (getisPref("isparent")) {menuTitle(getPref("childname"));}
    }

    /**
     * Request code passed to startActivityForResult in menuClicked and matched in
     * onActivityResult.
     */
    public static final int CHILD_LIST = 5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the previous menu title stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHILD_LIST:
                    menuTitle(data.getStringExtra("child"));
                    break;
            }
        }
    }

    @Override
    public void menuClicked() {
        startActivityForResult(new Intent(this,ChildList.class).putExtra("OPT","back"),CHILD_LIST);
    }

    @Override
    public void endActivity() {
        finish();
    }

    public void attendance_btn() {
        openActivity(new Intent(this,AttendanceActivity.class),"ATT");
    }
    public void exam_routine() {
        openActivity(new Intent(this,ExamRoutineActivity.class),"ER");
    }
    public void homework_btn() {
        openActivity(new Intent(this,HomeworkActivity.class),"HW");
    }
    public void mark_btn() {
        openActivity(new Intent(this,MarksActivity.class),"MARK");
    }
    public void school_calendar() {
        openActivity(new Intent(this,CalanderActivity.class),"SC");
    }
    public void messenger_btn() {
        openActivity(new Intent(this,MessengerActivity.class),"MSG");
    }

    /**
     * Notifications and profile open directly, skipping the student-code checks that the six
     * feature buttons go through.
     */
    public void notificationContainer() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    public void profile_btn () {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * Follows the same rules as the landing adapter's version. With no studentCode the user goes
     * to NoStudentCodeActivity. With a missing class code the screen still opens, after a fixed
     * temporgid is saved and the intent is tagged dummy=Y. The intent is also kept in next.
     */
    private void openActivity (Intent next, String type) {
        this.next = next;
        if (getPref("studentCode").equals("")) {
            startActivity(new Intent(this,NoStudentCodeActivity.class));
        } else {
            if (getPref("StudentclassCode").equals("")) {
                setPref("temporgid","10000002");
                next.putExtra("dummy","Y");
                startActivity(next);
            } else {
                startActivity(next);
            }
        }
    }

    // get / set preference
    @Override
    public String getPref (String str) {
        // Absent keys come back as "", which is why openActivity compares against the empty
        // string.
        return SharedPreferencesHelper.getSharedPreferences(this,str,"");
    }

    @Override
    public void setPref (String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(this,key,value);
    }

    @Override
    public Activity getActivityContext() {
        return SchoolHomeActivity.this;
    }

}
