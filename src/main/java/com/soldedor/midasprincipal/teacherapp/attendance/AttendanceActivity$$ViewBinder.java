package com.soldedor.midasprincipal.teacherapp.attendance;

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

/**
 * Binds AttendanceActivity's views for Butter Knife: bind first lets the parent binder do its own
 * work, then looks up each required view by id, casts it to the field's type and stores it on the
 * activity, and wires the select_subject card's click to target.select_subject(). The
 * InnerUnbinder it returns keeps the one view that got a listener, so unbind can detach that
 * listener and then null every field set here. A missing or wrongly typed view makes
 * findRequiredView or castView fail with the quoted field name in the message.
 */
public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder; the parent
    // binder's fields are already set when this line returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.class_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.class_name, "field 'class_name'"), R.id.class_name, "field 'class_name'");
    target.section_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.section_name, "field 'section_name'"), R.id.section_name, "field 'section_name'");
    target.subject_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subject_name, "field 'subject_name'"), R.id.subject_name, "field 'subject_name'");
    View view;
    // The same view serves both as a field and as a click source, so its description names both
    // the field and the method.
    view = (View) finder.findRequiredView(source, R.id.select_subject, "field 'select_subject' and method 'select_subject'");
    target.select_subject = (CardView) finder.castView(view, R.id.select_subject, "field 'select_subject'");
    // Kept on the unbinder so unbind can remove the listener even after target.select_subject has
    // been nulled.
    unbinder.selectSubjectView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, which stops a double tap from
    // launching the subject search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_subject();
      }
    });
    target.atline = (View) finder.findRequiredView(source, R.id.atline, "field 'atline'");
    // The id and the field name differ here and for the two arrows and the pager, so renaming a
    // layout id means editing these lines, not just the field.
    target.page_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_book, "field 'page_title'"), R.id.title_book, "field 'page_title'");
    target.right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_arrow, "field 'right'"), R.id.right_arrow, "field 'right'");
    target.left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_arrow, "field 'left'"), R.id.left_arrow, "field 'left'");
    target.booking_page = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'"), R.id.booking_viewpager, "field 'booking_page'");
    target.book_display = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_display, "field 'book_display'"), R.id.book_display, "field 'book_display'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View selectSubjectView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's unbind first and then clears this level's fields; the click listener is
     * removed before the field is nulled so the view no longer holds a reference to the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.error_msg = null;
      target.class_name = null;
      target.section_name = null;
      target.subject_name = null;
      selectSubjectView.setOnClickListener(null);
      target.select_subject = null;
      target.atline = null;
      target.page_title = null;
      target.right = null;
      target.left = null;
      target.booking_page = null;
      target.book_display = null;
      target.loading_spinner = null;
    }
  }
}
