/*
 * Binds the five views a QuestionViewHolder needs (name, sub-name, image, icon and time): each id
 * is looked up in the source view and cast to its field type. The returned unbinder keeps the
 * target until unbind is called; it clears the same five fields, and a second call throws.
 */
package com.soldedor.midasprincipal.liveclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class QuestionViewHolder$$ViewBinder<T extends QuestionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing, so the inflated row must contain all five ids;
    // castView then checks the view type.
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
    target.msubname = (TextView) finder.castView(view, R.id.msubname, "field 'msubname'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = (ImageView) finder.castView(view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.view_icon, "field 'view_icon'");
    target.view_icon = (ImageView) finder.castView(view, R.id.view_icon, "field 'view_icon'");
    view = finder.findRequiredView(source, R.id.mtime, "field 'mtime'");
    target.mtime = (TextView) finder.castView(view, R.id.mtime, "field 'mtime'");
    return viewBinding;
  }

  /**
   * Subclasses can override this to return an unbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against unbinding twice, because target is set to null right after the first
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
      target.msubname = null;
      target.mimage = null;
      target.view_icon = null;
      target.mtime = null;
    }
  }
}
