/*
 * Binds ClassView's single name TextView by id from the item view, and returns an unbinder that
 * clears that field and can be run only once.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ClassView$$ViewBinder<T extends ClassView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    // Field injections.
    target.mname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each bind's unbinder is used at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Dropping the reference lets the view holder be collected and marks this unbinder as spent.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
    }
  }
}
