package com.soldedor.midasprincipal.creation.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * Assigns each bound view of CommentView. findRequiredView throws if an id is absent from the
 * inflated layout, so every id listed must exist in the row layout.
 */
public class CommentView$$ViewBinder<T extends CommentView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mname = finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.msubname = finder.castView((View) finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
    target.mtext = finder.castView((View) finder.findRequiredView(source, R.id.mtext, "field 'mtext'"), R.id.mtext, "field 'mtext'");
    target.mclass = finder.castView((View) finder.findRequiredView(source, R.id.mclass, "field 'mclass'"), R.id.mclass, "field 'mclass'");
    target.mschool = finder.castView((View) finder.findRequiredView(source, R.id.mschool, "field 'mschool'"), R.id.mschool, "field 'mschool'");
    target.mimage = finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    target.speaker = finder.castView((View) finder.findRequiredView(source, R.id.speaker, "field 'speaker'"), R.id.speaker, "field 'speaker'");
    target.playicon = finder.castView((View) finder.findRequiredView(source, R.id.playicon, "field 'playicon'"), R.id.playicon, "field 'playicon'");
    target.msg_image = finder.castView((View) finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'"), R.id.msg_image, "field 'msg_image'");
    target.loading_spinner = finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.hide_btn = finder.castView((View) finder.findRequiredView(source, R.id.hide_btn, "field 'hide_btn'"), R.id.hide_btn, "field 'hide_btn'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can return its own InnerUnbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommentView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot. target is cleared after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the holder keeps no view references. An override must call super
     * to clear these as well.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.msubname = null;
      target.mtext = null;
      target.mclass = null;
      target.mschool = null;
      target.mimage = null;
      target.speaker = null;
      target.playicon = null;
      target.msg_image = null;
      target.loading_spinner = null;
      target.hide_btn = null;
    }
  }
}
