/*
 * Binds the add-school screen's views and its continue-button click onto an
 * AddChildSchoolActivity, and undoes that binding later. bind lets the base binder run first, then
 * finds each required view by id, casts it into the matching target field, and keeps the continue
 * button in the unbinder. The InnerUnbinder built by createUnbinder uses that button reference to
 * drop the click listener after the base unbind, then nulls each field set here.
 */
package com.soldedor.midasprincipal.profile.addchild;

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

public class AddChildSchoolActivity$$ViewBinder<T extends AddChildSchoolActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast needs the base bind to return the object made by createUnbinder below, which is
    // this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.school_location, "field 'school_location'");
    target.school_location = finder.castView(view, R.id.school_location, "field 'school_location'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so unbind can remove the click listener, whose anonymous class holds a reference to the
    // target activity.
    unbinder.continueRegisterView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, then
    // forwards the accepted click to continueReg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueReg();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.join_midas_as, "field 'join_midas_as'");
    target.join_midas_as = finder.castView(view, R.id.join_midas_as, "field 'join_midas_as'");
    return unbinder;
  }

  @Override protected AddChildSchoolActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddChildSchoolActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddChildSchoolActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.school_name = null;
      target.school_location = null;
      // Requires bind to have run first, since continueRegisterView is only set there.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      target.loading_spinner = null;
      target.join_midas_as = null;
    }
  }
}
