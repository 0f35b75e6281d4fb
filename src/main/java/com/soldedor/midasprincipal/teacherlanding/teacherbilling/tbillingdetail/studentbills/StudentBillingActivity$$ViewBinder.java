/*
 * Extends the base activity binder so that a StudentBillingActivity has its base fields and its
 * own six views bound and cleared together. bind lets the base class bind first and create the
 * unbinder. It then finds, casts and assigns the ledger list, refresh layout, error text, balance
 * row, balance text and table layout. Unbinding nulls the base fields through super.unbind and
 * then these six.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class StudentBillingActivity$$ViewBinder<T extends StudentBillingActivity> extends
    BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base binder returning the unbinder made by createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.account_list, "field 'mAccountView'");
    target.mAccountView = finder.castView(view, R.id.account_list, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.remain_balance, "field 'remain_balance'");
    target.remain_balance = finder.castView(view, R.id.remain_balance, "field 'remain_balance'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.table_view, "field 'table_view'");
    target.table_view = finder.castView(view, R.id.table_view, "field 'table_view'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudentBillingActivity> extends
      BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Calling super first lets the base class clear its own fields before this class clears the
      // activity's views.
      super.unbind(target);
      target.mAccountView = null;
      target.mSwipyRefreshLayout = null;
      target.txt_error = null;
      target.remain_balance = null;
      target.balance = null;
      target.table_view = null;
    }
  }
}
