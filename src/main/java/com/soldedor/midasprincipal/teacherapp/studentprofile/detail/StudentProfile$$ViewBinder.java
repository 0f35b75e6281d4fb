/*
 * Connects the StudentProfile fragment's view fields to views in a layout source, and later clears
 * them. bind first creates the unbinder, then looks up each required id through the Finder, casts
 * the view to the field's type and assigns it. The returned unbinder keeps the fragment until
 * unbind sets every one of those fields back to null. A second unbind on the same unbinder throws,
 * so each bind is paired with exactly one unbind.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.IconView;

public class StudentProfile$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.studentprofile.detail.StudentProfile> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only handed back once all thirteen
    // lookups succeed; a failing lookup ends bind with its exception.
    StudentProfile$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string that goes with each lookup names the target field, so a failed lookup
    // or cast can report which field it was meant for.
    target.studentname = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.studentname, "field 'studentname'"), R.id.studentname, "field 'studentname'");
    target.roll = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.roll, "field 'roll'"), R.id.roll, "field 'roll'");
    target.gender = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.dob = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.dob, "field 'dob'"), R.id.dob, "field 'dob'");
    target.guardianname = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.guardianname, "field 'guardianname'"), R.id.guardianname, "field 'guardianname'");
    target.guardianmobile = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.guardianmobile, "field 'guardianmobile'"), R.id.guardianmobile, "field 'guardianmobile'");
    target.user_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_image, "field 'user_image'"), R.id.user_image, "field 'user_image'");
    target.edit_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.edit_image, "field 'edit_image'"), R.id.edit_image, "field 'edit_image'");
    // The field name and the id differ here: the Button field edit is filled from R.id.edit_all.
    target.edit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.edit_all, "field 'edit'"), R.id.edit_all, "field 'edit'");
    target.student_name_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.student_name_txt, "field 'student_name_txt'"), R.id.student_name_txt, "field 'student_name_txt'");
    target.profile_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.profile_container, "field 'profile_container'"), R.id.profile_container, "field 'profile_container'");
    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * This is protected so that a binder subclass can return its own InnerUnbinder subclass, which
   * can clear extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.studentprofile.detail.StudentProfile> implements Unbinder {
    /**
     * This is set to null after the first unbind, and the public unbind method uses that null as
     * its already-cleared marker.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // On a second call the target is already null, so the call fails here and does not touch the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled arms the guard above and drops the
      // unbinder's hold on the fragment.
      this.target = null;
    }

    /**
     * This must list the same thirteen fields that bind assigns; a field added to bind but not
     * here keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.studentname = null;
      target.roll = null;
      target.gender = null;
      target.dob = null;
      target.guardianname = null;
      target.guardianmobile = null;
      target.user_image = null;
      target.edit_image = null;
      target.edit = null;
      target.student_name_txt = null;
      target.profile_container = null;
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
