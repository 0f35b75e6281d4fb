/*
 * Extends the base activity binder for the exam selection screen: super.bind runs first so the
 * base fields are bound, then a progress spinner, error text, refresh layout and list are bound
 * here. The error text also gets a click listener that calls target.error_msg(), and that view is
 * stored in the unbinder so unbind can remove the listener. createUnbinder is overridden to
 * produce this class's InnerUnbinder, which has the extra field.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SearchTerminalActivity$$ViewBinder<T extends SearchTerminalActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast succeeds only if the base bind returns the unbinder made by createUnbinder, which
    // this class overrides below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the error text starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.error_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchTerminalActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set during bind; unbind uses it to detach the click listener, so unbind must follow a
     * completed bind.
     */
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then the fields this binder added.
      super.unbind(target);

      target.loading_spinner = null;
      // Removing the listener stops it from keeping a reference to the activity after unbinding.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.reload = null;
      target.searchList = null;
    }
  }
}
