/*
 * Connects the registration screen's views to the activity's fields and click handlers, and undoes
 * that on unbind. bind first runs the parent binder's bind, which obtains this class's
 * InnerUnbinder through createUnbinder. It then looks up each required view by id, casts it into
 * the matching target field, and attaches debounced click listeners to the next menu item and the
 * continue button. Those two views are kept in the unbinder so unbind can clear their listeners
 * after the parent has released its own bindings.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class NewStudentCodeDetailActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newparentregister.NewStudentCodeDetailActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder, and the
    // parent's views are bound before these.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with this description if the layout has no such id, so every id bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'continue_registers'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // Kept so unbind can remove this view's click listener.
    unbinder.nextView = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap runs validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continue_registers();
      }
    });
    target.student_code = finder.castView(finder.findRequiredView(source, R.id.student_code, "field 'student_code'"), R.id.student_code, "field 'student_code'");
    target.student_name = finder.castView(finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.student_lname = finder.castView(finder.findRequiredView(source, R.id.student_lname, "field 'student_lname'"), R.id.student_lname, "field 'student_lname'");
    target.classlist = finder.castView(finder.findRequiredView(source, R.id.classlist, "field 'classlist'"), R.id.classlist, "field 'classlist'");
    target.district = finder.castView(finder.findRequiredView(source, R.id.district, "field 'district'"), R.id.district, "field 'district'");
    target.school = finder.castView(finder.findRequiredView(source, R.id.school, "field 'school'"), R.id.school, "field 'school'");
    target.schooladdress = finder.castView(finder.findRequiredView(source, R.id.schooladdress, "field 'schooladdress'"), R.id.schooladdress, "field 'schooladdress'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.title_ssd = finder.castView(finder.findRequiredView(source, R.id.title_ssd, "field 'title_ssd'"), R.id.title_ssd, "field 'title_ssd'");
    target.school_field = finder.castView(finder.findRequiredView(source, R.id.school_field, "field 'school_field'"), R.id.school_field, "field 'school_field'");
    target.gradecnt = finder.castView(finder.findRequiredView(source, R.id.gradecnt, "field 'gradecnt'"), R.id.gradecnt, "field 'gradecnt'");
    // Both this button and the next menu item end in validator.validate() on the activity.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continue_register'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continue_register();
      }
    });
    target.check_register = finder.castView(finder.findRequiredView(source, R.id.check_register, "field 'check_register'"), R.id.check_register, "field 'check_register'");
    return unbinder;
  }

  @Override
  protected NewStudentCodeDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new NewStudentCodeDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the two views that carry click listeners, beside whatever the parent unbinder tracks.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newparentregister.NewStudentCodeDetailActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextView;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbinds first, then listeners are removed and every field bound above is nulled
     * so the activity no longer refers to its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      nextView.setOnClickListener(null);
      target.next = null;
      target.student_code = null;
      target.student_name = null;
      target.student_lname = null;
      target.classlist = null;
      target.district = null;
      target.school = null;
      target.schooladdress = null;
      target.txt_error = null;
      target.title_ssd = null;
      target.school_field = null;
      target.gradecnt = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.check_register = null;
    }
  }
}
