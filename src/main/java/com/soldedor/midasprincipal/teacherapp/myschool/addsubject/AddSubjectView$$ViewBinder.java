/*
 * Fills the subject row holder's name, class and delete-icon fields from source by id. No click
 * handlers are bound, so the unbinder holds only the target and nulls those three fields, throwing
 * if it is unbound a second time.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AddSubjectView$$ViewBinder<T extends AddSubjectView>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required and castView checks the found view against the field's type, so the
    // layout must define all three ids with matching widget types.
    target.subjectname = finder.castView(finder.findRequiredView(source, R.id.subjectname, "field 'subjectname'"), R.id.subjectname, "field 'subjectname'");
    target.classname = finder.castView(finder.findRequiredView(source, R.id.classname, "field 'classname'"), R.id.classname, "field 'classname'");
    target.delete_btn = finder.castView(finder.findRequiredView(source, R.id.delete_btn, "field 'delete_btn'"), R.id.delete_btn, "field 'delete_btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddSubjectView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the unbinder as used, so a repeated unbind fails at the check
      // above instead of nulling the fields twice.
      this.target = null;
    }

    protected void unbind(T target) {
      target.subjectname = null;
      target.classname = null;
      target.delete_btn = null;
    }
  }
}
