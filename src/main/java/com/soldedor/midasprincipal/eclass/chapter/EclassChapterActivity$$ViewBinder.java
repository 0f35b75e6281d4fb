/*
 * Binds the chapter list screen's views on top of the base binder: the list, the error view, the
 * swipe-to-refresh layout, both footers and the purchase button. Every lookup is required, so a
 * missing id fails the bind with the quoted field description. Only the purchase button gets a
 * listener, a debounced click that calls purchase_btn() on the activity. Its view is kept in the
 * unbinder so unbind can detach that listener, alongside clearing the other fields.
 */
package com.soldedor.midasprincipal.eclass.chapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

@SuppressWarnings("ALL")
public class EclassChapterActivity$$ViewBinder<T extends com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder returning this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.ifcfooter, "field 'ifcfooter'");
    target.ifcfooter = finder.castView(view, R.id.ifcfooter, "field 'ifcfooter'");
    // One view serves both the field and the click handler, hence the combined description.
    view = finder.findRequiredView(source, R.id.purchase_btn, "field 'purchase_btn' and method 'purchase_btn'");
    target.purchase_btn = finder.castView(view, R.id.purchase_btn, "field 'purchase_btn'");
    unbinder.purchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchase_btn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View purchaseBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Fields are nulled only after the parent's unbind has run, the same order bind uses when it
      // calls the parent first.
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.footer = null;
      target.ifcfooter = null;
      // The listener is removed through the stored view, not through the field that is nulled
      // next.
      purchaseBtnView.setOnClickListener(null);
      target.purchase_btn = null;
    }
  }
}
