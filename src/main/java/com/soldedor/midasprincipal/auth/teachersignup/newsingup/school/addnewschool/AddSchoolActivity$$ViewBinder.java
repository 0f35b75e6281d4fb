/*
 * Binds AddSchoolActivity's views by id through a Finder, after the base binder has done its own
 * bindings, and sends taps on the continue_register view to continueReg. The InnerUnbinder keeps
 * that clicked view so unbind can detach its listener and null every field this binder set. The
 * cast of super.bind's result to InnerUnbinder only succeeds if the base bind returns the object
 * built by createUnbinder.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.addnewschool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AddSchoolActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.addnewschool.AddSchoolActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout, so a renamed layout id fails here at bind time.
    view = finder.findRequiredView(source, R.id.school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.school_location, "field 'school_location'");
    target.school_location = finder.castView(view, R.id.school_location, "field 'school_location'");
    // One view serves both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept on the unbinder so unbind can still reach the view after target.continue_register is
    // set to null.
    unbinder.continueRegisterView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap calls
    // continueReg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.continueReg();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.join_midas_as, "field 'join_midas_as'");
    target.join_midas_as = finder.castView(view, R.id.join_midas_as, "field 'join_midas_as'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder that bind casts to.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.school.addnewschool.AddSchoolActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder clears its own bindings first, then this one clears the fields added
      // here.
      super.unbind(target);

      target.school_name = null;
      target.school_location = null;
      // Removing the listener drops the anonymous class that captures target, so the view no
      // longer holds the activity after unbind.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      target.join_midas_as = null;
      target.loading_spinner = null;
    }
  }
}
