/*
 * Binds the student fragment's views by id to its fields and wires the class code view's click to
 * the fragment's classcode method. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. bind returns an unbinder that remembers the class code view. Calling unbind
 * clears that listener and nulls each bound field, and a second call throws.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StudentFragment$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_book, "field 'page_title'");
    target.page_title = finder.castView(view, R.id.title_book, "field 'page_title'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right'");
    target.right = finder.castView(view, R.id.right_arrow, "field 'right'");
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'left'");
    target.left = finder.castView(view, R.id.left_arrow, "field 'left'");
    view = finder.findRequiredView(source, R.id.booking_viewpager, "field 'booking_page'");
    target.booking_page = finder.castView(view, R.id.booking_viewpager, "field 'booking_page'");
    view = finder.findRequiredView(source, R.id.book_display, "field 'book_display'");
    target.book_display = finder.castView(view, R.id.book_display, "field 'book_display'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // This view is both stored in a field and given a click handler, so it is also kept on the
    // unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.classcode, "field 'classcode' and method 'classcode'");
    target.classcode = finder.castView(view, R.id.classcode, "field 'classcode'");
    unbinder.classcodeView = view;
    // DebouncingOnClickListener ignores a click that follows another before it has reset on the
    // main thread, so a fast double tap calls classcode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classcode();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder instance bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentFragment> implements Unbinder {
    private T target;

    View classcodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, which makes unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.page_title = null;
      target.right = null;
      target.left = null;
      target.booking_page = null;
      target.book_display = null;
      target.error_msg = null;
      // The listener is cleared through the view reference held by the unbinder, not through the
      // fragment's field.
      classcodeView.setOnClickListener(null);
      target.classcode = null;
      target.loading_spinner = null;
    }
  }
}
