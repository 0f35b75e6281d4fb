/*
 * Binds the single list view of a HorizontalView holder for ButterKnife. bind looks up the
 * required view by id, casts it into the target's lstvideos field and returns an unbinder, which
 * later sets that field back to null.
 */
package com.soldedor.midasprincipal.liveclass.videos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class HorizontalView$$ViewBinder<T extends HorizontalView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lstvideos, "field 'lstvideos'");
    target.lstvideos = finder.castView(view, R.id.lstvideos, "field 'lstvideos'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HorizontalView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder works once per binding: after the first call target is null, so a second
      // unbind throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lstvideos = null;
    }
  }
}
