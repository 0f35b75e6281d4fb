/*
 * Wires the add-school screen's views into its activity and removes them again. bind first lets
 * the base binder fill the shared base fields, then looks up six required views, casts each into
 * its field and attaches a click handler to the continue button. The returned unbinder clears the
 * base fields, detaches the click listener and nulls every field set here.
 */
package com.soldedor.midasprincipal.auth.school.addnewschool;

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

public class AddSchoolActivity$$ViewBinder<T extends AddSchoolActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind calls the overridden createUnbinder, so the unbinder it returns is this
    // class's InnerUnbinder and the cast holds; base fields are bound before this screen's fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.school_location, "field 'school_location'");
    target.school_location = finder.castView(view, R.id.school_location, "field 'school_location'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The button view is kept on the unbinder so unbind can remove its listener after the target's
    // field has been nulled.
    unbinder.continueRegisterView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled, so continueReg is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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

  @Override
  protected InnerUnbinder createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddSchoolActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base-class fields are cleared first, then this screen's fields, in the order bind set
      // them.
      super.unbind(target);
      target.school_name = null;
      target.school_location = null;
      // Removing the listener drops the anonymous handler, which holds a reference to the
      // activity.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      target.loading_spinner = null;
      target.join_midas_as = null;
    }
  }
}
