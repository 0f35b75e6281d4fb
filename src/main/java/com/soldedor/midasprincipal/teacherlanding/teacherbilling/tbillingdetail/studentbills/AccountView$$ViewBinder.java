/*
 * Wires the five text views of an account ledger row into an AccountView and returns a handle that
 * clears them again. bind creates the unbinder first. For each field it then finds the required
 * view by id through the Finder, casts it to the field type and stores it, and a missing id throws
 * and stops binding there. The unbinder clears the fields once and throws on any later call.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AccountView$$ViewBinder<T extends AccountView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.field_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.field_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.field_remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.field_remarks, "field 'mRemarks'");
    view = finder.findRequiredView(source, R.id.cr_amount, "field 'mCrAmount'");
    target.mCrAmount = finder.castView(view, R.id.cr_amount, "field 'mCrAmount'");
    view = finder.findRequiredView(source, R.id.dr_amount, "field 'mDrAmount'");
    target.mDrAmount = finder.castView(view, R.id.dr_amount, "field 'mDrAmount'");
    view = finder.findRequiredView(source, R.id.field_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.field_balance, "field 'mBalance'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder that also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccountView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes repeat calls fail loudly
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDate = null;
      target.mRemarks = null;
      target.mCrAmount = null;
      target.mDrAmount = null;
      target.mBalance = null;
    }
  }
}
