/*
 * Binds the student profile screen's name, class and photo views and its tab bar onto the
 * activity's fields, and clears them again on unbind, building on the base activity's binder. bind
 * lets the parent bind its own views and supply the unbinder first. It then looks up each required
 * view by id and casts it to the field's type. createUnbinder returns this class's InnerUnbinder,
 * which nulls these four fields after the parent clears its own.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class StudentProfileActivity$$ViewBinder<T extends StudentProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The quoted description names the field in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.sname, "field 'sname'");
    target.sname = finder.castView(view, R.id.sname, "field 'sname'");
    view = finder.findRequiredView(source, R.id.sclass, "field 'sclass'");
    target.sclass = finder.castView(view, R.id.sclass, "field 'sclass'");
    view = finder.findRequiredView(source, R.id.simage, "field 'simage'");
    target.simage = finder.castView(view, R.id.simage, "field 'simage'");
    view = finder.findRequiredView(source, R.id.profile_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.profile_tab, "field 'tabLayout'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudentProfileActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent clears its fields first, then the four profile fields are cleared so the
      // activity no longer holds its views.
      super.unbind(target);

      target.sname = null;
      target.sclass = null;
      target.simage = null;
      target.tabLayout = null;
    }
  }
}
