/*
 * Butter Knife binder for NewPostView. bind looks up the required view with id mname in the
 * source, casts it and stores it in the holder's mname field, then returns an unbinder holding
 * that holder.
 */
package com.soldedor.midasprincipal.creation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewPostView$$ViewBinder<T extends com.soldedor.midasprincipal.creation.NewPostView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.creation.NewPostView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder drops its holder after the first unbind, so a second call throws instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
    }
  }
}
