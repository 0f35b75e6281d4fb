/*
 * Binds the four views of one billing row, the class-name, total and dues text views and the
 * progress bar, to a TBillingVIew. It returns an unbinder that nulls them again. The field names
 * differ from the ids: classname comes from tv_classname, pd from pd_progress and total from
 * tv_total.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TBillingVIew$$ViewBinder<T extends TBillingVIew> implements ViewBinder<T> {
  /**
   * The source is the row's item view, as passed to ButterKnife.bind in TBillingVIew's
   * constructor. Each lookup throws if its id is missing or its view has another type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.classname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_classname, "field 'classname'"), R.id.tv_classname, "field 'classname'");
    target.pd = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pd_progress, "field 'pd'"), R.id.pd_progress, "field 'pd'");
    target.total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'total'"), R.id.tv_total, "field 'total'");
    target.tv_dues = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dues, "field 'tv_dues'"), R.id.tv_dues, "field 'tv_dues'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TBillingVIew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only one call is allowed. A second call finds target null and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.classname = null;
      target.pd = null;
      target.total = null;
      target.tv_dues = null;
    }
  }
}
