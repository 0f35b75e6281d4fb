/*
 * Wires a MonthListView's months label, fee label and check box to its fields by looking up
 * required views in the source. It returns an unbinder that clears those fields later.
 * createUnbinder is the hook a subclass can override to supply its own unbinder.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MonthListView$$ViewBinder<T extends MonthListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, and castView fails when the widget is not a
    // TextView. The quoted text names the field in that failure message.
    target.mMonths = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subscribe_months, "field 'mMonths'"), R.id.subscribe_months, "field 'mMonths'");
    target.mFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.months_fee, "field 'mFee'"), R.id.months_fee, "field 'mFee'");
    target.check_box = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_box, "field 'check_box'"), R.id.check_box, "field 'check_box'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MonthListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMonths = null;
      target.mFee = null;
      target.check_box = null;
    }
  }
}
