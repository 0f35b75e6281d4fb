/*
 * Binds UserPasswordFragment's views by id and routes the continue and back buttons to
 * continueRegister and back. bind assigns each required view to its target field, gives the two
 * buttons debouncing click listeners, and records them in an InnerUnbinder. That unbinder later
 * removes both listeners and nulls every field that bind set, and it can be used only once.
 */
package com.soldedor.midasprincipal.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class UserPasswordFragment$$ViewBinder<T extends UserPasswordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    // findRequiredView throws with this description when the id is absent, so each id here must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
    target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // These views get no listener, so only their fields are set here and later nulled.
    target.user_name = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.repassword = finder.castView(finder.findRequiredView(source, R.id.repassword, "field 'repassword'"), R.id.repassword, "field 'repassword'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.chk_sow = finder.castView(finder.findRequiredView(source, R.id.chk_sow, "field 'chk_sow'"), R.id.chk_sow, "field 'chk_sow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views until unbind is called.
   */
  protected static class InnerUnbinder<T extends UserPasswordFragment> implements Unbinder {
    private T target;

    View continueRegisterView;
    View backBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call target is null, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved in bind, then each field set there is nulled
     * so the fragment keeps no view references.
     */
    protected void unbind(T target) {
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      backBtnView.setOnClickListener(null);
      target.back_btn = null;
      target.user_name = null;
      target.password = null;
      target.repassword = null;
      target.loading_spinner = null;
      target.txt_error = null;
      target.chk_sow = null;
    }
  }
}
