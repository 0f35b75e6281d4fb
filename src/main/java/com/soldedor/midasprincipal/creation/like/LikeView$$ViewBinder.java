package com.soldedor.midasprincipal.creation.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * Assigns the five bound views of LikeView. A missing id throws when the holder is bound, not
 * later.
 */
public class LikeView$$ViewBinder<T extends LikeView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mname = finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.msubname = finder.castView((View) finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
    target.mtext = finder.castView((View) finder.findRequiredView(source, R.id.mtext, "field 'mtext'"), R.id.mtext, "field 'mtext'");
    target.mclass = finder.castView((View) finder.findRequiredView(source, R.id.mclass, "field 'mclass'"), R.id.mclass, "field 'mclass'");
    target.mimage = finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can return its own InnerUnbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LikeView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot. target is cleared after the first call, so a repeat throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field. An override must call super to clear these too.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.msubname = null;
      target.mtext = null;
      target.mclass = null;
      target.mimage = null;
    }
  }
}
