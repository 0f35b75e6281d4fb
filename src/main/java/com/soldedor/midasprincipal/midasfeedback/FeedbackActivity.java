/*
 * Feedback form screen that acts as the view half of a presenter pair. A spinner picks the problem
 * type, and choosing "Others" reveals a free-text title field. The submit toolbar item hands the
 * chosen or typed title and the description to FeedbackPresenter, which validates them and sends
 * them. The presenter calls back showValidationError, showError or completed, and these either
 * reveal the inline error text or show a dialog that closes the screen.
 */
package com.soldedor.midasprincipal.midasfeedback;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements Feedback.View, AdapterView.OnItemSelectedListener {

    FeedbackPresenter presenter;
    Spinner title_selection;

    @Override
    public Activity getActivityContext() {
        return FeedbackActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_feedback;
    }

    TextView error_msg;
    EditText et_title;
    EditText et_description;
    TextInputLayout title_layout;
    View shadow;
    Toolbar toolbar;
    TextView next;

    List<String> title_list = new ArrayList<>();
    /**
     * Set from the spinner in onItemSelected, and overwritten by the typed title when the "Others"
     * title field is visible at submit time.
     */
    String selected_problem;

    @Override
    public void activityCreated() {
        pageTitle("Feedback", null, true);
        next.setVisibility(View.VISIBLE);
        next.setText("Submit");
        spinnerTask();
        presenter = new FeedbackPresenter(this);
    }

    public void submitProcess() {
        // Hides the soft keyboard so the error text or the submit dialog isn't covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The title field is visible only after "Others" is selected. An empty typed title then
        // fails the presenter's "Title missing!" check.
        if (title_layout.getVisibility() == View.VISIBLE) {
            selected_problem = et_title.getText().toString();
        }
        // Clears the previous error before validating, so a stale message doesn't stay next to a
        // new result.
        error_msg.setVisibility(View.GONE);
        presenter.submit(getActivityContext(), selected_problem.toString(), et_description.getText().toString());

    }

    private void spinnerTask() {
        // The first entry is the placeholder the presenter rejects by exact string match, so both
        // strings must change together.
        title_list.add("Select problem type");
        title_list.add("Bugs or Error");
        title_list.add("Suggestions");
        title_list.add("Difficulties");
        title_list.add("App Crash");
        title_list.add("Others");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivityContext(), R.layout.spinner_text, title_list);
        title_selection.setAdapter(adapter);
        title_selection.setOnItemSelectedListener(this);
    }

    //view
    @Override
    public void showValidationError(String msg) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setText(msg);
    }

    @Override
    public void showError(String e) {
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setText(e);
    }

    @Override
    public void completed() {
        // Only the button set by setno, labelled "OK", is shown, and the dialog can't be dismissed
        // otherwise. Its onCancel callback is what finishes the screen.
        new SmallDialog(getActivityContext(), "Thank you for your feedback!!", new OnDialogSelect() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {
                getActivityContext().finish();
            }
        }).setno("OK").hideok().setCancelable(false).show();
    }

    //selectListener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selected_problem = title_list.get(position);
        // Matching by the item text, not the position, keeps this check correct if entries are
        // reordered but ties it to the "Others" literal.
        if (title_list.get(position).equals("Others")) {
            title_layout.setVisibility(View.VISIBLE);
        } else {
            title_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
