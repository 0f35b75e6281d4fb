/*
 * Binds the views of a ConditionTwo fragment's layout to its fields and sends clicks on three of
 * them to its methods. bind looks up each id in the source, casts the view into the matching
 * target field, and stores the clickable views in an InnerUnbinder. That unbinder must be called
 * later to clear the fields and detach the listeners.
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

public class ConditionTwo$$ViewBinder<T extends ConditionTwo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_new_pw = finder.castView(view, R.id.pe_new_password, "field 'eye_new_pw'");
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The view is kept so that unbind can remove its listener, because the target field holding it
    // is nulled in the same pass.
    unbinder.continueRegisterView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so rapid taps start only one continueRegister call.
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
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'privacypolicy'");
    target.privacypolicy = finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
    unbinder.privacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicy();
      }
    });
    // The chk_showPswd field is bound to the chk_sow id, and this line is the only link between
    // the two names.
    view = finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'");
    target.chk_showPswd = finder.castView(view, R.id.chk_sow, "field 'chk_showPswd'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three click-bound views until unbind is called.
   */
  protected static class InnerUnbinder<T extends ConditionTwo> implements Unbinder {
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacypolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.pasword = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      termsConditionView.setOnClickListener(null);
      target.terms_condition = null;
      target.reset = null;
      privacypolicyView.setOnClickListener(null);
      target.privacypolicy = null;
      target.chk_showPswd = null;
    }
  }
}
