/*
 * Hosts the staff attendance screen, whose two tabs, "Attendance" and "Leave Request", switch
 * between StaffAttFragment and LeaveRequestFragment in one container. activityCreated sets the
 * title, builds the tabs and shows the attendance fragment first. Each later tab selection swaps
 * in a newly created fragment.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.staffatt.fragments.LeaveRequestFragment;
import com.soldedor.midasprincipal.teacherlanding.staffatt.fragments.StaffAttFragment;

public class StaffAttendance extends BaseActivity implements TabLayout.OnTabSelectedListener {
    // Bound by StaffAttendance$$ViewBinder
    TabLayout tabs;

    @Override
    public int myLayout() {
        return R.layout.activity_staffatt;
    }

    public String getOfflineTag() {
        return "offlinetag";
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Staff Attendance", null, true);
        // The listener is added only after both tabs exist, so the first tab's automatic selection
        // does not fire onTabSelected, and the initial fragment is added once, by the next line.
        setupTabs();
        replaceFragment(new StaffAttFragment());
    }

    private void setupTabs(){
        tabs.addTab(tabs.newTab().setText("Attendance"));
        tabs.addTab(tabs.newTab().setText("Leave Request"));
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the addTab order: 0 is Attendance and 1 is Leave Request. Any other
        // position does nothing.
        switch (tab.getPosition()){
            case 0:
                replaceFragment(new StaffAttFragment());
                break;
            case 1:
                replaceFragment(new LeaveRequestFragment());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab keeps the current fragment instead of creating a new one.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void replaceFragment(Fragment fragment){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frag_container, fragment);
        // Every swap is pushed on the back stack, so Back reverses earlier fragment swaps one at a
        // time before leaving the screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
