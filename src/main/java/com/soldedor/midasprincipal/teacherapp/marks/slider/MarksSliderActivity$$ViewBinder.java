/*
 * Binds eight views of MarksSliderActivity's layout onto its fields after the base binder's own
 * views, and nulls them on unbind. bind reuses the unbinder created by the superclass and casts it
 * to this file's InnerUnbinder, which createUnbinder below returns. The subclass unbinder clears
 * the base fields and then these eight fields.
 */
package com.soldedor.midasprincipal.teacherapp.marks.slider;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class MarksSliderActivity$$ViewBinder<T extends MarksSliderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // This cast depends on the createUnbinder override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.exam, "field 'exam'");
    target.exam = finder.castView(view, R.id.exam, "field 'exam'");
    // Several layout ids differ from their field names: booking_viewpager goes to booking_page,
    // title_book to page_title, and the arrow ids to right and left.
    view = finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'");
    target.booking_page = finder.castView(view, R.id.booking_viewpager, "field 'booking_page'");
    view = finder.findRequiredView(source, R.id.book_display, "field 'book_display'");
    target.book_display = finder.castView(view, R.id.book_display, "field 'book_display'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    // Here error_msg is cast to the field's type, which is a TextView in MarksSliderActivity
    // rather than an ErrorView.
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.title_book, "field 'page_title'");
    target.page_title = finder.castView(view, R.id.title_book, "field 'page_title'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right'");
    target.right = finder.castView(view, R.id.right_arrow, "field 'right'");
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'left'");
    target.left = finder.castView(view, R.id.left_arrow, "field 'left'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarksSliderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base fields are cleared first, then each of the eight fields bound above.
      super.unbind(target);

      target.exam = null;
      target.booking_page = null;
      target.book_display = null;
      target.error_msg = null;
      target.loading_spinner = null;
      target.page_title = null;
      target.right = null;
      target.left = null;
    }
  }
}
