/*
 * Connects the views of a ConditionOne layout to that fragment's fields, hooks three of them to
 * its click methods, and undoes all of it on unbind. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. For the continue, terms and
 * privacy views it also keeps the view in the unbinder and sets a debouncing click listener. The
 * returned InnerUnbinder is meant to be called once: its unbind detaches those listeners and nulls
 * every bound field, and a second call throws.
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

public class ConditionOne$$ViewBinder<T extends ConditionOne> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, so a missing or wrongly typed view produces an error
    // that says which binding failed.
    view = finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'");
    target.eye_new_pw = (ImageView) finder.castView(view, R.id.pe_new_password, "field 'eye_new_pw'");
    view = finder.findRequiredView(source, R.id.pe_cpassword, "field 'eye_cpw'");
    target.eye_cpw = (ImageView) finder.castView(view, R.id.pe_cpassword, "field 'eye_cpw'");
    view = finder.findRequiredView(source, R.id.fname, "field 'fname'");
    target.fname = (EditText) finder.castView(view, R.id.fname, "field 'fname'");
    view = finder.findRequiredView(source, R.id.lname, "field 'lname'");
    target.lname = (EditText) finder.castView(view, R.id.lname, "field 'lname'");
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = (EditText) finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.cpasword, "field 'cpasword'");
    target.cpasword = (EditText) finder.castView(view, R.id.cpasword, "field 'cpasword'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (EditText) finder.castView(view, R.id.username, "field 'username'");
    // One view serves both the continue_register field and the continueRegister handler, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The view is kept here because unbind nulls target.continue_register and still needs a
    // reference to clear the listener.
    unbinder.continueRegisterView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap calls continueRegister only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = (TextView) finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.terms_condition, "field 'terms_condition' and method 'terms'");
    target.terms_condition = (TextView) finder.castView(view, R.id.terms_condition, "field 'terms_condition'");
    unbinder.termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terms();
      }
    });
    view = finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'privacypolicy'");
    target.privacypolicy = (TextView) finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
    unbinder.privacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicy();
      }
    });
    // The layout id chk_sow feeds the field chk_showPswd, so a search by field name will not find
    // the id.
    view = finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'");
    target.chk_showPswd = (CheckBox) finder.castView(view, R.id.chk_sow, "field 'chk_showPswd'");
    view = finder.findRequiredView(source, R.id.titletext, "field 'titletext'");
    target.titletext = (TextView) finder.castView(view, R.id.titletext, "field 'titletext'");
    view = finder.findRequiredView(source, R.id.join_as, "field 'join_as'");
    target.join_as = (TextView) finder.castView(view, R.id.join_as, "field 'join_as'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the three views that carry click listeners, so those listeners
   * can be removed later.
   */
  protected static class InnerUnbinder<T extends ConditionOne> implements Unbinder {
    private T target;

    View continueRegisterView;

    View termsConditionView;

    View privacypolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call fails here and does not
      // touch fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The click listeners are cleared through the views saved during bind and not through the
     * target's fields, so the order of the null assignments here does not matter.
     */
    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.eye_cpw = null;
      target.fname = null;
      target.lname = null;
      target.pasword = null;
      target.email = null;
      target.cpasword = null;
      target.username = null;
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
    }
  }
}
