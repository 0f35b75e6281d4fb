/*
 * Binds the class picker's list, close icon, error text and spinner to the activity's fields. It
 * also wires clicks on the close icon to cancel and clicks on the error text to loadData. The
 * unbinder keeps both clickable views so that on unbind it can remove their listeners before
 * nulling the fields, after the parent binder has cleared its own.
 */
package com.soldedor.midasprincipal.landing.classdialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class TeacherClassSelectDialog$$ViewBinder<T extends TeacherClassSelectDialog> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.classlist, "field 'classlist'");
    target.classlist = (RecyclerView) finder.castView(view, R.id.classlist, "field 'classlist'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = (ImageView) finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps do not call cancel repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // A tap on the error text retries the request, debounced in the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeacherClassSelectDialog> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind can clear this view's listener; the activity's own field is nulled
     * separately.
     */
    View cancelView;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.classlist = null;

      // Each listener is removed before its field is cleared, so a late click cannot call into the
      // finished activity.
      cancelView.setOnClickListener(null);
      target.cancel = null;

      errorMsgView.setOnClickListener(null);
      target.error_msg = null;

      target.loading_spinner = null;
    }
  }
}
