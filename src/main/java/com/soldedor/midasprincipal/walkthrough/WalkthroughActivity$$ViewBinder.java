/*
 * Binds the three WalkthroughActivity views by looking up each required id in the source, casting
 * the view and writing it into the target's field. It then returns an unbinder that later sets
 * those same fields back to null.
 */
package com.soldedor.midasprincipal.walkthrough;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.rd.PageIndicatorView;

// Generated code from Butter Knife. Do not modify!
public class WalkthroughActivity$$ViewBinder<T extends WalkthroughActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_wt, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_wt, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'skip'");
    target.skip = finder.castView(view, R.id.tv_skip, "field 'skip'");
    view = finder.findRequiredView(source, R.id.pg_indicator, "field 'pg_indicator'");
    target.pg_indicator = finder.castView(view, R.id.pg_indicator, "field 'pg_indicator'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalkthroughActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target makes a second call throw instead of quietly unbinding again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, or the activity keeps references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.skip = null;
      target.pg_indicator = null;
    }
  }
}
