/*
 * Connects the fragment's layout views to its fields and click handlers, and later undoes that
 * connection. bind finds each required view in the source by id, casts it into the matching target
 * field, and for three of those views attaches a click listener that calls a method on the target.
 * The same three views are also kept on the returned unbinder. That unbinder must be called once
 * to remove the listeners and null the fields; a second call throws.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AttendanceTlandingFragment$$ViewBinder<T extends AttendanceTlandingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, and it is what the caller later uses to release everything.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // both.
    view = finder.findRequiredView(source, R.id.date_decrease, "field 'date_decrease' and method 'decreaseDate'");
    target.date_decrease = finder.castView(view, R.id.date_decrease, "field 'date_decrease'");
    unbinder.view2131362205 = view;
    // The anonymous listener captures the final target and forwards every accepted click to
    // decreaseDate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.date_increase, "field 'date_increase' and method 'increaseDate'");
    target.date_increase = finder.castView(view, R.id.date_increase, "field 'date_increase'");
    unbinder.view2131362207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseDate();
      }
    });
    // These four views only fill fields and get no listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view'");
    target.error_view = finder.castView(view, R.id.error_view, "field 'error_view'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.rv_att, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_att, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.period_selector, "field 'period_selector' and method 'showPeriodOptions'");
    target.period_selector = finder.castView(view, R.id.period_selector, "field 'period_selector'");
    unbinder.view2131364677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPeriodOptions();
      }
    });
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceTlandingFragment> implements Unbinder {
    private T target;

    /**
     * Holds the view that got the date_decrease listener so unbind can detach it; the next two
     * fields do the same for date_increase and period_selector.
     */
    View view2131362205;

    View view2131362207;

    View view2131364677;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a repeat call
      // throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target){
      // The listener is removed before the reference is dropped, because once the field is null
      // nothing is left to remove it with.
      view2131362205.setOnClickListener(null);
      view2131362205 = null;
      target.date_decrease = null;

      view2131362207.setOnClickListener(null);
      view2131362207 = null;
      target.date_increase = null;
      target.error_view = null;
      target.swiper = null;
      target.recyclerView = null;
      target.progress = null;

      view2131364677.setOnClickListener(null);
      view2131364677 = null;
      target.period_selector = null;


    }
  }
}
