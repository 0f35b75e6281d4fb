/*
 * Wires KycActivity's fields and click handlers to views in its layout using ButterKnife, and
 * undoes that wiring later. bind first lets the base binder do its own binding, then finds each
 * required view by id and casts it into the matching activity field. For four views it also
 * installs a debounced click listener that calls the activity method of the same name. Those
 * clickable views are kept on InnerUnbinder so that its unbind can remove their listeners and null
 * the activity fields after the base cleanup has run.
 */
package com.soldedor.midasprincipal.profile.kyc;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class KycActivity$$ViewBinder<T extends KycActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast only succeeds if the base bind returns this class's InnerUnbinder, which is what
    // the createUnbinder override below produces; the clickable views are stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field in that error; castView then converts the view to the field's declared type.
    target.person_name = finder.castView((View) finder.findRequiredView(source, R.id.person_name, "field 'person_name'"), R.id.person_name, "field 'person_name'");
    target.person_lastname = finder.castView((View) finder.findRequiredView(source, R.id.person_lastname, "field 'person_lastname'"), R.id.person_lastname, "field 'person_lastname'");
    // Reused for each view that also gets a click handler, because that view must be stored on the
    // unbinder as well as assigned to a field.
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    unbinder.dateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls date() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.date();
      }
    });
    target.gender = finder.castView((View) finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.parent_name = finder.castView((View) finder.findRequiredView(source, R.id.parent_name, "field 'parent_name'"), R.id.parent_name, "field 'parent_name'");
    target.parent_lastname = finder.castView((View) finder.findRequiredView(source, R.id.parent_lastname, "field 'parent_lastname'"), R.id.parent_lastname, "field 'parent_lastname'");
    target.contact_number = finder.castView((View) finder.findRequiredView(source, R.id.contact_number, "field 'contact_number'"), R.id.contact_number, "field 'contact_number'");
    view = finder.findRequiredView(source, R.id.district, "field 'district' and method 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.district();
      }
    });
    view = finder.findRequiredView(source, R.id.vdc, "field 'vdc' and method 'vdc'");
    target.vdc = finder.castView(view, R.id.vdc, "field 'vdc'");
    unbinder.vdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.vdc();
      }
    });
    target.ward_no = finder.castView((View) finder.findRequiredView(source, R.id.ward_no, "field 'ward_no'"), R.id.ward_no, "field 'ward_no'");
    target.rd_female = finder.castView((View) finder.findRequiredView(source, R.id.rd_female, "field 'rd_female'"), R.id.rd_female, "field 'rd_female'");
    target.rd_male = finder.castView((View) finder.findRequiredView(source, R.id.rd_male, "field 'rd_male'"), R.id.rd_male, "field 'rd_male'");
    target.school_view = finder.castView((View) finder.findRequiredView(source, R.id.school_view, "field 'school_view'"), R.id.school_view, "field 'school_view'");
    // nxtbtn has no field on the activity, only a click method, so the view is kept on the
    // unbinder alone.
    view = finder.findRequiredView(source, R.id.nxtbtn, "method 'nxtbtn'");
    unbinder.nxtbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.nxtbtn();
      }
    });
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder that bind casts to; returning the base type would make that
   * cast fail.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views that received click listeners so their listeners can be removed on unbind.
   */
  protected static class InnerUnbinder<T extends KycActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View dateView;
    View districtView;
    View vdcView;
    View nxtbtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base cleanup first, then nulls each field that bind set and detaches each listener,
     * so the views stop holding listeners that reference the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.person_name = null;
      target.person_lastname = null;
      dateView.setOnClickListener(null);
      target.date = null;
      target.gender = null;
      target.parent_name = null;
      target.parent_lastname = null;
      target.contact_number = null;
      districtView.setOnClickListener(null);
      target.district = null;
      vdcView.setOnClickListener(null);
      target.vdc = null;
      target.ward_no = null;
      target.rd_female = null;
      target.rd_male = null;
      target.school_view = null;
      nxtbtnView.setOnClickListener(null);
    }
  }
}
