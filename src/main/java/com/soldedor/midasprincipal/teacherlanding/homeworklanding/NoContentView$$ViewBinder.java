/*
 * Wires NoContentView's no_content field to the tv_no_content view. bind finds the required view
 * through the Finder, casts it into the field, and returns an unbinder that later sets the field
 * back to null.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NoContentView$$ViewBinder<T extends NoContentView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'no_content'");
    target.no_content = finder.castView(view, R.id.tv_no_content, "field 'no_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NoContentView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.no_content = null;
    }
  }
}
