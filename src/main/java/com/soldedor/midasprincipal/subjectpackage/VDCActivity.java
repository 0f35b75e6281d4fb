/*
 * Lets the user pick a district and a nagarpalika, enter a ward number, and submit them as the
 * location of the child saved under the tempchildid preference. Pickers are separate activities
 * started for a result, with request code 1 for the district and 2 for the nagarpalika list.
 * onActivityResult copies their extras into fields and labels. Confirming validates the two
 * @NotEmpty inputs, and on success setStudentVDC sends the request, saves the returned district
 * and finishes.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.location.LocationObject;
import com.soldedor.midasprincipal.auth.studentsignup.ChildLocation;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class VDCActivity extends BaseActivity implements Validator.ValidationListener {

	TextView txt_error;
	TextView district;
	@NotEmpty
	EditText nagarpalika;
	@NotEmpty
	EditText ward_no;
	Button confirm_vdc;
	ProgressBar loading_spinner;
	/**
	 * vdcid and vdcname stay empty until the nagarpalika picker returns a result.
	 */
	String districtid = "", districtname = "", lg, lt, vdcid = "", vdcname = "", from;
	Validator validator;


	@Override
	public void activityCreated() {
		pageTitle("Address", null, true);
		validator = new Validator(getActivityContext());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		validator.setValidationListener(this);
		from = getIntent().getStringExtra("from");

		// Seeds the label and ids from preferences written by an earlier successful submit, so the
		// last saved district shows on reopening.
		district.setText(getPref("districtName"));

		districtname = getPref("districtName");
		districtid = getPref("districtid");

	}

	public void district() {
		startActivityForResult(new Intent(getActivityContext(), ChildLocation.class), 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers leave every field unchanged, and only request codes 1 and 2 are
		// handled.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					district.setText(data.getStringExtra("location"));
					districtname = data.getStringExtra("location");
					districtid = data.getStringExtra("locationid");
					lg = data.getStringExtra("lg");
					lt = data.getStringExtra("lt");
					break;
				case 2:
					nagarpalika.setText(data.getStringExtra("vdcname"));
					vdcid = data.getStringExtra("vdcid");
					vdcname = data.getStringExtra("vdcname");
					break;
			}
		}
	}

	public void confirm_vdc() {
		// Clears the old server error before validating. validate then reports back through
		// onValidationSucceeded or onValidationFailed on this listener.
		txt_error.setText(null);
		validator.validate();
	}

	@Override
	public void onValidationSucceeded() {
		setStudentVDC();
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(this);
			// Only EditText fields carry @NotEmpty, so the view is found by id and cast to
			// EditText. If both are empty, each gets its message and focus ends on the last error
			// in the list.
			EditText edt = (EditText) findViewById(view.getId());

			edt.setError(message);
			edt.requestFocus();
		}
	}

	public void setStudentVDC() {
		// Sends the district id, child id, ward text, vdcid and nagarpalika text, with three nulls
		// and "true" for the remaining parameters, behind a progress dialog.
		new SetRequest().get(getActivityContext()).pdialog()
				.set(AppController
						.getService1(getActivityContext())
						.setStudentVdc(districtid, getPref("tempchildid"), ward_no.getText().toString(), vdcid, nagarpalika.getText().toString(), null, null, null, "true"))
				.start(new OnResponse() {
					@Override
					public void OnSuccess(JsonObject json) {
						VDCActivity.this.setPref("haslocationdetails", "Y");
						// The JSON is parsed as Resobj, and its LocationObject's id and name
						// overwrite the saved district that activityCreated reads next time.
						LocationObject resobj = AppController.get(VDCActivity.this.getActivityContext()).getGson().fromJson(json, Resobj.class).getResponse();
						VDCActivity.this.setPref("districtid", resobj.getId());
						VDCActivity.this.setPref("districtName", resobj.getName());
						VDCActivity.this.finish();
					}

					@Override
					public void OnError(String message, String type, int status) {
						// On failure the screen stays open and shows the message in txt_error.
						VDCActivity.this.txt_error.setText(message);
					}
				});

	}

	public void openVdcLister() {
		// Passes the currently selected districtid to the listing activity under the "districtid"
		// extra.
		startActivityForResult(new Intent(getActivityContext(), VdcListingActivity.class)
				.putExtra("districtid", districtid), 2);
	}

	public class Resobj extends ResponseObject<LocationObject> {
	}

	@Override
	public Activity getActivityContext() {
		return this;
	}


	@Override
	public int myLayout() {
		return R.layout.activity_vdc;
	}
}
