/*
 * Binds the two text views of a subject row onto a TeacherSubjectListView holder and returns an
 * unbinder that clears them; the unbinder keeps the holder only until the first unbind.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TeacherSubjectListView$$ViewBinder<T extends TeacherSubjectListView> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mno, "field 'mno'");
    target.mno = finder.castView(view, R.id.mno, "field 'mno'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TeacherSubjectListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second unbind call throws, since the target reference is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
      target.mno = null;
    }
  }
}
