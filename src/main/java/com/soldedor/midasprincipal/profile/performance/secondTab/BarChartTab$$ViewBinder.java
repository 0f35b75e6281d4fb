/*
 * Copies the views declared in BarChartTab's layout into the fragment's fields, and clears them
 * again later. bind looks up each required view in source by its resource id, casts it and assigns
 * it. It then returns an InnerUnbinder that holds the target. Calling unbind on that unbinder sets
 * the same seven fields back to null.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class BarChartTab$$ViewBinder<T extends BarChartTab> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is absent, so
    // binding stops at the first missing view. Ids and field names differ in places: main_barchart
    // fills main_view, and the ids ending in b fill viewPager, error_msg and loading_spinner.
    view = finder.findRequiredView(source, R.id.child_image, "field 'child_image'");
    target.child_image = finder.castView(view, R.id.child_image, "field 'child_image'");
    view = finder.findRequiredView(source, R.id.child_name, "field 'child_name'");
    target.child_name = finder.castView(view, R.id.child_name, "field 'child_name'");
    view = finder.findRequiredView(source, R.id.main_barchart, "field 'main_view'");
    target.main_view = finder.castView(view, R.id.main_barchart, "field 'main_view'");
    view = finder.findRequiredView(source, R.id.viewpagerb, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpagerb, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.error_msgb, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msgb, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.child_classname, "field 'child_classname'");
    target.child_classname = finder.castView(view, R.id.child_classname, "field 'child_classname'");
    view = finder.findRequiredView(source, R.id.loading_spinnerb, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinnerb, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BarChartTab> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This can be called once. The first call clears the fields and drops the target, so a second
     * call finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.child_image = null;
      target.child_name = null;
      target.main_view = null;
      target.viewPager = null;
      target.error_msg = null;
      target.child_classname = null;
      target.loading_spinner = null;
    }
  }
}
