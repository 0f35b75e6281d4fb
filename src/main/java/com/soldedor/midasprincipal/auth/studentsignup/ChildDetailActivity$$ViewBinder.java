/*
 * Connects ChildDetailActivity's views on top of those bound by BaseActivity's binder. bind first
 * lets the base bind its own views, then casts each required view into the activity's fields and
 * hooks debounced click listeners. Both next_menu and continue_register call continueRegs, and
 * district calls selectdistrict. The returned unbinder records those three clickable views, so
 * unbind can detach their listeners after the base unbind and null the activity's fields.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ChildDetailActivity$$ViewBinder<T extends ChildDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast requires the base binder to have built its unbinder through the createUnbinder
    // override below, since only the subclass unbinder holds fields for the clickable views
    // recorded here.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.join_as = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.join_as, "field 'join_as'"), R.id.join_as, "field 'join_as'");
    target.ll_grade_selection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_grade_selection, "field 'll_grade_selection'"), R.id.ll_grade_selection, "field 'll_grade_selection'");
    target.classlist = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.classlist, "field 'classlist'"), R.id.classlist, "field 'classlist'");
    target.student_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.student_lname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.student_lname, "field 'student_lname'"), R.id.student_lname, "field 'student_lname'");
    View view;
    // The id next_menu is bound to the field named next; this view and continue_register both run
    // the same continueRegs action.
    view = (View) finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'continueRegs'");
    target.next = (TextView) finder.castView(view, R.id.next_menu, "field 'next'");
    unbinder.nextMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegs();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegs'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegs();
      }
    });
    target.txt_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    // The district view is both stored and made clickable, opening the location picker through
    // selectdistrict.
    view = (View) finder.findRequiredView(source, R.id.district, "field 'district' and method 'selectdistrict'");
    target.district = (TextView) finder.castView(view, R.id.district, "field 'district'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectdistrict();
      }
    });
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Overridden so an unbinder created through this method carries fields for this activity's three
   * clickable views.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextMenuView;

    View continueRegisterView;

    View districtView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are released first, then this activity's listeners are detached and its
      // fields nulled.
      super.unbind(target);
      target.join_as = null;
      target.ll_grade_selection = null;
      target.classlist = null;
      target.student_name = null;
      target.student_lname = null;
      nextMenuView.setOnClickListener(null);
      target.next = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      districtView.setOnClickListener(null);
      target.district = null;
      target.loading_spinner = null;
    }
  }
}
