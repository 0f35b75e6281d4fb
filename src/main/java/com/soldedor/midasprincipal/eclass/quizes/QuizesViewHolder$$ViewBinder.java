/*
 * Butter Knife view binder for QuizesViewHolder. bind finds each annotated view by id in the row
 * layout, casts it to the field's type and assigns it, failing at once if a required view is
 * absent. It returns an unbinder that keeps the holder; on unbind it nulls every bound field and
 * forgets the holder, so a second unbind throws.
 */
package com.soldedor.midasprincipal.eclass.quizes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class QuizesViewHolder$$ViewBinder<T extends QuizesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return its own
    // subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scores, "field 'scores'");
    target.scores = finder.castView(view, R.id.scores, "field 'scores'");
    view = finder.findRequiredView(source, R.id.chapter, "field 'chapter'");
    target.chapter = finder.castView(view, R.id.chapter, "field 'chapter'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.fitChart, "field 'fitChart'");
    target.fitChart = finder.castView(view, R.id.fitChart, "field 'fitChart'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'");
    target.progress_text = finder.castView(view, R.id.progress_text, "field 'progress_text'");
    view = finder.findRequiredView(source, R.id.mimg, "field 'mimg'");
    target.mimg = finder.castView(view, R.id.mimg, "field 'mimg'");
    view = finder.findRequiredView(source, R.id.isdone, "field 'isdone'");
    target.isdone = finder.castView(view, R.id.isdone, "field 'isdone'");
    view = finder.findRequiredView(source, R.id.progress_content, "field 'progress_content'");
    target.progress_content = finder.castView(view, R.id.progress_content, "field 'progress_content'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need extra unbinding work; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuizesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after unbinding, so it also serves as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned, dropping the holder's references to the row
     * views.
     */
    protected void unbind(T target) {
      target.scores = null;
      target.chapter = null;
      target.container = null;
      target.fitChart = null;
      target.progress_text = null;
      target.mimg = null;
      target.isdone = null;
      target.progress_content = null;
    }
  }
}
