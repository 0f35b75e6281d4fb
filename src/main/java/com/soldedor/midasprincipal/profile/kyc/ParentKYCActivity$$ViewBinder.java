/*
 * Wires the ParentKYCActivity layout into the activity's fields with ButterKnife and sends five
 * view clicks to its methods. bind first lets the base binder bind its own views and create the
 * unbinder, then finds each view by id, casts it to the field's type and stores it on the target.
 * For the four clickable fields and the next button it also keeps the raw View in the unbinder.
 * unbind later reverses this by clearing those listeners and nulling every field, so it must run
 * after bind on the same unbinder.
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

public class ParentKYCActivity$$ViewBinder<T extends ParentKYCActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder, so
    // super.bind hands back that type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the description string if the id is not in the layout, and
    // castView then checks that the view matches the field's declared type.
    target.parent_name = (EditText) finder.castView(finder.findRequiredView(source, R.id.parent_name, "field 'parent_name'"), R.id.parent_name, "field 'parent_name'");
    target.parent_lastname = (EditText) finder.castView(finder.findRequiredView(source, R.id.parent_lastname, "field 'parent_lastname'"), R.id.parent_lastname, "field 'parent_lastname'");
    // A view that is both a field and a click target is kept in the local. That lets it be cast
    // into the field, saved in the unbinder and given a listener without a second lookup.
    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'date'");
    target.date = (EditText) finder.castView(view, R.id.date, "field 'date'");
    unbinder.dateView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.date();
      }
    });
    target.gender = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.rd_female = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rd_female, "field 'rd_female'"), R.id.rd_female, "field 'rd_female'");
    target.rd_male = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rd_male, "field 'rd_male'"), R.id.rd_male, "field 'rd_male'");
    target.parent_email = (EditText) finder.castView(finder.findRequiredView(source, R.id.parent_email, "field 'parent_email'"), R.id.parent_email, "field 'parent_email'");
    target.childname_view = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.childname_view, "field 'childname_view'"), R.id.childname_view, "field 'childname_view'");
    target.student_name = (EditText) finder.castView(finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.student_lastname = (EditText) finder.castView(finder.findRequiredView(source, R.id.student_lastname, "field 'student_lastname'"), R.id.student_lastname, "field 'student_lastname'");
    view = finder.findRequiredView(source, R.id.child_date, "field 'child_date' and method 'child_date'");
    target.child_date = (EditText) finder.castView(view, R.id.child_date, "field 'child_date'");
    unbinder.childDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.child_date();
      }
    });
    target.rd_child_male = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rd_child_male, "field 'rd_child_male'"), R.id.rd_child_male, "field 'rd_child_male'");
    target.rd_child_female = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rd_child_female, "field 'rd_child_female'"), R.id.rd_child_female, "field 'rd_child_female'");
    target.school_view = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.school_view, "field 'school_view'"), R.id.school_view, "field 'school_view'");
    view = finder.findRequiredView(source, R.id.district, "field 'district' and method 'district'");
    target.district = (TextView) finder.castView(view, R.id.district, "field 'district'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.district();
      }
    });
    view = finder.findRequiredView(source, R.id.vdc, "field 'vdc' and method 'vdc'");
    target.vdc = (TextView) finder.castView(view, R.id.vdc, "field 'vdc'");
    unbinder.vdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vdc();
      }
    });
    target.ward_no = (EditText) finder.castView(finder.findRequiredView(source, R.id.ward_no, "field 'ward_no'"), R.id.ward_no, "field 'ward_no'");
    // nxtbtn has no field on the activity, so only the unbinder keeps this view, so that its
    // listener can be cleared.
    view = finder.findRequiredView(source, R.id.nxtbtn, "method 'nxtbtn'");
    unbinder.nxtbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nxtbtn();
      }
    });
    return unbinder;
  }

  /**
   * The base bind calls this, and returning the subclass here is what makes the cast in bind
   * valid.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views whose click listeners must be removed on unbind. The activity keeps no field
   * for nxtbtn, and its other fields are nulled during unbind.
   */
  protected static class InnerUnbinder<T extends ParentKYCActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View dateView;
    View childDateView;
    View districtView;
    View vdcView;
    View nxtbtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first. Then each listener is detached before its field is nulled,
     * which drops the anonymous listeners that hold a reference to the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.parent_name = null;
      target.parent_lastname = null;
      dateView.setOnClickListener(null);
      target.date = null;
      target.gender = null;
      target.rd_female = null;
      target.rd_male = null;
      target.parent_email = null;
      target.childname_view = null;
      target.student_name = null;
      target.student_lastname = null;
      childDateView.setOnClickListener(null);
      target.child_date = null;
      target.rd_child_male = null;
      target.rd_child_female = null;
      target.school_view = null;
      districtView.setOnClickListener(null);
      target.district = null;
      vdcView.setOnClickListener(null);
      target.vdc = null;
      target.ward_no = null;
      nxtbtnView.setOnClickListener(null);
    }
  }
}
