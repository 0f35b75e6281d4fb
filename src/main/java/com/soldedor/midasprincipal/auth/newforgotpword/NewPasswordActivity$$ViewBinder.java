/*
 * Binds the new-password screen's views to NewPasswordActivity fields, on top of the base binding.
 * The two eye images and both password fields are only assigned. next_menu and reset also get
 * debounced click listeners that call resets and reset. InnerUnbinder holds those two clickable
 * views, so unbind can remove their listeners before nulling every field it set.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NewPasswordActivity$$ViewBinder<T extends NewPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes super.bind returns this binder's InnerUnbinder, whose two view fields are
    // filled below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The eye images get their click listeners later, from the activity's passwordEyeToggler
    // rather than here, so the unbinder does not track them.
    target.eye_new_pw = finder.castView(finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'"), R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_cpw = finder.castView(finder.findRequiredView(source, R.id.pe_cpassword, "field 'eye_cpw'"), R.id.pe_cpassword, "field 'eye_cpw'");
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'resets'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // Kept so that unbind can detach this listener.
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resets();
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reset();
      }
    });
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.cpassword = finder.castView(finder.findRequiredView(source, R.id.cpassword, "field 'cpassword'"), R.id.cpassword, "field 'cpassword'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewPasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextView;
    View resetView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners on nextView and resetView are removed, and then each field is nulled, following
     * the same order as bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.eye_new_pw = null;
      target.eye_cpw = null;
      nextView.setOnClickListener(null);
      target.next = null;
      resetView.setOnClickListener(null);
      target.reset = null;
      target.password = null;
      target.cpassword = null;
    }
  }
}
