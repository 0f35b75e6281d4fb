/*
 * Connects a ParentBill fragment's view fields to views found by id in a source layout, and routes
 * clicks on its two pay buttons to payBills. bind looks up each required view through the Finder,
 * casts it to the field's type and stores it on the target. It keeps the two clickable views in an
 * InnerUnbinder so their listeners can be removed later. Calling unbind on that unbinder clears
 * the fields and listeners once, then refuses a second call.
 */
package com.soldedor.midasprincipal.billing.parentbill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ParentBill$$ViewBinder<T extends ParentBill> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.historypayment = finder.castView((View) finder.findRequiredView(source, R.id.historypayment, "field 'historypayment'"), R.id.historypayment, "field 'historypayment'");
    target.paidamount = finder.castView((View) finder.findRequiredView(source, R.id.paidamount, "field 'paidamount'"), R.id.paidamount, "field 'paidamount'");
    target.nextduedate = finder.castView((View) finder.findRequiredView(source, R.id.nextduedate, "field 'nextduedate'"), R.id.nextduedate, "field 'nextduedate'");
    target.nextdueamount = finder.castView((View) finder.findRequiredView(source, R.id.nextdueamount, "field 'nextdueamount'"), R.id.nextdueamount, "field 'nextdueamount'");
    View view;
    // The description names both the field and payBills, so a missing view reports both uses; the
    // raw view stays in a local so it can get a listener and be handed to the unbinder.
    view = (View) finder.findRequiredView(source, R.id.nextduepay, "field 'nextduepay' and method 'payBills'");
    target.nextduepay = finder.castView(view, R.id.nextduepay, "field 'nextduepay'");
    // Stored on the unbinder because unbind removes listeners through these references rather than
    // through the target's fields.
    unbinder.nextDuePayView = view;
    // Both pay buttons call the same payBills; Butter Knife's DebouncingOnClickListener filters
    // out rapid repeat clicks, so a quick double tap does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBills();
      }
    });
    target.totaldueamount = finder.castView((View) finder.findRequiredView(source, R.id.totaldueamount, "field 'totaldueamount'"), R.id.totaldueamount, "field 'totaldueamount'");
    view = (View) finder.findRequiredView(source, R.id.totalduepay, "field 'totalduepay' and method 'payBills'");
    target.totalduepay = finder.castView(view, R.id.totalduepay, "field 'totalduepay'");
    unbinder.totalDuePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBills();
      }
    });
    target.paiddate = finder.castView((View) finder.findRequiredView(source, R.id.paiddate, "field 'paiddate'"), R.id.paiddate, "field 'paiddate'");
    target.paymenthistory = finder.castView((View) finder.findRequiredView(source, R.id.paymenthistory, "field 'paymenthistory'"), R.id.paymenthistory, "field 'paymenthistory'");
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can return an unbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParentBill> implements Unbinder {
    private T target;

    View nextDuePayView;

    View totalDuePayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind fails fast instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all nine fields set in bind and detaches both click listeners through the stored
     * views before the matching fields are nulled.
     */
    protected void unbind(T target) {
      target.historypayment = null;
      target.paidamount = null;
      target.nextduedate = null;
      target.nextdueamount = null;
      nextDuePayView.setOnClickListener(null);
      target.nextduepay = null;
      target.totaldueamount = null;
      totalDuePayView.setOnClickListener(null);
      target.totalduepay = null;
      target.paiddate = null;
      target.paymenthistory = null;
    }
  }
}
