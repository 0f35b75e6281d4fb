/*
 * Binds an OfflineMCQ activity's slider, error message and loading spinner fields to their layout
 * views, after the base binder has bound its own views. A tap on the error message calls loadData
 * through a debouncing listener. The returned unbinder holds on to the error view, so that unbind
 * can remove that listener before it clears the fields.
 */
package com.soldedor.midasprincipal.offlineeclass;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class OfflineMCQ$$ViewBinder<T extends OfflineMCQ> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast works because createUnbinder below returns this class's InnerUnbinder, which has
    // the errorMsgView slot.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // The view is kept on the unbinder because unbind must reach it to drop the listener after
    // target.error_msg may already be null.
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
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears everything the parent clears, plus this activity's own three fields and the click
   * listener set in bind.
   */
  protected static class InnerUnbinder<T extends OfflineMCQ> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.slider = null;
      // The listener is removed first, so a late tap cannot call loadData on an activity whose
      // fields are being nulled.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
