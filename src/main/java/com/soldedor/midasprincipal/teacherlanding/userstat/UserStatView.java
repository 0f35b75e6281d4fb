/*
 * Holds one statistics card in a RecyclerView. Its views are bound with ButterKnife when it is
 * created, and setters then fill in the class name, the counts and a percentage bar. isAnimated
 * makes the bar animate from zero only on the first setProgress call for a holder, so a reused
 * holder jumps straight to its new value.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserStatView extends RecyclerView.ViewHolder {
	View view;
	TextView	tv_percent;
	ProgressBar	progress;
	TextView	tv_class;
	TextView	tv_active;
	TextView 	tv_total;
	TextView	tv_cmis_users;
	
	boolean isAnimated = false;

	public UserStatView(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		view = itemView;
	}

	//shows the number of CMIS users
	public void setCmisUsers(String count) {
		tv_cmis_users.setVisibility(View.VISIBLE);
		tv_cmis_users.setText(count+" CMIS Users");
	}

	public void setTeacherActive(String count, String text) {
		tv_active.setVisibility(View.VISIBLE);
		tv_active.setText(count + " " + text + " Users");
	}


	public void setClass(String name) { tv_class.setText(name); }

	public void setActive(String active, String type) {
		// Only "parents" or "students", in any letter case, change the text; any other type,
		// teachers included, leaves tv_active as it was.
		if (type.toLowerCase().equals("parents")) {
			tv_active.setText(active+" CMIS users");
		} else if (type.toLowerCase().equals("students")) {
			tv_active.setText(active+" eCLASS users");
		}
	}
	public void setTotal(String total) { tv_total.setText(total+" Total"); }

	public void setProgress(String active, String total, int i) {
		float a_percent = Float.parseFloat(active);
		float t_percent = Float.parseFloat(total);
		// For example, active "30" and total "120" give 25.0. A total of "0" gives infinity or
		// NaN, which the int cast below turns into Integer.MAX_VALUE or 0.
		float percentage = (a_percent/t_percent)*100;
		
		progress.setMax(100);
		
		int percent = (int)percentage;
		
		// At zero percent the bar still shows a one-point sliver, while the label reads 0%.
		if (percent == 0) { progress.setProgress(1); }
		else { progress.setProgress(percent); }
		
		tv_percent.setText(percent+"%");

		final ObjectAnimator ani = ObjectAnimator.ofInt(progress, "progress", 0, percent);
		ani.setDuration(1000);
		ani.setInterpolator(new DecelerateInterpolator());

		// The animation from 0 runs only on the first call; later calls keep the value set
		// directly above.
		if (!isAnimated) {
			ani.start();
		}
		isAnimated = true;
	}
}
