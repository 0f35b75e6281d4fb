/*
 * Binds the three TextViews of a RoutineView from its item layout and clears them again. bind
 * looks up tv_subjectname, tv_examtime and tv_examdate by id, casts each one to TextView and
 * stores it in the holder's matching field. The returned InnerUnbinder nulls those fields on
 * unbind.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine.routineviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class RoutineView$$ViewBinder<T extends RoutineView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.subjectname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subjectname, "field 'subjectname'"), R.id.tv_subjectname, "field 'subjectname'");
    target.exam_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_examtime, "field 'exam_time'"), R.id.tv_examtime, "field 'exam_time'");
    target.exam_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_examdate, "field 'exam_date'"), R.id.tv_examdate, "field 'exam_date'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RoutineView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * bind attaches no listeners, so only the field references need clearing.
     */
    protected void unbind(T target) {
      target.subjectname = null;
      target.exam_time = null;
      target.exam_date = null;
    }
  }
}
