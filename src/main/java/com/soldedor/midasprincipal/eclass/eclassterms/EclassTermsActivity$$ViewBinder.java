/*
 * Wires EclassTermsActivity's views and click handlers after the base binder has done its own
 * binding, and undoes that wiring on unbind. bind looks up each required view in the source and
 * stores the message, error, spinner and skip views on the target. It attaches debounced click
 * listeners that call skip and unlock_btn. The two clicked views are kept on the unbinder so
 * unbind can detach their listeners, so bind must run before unbind.
 */
package com.soldedor.midasprincipal.eclass.eclassterms;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class EclassTermsActivity$$ViewBinder<T extends EclassTermsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder builds its unbinder through createUnbinder, so this cast holds only because
    // the override below returns this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.msg = finder.castView((TextView) finder.findRequiredView(source, R.id.msg, "field 'msg'"), R.id.msg, "field 'msg'");
    target.error_msg = finder.castView((TextView) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = finder.castView((ProgressBar) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.skip_btn, "field 'skip_btn' and method 'skip'");
    target.skip_btn = finder.castView(view, R.id.skip_btn, "field 'skip_btn'");
    unbinder.skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
    // The unlock button is bound only for its click handler, and no field on the target receives
    // it.
    view = finder.findRequiredView(source, R.id.unlock_btn, "method 'unlock_btn'");
    unbinder.unlockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unlock_btn();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EclassTermsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View skipBtnView;

    View unlockBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.msg = null;
      target.error_msg = null;
      target.loading_spinner = null;
      // Listeners are removed through the views saved during bind, since the unlock button has no
      // target field to reach it by.
      skipBtnView.setOnClickListener(null);
      target.skip_btn = null;
      unlockBtnView.setOnClickListener(null);
    }
  }
}
