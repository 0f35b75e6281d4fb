/*
 * Binds six views of a chapter row (title, container, progress bar, progress text, description and
 * lock icon) to their layout ids and stores them in the matching EclassChapterViewHolder fields.
 * findRequiredView throws when an id is missing from the row, so a layout without any of these
 * views fails at bind time. The returned InnerUnbinder clears the same six fields later, and it
 * can be used only once.
 */
package com.soldedor.midasprincipal.eclass.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class EclassChapterViewHolder$$ViewBinder<T extends com.soldedor.midasprincipal.eclass.chapter.EclassChapterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.chapter, "field 'chapter'");
    target.chapter = (TextView) finder.castView(view, R.id.chapter, "field 'chapter'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.progress_txt, "field 'progress_txt'");
    target.progress_txt = (TextView) finder.castView(view, R.id.progress_txt, "field 'progress_txt'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (TextView) finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.lock_icon, "field 'lock_icon'");
    target.lock_icon = (ImageView) finder.castView(view, R.id.lock_icon, "field 'lock_icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.eclass.chapter.EclassChapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of clearing fields that are already empty.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.chapter = null;
      target.container = null;
      target.progress_bar = null;
      target.progress_txt = null;
      target.desc = null;
      target.lock_icon = null;
    }
  }
}
