/*
 * Runs a true/false quiz offline from JSON saved in preferences under the chapter code passed in
 * the intent. activityCreated reads the title and location extras, creates the slide list and
 * calls loadData, which parses the saved string into a QResponse. On success, each question is
 * turned back into JSON and paired with a position label as one slide, and the slider starts from
 * the first slide. The hint and reset buttons forward to the fragment on the current slide. Media
 * is stopped when the screen stops or ends, and the start time is recorded on each start.
 */
package com.soldedor.midasprincipal.offlineeclass.truefalse;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

public class OfflineTrueFalseActivity extends BaseActivity {
	QuizSlider slider;
	ErrorView error_msg;
	ProgressBar loading_spinner;
	
	/**
	 * Must be created before loadData runs, because filldata and showerror both use it.
	 */
	ArrayList<SliderObject> CONTENT =null;
	static String offlineuri = "";
	/**
	 * Static and overwritten on every onStart, so it holds the time of the latest start.
	 */
	public static long stime;

	@Override
	public void activityCreated() {
		pageTitle(getIntent().getStringExtra("title"), null, true);
		offlineuri = getIntent().getStringExtra("offlocation");
		CONTENT = new ArrayList<>();
		loadData();

		// The cast holds because filldata gives the slider only OfflineTrueFalseFragment pages.
		slider.hint.setOnClickListener(v -> {
			((OfflineTrueFalseFragment)slider.getSelectedFragment(slider.getSlidePostion())).callHint();
		});
		slider.resetall.setOnClickListener(v -> {
			((OfflineTrueFalseFragment)slider.getSelectedFragment(slider.getSlidePostion())).resetAll();
		});

	}
	
	@Override
	public void endActivity() {
		Checker.stopMedia();
		finish();
	}

	@Override
	public int myLayout() {
		return R.layout.activity_fill_blank;
	}

	public String getofflineTag() {
		return getIntent().getStringExtra("Chaptercode");
	}

	public void loadData(){
		// The preference key is the "Chaptercode" intent extra, and the stored value is the whole
		// quiz response.
		filldata(getPref(getofflineTag()));
	}

	private void filldata(String json){
		hideloading();
		QResponse response = AppController.get(getActivityContext()).getGson().fromJson(json, QResponse.class);
		// The type check ignores case, so "SUCCESS" also counts as success.
		if (response.getType().toLowerCase().equals("success")){
			error_msg.setVisibility(View.GONE);
			// Emptying the list first keeps a retry from the error view from adding the same
			// slides twice.
			CONTENT.removeAll(CONTENT);
			// Slide counters use Nepali numerals when the quiz is shown in Nepali
			if (QuizesActivity.isnepali) {
				for (int i = 0; i < response.getResponse().size(); i++) {
					// With 3 questions, the first label is nepnum[1] + "/" + nepnum[3], so nepnum
					// needs entries up to the question count.
					CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), URLs.nepnum[i + 1] + "/" + URLs.nepnum[response.getResponse().size()]));
				}
			}else {
				for (int i = 0; i < response.getResponse().size(); i++) {
					// With 5 questions, the labels run "1/5" through "5/5".
					CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), (i + 1) + "/" + response.getResponse().size()));
				}
			}
			slider.initialize(this, getActivityContext(), CONTENT, new OfflineTrueFalseFragment());
			slider.startFromFirst();
		}else {
			error_msg.setType("S");
			showerror(response.getMessage());
		}
	}

	public class QResponse extends ResponseArray<TFObject>{}

	private void showloading(){
		slider.setVisibility(View.GONE);
		loading_spinner.setVisibility(View.VISIBLE);
	}

	private void hideloading(){
		slider.setVisibility(View.VISIBLE);
		loading_spinner.setVisibility(View.GONE);
	}

	private void showerror(String msg) {
		// The error only shows when no slides are loaded, so a failed reload leaves existing
		// slides in place with no message.
		if (CONTENT.isEmpty()) {
			error_msg.setError(msg);
			error_msg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Checker.stopMedia();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Wall-clock milliseconds, taken each time the activity becomes visible.
		stime = Calendar.getInstance().getTimeInMillis();
	}

	@Override
	public Activity getActivityContext() {
		return this;
	}
}
