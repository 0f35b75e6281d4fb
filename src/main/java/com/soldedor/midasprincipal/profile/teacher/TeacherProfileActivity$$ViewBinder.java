/*
 * Binds each annotated view field of a TeacherProfileActivity to the view with the matching id,
 * found through the ButterKnife Finder. It also attaches a debounced click handler on the close
 * view that calls the activity's close method. It returns an unbinder that later sets those fields
 * back to null. The unbinder keeps the close view so it can remove that listener, and it holds the
 * target only until unbind has run once.
 */
package com.soldedor.midasprincipal.profile.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * Implements the ButterKnife ViewBinder contract for TeacherProfileActivity and its subclasses;
 * the generic bound lets one binder serve any of them.
 */
public class TeacherProfileActivity$$ViewBinder<T extends TeacherProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target while fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists in the source; the quoted
    // description names the field in that error. castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.teacher_profile_image, "field 'mteacher_image'");
    target.mteacher_image = finder.castView(view, R.id.teacher_profile_image, "field 'mteacher_image'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'mteacher_name'");
    target.mteacher_name = finder.castView(view, R.id.teacher_name, "field 'mteacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_education, "field 'teacher_education'");
    target.teacher_education = finder.castView(view, R.id.teacher_education, "field 'teacher_education'");
    view = finder.findRequiredView(source, R.id.teacher_experience, "field 'teacher_experience'");
    target.teacher_experience = finder.castView(view, R.id.teacher_experience, "field 'teacher_experience'");
    view = finder.findRequiredView(source, R.id.teacher_current_school, "field 'teacher_current_school'");
    target.teacher_current_school = finder.castView(view, R.id.teacher_current_school, "field 'teacher_current_school'");
    view = finder.findRequiredView(source, R.id.teacher_subject, "field 'teacher_subject'");
    target.teacher_subject = finder.castView(view, R.id.teacher_subject, "field 'teacher_subject'");
    view = finder.findRequiredView(source, R.id.teacher_past_school1, "field 'teacher_past_school1'");
    target.teacher_past_school1 = finder.castView(view, R.id.teacher_past_school1, "field 'teacher_past_school1'");
    view = finder.findRequiredView(source, R.id.teacher_past_school2, "field 'teacher_past_school2'");
    target.teacher_past_school2 = finder.castView(view, R.id.teacher_past_school2, "field 'teacher_past_school2'");
    view = finder.findRequiredView(source, R.id.education_view, "field 'education_view'");
    target.education_view = finder.castView(view, R.id.education_view, "field 'education_view'");
    view = finder.findRequiredView(source, R.id.experience_view, "field 'experience_view'");
    target.experience_view = finder.castView(view, R.id.experience_view, "field 'experience_view'");
    view = finder.findRequiredView(source, R.id.subjects_view, "field 'subjects_view'");
    target.subjects_view = finder.castView(view, R.id.subjects_view, "field 'subjects_view'");
    view = finder.findRequiredView(source, R.id.schools_view, "field 'schools_view'");
    target.schools_view = finder.castView(view, R.id.schools_view, "field 'schools_view'");
    // The close view is both a field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // Stored because unbind must later clear this view's click listener; the target field alone is
    // not used for that.
    unbinder.closeView = view;
    // The debouncing listener drops a burst of repeated clicks, so close, and with it finish, runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder, for example one whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the close view until unbind is called.
   */
  protected static class InnerUnbinder<T extends TeacherProfileActivity> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the activity and marks these bindings as already cleared.
      target = null;
    }

    /**
     * Resets every field bind assigned and detaches the close click handler; override it to clear
     * more.
     */
    protected void unbind(T target) {
      target.mteacher_image = null;
      target.mteacher_name = null;
      target.teacher_education = null;
      target.teacher_experience = null;
      target.teacher_current_school = null;
      target.teacher_subject = null;
      target.teacher_past_school1 = null;
      target.teacher_past_school2 = null;
      target.education_view = null;
      target.experience_view = null;
      target.subjects_view = null;
      target.schools_view = null;
      // Uses the stored closeView, since target.close is set to null only on the next line.
      closeView.setOnClickListener(null);
      target.close = null;
      target.loading_spinner = null;
    }
  }
}
