/*
 * Binds StudentHomework's title, arrow, pager, content, error and spinner views to its fields by
 * resource id. It returns an unbinder that later sets all seven fields to null, so the two lists
 * must stay in step when a field is added.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StudentHomework$$ViewBinder<T extends StudentHomework> implements ViewBinder<T> {
  @Override
  @CallSuper
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws and names the field if the id is missing from the layout or the view has
    // another type. A broken layout therefore fails at bind time rather than later with a null
    // field.
    target.page_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_book, "field 'page_title'"), R.id.title_book, "field 'page_title'");
    target.right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_arrow, "field 'right'"), R.id.right_arrow, "field 'right'");
    target.left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_arrow, "field 'left'"), R.id.left_arrow, "field 'left'");
    target.booking_page = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'"), R.id.booking_viewpager, "field 'booking_page'");
    target.book_display = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_display, "field 'book_display'"), R.id.book_display, "field 'book_display'");
    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass whose unbind(T)
   * clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudentHomework> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws. target is cleared only after the fields are nulled, so a
      // subclass's unbind(T) still sees the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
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
