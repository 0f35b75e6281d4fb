/*
 * Binds the eleven view fields of a ForumStudentView holder to children of its item view, and
 * later clears them. bind finds each required id through the Finder, casts it to the field's type
 * and assigns it, then returns the unbinder created first. unbind may run once: it nulls every
 * bound field and releases the holder, and a repeat call throws.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ForumStudentView$$ViewBinder<T extends ForumStudentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A lookup fails with an error naming the quoted field if the id is missing or its view has
    // the wrong type, so the row layout needs all eleven ids.
    target.mmsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'"), R.id.mmsg, "field 'mmsg'");
    target.mname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.msubname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
    target.mclass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mclass, "field 'mclass'"), R.id.mclass, "field 'mclass'");
    target.mdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mdate, "field 'mdate'"), R.id.mdate, "field 'mdate'");
    target.mimage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    target.like_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'"), R.id.like_txt, "field 'like_txt'");
    target.like_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.like_icon, "field 'like_icon'"), R.id.like_icon, "field 'like_icon'");
    target.like = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.like, "field 'like'"), R.id.like, "field 'like'");
    target.hide_btn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hide_btn, "field 'hide_btn'"), R.id.hide_btn, "field 'hide_btn'");
    target.speak = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.speak, "field 'speak'"), R.id.speak, "field 'speak'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForumStudentView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigns, so the views are released along with the holder.
     */
    protected void unbind(T target) {
      target.mmsg = null;
      target.mname = null;
      target.msubname = null;
      target.mclass = null;
      target.mdate = null;
      target.mimage = null;
      target.like_txt = null;
      target.like_icon = null;
      target.like = null;
      target.hide_btn = null;
      target.speak = null;
    }
  }
}
