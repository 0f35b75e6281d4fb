/*
 * Binds the slider, loading spinner, error view and dummy text of a SingleRoutineFragment by id
 * into its fields. It also makes a tap on the error view call the fragment's error_msg method. The
 * returned unbinder holds on to the error view so it can remove that click listener when it clears
 * the fields. Like other unbinders it works once and throws on a second unbind.
 */
package com.soldedor.midasprincipal.exam;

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

public class SingleRoutineFragment$$ViewBinder<T extends SingleRoutineFragment>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    // The description names both the field and the method because this one view backs both
    // bindings.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept in the unbinder so the listener can still be removed, since the fragment's field for
    // this view is nulled during unbind.
    unbinder.errorMsgView = view;
    // The debouncing listener filters taps that arrive in quick succession before passing one on
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.dummy = finder.castView(view, R.id.dummy, "field 'dummy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SingleRoutineFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.slider = null;
      target.loading_spinner = null;
      // Removing the listener drops the anonymous class's captured reference to the fragment.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.dummy = null;
    }
  }
}
