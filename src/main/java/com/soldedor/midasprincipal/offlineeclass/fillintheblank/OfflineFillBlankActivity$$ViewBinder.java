/*
 * Binds the fill-in-the-blank activity's slider, error view and loading spinner after the base
 * activity's own views, and makes a tap on the error view call loadData again. The returned
 * unbinder keeps the error view so that unbind can clear its click listener and null the three
 * fields once the base unbinder has run.
 */
package com.soldedor.midasprincipal.offlineeclass.fillintheblank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class OfflineFillBlankActivity$$ViewBinder<T extends com.soldedor.midasprincipal.offlineeclass.fillintheblank.OfflineFillBlankActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder builds its unbinder through createUnbinder below, which is why the cast to
    // this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one has been
    // handled, so rapid taps on the error view do not queue several reloads.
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.offlineeclass.fillintheblank.OfflineFillBlankActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.slider = null;
      target.error_msg = null;
      target.loading_spinner = null;

      // errorMsgView is set only in bind, so bind must have run before unbind.
      errorMsgView.setOnClickListener(null);
    }
  }
}
