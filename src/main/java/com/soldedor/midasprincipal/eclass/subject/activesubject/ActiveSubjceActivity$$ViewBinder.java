/*
 * Binds the views of ActiveSubjceActivity to its fields after the base activity's own bindings,
 * and wires two debounced click handlers that call back into the activity. bind lets the
 * superclass create and fill the unbinder, then looks up each required view by id and casts it
 * into the matching field. The two clickable views are also kept in the unbinder, so unbind can
 * detach their listeners before nulling the fields.
 */
package com.soldedor.midasprincipal.eclass.subject.activesubject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ActiveSubjceActivity$$ViewBinder<T extends ActiveSubjceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this subclass's InnerUnbinder;
    // super.bind fills the base activity's fields first.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the inflated layout; the string only names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.nxtbtn, "field 'nxtbtn' and method 'selectclass'");
    target.nxtbtn = finder.castView(view, R.id.nxtbtn, "field 'nxtbtn'");
    // Kept so unbind can remove the listener from the view itself, since the target field is
    // nulled separately.
    unbinder.nxtbtnView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after a previous one, so
    // a quick double tap calls selectclass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectclass();
      }
    });
    view = finder.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'purchase'");
    target.purchase = finder.castView(view, R.id.purchase, "field 'purchase'");
    unbinder.purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchase();
      }
    });
    // Bound without a listener; the activity sets its own refresh listener.
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ActiveSubjceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nxtbtnView;

    View purchaseView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;

      target.error_msg = null;

      nxtbtnView.setOnClickListener(null);
      target.nxtbtn = null;

      purchaseView.setOnClickListener(null);
      target.purchase = null;

      target.reload = null;

    }
  }
}
