/*
 * Binds the eleven views of a homework row into SHomeworkViewHolder's fields and clears them on
 * unbind. bind creates the unbinder first, then looks up each view by id and casts it to the
 * field's type. The Unbinder it returns is the only handle for clearing those fields. There is no
 * parent binder here, so the nested unbinder holds the target itself and refuses a second unbind.
 */
package com.soldedor.midasprincipal.myhomework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SHomeworkViewHolder$$ViewBinder<T extends SHomeworkViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup. If a lookup throws, it is never returned.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // Each lookup throws if the id is absent from the source, and the quoted text names the field
    // in the error.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    // castView throws if the found view is not of the field's type.
    target.progress_bar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.objbtn, "field 'objbtn'");
    target.objbtn = (TextView) finder.castView(view, R.id.objbtn, "field 'objbtn'");
    view = finder.findRequiredView(source, R.id.dayscount, "field 'dayscount'");
    target.dayscount = (TextView) finder.castView(view, R.id.dayscount, "field 'dayscount'");
    view = finder.findRequiredView(source, R.id.daystxt, "field 'daystxt'");
    target.daystxt = (TextView) finder.castView(view, R.id.daystxt, "field 'daystxt'");
    view = finder.findRequiredView(source, R.id.assignedby, "field 'assignedby'");
    target.assignedby = (TextView) finder.castView(view, R.id.assignedby, "field 'assignedby'");
    view = finder.findRequiredView(source, R.id.assigneddate, "field 'assigneddate'");
    target.assigneddate = (TextView) finder.castView(view, R.id.assigneddate, "field 'assigneddate'");
    view = finder.findRequiredView(source, R.id.hwtitle, "field 'hwtitle'");
    target.hwtitle = (TextView) finder.castView(view, R.id.hwtitle, "field 'hwtitle'");
    view = finder.findRequiredView(source, R.id.hwsub, "field 'hwsub'");
    target.hwsub = (TextView) finder.castView(view, R.id.hwsub, "field 'hwsub'");
    view = finder.findRequiredView(source, R.id.subdate, "field 'subdate'");
    target.subdate = (TextView) finder.castView(view, R.id.subdate, "field 'subdate'");
    view = finder.findRequiredView(source, R.id.dayscontent, "field 'dayscontent'");
    target.dayscontent = (LinearLayout) finder.castView(view, R.id.dayscontent, "field 'dayscontent'");
    view = finder.findRequiredView(source, R.id.teacheimg, "field 'teacheimg'");
    target.teacheimg = (ImageView) finder.castView(view, R.id.teacheimg, "field 'teacheimg'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SHomeworkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from holding on to the
      // holder.
      this.target = null;
    }

    /**
     * This is a protected hook, so a subclass can call super and then null its own fields, as the
     * activity binder's unbinder does with its base.
     */
    protected void unbind(T target) {
      target.progress_bar = null;
      target.objbtn = null;
      target.dayscount = null;
      target.daystxt = null;
      target.assignedby = null;
      target.assigneddate = null;
      target.hwtitle = null;
      target.hwsub = null;
      target.subdate = null;
      target.dayscontent = null;
      target.teacheimg = null;
    }
  }
}
