/*
 * Wires the parent change-password screen's views into ChangePasswordParentActivity and undoes
 * that wiring later. bind lets the base binder run first. It then looks up each required view by
 * id, casts it into the matching field and routes clicks on the send button to btn_send(). The
 * returned InnerUnbinder keeps a reference to the send button, so unbind can detach its listener
 * before the fields are cleared.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ChangePasswordParentActivity$$ViewBinder<T extends ChangePasswordParentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind binds the base fields and builds the unbinder through the createUnbinder override
    // below, which is why the cast to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.oldpassword, "field 'oldpassword'");
    target.oldpassword = finder.castView(view, R.id.oldpassword, "field 'oldpassword'");
    view = finder.findRequiredView(source, R.id.newpassword, "field 'newpassword'");
    target.newpassword = finder.castView(view, R.id.newpassword, "field 'newpassword'");
    view = finder.findRequiredView(source, R.id.repassword, "field 'repassword'");
    target.repassword = finder.castView(view, R.id.repassword, "field 'repassword'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.chk_sow, "field 'chk_sow'");
    target.chk_sow = finder.castView(view, R.id.chk_sow, "field 'chk_sow'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // instead of leaving a null field. The description names both the field and the click method
    // so that error points at both.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    unbinder.btnSendView = view;
    // DebouncingOnClickListener ignores a click that follows another before its debounce resets,
    // so a quick double tap calls btn_send() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_send();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordParentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind can reach the send button again to remove its click listener.
     */
    View btnSendView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.oldpassword = null;
      target.newpassword = null;
      target.repassword = null;
      target.txt_error = null;
      target.chk_sow = null;
      target.loading_spinner = null;

      // Removing the listener stops a late click from calling btn_send() on an activity whose view
      // fields have already been set to null.
      btnSendView.setOnClickListener(null);
      target.btn_send = null;
    }
  }
}
