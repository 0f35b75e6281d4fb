/*
 * Binds the package screen's list, error view, heading, next button and refresh layout after the
 * base activity's bindings, and routes clicks on next to btn_next. The button is both a field and
 * a click target. So unbind nulls the field and separately clears the listener, through the button
 * view kept in the unbinder.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ActivitySubjectPackage$$ViewBinder<T extends ActivitySubjectPackage> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only when the base bind returns the object built by the createUnbinder
    // override, which adds the btnNextView slot.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.subject_list, "field 'mSubjectView'");
    target.mSubjectView = finder.castView(view, R.id.subject_list, "field 'mSubjectView'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // One lookup serves both the field and the listener, so the same view object is stored in
    // target.btn_next and in the unbinder.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    ((InnerUnbinder) unbinder).btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActivitySubjectPackage> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnNextView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mSubjectView = null;
      target.txt_error = null;
      target.head = null;

      // The listener captures the activity. Removing it means the button no longer refers to the
      // activity once unbound.
      btnNextView.setOnClickListener(null);
      target.btn_next = null;
      target.swipe_refresh_layout = null;
    }
  }
}
