/*
 * Wires the four views of a NewTBillingFragment into its fields and returns an unbinder that
 * clears them again. bind looks up each view by resource id through the Finder, casts it to the
 * field's type and assigns it. createUnbinder supplies the object that bind returns. InnerUnbinder
 * holds the target until unbind is called once, then nulls the same four fields.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class NewTBillingFragment$$ViewBinder<T extends NewTBillingFragment> implements ViewBinder<T> {
  /**
   * The description string passed to findRequiredView and castView names the field; it is used in
   * the error raised when the id is absent from the layout or the view has another type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.swiper = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiper, "field 'swiper'"), R.id.swiper, "field 'swiper'");
    target.error_view = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_view, "field 'error_view'"), R.id.error_view, "field 'error_view'");
    target.rv_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recycler, "field 'rv_recycler'"), R.id.rv_recycler, "field 'rv_recycler'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewTBillingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only one call is allowed. A second call finds target already null and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same four fields that bind set, so the fragment no longer holds its views.
     */
    protected void unbind(T target) {
      target.progress = null;
      target.swiper = null;
      target.error_view = null;
      target.rv_recycler = null;
    }
  }
}
