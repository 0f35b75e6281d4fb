/*
 * Binds the course row holder's image and title views by id into its fields and returns an
 * unbinder that nulls both again. Each lookup is required, so a layout lacking either id fails at
 * bind time instead of leaving a null field.
 */
package com.soldedor.midasprincipal.singleauth.selectcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CourseItemView$$ViewBinder<T extends CourseItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_course, "field 'img_course'");
    target.img_course = finder.castView(view, R.id.img_course, "field 'img_course'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_course'");
    target.tv_course = finder.castView(view, R.id.tv_course, "field 'tv_course'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CourseItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws. Each unbinder
      // is one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_course = null;
      target.tv_course = null;
    }
  }
}
