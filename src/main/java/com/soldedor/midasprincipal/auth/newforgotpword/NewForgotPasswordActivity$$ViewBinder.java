/*
 * Binds the forgot-password screen's views to NewForgotPasswordActivity fields and sets click
 * handlers, after the base binder has done its own binding. Each click goes through a
 * DebouncingOnClickListener to the matching activity method: next_menu calls resets, reset calls
 * reset and country calls country. The returned InnerUnbinder keeps the three clickable views, so
 * unbind can remove their listeners before it nulls every field bound here.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NewForgotPasswordActivity$$ViewBinder<T extends NewForgotPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes super.bind returns this binder's InnerUnbinder. Its nextView, resetView and
    // countryView fields are filled below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method for that failure's message.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'resets'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // The view is kept on the unbinder so unbind can clear this listener later.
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
    // These three views have no click handler, so only the target field is set and nothing is kept
    // on the unbinder.
    target.mobile = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.user_name = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    target.number_text = finder.castView(finder.findRequiredView(source, R.id.number_text, "field 'number_text'"), R.id.number_text, "field 'number_text'");
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    unbinder.countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.country();
      }
    });
    target.check_username = finder.castView(finder.findRequiredView(source, R.id.check_username, "field 'check_username'"), R.id.check_username, "field 'check_username'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewForgotPasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextView;
    View resetView;
    View countryView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed through the saved views, and then each field is nulled. Fields without
     * handlers are only nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      nextView.setOnClickListener(null);
      target.next = null;
      resetView.setOnClickListener(null);
      target.reset = null;
      target.mobile = null;
      target.user_name = null;
      target.number_text = null;
      countryView.setOnClickListener(null);
      target.country = null;
      target.check_username = null;
    }
  }
}
