/*
 * Connects the parent sign-up fragment to its layout. bind finds thirteen required views by id and
 * casts each into the matching fragment field. It attaches debounced click listeners to the
 * continue, terms and privacy views, which call continueReg, terms and privacypolicy.
 * InnerUnbinder records only those three views, because they are the ones whose listeners must be
 * removed. Its unbind nulls every bound field and can run once.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewParentSignUp$$ViewBinder<T extends NewParentSignUp> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so views that get listeners can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view with id pe_new_password becomes eye_new_pw; findRequiredView throws if an id is
    // absent from the layout, so every id looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'");
    // castView converts the view to the field's type and fails with the quoted description when
    // the view is of another class.
    target.eye_new_pw = finder.castView(view, R.id.pe_new_password, "field 'eye_new_pw'");
    view = finder.findRequiredView(source, R.id.classlist, "field 'classlist'");
    target.classlist = finder.castView(view, R.id.classlist, "field 'classlist'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'student_name'");
    target.student_name = finder.castView(view, R.id.student_name, "field 'student_name'");
    view = finder.findRequiredView(source, R.id.student_lname, "field 'student_lname'");
    target.student_lname = finder.castView(view, R.id.student_lname, "field 'student_lname'");
    view = finder.findRequiredView(source, R.id.parentname, "field 'parentname'");
    target.parentname = finder.castView(view, R.id.parentname, "field 'parentname'");
    view = finder.findRequiredView(source, R.id.parent_lname, "field 'parent_lname'");
    target.parent_lname = finder.castView(view, R.id.parent_lname, "field 'parent_lname'");
    view = finder.findRequiredView(source, R.id.parentmobile, "field 'parentmobile'");
    target.parentmobile = finder.castView(view, R.id.parentmobile, "field 'parentmobile'");
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so unbind can clear the listener later, since the local view variable is reused for the
    // next lookup and would lose it.
    unbinder.continueRegisterView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables, so a fast
    // double tap triggers continueReg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueReg();
      }
    });
    // txt_error gets no listener, so the unbinder does not store it; the fragment uses it as the
    // anchor for its snackbars.
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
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
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    // Returned to the caller, which must keep it to undo these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewParentSignUp> implements Unbinder {
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacypolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call throws rather than
      // running on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the three stored views before their fields are nulled; the other
     * views only have their field cleared.
     */
    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.classlist = null;
      target.student_name = null;
      target.student_lname = null;
      target.parentname = null;
      target.parent_lname = null;
      target.parentmobile = null;
      target.pasword = null;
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
