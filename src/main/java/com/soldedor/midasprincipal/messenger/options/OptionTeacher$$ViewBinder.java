/*
 * Binds four views from a fragment layout into the OptionTeacher fields the fragment reads, and
 * returns an unbinder that clears them again. bind looks up each id as a required view, casts it
 * to the field's type and then assigns it. The unbinder holds the target until unbind nulls all
 * four fields and drops the target, so a second unbind throws.
 */
package com.soldedor.midasprincipal.messenger.options;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class OptionTeacher$$ViewBinder<T extends OptionTeacher> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = (SwipeRefreshLayout) finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
    // The RecyclerView field mListView is filled from the attListView id; the name in the message
    // is the field's, not the id's.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OptionTeacher> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeat call fails here instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swiper = null;
      target.progress = null;
      target.mListView = null;
      target.error_msg = null;
    }
  }
}
