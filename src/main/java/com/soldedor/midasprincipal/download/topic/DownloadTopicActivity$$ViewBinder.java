/*
 * Binds DownloadTopicActivity's list, error view, swipe-refresh layout, two footers and purchase
 * button after the base activity binder has bound its own fields. Clicks on the purchase button
 * are routed to the activity's purchase_btn method. The returned unbinder first clears the base
 * fields, then this class's fields, and detaches the click listener through a view reference it
 * keeps.
 */
package com.soldedor.midasprincipal.download.topic;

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

public class DownloadTopicActivity$$ViewBinder<T extends DownloadTopicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the unbinder built by the createUnbinder override
    // below; this class's extra view reference lives only on that subtype.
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
    view = finder.findRequiredView(source, R.id.purchase_btn, "field 'purchase_btn' and method 'purchase_btn'");
    target.purchase_btn = finder.castView(view, R.id.purchase_btn, "field 'purchase_btn'");
    // The view is kept on the unbinder so unbind can remove the click listener, which captures
    // target and would otherwise keep the activity reachable from the button.
    unbinder.purchaseBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap calls
    // purchase_btn once rather than twice.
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

  protected static class InnerUnbinder<T extends DownloadTopicActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View purchaseBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.footer = null;
      target.ifcfooter = null;
      // Uses the stored view rather than target.purchase_btn, which is nulled on the next line.
      purchaseBtnView.setOnClickListener(null);
      target.purchase_btn = null;
    }
  }
}
