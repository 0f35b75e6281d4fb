/*
 * Fills the three TextView fields of an ExamSubjectViewHolder from views found by id in the given
 * source, and returns an unbinder that later nulls them. Each lookup is required, and the quoted
 * field name labels the Finder's message when an id is missing. The unbinder keeps the holder only
 * until its first unbind; a second call throws IllegalStateException.
 */
package com.soldedor.midasprincipal.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ExamSubjectViewHolder$$ViewBinder<T extends ExamSubjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // tv_examtime goes to timedate, tv_subjectname to subject, and tv_examdate to date.
    view = finder.findRequiredView(source, R.id.tv_examtime, "field 'timedate'");
    target.timedate = finder.castView(view, R.id.tv_examtime, "field 'timedate'");
    view = finder.findRequiredView(source, R.id.tv_subjectname, "field 'subject'");
    target.subject = finder.castView(view, R.id.tv_subjectname, "field 'subject'");
    view = finder.findRequiredView(source, R.id.tv_examdate, "field 'date'");
    target.date = finder.castView(view, R.id.tv_examdate, "field 'date'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExamSubjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, which is what makes a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.timedate = null;
      target.subject = null;
      target.date = null;
    }
  }
}
