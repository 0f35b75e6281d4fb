/*
 * Wires the rating screen's nine display views and its close button, then undoes that wiring on
 * unbind. bind runs the base binding first, then looks up each view by id as required and casts it
 * into the matching target field. It also keeps the close view in the unbinder so the click
 * listener can be removed later. unbind clears the same fields after the base unbinding has run.
 */
package com.soldedor.midasprincipal.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class StudentRatingProfile$$ViewBinder<T extends StudentRatingProfile> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binding runs before this class binds its own views. Its result is cast to this
    // class's InnerUnbinder so it can hold closeView; any other unbinder type would fail here with
    // ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error. castView then checks that the view fits the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.student_profile_image, "field 'student_profile_image'");
    target.student_profile_image = finder.castView(view, R.id.student_profile_image, "field 'student_profile_image'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'student_name'");
    target.student_name = finder.castView(view, R.id.student_name, "field 'student_name'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.averagerating, "field 'averagerating'");
    target.averagerating = finder.castView(view, R.id.averagerating, "field 'averagerating'");
    view = finder.findRequiredView(source, R.id.totalrating, "field 'totalrating'");
    target.totalrating = finder.castView(view, R.id.totalrating, "field 'totalrating'");
    view = finder.findRequiredView(source, R.id.class_rating, "field 'class_rating'");
    target.class_rating = finder.castView(view, R.id.class_rating, "field 'class_rating'");
    view = finder.findRequiredView(source, R.id.school_rating, "field 'school_rating'");
    target.school_rating = finder.castView(view, R.id.school_rating, "field 'school_rating'");
    view = finder.findRequiredView(source, R.id.all_rating, "field 'all_rating'");
    target.all_rating = finder.castView(view, R.id.all_rating, "field 'all_rating'");
    // The close view is not stored on the target; it is only looked up so a click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    // The view is kept so unbind can detach the listener, which otherwise keeps a reference to
    // target.
    unbinder.closeView = view;
    // Butterknife's debouncing listener ignores taps that arrive in quick succession, so rapid
    // taps do not call close more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });

    return unbinder;
  }

  /**
   * The override makes the base produce an unbinder that has the closeView slot.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudentRatingProfile> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View closeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first. This class's nine fields are then set to null so the
     * activity no longer reaches its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.student_profile_image = null;
      target.student_name = null;
      target.grade = null;
      target.school = null;
      target.averagerating = null;
      target.totalrating = null;
      target.class_rating = null;
      target.school_rating = null;
      target.all_rating = null;

      // Removing the listener drops the anonymous class that captured target.
      closeView.setOnClickListener(null);
    }
  }
}
