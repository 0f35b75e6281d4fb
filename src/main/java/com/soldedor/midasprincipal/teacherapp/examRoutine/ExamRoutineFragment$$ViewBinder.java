/*
 * Connects the fragment's view fields to the layout and wires its two click handlers. bind looks
 * up each required view by resource id in source, casts it to the field's type and assigns it to
 * the target. The exam and title views also get debounced click listeners that call target.exam()
 * and target.openFilter(). The returned InnerUnbinder keeps those two views so that unbind can
 * detach their listeners and then null every bound field.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ExamRoutineFragment$$ViewBinder<T extends ExamRoutineFragment> implements ViewBinder<T> {

  /**
   * Each findRequiredView call fails instead of returning null when the id is missing from the
   * layout, so all eight ids must exist in the fragment's layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.exam, "field 'exam' and method 'exam'");
    target.exam = (TextView) finder.castView(view, R.id.exam, "field 'exam'");
    // The view is also kept on the unbinder, because unbind nulls target.exam and still needs the
    // view to clear its listener.
    unbinder.examView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not start SearchTerminalActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exam();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_book, "field 'page_title' and method 'openFilter'");
    target.page_title = (TextView) finder.castView(view, R.id.title_book, "field 'page_title'");
    unbinder.titleBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openFilter();
      }
    });
    // The arrows get no listener here; the fragment attaches its own in setupIndicator.
    view = (View) finder.findRequiredView(source, R.id.right_arrow, "field 'right'");
    target.right = (ImageView) finder.castView(view, R.id.right_arrow, "field 'right'");
    view = (View) finder.findRequiredView(source, R.id.left_arrow, "field 'left'");
    target.left = (ImageView) finder.castView(view, R.id.left_arrow, "field 'left'");
    view = (View) finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'");
    target.booking_page = (ViewPager) finder.castView(view, R.id.booking_viewpager, "field 'booking_page'");
    view = (View) finder.findRequiredView(source, R.id.book_display, "field 'book_display'");
    target.book_display = (RelativeLayout) finder.castView(view, R.id.book_display, "field 'book_display'");
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = (View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExamRoutineFragment> implements Unbinder {
    private T target;

    View examView;
    View titleBookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the bindings are removed makes a second unbind throw instead of
     * silently doing nothing.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views before the fields are nulled.
     */
    protected void unbind(T target) {
      examView.setOnClickListener(null);
      target.exam = null;
      titleBookView.setOnClickListener(null);
      target.page_title = null;
      target.right = null;
      target.left = null;
      target.booking_page = null;
      target.book_display = null;
      target.error_msg = null;
      target.loading_spinner = null;

    }
  }
}
