/*
 * Binds the rate screen's list, error view, heading and refresh layout on top of the base
 * activity's bindings. It also wires the next button to btn_next. The button gets no field: its
 * view is kept in the unbinder so that unbind can detach the listener.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ActivityPackageRate$$ViewBinder<T extends ActivityPackageRate> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base bindings come first. The cast holds only when the base bind returns the object made
    // by the createUnbinder override below, which is what gives the unbinder its btnNextView slot.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.months_list, "field 'mSubjectView'");
    target.mSubjectView = finder.castView(view, R.id.months_list, "field 'mSubjectView'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
    ((InnerUnbinder) unbinder).btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches btn_next
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActivityPackageRate> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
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
      target.swipe_refresh_layout = null;

      // Clearing the listener releases the anonymous listener, which holds a reference to the
      // activity.
      btnNextView.setOnClickListener(null);
    }
  }
}
