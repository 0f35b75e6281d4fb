/*
 * Binds PerformanceTab's views from a source by id. Each required view is looked up, cast to its
 * field's type and stored on the target. The profile_layout view gets a click listener that calls
 * target.profile_layout(). The returned InnerUnbinder keeps the target and that clicked view, so
 * that unbind() can later clear the fields and remove the listener. unbind() may be called only
 * once.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class PerformanceTab$$ViewBinder<T extends PerformanceTab> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that the click-only view can be stored on it
    // during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.main_view, "field 'main_view'");
    target.main_view = finder.castView(view, R.id.main_view, "field 'main_view'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.child_image, "field 'child_image'");
    target.child_image = finder.castView(view, R.id.child_image, "field 'child_image'");
    view = finder.findRequiredView(source, R.id.child_name, "field 'child_name'");
    target.child_name = finder.castView(view, R.id.child_name, "field 'child_name'");
    view = finder.findRequiredView(source, R.id.child_classname, "field 'child_classname'");
    target.child_classname = finder.castView(view, R.id.child_classname, "field 'child_classname'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    // The description says "method" because this view is bound only for its click handler and gets
    // no target field; the unbinder keeps the reference instead.
    view = finder.findRequiredView(source, R.id.profile_layout, "method 'profile_layout'");
    unbinder.profileLayout = view;
    // The debouncing listener ignores further clicks for a short moment after it handles one, so a
    // quick double tap calls profile_layout() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_layout();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PerformanceTab> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View profileLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() throws instead of repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(target) runs while the target is still set, and only then is the
      // reference dropped.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.main_view = null;
      target.viewpager = null;
      target.error_msg = null;
      target.child_image = null;
      target.child_name = null;
      target.child_classname = null;
      target.loading_spinner = null;
      // profileLayout is kept only so that its listener can be detached, because the target has no
      // field for this view.
      profileLayout.setOnClickListener(null);
    }
  }
}
