/*
 * Connects the views of a ConditionThree fragment to its fields and click handlers, and later
 * undoes that link. bind finds each required view by resource id in the source and casts it into
 * the matching target field. For four of those views it also installs a click listener that calls
 * the target's handler method of the same purpose. The InnerUnbinder keeps the target and those
 * four clicked views, so unbind can remove the listeners and null every bound field. The unbinder
 * can be used once per bind.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet;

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

public class ConditionThree$$ViewBinder<T extends ConditionThree> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be recorded on it
    // as it is bound. createUnbinder is protected, so a subclass can supply its own unbinder here.
    ConditionThree$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string is what the finder reports if the id is missing from the source or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_new_pw = finder.castView(view, R.id.pe_new_password, "field 'eye_new_pw'");
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The raw view is kept on the unbinder so that unbind can remove this listener through it,
    // independent of the target field that unbind nulls.
    viewBinding.continueRegisterView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a quick double tap from calling continueRegister twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.terms_condition, "field 'terms_condition' and method 'terms_condition'");
    target.terms_condition = finder.castView(view, R.id.terms_condition, "field 'terms_condition'");
    viewBinding.termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms_condition();
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    viewBinding.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'privacypolicy'");
    target.privacypolicy = finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
    viewBinding.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicy();
      }
    });
    // The layout id chk_sow fills the field chk_showPswd.
    view = finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'");
    target.chk_showPswd = finder.castView(view, R.id.chk_sow, "field 'chk_showPswd'");
    return viewBinding;
  }

  protected ConditionThree$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ConditionThree$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConditionThree> implements Unbinder {
    /**
     * The fragment being bound, or null once unbind has run.
     */
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View resetView;

    View privacyPolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference ends this unbinder's hold on the fragment and makes any later call
      // fail the check above.
      this.target = null;
    }

    /**
     * Each listener is removed through the view stored at bind time rather than through a target
     * field, and each field is then set to null.
     */
    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.pasword = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      termsConditionView.setOnClickListener(null);
      target.terms_condition = null;
      resetView.setOnClickListener(null);
      target.reset = null;
      privacyPolicyView.setOnClickListener(null);
      target.privacypolicy = null;
      target.chk_showPswd = null;
    }
  }
}
