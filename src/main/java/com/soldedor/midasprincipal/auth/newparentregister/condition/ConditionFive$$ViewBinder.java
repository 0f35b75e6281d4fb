/*
 * Finds each view ConditionFive uses, casts it into the fragment's field of the same name and
 * attaches debounced clicks for continue, terms and privacy policy. The three clickable views are
 * saved on the unbinder as they are bound, so unbinding can detach their listeners after the
 * fields are nulled. The unbinder holds the fragment until its first unbind; a second call finds
 * the target gone and throws.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ConditionFive$$ViewBinder<T extends ConditionFive> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it during the lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The field name and the view id differ here; the id decides which view is found and the name
    // only appears in error messages.
    target.eye_new_pw = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'"), R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_cpw = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pe_cpassword, "field 'eye_cpw'"), R.id.pe_cpassword, "field 'eye_cpw'");
    target.fname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fname, "field 'fname'"), R.id.fname, "field 'fname'");
    target.lname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.lname, "field 'lname'"), R.id.lname, "field 'lname'");
    target.pasword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pasword, "field 'pasword'"), R.id.pasword, "field 'pasword'");
    target.email = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.cpasword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cpasword, "field 'cpasword'"), R.id.cpasword, "field 'cpasword'");
    // This view fills the continue_register field and also receives the click that calls
    // continueRegister.
    view = (View) finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.txt_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    // Terms and privacy views follow the same pattern: field, saved view, then a debounced click
    // calling the fragment method.
    view = (View) finder.findRequiredView(source, R.id.terms_condition, "field 'terms_condition' and method 'terms'");
    target.terms_condition = (TextView) finder.castView(view, R.id.terms_condition, "field 'terms_condition'");
    unbinder.termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms();
      }
    });
    target.titletext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titletext, "field 'titletext'"), R.id.titletext, "field 'titletext'");
    view = (View) finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'privacypolicy'");
    target.privacypolicy = (TextView) finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicy();
      }
    });
    target.join_as = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.join_as, "field 'join_as'"), R.id.join_as, "field 'join_as'");
    // The checkbox field is filled from the chk_sow id, not from an id matching its name.
    target.chk_showPswd = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'"), R.id.chk_sow, "field 'chk_showPswd'");
    target.card_view = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'card_view'"), R.id.card_view, "field 'card_view'");
    target.username = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");

    return unbinder;
  }

  /**
   * Overridable so a binder that extends this one can return an unbinder that keeps more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConditionFive> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacyPolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // For example, calling unbind twice: the first call clears the fields, the second sees a
      // null target and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Hook that a subclass unbinder can override, calling this one to clear the fields listed
     * here.
     */
    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.eye_cpw = null;
      target.fname = null;
      target.lname = null;
      target.pasword = null;
      target.email = null;
      target.cpasword = null;
      target.continue_register = null;
      target.txt_error = null;
      target.terms_condition = null;
      target.titletext = null;
      target.privacypolicy = null;
      target.join_as = null;
      target.chk_showPswd = null;
      target.card_view = null;
      target.username = null;

      // Listeners are removed through the saved views because the matching fields were just
      // nulled.
      continueRegisterView.setOnClickListener(null);
      termsConditionView.setOnClickListener(null);
      privacyPolicyView.setOnClickListener(null);
    }
  }
}
