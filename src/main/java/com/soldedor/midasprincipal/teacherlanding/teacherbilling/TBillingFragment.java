/*
 * Loads the billing months and shows them in a Slider, one page per month, each labelled with the
 * stored academic year. requestForMonths asks the report-filter service for "month" and rebuilds
 * CONTENT from the result. It then initializes the slider with a NewTBillingFragment and jumps to
 * the requested position. Tapping the slider title opens ReportFilter; an OK result with request
 * code YEAR reloads at the returned "pos". Tapping the error view reloads from position 0.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.ReportFilter;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class TBillingFragment extends BaseFragment {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.error_view)
    ErrorView error_view;
    @BindView(R.id.slider)
    Slider slider;

    /**
     * Slider pages, cleared and rebuilt on each successful load.
     */
    ArrayList<SliderObject> CONTENT = new ArrayList<>();
    /**
     * Request code for the ReportFilter activity, matched in onActivityResult.
     */
    public final int YEAR = 100;



    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        requestForMonths(0);
        slider.slider_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivityContext(), ReportFilter.class), YEAR);
            }
        });
    }


    /**
     * pos is the slider index shown after loading; 0 is the first month.
     */
    private void requestForMonths(final int pos) {
        // Only the progress bar is visible while the request runs. Success swaps in the slider,
        // and failure swaps in the error view.
        progress.setVisibility(View.VISIBLE);
        slider.setVisibility(View.GONE);
        error_view.setVisibility(View.GONE);

        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1()
                        .getReportFilter("month"))
                .start(new OnResponse() {

                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Skips the update when the fragment no longer has an activity.
                        if (getActivityContext() != null) {
                            progress.setVisibility(View.GONE);
                            slider.setVisibility(View.VISIBLE);
                            ResponseClass.MonthResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.MonthResponse.class);
                            CONTENT.clear();
                            for (int i = 0; i < response.getResponse().size(); i++) {
                                // Each label joins the "billingacademicyear" preference and the
                                // month name with a comma and a space. For example, year Y and
                                // month M give "Y, M". The month id is passed as the first
                                // argument.
                                CONTENT.add(new SliderObject(response.getResponse().get(i).getMonthid(), getPref("billingacademicyear") + ", " + response.getResponse().get(i).getMonthname()));
                            }
                            // A new NewTBillingFragment instance is passed on every successful
                            // load.
                            slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new NewTBillingFragment());
                            slider.startFrom(pos);
                            slider.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void OnError(String error, String title, int code) {
                        progress.setVisibility(View.GONE);
                        error_view.setVisibility(View.VISIBLE);
                        error_view.setError(error);
                        error_view.setType(title);
                    }
                });
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_tbilling;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, or other request codes, leave the slider unchanged. For an OK
        // result with code YEAR, data must be non-null; a missing "pos" extra falls back to 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == YEAR)
                requestForMonths(data.getIntExtra("pos", 0));

        }
    }

    /**
     * The view binder also attaches this method as the error view's click handler.
     */
    @OnClick(R.id.error_view)
    public void error_view() {
        requestForMonths(0);
    }

}
