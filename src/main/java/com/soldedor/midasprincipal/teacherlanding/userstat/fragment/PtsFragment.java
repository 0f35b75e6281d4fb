/*
 * Shows the statistics page for the user type named in its "type" argument: a two-column grid of
 * per-class stat cards and a pie chart of users against non-users, reloaded on swipe-to-refresh.
 * loadData hides the content, shows a spinner and asks PtsPresenter to fetch. The presenter then
 * calls recyclerViewDataSuccess with card rows and setupTeacherPieChart with chart data, or calls
 * onError. On the teachers page, a two-tab strip switches the static teacher_type between eclass
 * and cmis and reloads.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class PtsFragment extends BaseFragment implements PtsContractor.View {
	TabLayout		teacher_tabs_type;
	ErrorView		error_msg;
	SwipeRefreshLayout	swiper;
	TextView		active_number;
	TextView 		total_number;
	TextView		all_number;
	LinearLayout	pts_layouts;
	ProgressBar		progress;
	PieChart 		pie_chart;
	RecyclerView	recyclerView;

	UserStatAdapter 	adapter;
	PtsPresenter ptsPresenter;
	/**
	 * This field is static, so the eCLASS/CMIS choice is shared by every instance and outlives a
	 * single fragment. It is set to "eclass" when the class loads and when a teachers fragment is created.
	 */
	public static String teacher_type = "eclass";
	ArrayList<PieEntry> yvalues = new ArrayList();
	float total_active = 0;
	float total_total =  0;
	float total_all = 0;
	
	String type;
	/**
	 * This list is handed once to UserStatAdapter, so it must be changed in place, never replaced,
	 * for the adapter to see new rows.
	 */
	List<PtsObject> ptsObjectList = new ArrayList<>();
	List<PtsObject> statsObject = new ArrayList<>();

	@Override public Activity getActivityContext() { return getActivity(); }
	
	@Override
	public void activityCreated() {
		ptsPresenter = new PtsPresenter(this, getActivity());
		// The arguments must hold a "type" string, as the activity's pager sets; a null value
		// would make the toLowerCase call below throw.
		type = getArguments().getString("type");

		if (type.toLowerCase().equals("teachers")) {
			teacher_tabs_type.setVisibility(View.VISIBLE);
			// Resets the shared teacher_type so a new teachers page starts on the eClASS tab,
			// which is the first tab added below.
			teacher_type = "eclass";
		}

		// Tabs are added for every type, but only the teachers page makes the strip visible. The
		// listener is attached after both tabs are added, so adding them does not start a load;
		// the first load is the explicit loadData call below.
		setupTecherTabs();
		setupView(); //recyclerview for stat-card view
		loadData();  //loads list of data to be put on stat-card view, as well as piechart
		
		// A refresh reuses loadData, which keeps the central spinner hidden while the swipe
		// indicator is already showing.
		swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() { loadData(); }});
	}


	private void setupTecherTabs() {

		teacher_tabs_type.addTab(teacher_tabs_type.newTab().setText("eClASS Teachers"));
		teacher_tabs_type.addTab(teacher_tabs_type.newTab().setText("CMIS Teachers"));
		teacher_tabs_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				// Selecting a tab stores the new shared teacher_type and reloads, while
				// reselecting the current tab does nothing.
				int pos = tab.getPosition();

				switch (pos) {
					case 0:
						teacher_type = "eclass";

						loadData();
						break;
					case 1:
						teacher_type = "cmis";
						loadData();
						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}


	private void setupView() {
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		// teacher_type is passed at its current value; later tab switches change the static field
		// but do not hand the adapter a new value.
		adapter = new UserStatAdapter(ptsObjectList, getActivityContext(), type, teacher_type);
		recyclerView.setAdapter(adapter);
	}
	
	/**
	 * Load data to initiate both recyclerview and pie chart view
	 */
	private void loadData() {
		error_msg.setVisibility(View.GONE);
		// During a swipe refresh its own indicator is enough, so the central spinner shows only
		// for the first load and for tab switches.
		if (!swiper.isRefreshing()) { progress.setVisibility(View.VISIBLE); }
		pts_layouts.setVisibility(View.GONE);
		ptsPresenter.loadData(type, teacher_type);
	}
	
	/**
	 * Both loading indicators end before the content shows, and the new rows replace the old ones
	 * rather than being appended.
	 */
	@Override public void recyclerViewDataSuccess(List<PtsObject> ptss) {
		swiper.setRefreshing(false);
		progress.setVisibility(View.GONE);
		pts_layouts.setVisibility(View.VISIBLE);
		ptsObjectList.clear();
		ptsObjectList.addAll(ptss);
		adapter.notifyDataSetChanged();
	}


	@Override
	public void setupTeacherPieChart(float user_with_records, float non_active_users, float total_users, String teacherType, PieData pieData, String schoolapp) {

		// For example, 30 users of 120 on the teachers page give "30 Teachers use CMIS", "90
		// Teachers does not use CMIS" and "120 Total Teachers". The middle count is total minus
		// users, not non_active_users.
		total_number.setText(((int) user_with_records + " " + type + " use " + schoolapp));
		active_number.setText(((int) (total_users - user_with_records) + " " + type + " does not use " + schoolapp));
		all_number.setText(((int) total_users + " Total " + type));

		pie_chart.setRotationEnabled(false);
		pie_chart.setEntryLabelColor(Color.BLACK);
		pie_chart.setDrawSliceText(false);
		pie_chart.getLegend().setEnabled(false);
		pie_chart.setDescription(null);
		pie_chart.setData(pieData);

		pie_chart.setDrawHoleEnabled(false);
		pie_chart.setTransparentCircleRadius(58f);

		// These settings change the PieData already passed to setData, and invalidate below
		// redraws the chart with them.
		pieData.setValueTextSize(10f);
		pieData.setValueTextColor(Color.DKGRAY);
		pie_chart.animateXY(1400, 1400);
		pie_chart.invalidate();
	}

	/**
	 * Both loading indicators are cleared so a failed refresh does not keep spinning; the content
	 * stays hidden as loadData left it.
	 */
	@Override public void onError(String message, String type) {
		swiper.setRefreshing(false);
		progress.setVisibility(View.GONE);
		error_msg.setVisibility(View.VISIBLE);
		error_msg.setError(message);
		error_msg.setType(type);
	}

	@Override public int myLayout() { return R.layout.fragment_pts; }
}
