/*
 * Wires AddChildActivity's view fields and its two click handlers to the views found in the bound
 * source, and returns an unbinder that later undoes that wiring. bind starts from the parent
 * binder, so the parent's own bindings come first. It then looks up each required view by id,
 * casts it to the field's type and stores it on the target. The unbinder keeps the two clickable
 * views so their listeners can be removed on unbind.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AddChildActivity$$ViewBinder<T extends AddChildActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent's unbinder is reused and cast so that the two click views can be recorded on it
    // for unbind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.student_code, "field 'student_code'");
    target.student_code = finder.castView(view, R.id.student_code, "field 'student_code'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'student_name'");
    target.student_name = finder.castView(view, R.id.student_name, "field 'student_name'");
    view = finder.findRequiredView(source, R.id.student_lname, "field 'student_lname'");
    target.student_lname = finder.castView(view, R.id.student_lname, "field 'student_lname'");
    view = finder.findRequiredView(source, R.id.classlist, "field 'classlist'");
    target.classlist = finder.castView(view, R.id.classlist, "field 'classlist'");
    view = finder.findRequiredView(source, R.id.district, "field 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.countryname, "field 'mcountryname'");
    target.mcountryname = finder.castView(view, R.id.countryname, "field 'mcountryname'");
    view = finder.findRequiredView(source, R.id.schooladdress, "field 'schooladdress'");
    target.schooladdress = finder.castView(view, R.id.schooladdress, "field 'schooladdress'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.school_field, "field 'school_field'");
    target.school_field = finder.castView(view, R.id.school_field, "field 'school_field'");
    // continue_register is both a field and a click target. The view is kept on the unbinder so
    // its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continue_register'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one validation pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continue_register();
      }
    });
    view = finder.findRequiredView(source, R.id.add_school, "field 'add_school' and method 'add_school'");
    target.add_school = finder.castView(view, R.id.add_school, "field 'add_school'");
    unbinder.addSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_school();
      }
    });
    view = finder.findRequiredView(source, R.id.check_register, "field 'check_register'");
    target.check_register = finder.castView(view, R.id.check_register, "field 'check_register'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views whose click listeners this binder set, because clearing those listeners needs
   * the views after the target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends AddChildActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    View addSchoolView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's unbind first, then nulls every field bound above and detaches both click
     * listeners. It relies on bind having run, since the two stored views are null otherwise.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.student_code = null;
      target.student_name = null;
      target.student_lname = null;
      target.classlist = null;
      target.district = null;
      target.school = null;
      target.mcountryname = null;
      target.schooladdress = null;
      target.txt_error = null;
      target.school_field = null;
      target.continue_register = null;
      target.add_school = null;
      target.check_register = null;

      continueRegisterView.setOnClickListener(null);
      addSchoolView.setOnClickListener(null);
    }
  }
}
