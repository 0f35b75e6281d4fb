/*
 * Holds one RecyclerView row that shows a package name, its subjects as HTML-formatted text and
 * its features as plain text. The constructor must bind the widgets before setting the regular
 * typeface on the three text views, since the fields are null until binding.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SubjectPackageView extends RecyclerView.ViewHolder {
	TextView subject_list;
	TextView feature_list;
	TextView package_name;
	AppCompatCheckBox check_box;
	public View rView;

	public SubjectPackageView(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		rView = itemView;
		subject_list.setTypeface(TypefaceHelper.getRegular(rView.getContext()));
		feature_list.setTypeface(TypefaceHelper.getRegular(rView.getContext()));
		package_name.setTypeface(TypefaceHelper.getRegular(rView.getContext()));
	}

	public void setPackageName(String package_name) {
		this.package_name.setText(package_name);
	}

	public void setSubjectList(String subject_list) {
		Spanned result;
		// Above Marshmallow, the two-argument fromHtml is used with flag 0, which is legacy mode.
		// Older releases use the three-argument form with no image getter or tag handler.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			result = Html.fromHtml(subject_list, 0);
		} else {
			result = Html.fromHtml(subject_list, null, null);
		}

		this.subject_list.setText(result);
	}

	public void setFeatureList(String feature_list) {
		this.feature_list.setText(feature_list);
	}
}
