/*
 * Wires the views of a ConditionFour layout into that fragment's fields and sends clicks on the
 * login and reset views to its login() and reset() methods. bind looks up each required view in
 * source through the Finder, casts it to the field's type and returns an InnerUnbinder holding the
 * target and the two clickable views. A later unbind call nulls the fields and removes both
 * listeners. The unbinder can be used once, since it forgets the target after the first call.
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

public class ConditionFour$$ViewBinder<T extends ConditionFour> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.eye_new_pw = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pe_new_password, "field 'eye_new_pw'"), R.id.pe_new_password, "field 'eye_new_pw'");
    target.pasword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pasword, "field 'pasword'"), R.id.pasword, "field 'pasword'");
    target.chk_showPswd = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.chk_sow, "field 'chk_showPswd'"), R.id.chk_sow, "field 'chk_showPswd'");
    // This view is both stored in a field and given a click listener, so it is also kept in the
    // unbinder; unbind uses it to remove the listener.
    view = (View) finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = (Button) finder.castView(view, R.id.login, "field 'login'");
    unbinder.loginView = view;
    // Each click reaches doClick through the debouncing listener, which forwards it to the
    // fragment's login().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.txt_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    view = (View) finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = (TextView) finder.castView(view, R.id.reset, "field 'reset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    target.join_as = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.join_as, "field 'join_as'"), R.id.join_as, "field 'join_as'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the two views whose listeners must be removed, because the
   * fragment's own fields are nulled during unbind.
   */
  protected static class InnerUnbinder<T extends ConditionFour> implements Unbinder {
    private T target;

    View loginView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.eye_new_pw = null;
      target.pasword = null;
      target.chk_showPswd = null;
      // The listener is removed through loginView, the view saved during bind, before the field
      // that points at the same view is nulled.
      loginView.setOnClickListener(null);
      target.login = null;
      target.txt_error = null;
      resetView.setOnClickListener(null);
      target.reset = null;
      target.join_as = null;
    }
  }
}
