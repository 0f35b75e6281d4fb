/*
 * Finds the remarks box and send button of SendSupportRequestFragment in the inflated view and
 * stores them on the fragment. It returns an unbinder that nulls both again. The unbinder holds
 * the fragment only until its one allowed unbind.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SendSupportRequestFragment$$ViewBinder<T extends SendSupportRequestFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id in the layout makes findRequiredView fail, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'et_remarks'");
    target.et_remarks = finder.castView(view, R.id.et_remarks, "field 'et_remarks'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendSupportRequestFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_remarks = null;
      target.tv_send = null;
    }
  }
}
