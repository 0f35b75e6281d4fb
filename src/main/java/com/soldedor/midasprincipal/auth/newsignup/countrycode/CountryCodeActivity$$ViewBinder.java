/*
 * Wires the views of a CountryCodeActivity once its layout exists. bind runs the base binder
 * first, then looks up each required view by id, casts it into the matching activity field, and
 * attaches debounced click listeners that call cancel and loadData. The returned unbinder keeps
 * the two clicked views, so unbind can null the fields and detach those listeners; bind must run
 * before unbind.
 */
package com.soldedor.midasprincipal.auth.newsignup.countrycode;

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

public class CountryCodeActivity$$ViewBinder<T extends CountryCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder made by the createUnbinder override
    // below, so base bindings are in place before these.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup fails with an error naming the field when the id is absent from the layout; the
    // description string is used only in that message.
    view = finder.findRequiredView(source, R.id.classlist, "field 'classlist'");
    target.classlist = finder.castView(view, R.id.classlist, "field 'classlist'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The view is kept here because unbind nulls target.cancel before it clears listeners.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // The error text doubles as a retry button, so a tap reruns loadData.
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View cancelView;
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.classlist = null;
      target.cancel = null;
      target.error_msg = null;
      target.loading_spinner = null;

      // The saved views are used rather than the target fields, which were just set to null above.
      cancelView.setOnClickListener(null);
      errorMsgView.setOnClickListener(null);
    }
  }
}
