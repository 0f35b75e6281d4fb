/*
 * Binds a ForumView holder to the widgets of its layout and clears those references again on
 * request. bind looks up each required child of source by resource id, casts it to the field's
 * declared widget type and stores it directly in the holder's public field. It then returns an
 * InnerUnbinder holding the same holder. Calling unbind on that object sets each of those fields
 * back to null, and a second call throws.
 */
package com.soldedor.midasprincipal.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * T is bounded by ForumView, so every field assigned below is known to exist on the target, and
 * subclasses of ForumView are bound by the same code.
 */
public class ForumView$$ViewBinder<T extends ForumView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned last, so a lookup failure below leaves bind by
    // exception without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted description names the field in that error. The same pattern repeats for every field,
    // so each listed id must exist in the item layout.
    view = finder.findRequiredView(source, R.id.mtimer, "field 'mtimer'");
    // castView checks the found view against the field's type, so a layout whose mtimer is not a
    // TextView fails here rather than at first use.
    target.mtimer = (TextView) finder.castView(view, R.id.mtimer, "field 'mtimer'");
    view = finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'");
    target.mmsg = (TextView) finder.castView(view, R.id.mmsg, "field 'mmsg'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
    target.msubname = (TextView) finder.castView(view, R.id.msubname, "field 'msubname'");
    view = finder.findRequiredView(source, R.id.mclass, "field 'mclass'");
    target.mclass = (TextView) finder.castView(view, R.id.mclass, "field 'mclass'");
    view = finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'");
    target.like_txt = (TextView) finder.castView(view, R.id.like_txt, "field 'like_txt'");
    view = finder.findRequiredView(source, R.id.comment_txt, "field 'comment_txt'");
    target.comment_txt = (TextView) finder.castView(view, R.id.comment_txt, "field 'comment_txt'");
    view = finder.findRequiredView(source, R.id.view_txt, "field 'view_txt'");
    target.view_txt = (TextView) finder.castView(view, R.id.view_txt, "field 'view_txt'");
    view = finder.findRequiredView(source, R.id.mdate, "field 'mdate'");
    target.mdate = (TextView) finder.castView(view, R.id.mdate, "field 'mdate'");
    view = finder.findRequiredView(source, R.id.mq, "field 'mq'");
    target.mq = (TextView) finder.castView(view, R.id.mq, "field 'mq'");
    view = finder.findRequiredView(source, R.id.answered, "field 'answered'");
    // The ImageView fields must be ImageViews in the layout, like, comment, mview and bgcontent
    // must be LinearLayouts, and container_like and header must be RelativeLayouts.
    target.answered = (ImageView) finder.castView(view, R.id.answered, "field 'answered'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = (TextView) finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = (ImageView) finder.castView(view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'like_icon'");
    target.like_icon = (ImageView) finder.castView(view, R.id.like_icon, "field 'like_icon'");
    view = finder.findRequiredView(source, R.id.view_icon, "field 'view_icon'");
    target.view_icon = (ImageView) finder.castView(view, R.id.view_icon, "field 'view_icon'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = (LinearLayout) finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = (LinearLayout) finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.mview, "field 'mview'");
    target.mview = (LinearLayout) finder.castView(view, R.id.mview, "field 'mview'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'");
    target.msg_image = (ImageView) finder.castView(view, R.id.msg_image, "field 'msg_image'");
    view = finder.findRequiredView(source, R.id.approval, "field 'approval'");
    target.approval = (ImageView) finder.castView(view, R.id.approval, "field 'approval'");
    view = finder.findRequiredView(source, R.id.hide_btn, "field 'hide_btn'");
    target.hide_btn = (ImageView) finder.castView(view, R.id.hide_btn, "field 'hide_btn'");
    view = finder.findRequiredView(source, R.id.btnimg, "field 'btnimg'");
    target.btnimg = (ImageView) finder.castView(view, R.id.btnimg, "field 'btnimg'");
    view = finder.findRequiredView(source, R.id.speak, "field 'speak'");
    target.speak = (ImageView) finder.castView(view, R.id.speak, "field 'speak'");
    view = finder.findRequiredView(source, R.id.answer, "field 'answer'");
    target.answer = (ImageView) finder.castView(view, R.id.answer, "field 'answer'");
    view = finder.findRequiredView(source, R.id.explained, "field 'explained'");
    target.explained = (ImageView) finder.castView(view, R.id.explained, "field 'explained'");
    view = finder.findRequiredView(source, R.id.bgcontent, "field 'bgcontent'");
    target.bgcontent = (LinearLayout) finder.castView(view, R.id.bgcontent, "field 'bgcontent'");
    view = finder.findRequiredView(source, R.id.container_like, "field 'container_like'");
    target.container_like = (RelativeLayout) finder.castView(view, R.id.container_like, "field 'container_like'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = (RelativeLayout) finder.castView(view, R.id.header, "field 'header'");
    return unbinder;
  }

  /**
   * This method is protected and not final, so a subclass binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the one holder that a bind call filled, and its target reference also records whether
   * unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends ForumView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call fails here rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields that bind assigned. A field added to bind needs a matching line
     * here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mtimer = null;
      target.mmsg = null;
      target.mname = null;
      target.msubname = null;
      target.mclass = null;
      target.like_txt = null;
      target.comment_txt = null;
      target.view_txt = null;
      target.mdate = null;
      target.mq = null;
      target.answered = null;
      target.more = null;
      target.mimage = null;
      target.like_icon = null;
      target.view_icon = null;
      target.like = null;
      target.comment = null;
      target.mview = null;
      target.loading_spinner = null;
      target.msg_image = null;
      target.approval = null;
      target.hide_btn = null;
      target.btnimg = null;
      target.speak = null;
      target.answer = null;
      target.explained = null;
      target.bgcontent = null;
      target.container_like = null;
      target.header = null;
    }
  }
}
