/*
 * Extends the base activity binder to wire a VDCActivity's error text, district label, nagarpalika
 * and ward_no inputs, confirm button and loading spinner. bind first lets the superclass bind its
 * own fields. It then casts the returned unbinder to this class's InnerUnbinder, which holds only
 * because createUnbinder is overridden to build one. Three views also get click listeners that
 * call district, openVdcLister and confirm_vdc on the target.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class VDCActivity$$ViewBinder<T extends VDCActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind calls the overridden createUnbinder, so the object it returns is this class's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.txt_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.district, "field 'district' and method 'district'");
    target.district = (TextView) finder.castView(view, R.id.district, "field 'district'");
    // The clicked view is kept in the unbinder as well as the field, so unbind can still remove
    // its listener.
    unbinder.districtView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.district();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nagarpalika, "field 'nagarpalika' and method 'openVdcLister'");
    target.nagarpalika = (EditText) finder.castView(view, R.id.nagarpalika, "field 'nagarpalika'");
    unbinder.nagarpalikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVdcLister();
      }
    });
    target.ward_no = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ward_no, "field 'ward_no'"), R.id.ward_no, "field 'ward_no'");
    view = (View) finder.findRequiredView(source, R.id.confirm_vdc, "field 'confirm_vdc' and method 'confirm_vdc'");
    target.confirm_vdc = (Button) finder.castView(view, R.id.confirm_vdc, "field 'confirm_vdc'");
    unbinder.confirmVdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_vdc();
      }
    });
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VDCActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View districtView;

    View nagarpalikaView;

    View confirmVdcView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then this class's fields. Each listener is removed before
      // its field is nulled, so the views stop calling back into the target.
      super.unbind(target);
      target.txt_error = null;
      districtView.setOnClickListener(null);
      target.district = null;
      nagarpalikaView.setOnClickListener(null);
      target.nagarpalika = null;
      target.ward_no = null;
      confirmVdcView.setOnClickListener(null);
      target.confirm_vdc = null;
      target.loading_spinner = null;
    }
  }
}
