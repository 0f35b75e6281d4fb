/*
 * Finds eighteen views inside the source and stores each one in a field of the forum answer row
 * holder. It then returns an unbinder that sets those same fields back to null. bind must finish
 * before the holder touches any of these views. The returned unbinder can be used only once, and a
 * second unbind throws.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ForumTeacherView$$ViewBinder<T extends ForumTeacherView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can return its own
    // unbinder type. It holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    Object view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. castView then converts the view to the field's declared class, so a
    // layout that uses a different widget class fails here instead of at first use.
    view = finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'");
    target.mmsg = (WebView) finder.castView((View) view, R.id.mmsg, "field 'mmsg'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView((View) view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.people_text, "field 'people_text'");
    target.people_text = (TextView) finder.castView((View) view, R.id.people_text, "field 'people_text'");
    view = finder.findRequiredView(source, R.id.star_text, "field 'star_text'");
    target.star_text = (TextView) finder.castView((View) view, R.id.star_text, "field 'star_text'");
    view = finder.findRequiredView(source, R.id.mclass, "field 'mclass'");
    target.mclass = (TextView) finder.castView((View) view, R.id.mclass, "field 'mclass'");
    view = finder.findRequiredView(source, R.id.mdate, "field 'mdate'");
    target.mdate = (TextView) finder.castView((View) view, R.id.mdate, "field 'mdate'");
    view = finder.findRequiredView(source, R.id.topics, "field 'topics'");
    target.topics = (TextView) finder.castView((View) view, R.id.topics, "field 'topics'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = (ImageView) finder.castView((View) view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'");
    target.like_txt = (TextView) finder.castView((View) view, R.id.like_txt, "field 'like_txt'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'like_icon'");
    target.like_icon = (ImageView) finder.castView((View) view, R.id.like_icon, "field 'like_icon'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = (LinearLayout) finder.castView((View) view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.eclasscontent, "field 'eclasscontent'");
    target.eclasscontent = (RelativeLayout) finder.castView((View) view, R.id.eclasscontent, "field 'eclasscontent'");
    view = finder.findRequiredView(source, R.id.userdetailc, "field 'userdetailc'");
    target.userdetailc = (RelativeLayout) finder.castView((View) view, R.id.userdetailc, "field 'userdetailc'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView((View) view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'");
    target.msg_image = (ImageView) finder.castView((View) view, R.id.msg_image, "field 'msg_image'");
    view = finder.findRequiredView(source, R.id.playicon, "field 'playicon'");
    target.playicon = (ImageView) finder.castView((View) view, R.id.playicon, "field 'playicon'");
    view = finder.findRequiredView(source, R.id.speaker, "field 'speaker'");
    target.speaker = (ImageView) finder.castView((View) view, R.id.speaker, "field 'speaker'");
    view = finder.findRequiredView(source, R.id.speak, "field 'speak'");
    target.speak = (ImageView) finder.castView((View) view, R.id.speak, "field 'speak'");
    // This return value is the only handle that can later clear the fields set above.
    return unbinder;
  }

  /**
   * Factory hook that bind calls first. Overriding it is how a subclass binder gets its own
   * unbinder type back from bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ForumTeacherView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target after the first call, so a second call reaches this check and throws
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable hook first, and the target reference is
      // dropped only afterwards. This lets subclasses clear their own fields while the target is
      // still available.
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eighteen fields assigned in bind. Any field added to bind must also be
     * nulled here, or the view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mmsg = null;
      target.mname = null;
      target.people_text = null;
      target.star_text = null;
      target.mclass = null;
      target.mdate = null;
      target.topics = null;
      target.mimage = null;
      target.like_txt = null;
      target.like_icon = null;
      target.like = null;
      target.eclasscontent = null;
      target.userdetailc = null;
      target.loading_spinner = null;
      target.msg_image = null;
      target.playicon = null;
      target.speaker = null;
      target.speak = null;
    }
  }
}
