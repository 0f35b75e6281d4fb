/*
 * Binds the urgent notice screen's views and click handlers on top of what the base activity
 * binder binds. bind first lets the superclass bind, then assigns the two text fields, the send
 * button and the spinner. Clicks on the send button go to sendProcess and clicks on the close icon
 * go to close. The unbinder keeps the two clickable views so unbind can detach their listeners
 * after nulling the fields.
 */
package com.soldedor.midasprincipal.teacherlanding.notice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class UrgetNoticeActivity$$ViewBinder<T extends UrgetNoticeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
    target.et_description = finder.castView(view, R.id.et_description, "field 'et_description'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    // The send button is both a field and a click target, so the found view is also stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendProcess'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    unbinder.btnSendView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls sendProcess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendProcess();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    // The close icon has no field on the target; it is bound only for its click handler, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.close_ic, "method 'close'");
    unbinder.closeIcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UrgetNoticeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnSendView;

    View closeIcView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The superclass clears the base bindings first; listeners are removed through the stored
     * views because the close icon cannot be reached through the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.et_description = null;
      target.et_title = null;
      btnSendView.setOnClickListener(null);
      target.btn_send = null;
      target.spinner = null;
      closeIcView.setOnClickListener(null);
    }
  }
}
