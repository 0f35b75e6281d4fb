/*
 * Binds a HomeworkHeader's tv_header field to the TextView with id R.id.tv_header found in the
 * given source. It returns an unbinder that later nulls that field, so the holder stops
 * referencing the view.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class HomeworkHeader$$ViewBinder<T extends HomeworkHeader> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain R.id.tv_header.
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_header'");
    target.tv_header = (TextView) finder.castView(view, R.id.tv_header, "field 'tv_header'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkHeader> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // On a second unbind, target is already null, so the call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_header = null;
    }
  }
}
