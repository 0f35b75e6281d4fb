/*
 * Connects the sign-up fragment's view fields to the views in its layout, looked up by resource
 * id, and attaches click handlers to the continue, terms and privacy views. bind fills every field
 * from source and returns an InnerUnbinder. The unbinder keeps its own references to the three
 * clickable views so it can later detach their listeners. unbind clears the fields again and may
 * run only once per bind. createUnbinder is protected, so a subclass can supply its own
 * InnerUnbinder with extra cleanup.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewSignUpFragment$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newsignup.NewSignUpFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from source, and its message names the field
    // given in the description string. castView then casts the view to the field's declared type,
    // so a layout/field type mismatch also fails here rather than later.
    target.eye_new_pw = finder.castView(finder.<View>findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'"), R.id.pe_new_password, "field 'eye_new_pw'");
    target.classlist = finder.castView(finder.<View>findRequiredView(source, R.id.classlist, "field 'classlist'"), R.id.classlist, "field 'classlist'");
    target.student_name = finder.castView(finder.<View>findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.student_lname = finder.castView(finder.<View>findRequiredView(source, R.id.student_lname, "field 'student_lname'"), R.id.student_lname, "field 'student_lname'");
    target.parentname = finder.castView(finder.<View>findRequiredView(source, R.id.parentname, "field 'parentname'"), R.id.parentname, "field 'parentname'");
    target.parent_lname = finder.castView(finder.<View>findRequiredView(source, R.id.parent_lname, "field 'parent_lname'"), R.id.parent_lname, "field 'parent_lname'");
    target.username = finder.castView(finder.<View>findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.parentmobile = finder.castView(finder.<View>findRequiredView(source, R.id.parentmobile, "field 'parentmobile'"), R.id.parentmobile, "field 'parentmobile'");
    target.pasword = finder.castView(finder.<View>findRequiredView(source, R.id.pasword, "field 'pasword'"), R.id.pasword, "field 'pasword'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and continueReg.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The fragment field is nulled during unbind, so the unbinder keeps this reference to remove
    // the listener afterwards.
    unbinder.continueRegisterView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap does not call continueReg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueReg();
      }
    });
    target.txt_error = finder.castView(finder.<View>findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.terms_condition, "field 'terms_condition' and method 'terms'");
    target.terms_condition = finder.castView(view, R.id.terms_condition, "field 'terms_condition'");
    unbinder.termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms();
      }
    });
    view = finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'privacypolicy'");
    target.privacypolicy = finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
    unbinder.privacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicy();
      }
    });
    target.loading_spinner = finder.castView(finder.<View>findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    // The caller must keep this unbinder and call unbind when the view is torn down, or the
    // fragment keeps references to the old views.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder subclass whose unbind(T) clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newsignup.NewSignUpFragment> implements Unbinder {
    /**
     * Set to null after the first unbind and used as the "already unbound" flag.
     */
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacypolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the target reference is dropped, because unbind(T) needs the
      // target to reach them.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.classlist = null;
      target.student_name = null;
      target.student_lname = null;
      target.parentname = null;
      target.parent_lname = null;
      target.username = null;
      target.parentmobile = null;
      target.pasword = null;
      // Listeners are removed through the stored views, because the fragment's fields are being
      // nulled in this same method.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      termsConditionView.setOnClickListener(null);
      target.terms_condition = null;
      privacypolicyView.setOnClickListener(null);
      target.privacypolicy = null;
      target.loading_spinner = null;
    }
  }
}
