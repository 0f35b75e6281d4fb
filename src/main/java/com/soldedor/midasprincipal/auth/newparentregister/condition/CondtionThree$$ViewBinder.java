/*
 * Binds the views of a CondtionThree fragment to its fields and click handlers. For each view, the
 * Finder looks it up in the source by resource id and casts it into the matching target field.
 * Four clickable views also get debouncing listeners that call the target's handler methods. The
 * returned InnerUnbinder keeps those four views so that unbind can detach their listeners and null
 * every bound field. It may be called only once.
 */
package com.soldedor.midasprincipal.auth.newparentregister.condition;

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

/**
 * Generic over T so that a subclass of CondtionThree can reuse the same bindings. Fields are
 * written directly on the target, so they must not be private.
 */
public class CondtionThree$$ViewBinder<T extends CondtionThree> implements ViewBinder<T> {
  /**
   * Butterknife's findRequiredView throws when the id is absent from the source. The quoted
   * description names the field or method in that error, so a layout without any one of these ids
   * fails here instead of later with a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_new_pw = finder.castView(view, R.id.pe_new_password, "field 'eye_new_pw'");
    view = finder.findRequiredView(source, R.id.pe_cpassword, "field 'eye_cpw'");
    target.eye_cpw = finder.castView(view, R.id.pe_cpassword, "field 'eye_cpw'");
    view = finder.findRequiredView(source, R.id.fname, "field 'fname'");
    target.fname = finder.castView(view, R.id.fname, "field 'fname'");
    view = finder.findRequiredView(source, R.id.lname, "field 'lname'");
    target.lname = finder.castView(view, R.id.lname, "field 'lname'");
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.cpasword, "field 'cpasword'");
    target.cpasword = finder.castView(view, R.id.cpasword, "field 'cpasword'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The unbinder keeps its own reference to this view. That lets it remove the listener after
    // the target's field has been cleared.
    unbinder.continueRegisterView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // re-enabled. A quick double tap therefore calls continueRegister once rather than sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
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
    // The layout id chk_sow is bound to the field chk_showPswd. Renaming either side requires
    // changing both this line and the annotation on the field.
    view = finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'");
    target.chk_showPswd = finder.castView(view, R.id.chk_sow, "field 'chk_showPswd'");
    view = finder.findRequiredView(source, R.id.titletext, "field 'titletext'");
    target.titletext = finder.castView(view, R.id.titletext, "field 'titletext'");
    view = finder.findRequiredView(source, R.id.join_as, "field 'join_as'");
    target.join_as = finder.castView(view, R.id.join_as, "field 'join_as'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.btn_frgtPswd, "field 'btn_frgtPswd' and method 'btn_frgtPswd'");
    target.btn_frgtPswd = finder.castView(view, R.id.btn_frgtPswd, "field 'btn_frgtPswd'");
    unbinder.btnFrgtPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_frgtPswd();
      }
    });
    // The unbinder must be kept by the caller. Without it the click listeners above would never be
    // detached.
    return unbinder;
  }

  /**
   * A protected factory, so that a subclass binder can return its own InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CondtionThree> implements Unbinder {
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacypolicyView;

    View btnFrgtPswdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag. Any call after the first finds it null and
      // throws instead of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind finishes, so a subclass override still receives a
      // live target.
      target = null;
    }

    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.eye_cpw = null;
      target.fname = null;
      target.lname = null;
      target.pasword = null;
      target.email = null;
      target.cpasword = null;
      // The listeners are removed through the saved views because each one captures target.
      // Leaving them attached would keep the fragment reachable from the view tree.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      termsConditionView.setOnClickListener(null);
      target.terms_condition = null;
      privacypolicyView.setOnClickListener(null);
      target.privacypolicy = null;
      target.chk_showPswd = null;
      target.titletext = null;
      target.join_as = null;
      target.username = null;
      btnFrgtPswdView.setOnClickListener(null);
      target.btn_frgtPswd = null;
    }
  }
}
