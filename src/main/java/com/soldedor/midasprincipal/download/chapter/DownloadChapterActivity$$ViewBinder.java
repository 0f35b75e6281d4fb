/*
 * Binds the activity's layout views to its fields, wires debounced click handlers on two of them,
 * and returns an unbinder that undoes this later. bind first lets the superclass bind its own
 * views and create the unbinder. It then casts that unbinder to this class's InnerUnbinder so it
 * can keep the two clickable views. unbind reverses the work: the superclass part first, then this
 * class nulls its fields and detaches the listeners through the stored views.
 */
package com.soldedor.midasprincipal.download.chapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class DownloadChapterActivity$$ViewBinder<T extends DownloadChapterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the superclass bind returns the object built by createUnbinder, which
    // this class overrides below to build its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has another type; the quoted text names the field in that error.
    target.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.footer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    target.ifcfooter = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ifcfooter, "field 'ifcfooter'"), R.id.ifcfooter, "field 'ifcfooter'");
    target.header = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    // The view is kept in a local so it can be cast into the field and also stored on the
    // unbinder, where the listener is later removed.
    view = finder.findRequiredView(source, R.id.download_all, "field 'download_all' and method 'DownloadAll'");
    target.download_all = (TextView) finder.castView(view, R.id.download_all, "field 'download_all'");
    unbinder.downloadAllView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // DownloadAll is not started twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.DownloadAll();
      }
    });
    target.chapters = (TextView) finder.castView(finder.findRequiredView(source, R.id.chapters, "field 'chapters'"), R.id.chapters, "field 'chapters'");
    view = finder.findRequiredView(source, R.id.purchase_btn, "field 'purchase_btn' and method 'purchase_btn'");
    target.purchase_btn = (Button) finder.castView(view, R.id.purchase_btn, "field 'purchase_btn'");
    unbinder.purchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.purchase_btn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder that bind casts its superclass result to.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the two clicked views because unbind nulls the target's fields but must still reach the
   * views to remove their listeners.
   */
  protected static class InnerUnbinder<T extends DownloadChapterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View downloadAllView;

    View purchaseBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The listeners are cleared through the stored views so the anonymous listeners, which
      // capture target, no longer reach the activity from those views.
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.footer = null;
      target.ifcfooter = null;
      target.header = null;
      downloadAllView.setOnClickListener(null);
      target.download_all = null;
      target.chapters = null;
      purchaseBtnView.setOnClickListener(null);
      target.purchase_btn = null;
    }
  }
}
