/*
 * Builds the statistics screen as a three-page pager with a tab strip tied to it, so tapping a tab
 * and swiping stay in step. Each page is a PtsFragment told through its arguments whether it shows
 * students, teachers or parents. stat_tab and viewpager must already be bound when activityCreated
 * runs, since it uses them directly.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.userstat.fragment.PtsFragment;

public class UserStatActivity extends BaseActivity{
	
	TabLayout	stat_tab;
	ViewPager	viewpager;

	@Override
	public void activityCreated() {
		pageTitle("Statistics", null, true);
		FragmentAdapter adapter = new FragmentAdapter(this, getSupportFragmentManager());
		viewpager.setAdapter(adapter);
		// A limit of 3 with only three pages keeps every user-type page alive while switching
		// tabs, so a page keeps its loaded data instead of being rebuilt.
		viewpager.setOffscreenPageLimit(3);
		// This comes after setAdapter so the tabs are built from the adapter's page titles.
		stat_tab.setupWithViewPager(viewpager);
	}

	@Override public Activity getActivityContext() { return this; }
	@Override public int myLayout() { return R.layout.activity_user_stat; }
	
	public class FragmentAdapter extends FragmentPagerAdapter {
		private Activity mContext;
		public FragmentAdapter(Activity context, FragmentManager fm) { super(fm); mContext = context; }

		@Override
		public Fragment getItem(int position) {
			// The "type" argument is what PtsFragment reads to choose which data to request and
			// how to label it.
			Bundle bundle = new Bundle();

			switch (position) {
				case 0:
					bundle.putString("type", "Students");
					break;
				case 1:
					bundle.putString("type", "Teachers");
					break;
				case 2:
					bundle.putString("type", "Parents");
					break;
			}

			Fragment fragment = new PtsFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() { return 3; }

		@Override
		public CharSequence getPageTitle(int position) {
			// These titles match the type strings set in getItem, so each tab's label names the
			// data its page loads.
			String title = "";
			switch (position) {
				case 0:
					title = "Students"; break;
				case 1:
					title = "Teachers"; break;
				case 2:
					title = "Parents"; break;
			}
			return title;
		}
	}
}
