/*
 * Binds the views of PayConfirmActivity's layout to its fields and wires four of them to its
 * payment click handlers, then undoes both on unbind. bind runs the parent binder first so
 * base-class views are set. It then looks up each required id in source and casts it into the
 * target field. For the clickable views it also records the view in the unbinder, so unbind can
 * later remove the listener before nulling the fields.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class PayConfirmActivity$$ViewBinder<T extends PayConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent bind creates the unbinder through createUnbinder, so this cast holds as long as
    // that override returns this InnerUnbinder subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.package_name, "field 'mpackage_name'");
    target.mpackage_name = finder.castView(view, R.id.package_name, "field 'mpackage_name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.child, "field 'child'");
    target.child = finder.castView(view, R.id.child, "field 'child'");
    view = finder.findRequiredView(source, R.id.esewapay, "field 'esewapay' and method 'esewapay'");
    target.esewapay = finder.castView(view, R.id.esewapay, "field 'esewapay'");
    unbinder.esewapayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.esewapay();
      }
    });
    view = finder.findRequiredView(source, R.id.imepay, "field 'imepay'");
    target.imepay = finder.castView(view, R.id.imepay, "field 'imepay'");
    view = finder.findRequiredView(source, R.id.imepaybtn, "field 'imepaybtn' and method 'ime'");
    target.imepaybtn = finder.castView(view, R.id.imepaybtn, "field 'imepaybtn'");
    unbinder.imepaybtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ime();
      }
    });
    view = finder.findRequiredView(source, R.id.npay, "field 'npay' and method 'npay'");
    target.npay = finder.castView(view, R.id.npay, "field 'npay'");
    unbinder.npayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.npay();
      }
    });
    view = finder.findRequiredView(source, R.id.hbl, "field 'hbl' and method 'hbl'");
    target.hbl = finder.castView(view, R.id.hbl, "field 'hbl'");
    unbinder.hblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hbl();
      }
    });
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the four views that received click listeners so unbind can still reach them after the
   * target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends PayConfirmActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View esewapayView;

    View imepaybtnView;

    View npayView;

    View hblView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base-class fields are released first; then each listener is removed before its field is
      // nulled, so the views no longer call back into the activity.
      super.unbind(target);

      target.mpackage_name = null;
      target.price = null;
      target.duration = null;
      target.mobile = null;
      target.child = null;
      esewapayView.setOnClickListener(null);
      target.esewapay = null;
      target.imepay = null;
      imepaybtnView.setOnClickListener(null);
      target.imepaybtn = null;
      npayView.setOnClickListener(null);
      target.npay = null;
      hblView.setOnClickListener(null);
      target.hbl = null;
      target.mlistview = null;
    }
  }
}
