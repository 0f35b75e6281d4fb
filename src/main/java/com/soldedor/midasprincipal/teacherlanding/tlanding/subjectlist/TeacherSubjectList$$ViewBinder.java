/*
 * Binds TeacherSubjectList's list, error text and refresh layout onto the activity's fields
 * through ButterKnife's Finder, after the base activity binder has bound its own views. On unbind
 * it clears those fields again, base fields first.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class TeacherSubjectList$$ViewBinder<T extends TeacherSubjectList> extends BaseActivity$$ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds its views first and returns the unbinder this method hands back; the
    // cast expects it to be this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TeacherSubjectList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
