/*
 * Binds the sixteen widget fields of a TeacherHwView to views in the row layout by resource id,
 * and clears them again through an unbinder. ButterKnife.bind in TeacherHwView's constructor
 * reaches this binder, and the unbinder it returns nulls the same fields that bind set.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TeacherHwView$$ViewBinder<T extends TeacherHwView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned once all fields are set; subclasses can change its
    // type through createUnbinder.
    Unbinder unbinder = createUnbinder(target);
    target.hwtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hwtitle, "field 'hwtitle'"), R.id.hwtitle, "field 'hwtitle'");
    target.studentcount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.studentcount, "field 'studentcount'"), R.id.studentcount, "field 'studentcount'");
    target.subtxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subtxt, "field 'subtxt'"), R.id.subtxt, "field 'subtxt'");
    target.hwsubject = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hwsubject, "field 'hwsubject'"), R.id.hwsubject, "field 'hwsubject'");
    target.objtxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.objtxt, "field 'objtxt'"), R.id.objtxt, "field 'objtxt'");
    target.daystxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.daystxt, "field 'daystxt'"), R.id.daystxt, "field 'daystxt'");
    target.submitdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.submitdate, "field 'submitdate'"), R.id.submitdate, "field 'submitdate'");
    target.assigneddate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.assigneddate, "field 'assigneddate'"), R.id.assigneddate, "field 'assigneddate'");
    target.dayscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dayscount, "field 'dayscount'"), R.id.dayscount, "field 'dayscount'");
    target.objbtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.objbtn, "field 'objbtn'"), R.id.objbtn, "field 'objbtn'");
    target.assigendcnt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.assigendcnt, "field 'assigendcnt'"), R.id.assigendcnt, "field 'assigendcnt'");
    target.btncnt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btncnt, "field 'btncnt'"), R.id.btncnt, "field 'btncnt'");
    target.qcontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.qcontent, "field 'qcontent'"), R.id.qcontent, "field 'qcontent'");
    target.dayscontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dayscontent, "field 'dayscontent'"), R.id.dayscontent, "field 'dayscontent'");
    // Two separate progress bars are bound: TeacherHwView.setObjective drives oprogress_bar and
    // setSubjective drives sprogress_bar.
    target.oprogress_bar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.oprogress_bar, "field 'oprogress_bar'"), R.id.oprogress_bar, "field 'oprogress_bar'");
    target.sprogress_bar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.sprogress_bar, "field 'sprogress_bar'"), R.id.sprogress_bar, "field 'sprogress_bar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind, so it can null the same fields that bind set.
   */
  protected static class InnerUnbinder<T extends TeacherHwView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and lets the holder be collected.
      target = null;
    }

    /**
     * Must list every field assigned in bind; a field left out keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.hwtitle = null;
      target.studentcount = null;
      target.subtxt = null;
      target.hwsubject = null;
      target.objtxt = null;
      target.daystxt = null;
      target.submitdate = null;
      target.assigneddate = null;
      target.dayscount = null;
      target.objbtn = null;
      target.assigendcnt = null;
      target.btncnt = null;
      target.qcontent = null;
      target.dayscontent = null;
      target.oprogress_bar = null;
      target.sprogress_bar = null;
    }
  }
}
