/*
 * Binds the four views the marksheet fragment needs from its layout and later clears them. bind
 * looks up each required view by resource id, casts it to the field's type, assigns it to the
 * target, and returns an unbinder that remembers the target. Calling unbind on that unbinder nulls
 * the same four fields and forgets the target, so a second call throws.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class NewMarkSheetFragment$$ViewBinder<T extends NewMarkSheetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error ButterKnife raises when this id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swipe_refresh_layout, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view'");
    target.error_view = finder.castView(view, R.id.error_view, "field 'error_view'");
    view = finder.findRequiredView(source, R.id.rv_homework_landing, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_homework_landing, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewMarkSheetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeated call fail rather
      // than silently do nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress = null;
      target.swiper = null;
      target.error_view = null;
      target.recyclerView = null;
    }
  }
}
