/*
 * Fills each view field of a NewsView with the view found by its resource id in the given source,
 * then returns an unbinder that later sets those same fields back to null. bind must run before
 * any field is used. The unbinder clears the fields once; it keeps the target only until then.
 * Lookups run in a fixed order, and the first id that is missing or has the wrong view type stops
 * the whole bind with an exception.
 */
package com.soldedor.midasprincipal.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * Works for NewsView or any subclass of it. Every field listed here must be visible from this
 * package, because bind assigns the target's fields directly.
 */
public class NewsView$$ViewBinder<T extends com.soldedor.midasprincipal.creation.NewsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder, so a
    // subclass can return its own InnerUnbinder type.
    com.soldedor.midasprincipal.creation.NewsView$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the found
    // view is not of the field's type. The quoted string names the field in that error. A layout
    // missing any one of these ids therefore fails the whole bind.
    view = finder.findRequiredView(source, R.id.mclass, "field 'mclass'");
    target.mclass = finder.castView(view, R.id.mclass, "field 'mclass'");
    view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
    target.msubname = finder.castView(view, R.id.msubname, "field 'msubname'");
    view = finder.findRequiredView(source, R.id.mtext, "field 'mtext'");
    target.mtext = finder.castView(view, R.id.mtext, "field 'mtext'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mdate, "field 'mdate'");
    target.mdate = finder.castView(view, R.id.mdate, "field 'mdate'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'");
    target.msg_image = finder.castView(view, R.id.msg_image, "field 'msg_image'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = finder.castView(view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.textcontainer, "field 'textcontainer'");
    target.textcontainer = finder.castView(view, R.id.textcontainer, "field 'textcontainer'");
    view = finder.findRequiredView(source, R.id.star_icon, "field 'star_icon'");
    target.star_icon = finder.castView(view, R.id.star_icon, "field 'star_icon'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'like_icon'");
    target.like_icon = finder.castView(view, R.id.like_icon, "field 'like_icon'");
    view = finder.findRequiredView(source, R.id.hide_btn, "field 'hide_btn'");
    target.hide_btn = finder.castView(view, R.id.hide_btn, "field 'hide_btn'");
    view = finder.findRequiredView(source, R.id.approval, "field 'approval'");
    target.approval = finder.castView(view, R.id.approval, "field 'approval'");
    view = finder.findRequiredView(source, R.id.playicon, "field 'playicon'");
    target.playicon = finder.castView(view, R.id.playicon, "field 'playicon'");
    view = finder.findRequiredView(source, R.id.speaker, "field 'speaker'");
    target.speaker = finder.castView(view, R.id.speaker, "field 'speaker'");
    view = finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'");
    target.like_txt = finder.castView(view, R.id.like_txt, "field 'like_txt'");
    view = finder.findRequiredView(source, R.id.star_txt, "field 'star_txt'");
    target.star_txt = finder.castView(view, R.id.star_txt, "field 'star_txt'");
    view = finder.findRequiredView(source, R.id.mlikecount, "field 'mlikecount'");
    target.mlikecount = finder.castView(view, R.id.mlikecount, "field 'mlikecount'");
    view = finder.findRequiredView(source, R.id.comment_txt, "field 'comment_txt'");
    target.comment_txt = finder.castView(view, R.id.comment_txt, "field 'comment_txt'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // The returned unbinder holds the target until its unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the target so the bound fields can be cleared later.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.creation.NewsView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: after the first unbind it is null, so a second
      // call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the target reachable.
      target = null;
    }

    /**
     * Clears the same fields bind assigned, so a field added to bind needs a matching null here.
     * An override that skips this method leaves these fields set.
     */
    protected void unbind(T target) {
      target.mclass = null;
      target.msubname = null;
      target.mtext = null;
      target.mname = null;
      target.mdate = null;
      target.loading_spinner = null;
      target.msg_image = null;
      target.mimage = null;
      target.comment = null;
      target.star = null;
      target.textcontainer = null;
      target.star_icon = null;
      target.like = null;
      target.like_icon = null;
      target.hide_btn = null;
      target.approval = null;
      target.playicon = null;
      target.speaker = null;
      target.like_txt = null;
      target.star_txt = null;
      target.mlikecount = null;
      target.comment_txt = null;
      target.more = null;
    }
  }
}
