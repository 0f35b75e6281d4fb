/*
 * Wires StudentHwView's six row views by looking up each id in the source view as a required view,
 * casting it to the field's type, and assigning it. It returns an unbinder that holds the holder
 * until unbind, then nulls those same six fields.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StudentHwView$$ViewBinder<T extends StudentHwView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until it is
    // unbound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.student_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.student_image, "field 'student_image'"), R.id.student_image, "field 'student_image'");
    target.score = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.score, "field 'score'"), R.id.score, "field 'score'");
    target.sdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sdate, "field 'sdate'"), R.id.sdate, "field 'sdate'");
    target.odate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.odate, "field 'odate'"), R.id.odate, "field 'odate'");
    target.student_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.redo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.redo, "field 'redo'"), R.id.redo, "field 'redo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends StudentHwView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses extend clearing through unbind(T) instead; a second call throws because
     * target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind assigned, so the holder no longer references those
     * views.
     */
    protected void unbind(T target) {
      target.student_image = null;
      target.score = null;
      target.sdate = null;
      target.odate = null;
      target.student_name = null;
      target.redo = null;
    }
  }
}
