/*
 * Finds the four child views of an MCQView in the source by resource id, casts each one to its
 * field's type and stores it on the holder. It then returns an unbinder that nulls those same four
 * fields. findRequiredView fails when an id is absent, and the quoted field name goes into the
 * error message.
 */
package com.soldedor.midasprincipal.myhomework.play.mcq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MCQView$$ViewBinder<T extends MCQView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.option, "field 'option'");
    target.option = finder.castView(view, R.id.option, "field 'option'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ic_check, "field 'ic_check'");
    target.ic_check = finder.castView(view, R.id.ic_check, "field 'ic_check'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind runs, so the same unbinder cannot clear the fields twice.
   */
  protected static class InnerUnbinder<T extends MCQView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, in the same order; a subclass that binds more
     * fields can override this and add them.
     */
    protected void unbind(T target) {
      target.number = null;
      target.option = null;
      target.content = null;
      target.ic_check = null;
    }
  }
}
