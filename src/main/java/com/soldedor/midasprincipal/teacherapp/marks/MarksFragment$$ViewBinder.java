/*
 * Binds MarksFragment's view fields for Butter Knife. bind looks up each required view in source,
 * casts it to the field's type and assigns it. It also gives the save button a debouncing click
 * listener that calls target.save_btn(). The returned InnerUnbinder keeps the target and the save
 * button view. Its unbind nulls each field and removes the listener, and a second unbind throws.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class MarksFragment$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.marks.MarksFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife raises when a required view
    // is missing.
    view = finder.findRequiredView(source, R.id.student_name, "field 'student_name'");
    target.student_name = finder.castView(view, R.id.student_name, "field 'student_name'");
    view = finder.findRequiredView(source, R.id.roll_no, "field 'roll_no'");
    target.roll_no = finder.castView(view, R.id.roll_no, "field 'roll_no'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'user_image'");
    target.user_image = finder.castView(view, R.id.user_image, "field 'user_image'");
    view = finder.findRequiredView(source, R.id.theory, "field 'theory'");
    target.theory = finder.castView(view, R.id.theory, "field 'theory'");
    view = finder.findRequiredView(source, R.id.practical, "field 'practical'");
    target.practical = finder.castView(view, R.id.practical, "field 'practical'");
    view = finder.findRequiredView(source, R.id.marks_container, "field 'marks_container'");
    target.marks_container = finder.castView(view, R.id.marks_container, "field 'marks_container'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    // The button view is kept apart from the target's field so unbind can clear its listener
    // whatever state the field is in.
    unbinder.saveBtnView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, which
    // keeps the save request from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save_btn();
      }
    });
    return unbinder;
  }

  /**
   * This method is protected and returns a fresh unbinder for each bind call.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.marks.MarksFragment> implements Unbinder {
    private T target;

    View saveBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice is an error, and this check enforces it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target releases the fragment and makes any later unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.student_name = null;
      target.roll_no = null;
      target.user_image = null;
      target.theory = null;
      target.practical = null;
      target.marks_container = null;
      target.error_msg = null;
      target.loading_spinner = null;
      // The listener is removed before the field is cleared, so the button no longer calls into
      // the fragment.
      saveBtnView.setOnClickListener(null);
      target.save_btn = null;
    }
  }
}
