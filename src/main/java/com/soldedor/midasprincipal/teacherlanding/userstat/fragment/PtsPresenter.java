/*
 * Fetches one user type's school dashboard, sends its per-class rows straight to the view, then
 * turns the first overall stat into a two-slice pie chart of users against the rest. The request
 * goes through SetRequest with the lowercased type. On success the JSON is parsed with the app's
 * Gson into SchoolDashboardResponse; on failure the message and error type go to the view's
 * onError. For teachers, t_type decides which count is taken as users: active users for eclass,
 * school app users for cmis.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class PtsPresenter implements PtsContractor.Presenter {
	PtsContractor.View pview;
	Activity activity;
	
	public PtsPresenter(PtsContractor.View pview, Activity activity ) {
		this.pview = pview;
		this.activity = activity;
	}

	@Override
	public void loadData(final String type, final String teacher_type) {
		// Only type is sent in the request; teacher_type is used just for building the chart, and
		// both are final so the callback can read them.
		new SetRequest().get(activity).set(AppController.get(activity).getService1().getSchoolDashboard(type.toLowerCase())).start(new OnRes() {
			@Override public void OnSuccess(JsonObject object) {
				ResponseClass.SchoolDashboardResponse response = AppController.get(activity).getGson().fromJson(object, ResponseClass.SchoolDashboardResponse.class);
				// Rows reach the view before the chart is built, so the grid is already shown even
				// if chart building below fails.
				pview.recyclerViewDataSuccess(response.getResponse());


				List<PtsObject> ptsObjects = new ArrayList<>();
				// Every type with a chart case reads index 0 of this list, so the response must
				// carry at least one overall stat.
				ptsObjects.addAll(response.getAllstat());

				setupPieChart(ptsObjects, type, teacher_type);
			}

			@Override public void OnError(String message, String type, int code, JsonObject errorResponse) {
				pview.onError(message, type);
			}
		});
		
	}


	/**
	 * Builds the pie chart data for the chosen user type and hands it to the view.
	 *
	 * @param pts stats for the chosen type
	 * @param type students, teachers or parents
	 * @param t_type eclass or cmis, used for teachers
	 */
	private void setupPieChart(List<PtsObject> pts, String type, String t_type) {
		ArrayList<PieEntry> entries = new ArrayList<>();
		float active_users, total_users, non_active_users;
		String schoolapp;
		PieData pieData = null;
		// The type is matched in lowercase, so "Teachers" from the page arguments selects the
		// teachers case.
		switch(type.toLowerCase()) {
			case "students" :
                active_users = Float.parseFloat(pts.get(0).getActiveusers());
                total_users  = Float.parseFloat(pts.get(0).getTotalusers());
                non_active_users = total_users - active_users;
                // For example, 30 active of 120 total gives 25, and the second slice is 75, so for
                // any nonzero total the two slices add up to 100.
                float a_percent = (active_users / total_users)*100;
                entries.add(new PieEntry(a_percent, "Active Users"));
                entries.add(new PieEntry((100-a_percent), "Total"));
                schoolapp = "MiDas eCLASS";
                break;
			case "parents" :
				active_users = Float.parseFloat(pts.get(0).getActiveusers());
				total_users  = Float.parseFloat(pts.get(0).getTotalusers());
				float p_percent = (active_users / total_users)*100;
                entries.add(new PieEntry(p_percent, "Active Users"));
                entries.add(new PieEntry((100-p_percent), "Total"));
                // Parents send a non-active count of zero, which the view never shows because it
                // computes non-users from total minus users.
                non_active_users = 0;
                schoolapp = "CMIS";
				break;
			case "teachers" :

					// t_type is matched as given, not lowercased, so it must be exactly "eclass"
					// or "cmis"; anything else gives zero counts and an empty chart.
					switch (t_type) {
						case "eclass":
							active_users = Float.parseFloat(pts.get(0).getActiveusers());
							total_users = Float.parseFloat(pts.get(0).getTotalusers());
							non_active_users = total_users - active_users;

							float percentage = (active_users / total_users)*100;
							entries.add(new PieEntry(percentage, "eCLASS Users"));
							entries.add(new PieEntry((100 - percentage), "Total"));

							schoolapp = "MiDas eCLASS";

							break;
						case "cmis":
							// CMIS teachers count school app users instead of active users, so the
							// same total can give a different split.
							active_users = Float.parseFloat(pts.get(0).getSchoolappuser());
							total_users = Float.parseFloat(pts.get(0).getTotalusers());
							non_active_users = total_users - active_users;

							float percentage_cmis = (active_users/total_users)*100;
							entries.add(new PieEntry(percentage_cmis, "CMIS Users"));
							entries.add(new PieEntry((100 - percentage_cmis), "Total"));

							schoolapp = "CMIS";
							break;
						default:
							active_users = 0; non_active_users = 0; total_users = 0; schoolapp = "";
					}
					break;


			default:
					// An unknown type sends zero counts and an empty app name to the view, along
					// with a data set that has no entries.
					active_users = 0;
					total_users = 0;
					non_active_users = 0;
					schoolapp = "";
				break;
		}

			PieDataSet pieDataSet = new PieDataSet(entries, "");

			List<Integer> pies = new ArrayList<>();

			// Colours apply to entries in order, so the user slice gets the darker primary shade
			// and the remainder gets the primary shade.
			pies.add(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
			pies.add(ContextCompat.getColor(activity, R.color.colorPrimary));

			pieDataSet.setColors(pies);

			pieDataSet.setValueTextColor(Color.BLACK);
			pieDataSet.setValueTextSize(8f);
			pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

		pieData = new PieData(pieDataSet);
        // The slice values are already percentages, so the formatter only adds a percent sign to
        // each.
        pieData.setValueFormatter(new PercentFormatter());

			// Every type ends with this call, not only teachers, and t_type is passed unchanged
			// even for students and parents.
			pview.setupTeacherPieChart(active_users, non_active_users, total_users, t_type, pieData, schoolapp);
   }

}
