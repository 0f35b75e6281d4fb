/*
 * Shows the help screens inside one container: on creation it sets the page title and places the
 * help fragment, and a menu click swaps in the FAQ fragment and retitles the page.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.help.FaqFragment;
import com.soldedor.midasprincipal.profile.HelpFragment;

public class HelpActivity extends BaseActivity {

    @Override
    public int myLayout() {
        return R.layout.activity_help;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("User Manual","FAQ",true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add leaves only one fragment in R.id.container, so the later FAQ
        // swap takes the help fragment's place instead of stacking on it.
        fragmentTransaction.replace(R.id.container, new HelpFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void menuClicked() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FaqFragment()).commit();
        // The title is set after the transaction is queued; commit runs asynchronously, so the
        // title can change before the FAQ fragment is shown.
        setTitle("FAQ");
        menuTitle(null);
    }



}
