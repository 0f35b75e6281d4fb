/*
 * Connects the exam routine screen's layout to its activity. bind looks up each required view by
 * id through the Finder, casts it to the field's type and stores it on the target. It also wires
 * the exam button so that a debounced click calls target.exam(). The base binder's bind runs first
 * and returns the unbinder that createUnbinder makes here. That unbinder keeps the exam button so
 * unbind can later detach its listener and clear every field set here.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ExamRoutineActivity$$ViewBinder<T extends ExamRoutineActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind gets its unbinder from createUnbinder, which is
    // overridden below to return this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.exam, "field 'exam' and method 'exam'");
    target.exam = (Button) finder.castView(view, R.id.exam, "field 'exam'");
    // Kept on the unbinder because the listener set next captures target, and unbind needs this
    // view to remove that listener.
    unbinder.examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exam();
      }
    });
    // Layout ids and field names differ in several bindings: title_book feeds page_title,
    // right_arrow feeds right and booking_viewpager feeds booking_page.
    target.page_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_book, "field 'page_title'"), R.id.title_book, "field 'page_title'");
    target.right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_arrow, "field 'right'"), R.id.right_arrow, "field 'right'");
    target.left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_arrow, "field 'left'"), R.id.left_arrow, "field 'left'");
    target.booking_page = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'"), R.id.booking_viewpager, "field 'booking_page'");
    target.book_display = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_display, "field 'book_display'"), R.id.book_display, "field 'book_display'");
    target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExamRoutineActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View examView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first. Then the click listener is removed from the stored view so it
     * no longer holds target, and each field bound above is set back to null.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      examView.setOnClickListener(null);
      target.exam = null;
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
