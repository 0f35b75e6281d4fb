/*
 * Binds the heading holder's one text view: bind looks the view up by id, casts it into the
 * holder's field and returns an unbinder. That unbinder's unbind nulls the field again and works
 * only once.
 */
package com.soldedor.midasprincipal.singleauth.selectcourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CourseHeaderView$$ViewBinder<T extends CourseHeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes the lookup fail at bind time. The last argument only names
    // the field in the failure message.
    view = finder.findRequiredView(source, R.id.tv_headers, "field 'tv_headers'");
    target.tv_headers = finder.castView(view, R.id.tv_headers, "field 'tv_headers'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CourseHeaderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already cleared and throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_headers = null;
    }
  }
}
