/*
 * Binds the view fields of HomeworkActivity by layout id after the base binder has bound its own,
 * casting each found view to the field's type. It also attaches a debounced click on the
 * select_subject card that calls target.select_subject(). The returned unbinder keeps that clicked
 * view so unbind can detach its listener, then nulls every field bound here. findRequiredView is
 * the ButterKnife lookup that throws when an id is absent from the layout, so each of these ids
 * must exist in the activity's layout.
 */
package com.soldedor.midasprincipal.teacherapp.homework;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class HomeworkActivity$$ViewBinder<T extends HomeworkActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden to return this subclass's
    // InnerUnbinder, which super.bind creates and fills with the base fields first.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.class_name = finder.castView(finder.findRequiredView(source, R.id.class_name, "field 'class_name'"), R.id.class_name, "field 'class_name'");
    target.section_name = finder.castView(finder.findRequiredView(source, R.id.section_name, "field 'section_name'"), R.id.section_name, "field 'section_name'");
    target.subject_name = finder.castView(finder.findRequiredView(source, R.id.subject_name, "field 'subject_name'"), R.id.subject_name, "field 'subject_name'");
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener and is kept for unbinding.
    View view = finder.findRequiredView(source, R.id.select_subject, "field 'select_subject' and method 'select_subject'");
    target.select_subject = finder.castView(view, R.id.select_subject, "field 'select_subject'");
    // Kept because unbind must clear the listener on this exact view; the target field alone is
    // nulled in the same pass.
    unbinder.selectSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_subject();
      }
    });
    // Field names differ from their ids here and below: page_title is title_book, right and left
    // are right_arrow and left_arrow, and booking_page is booking_viewpager.
    target.page_title = finder.castView(finder.findRequiredView(source, R.id.title_book, "field 'page_title'"), R.id.title_book, "field 'page_title'");
    target.right = finder.castView(finder.findRequiredView(source, R.id.right_arrow, "field 'right'"), R.id.right_arrow, "field 'right'");
    target.left = finder.castView(finder.findRequiredView(source, R.id.left_arrow, "field 'left'"), R.id.left_arrow, "field 'left'");
    target.booking_page = finder.castView(finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'"), R.id.booking_viewpager, "field 'booking_page'");
    target.book_display = finder.castView(finder.findRequiredView(source, R.id.book_display, "field 'book_display'"), R.id.book_display, "field 'book_display'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View selectSubjectView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then the fields bound in this class; the listener is
      // detached before select_subject is nulled.
      super.unbind(target);

      target.error_msg = null;
      target.class_name = null;
      target.section_name = null;
      target.subject_name = null;
      selectSubjectView.setOnClickListener(null);
      target.select_subject = null;
      target.page_title = null;
      target.right = null;
      target.left = null;
      target.booking_page = null;
      target.book_display = null;
      target.loading_spinner = null;
    }
  }
}
