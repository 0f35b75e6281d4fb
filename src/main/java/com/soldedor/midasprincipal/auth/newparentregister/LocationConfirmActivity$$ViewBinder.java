/*
 * Binds the location-confirmation screen's views and its two click handlers onto a
 * LocationConfirmActivity, and releases them on unbind. bind() runs the base binder first, then
 * looks up each view by id and casts it into the activity's field. The next menu item and the
 * continue button get debounced listeners, and their Views are kept in InnerUnbinder. unbind()
 * detaches those two listeners and nulls every field that bind() set.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class LocationConfirmActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newparentregister.LocationConfirmActivity>
  extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the object built by createUnbinder in this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The description appears in the exception thrown if the layout has no next_menu view.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'continueRegisters'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // Kept because unbind() must remove this listener after the activity field is already gone.
    unbinder.nextMenuView = view;
    // Rapid repeated taps are dropped, so continueRegisters is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegisters();
      }
    });
    // Display-only views: no listener is attached, so nothing is stored in the unbinder for them.
    target.district = finder.castView(finder.findRequiredView(source, R.id.district, "field 'district'"), R.id.district, "field 'district'");
    target.school = finder.castView(finder.findRequiredView(source, R.id.school, "field 'school'"), R.id.school, "field 'school'");
    target.schooladdress = finder.castView(finder.findRequiredView(source, R.id.schooladdress, "field 'schooladdress'"), R.id.schooladdress, "field 'schooladdress'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.footer = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    // Both bound click targets end up calling the same registration request inside the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.join_midas_as = finder.castView(finder.findRequiredView(source, R.id.join_midas_as, "field 'join_midas_as'"), R.id.join_midas_as, "field 'join_midas_as'");
    target.mobile = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Stores only the two clickable views. Other fields are cleared straight through the target.
   */
  protected static class InnerUnbinder<T extends LocationConfirmActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextMenuView;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class releases its bindings first, then this screen's listeners and fields are
      // cleared.
      super.unbind(target);
      nextMenuView.setOnClickListener(null);
      target.next = null;
      target.district = null;
      target.school = null;
      target.schooladdress = null;
      target.txt_error = null;
      target.footer = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.join_midas_as = null;
      target.mobile = null;
    }
  }
}
