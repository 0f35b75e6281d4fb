/*
 * Wires each view field of a ForumDetilaView holder to its layout child, and later clears those
 * fields. bind looks up every id in the source view through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns the unbinder that createUnbinder made
 * before any lookup. The unbinder holds the target until unbind runs once; that call nulls the
 * same twenty fields and drops its reference, so a second call fails.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ForumDetilaView$$ViewBinder<T extends ForumDetilaView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and at this point only keeps the target reference,
    // so a subclass that overrides createUnbinder can add its own clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails the same way when the found view has the wrong type, so the
    // layout must hold all twenty ids with matching widget types.
    target.mmsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'"), R.id.mmsg, "field 'mmsg'");
    target.mname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.msubname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
    target.mclass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mclass, "field 'mclass'"), R.id.mclass, "field 'mclass'");
    target.like_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'"), R.id.like_txt, "field 'like_txt'");
    target.view_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_txt, "field 'view_txt'"), R.id.view_txt, "field 'view_txt'");
    target.answertxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.answertxt, "field 'answertxt'"), R.id.answertxt, "field 'answertxt'");
    target.mdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mdate, "field 'mdate'"), R.id.mdate, "field 'mdate'");
    target.people_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.people_text, "field 'people_text'"), R.id.people_text, "field 'people_text'");
    target.star_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.star_text, "field 'star_text'"), R.id.star_text, "field 'star_text'");
    target.ratethis = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ratethis, "field 'ratethis'"), R.id.ratethis, "field 'ratethis'");
    target.timmer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timmer, "field 'timmer'"), R.id.timmer, "field 'timmer'");
    target.mimage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.msg_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'"), R.id.msg_image, "field 'msg_image'");
    target.btnimg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnimg, "field 'btnimg'"), R.id.btnimg, "field 'btnimg'");
    target.star_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.star_icon, "field 'star_icon'"), R.id.star_icon, "field 'star_icon'");
    target.speak = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.speak, "field 'speak'"), R.id.speak, "field 'speak'");
    target.questioncontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.questioncontent, "field 'questioncontent'"), R.id.questioncontent, "field 'questioncontent'");
    target.answercontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.answercontent, "field 'answercontent'"), R.id.answercontent, "field 'answercontent'");
    return unbinder;
  }

  /**
   * Hook for subclasses to return an InnerUnbinder subclass that clears extra fields; the default
   * just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the binding's only reference to the holder; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ForumDetilaView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of nulling a holder that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and arms the guard above.
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field bound there but skipped here would keep
     * its view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mmsg = null;
      target.mname = null;
      target.msubname = null;
      target.mclass = null;
      target.like_txt = null;
      target.view_txt = null;
      target.answertxt = null;
      target.mdate = null;
      target.people_text = null;
      target.star_text = null;
      target.ratethis = null;
      target.timmer = null;
      target.mimage = null;
      target.loading_spinner = null;
      target.msg_image = null;
      target.btnimg = null;
      target.star_icon = null;
      target.speak = null;
      target.questioncontent = null;
      target.answercontent = null;
    }
  }
}
