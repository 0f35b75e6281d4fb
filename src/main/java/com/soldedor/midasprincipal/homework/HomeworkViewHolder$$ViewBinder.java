/*
 * Connects the six views of a homework list row to a HomeworkViewHolder using Butter Knife, and
 * returns an Unbinder that clears them again. bind looks up each view by its id and casts it to
 * the field's type before assigning it. The returned InnerUnbinder holds the holder until its
 * single unbind call.
 */
package com.soldedor.midasprincipal.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class HomeworkViewHolder$$ViewBinder<T extends HomeworkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already points at the target when the view
    // fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.homework, "field 'homework'");
    target.homework = finder.castView(view, R.id.homework, "field 'homework'");
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.submit_date, "field 'submit_date'");
    target.submit_date = finder.castView(view, R.id.submit_date, "field 'submit_date'");
    view = finder.findRequiredView(source, R.id.teacher, "field 'teacher'");
    target.teacher = finder.castView(view, R.id.teacher, "field 'teacher'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'download_btn'");
    target.download_btn = finder.castView(view, R.id.download_btn, "field 'download_btn'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference afterwards means the unbinder no longer keeps the holder alive.
      this.target = null;
    }

    /**
     * Subclasses can override this hook to clear extra fields before unbind() drops the target.
     */
    protected void unbind(T target) {
      target.homework = null;
      target.subject = null;
      target.submit_date = null;
      target.teacher = null;
      target.download_btn = null;
      target.status = null;
    }
  }
}
