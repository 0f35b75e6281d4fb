/*
 * Binds the views of a SingleMarksFargment target. Each required view is looked up by resource id
 * in the source and cast into its field. The error view also gets a debounced click listener that
 * calls the target's error_msg method. bind returns an InnerUnbinder that keeps the error view, so
 * unbind can detach that listener and null every bound field; a second unbind throws.
 */
package com.soldedor.midasprincipal.marks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

@SuppressWarnings("unchecked")
public class SingleMarksFargment$$ViewBinder<T extends com.soldedor.midasprincipal.marks.SingleMarksFargment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = (Slider) finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    // The description names both the field and the method because this one view feeds both, and
    // findRequiredView reports that text if the id is absent.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept on the unbinder because target.error_msg is nulled during unbind, so the listener is
    // removed through this reference instead.
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.error_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.dummy = (TextView) finder.castView(view, R.id.dummy, "field 'dummy'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.marks.SingleMarksFargment> implements Unbinder {
    View errorMsgView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is nulled after the first unbind, so a repeated
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.slider = null;
      target.loading_spinner = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.dummy = null;
    }
  }
}
