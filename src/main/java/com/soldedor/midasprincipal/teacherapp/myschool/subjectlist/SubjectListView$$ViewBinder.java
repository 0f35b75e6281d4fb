/*
 * Binds SubjectListView's name and number labels and its checkbox by id from the row view, and
 * returns an unbinder that clears all three fields once.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.subjectlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SubjectListView$$ViewBinder<T extends SubjectListView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    // Field injections.
    target.mname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.mno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mno, "field 'mno'"), R.id.mno, "field 'mno'");
    // Each lookup is required, so a row layout missing any of these ids fails at bind time rather
    // than later through a null field.
    target.check_subject = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_subject, "field 'check_subject'"), R.id.check_subject, "field 'check_subject'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call sees target already cleared and throws, so each unbinder can run only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Subclasses can override this to clear more fields, while the final unbind() keeps the null
     * check and the reset.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.mno = null;
      target.check_subject = null;
    }
  }
}
