/*
 * Binds the three views of the password-reset follow-up screen and wires clicks on two of them:
 * next_menu calls resets and reset calls reset. Clicks go through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The unbinder keeps the two clickable views so it can remove their
 * listeners before the fields are nulled.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ForgotNextActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newforgotpword.ForgotNextActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'resets'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // Held by the unbinder so the listener can still be detached after target.next has been set to
    // null.
    unbinder.nextViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.resets();
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    unbinder.resetViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.viewmsg, "field 'viewmsg'");
    target.viewmsg = finder.castView(view, R.id.viewmsg, "field 'viewmsg'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newforgotpword.ForgotNextActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Views whose click listeners must be removed on unbind, one for each of the two wired views.
     */
    private View nextViewId;

    private View resetViewId;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Listeners are removed before the fields are cleared, so a later click cannot call into an
      // unbound activity.
      nextViewId.setOnClickListener(null);
      target.next = null;
      resetViewId.setOnClickListener(null);
      target.reset = null;
      target.viewmsg = null;
    }
  }
}
