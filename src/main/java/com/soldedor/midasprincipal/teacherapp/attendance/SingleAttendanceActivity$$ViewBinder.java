/*
 * Binds the attendance screen's list, error view, refresh layout and save button onto the
 * activity's fields, after the base binder has bound its own views, and routes save button clicks
 * to the activity's save_btn method. The unbinder it returns keeps the save button view, so unbind
 * can detach that listener and then clear each field.
 */
package com.soldedor.midasprincipal.teacherapp.attendance;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SingleAttendanceActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity> extends BaseActivity$$ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// super.bind runs first so the base views are bound and the unbinder comes from
		// createUnbinder below, which is why the cast to this InnerUnbinder holds.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
		View view;
		// findRequiredView throws if the layout lacks the id, and the quoted text names the field
		// in that error.
		view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
		target.mListView = (RecyclerView) finder.castView(view, R.id.attListView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
		target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
		view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
		target.reload = (SwipyRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
		view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
		target.save_btn = (FloatingActionButton) finder.castView(view, R.id.save_btn, "field 'save_btn'");
		// Kept on the unbinder so the click listener can still be removed after target.save_btn is
		// nulled.
		unbinder.saveBtnView = view;
		// ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before it
		// re-enables, so a quick double tap calls save_btn once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.save_btn();
			}
		});
		return unbinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
		View saveBtnView;

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			super.unbind(target);

			target.mListView = null;
			target.error_msg = null;
			target.reload = null;
			// The listener is cleared through the stored view, before the field is nulled.
			saveBtnView.setOnClickListener(null);
			target.save_btn = null;
		}
	}
}
