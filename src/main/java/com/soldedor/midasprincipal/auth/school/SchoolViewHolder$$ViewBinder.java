/*
 * Binds the single text label a school list row needs and clears it again. bind looks up the
 * required searchName view in the source, casts it into the holder's field and returns an unbinder
 * holding that holder.
 */
package com.soldedor.midasprincipal.auth.school;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SchoolViewHolder$$ViewBinder<T extends SchoolViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.searchName, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.searchName, "field 'searchName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so each unbinder can be used only once and a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.searchName = null;
    }
  }
}
