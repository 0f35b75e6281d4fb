/*
 * Holds one RecyclerView row showing a months label, a fee and a check box. The constructor binds
 * the widgets and sets the regular typeface, and the setters only replace text.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class MonthListView extends RecyclerView.ViewHolder {
	TextView mMonths;
	TextView mFee;
	CheckBox check_box;
	public View rView;

	public MonthListView(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		rView = itemView;
		// The item view's context must be an Activity for this cast to succeed.
		mFee.setTypeface(TypefaceHelper.getRegular((Activity) rView.getContext()));
		mMonths.setTypeface(TypefaceHelper.getRegular((Activity) rView.getContext()));
	}

	public void setMonths(String months) {
		mMonths.setText(months);
	}

	public void setFee(String fee) {
		mFee.setText(fee);
	}
}
