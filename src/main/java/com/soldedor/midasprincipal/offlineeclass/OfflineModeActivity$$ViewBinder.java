/*
 * Wires OfflineModeActivity's views once its layout is set. bind looks up each required view by id
 * and casts it into the matching field of the target. Three of those views also get a debounced
 * click listener that calls the target's handler. The returned InnerUnbinder keeps the target and
 * those three clickable views, so that unbind can later remove the listeners and null every bound
 * field. It works once: a second unbind throws.
 */
package com.soldedor.midasprincipal.offlineeclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class OfflineModeActivity$$ViewBinder<T extends OfflineModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder reports if this id is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.offline, "field 'offline' and method 'startprocess'");
    target.offline = finder.castView(view, R.id.offline, "field 'offline'");
    // Kept on the unbinder because the listener is set on this view and must be removed from the
    // same view on unbind.
    unbinder.offlineView = view;
    // DebouncingOnClickListener absorbs clicks that arrive in quick succession, so a double tap
    // does not run startprocess twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startprocess();
      }
    });
    view = finder.findRequiredView(source, R.id.online, "field 'online' and method 'online'");
    target.online = finder.castView(view, R.id.online, "field 'online'");
    unbinder.onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.online();
      }
    });
    // These three views are only assigned and have no click handler, so the unbinder does not need
    // to keep them.
    target.guidetitle = finder.castView(finder.findRequiredView(source, R.id.guidetitle, "field 'guidetitle'"), R.id.guidetitle, "field 'guidetitle'");
    target.downloadtitle = finder.castView(finder.findRequiredView(source, R.id.downloadtitle, "field 'downloadtitle'"), R.id.downloadtitle, "field 'downloadtitle'");
    target.playonline = finder.castView(finder.findRequiredView(source, R.id.playonline, "field 'playonline'"), R.id.playonline, "field 'playonline'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    unbinder.gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OfflineModeActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what marks the bindings as cleared.
     */
    private T target;

    View offlineView;

    View onlineView;

    View gobackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through the target's fields,
     * which are nulled alongside.
     */
    protected void unbind(T target) {
      offlineView.setOnClickListener(null);
      target.offline = null;
      onlineView.setOnClickListener(null);
      target.online = null;
      target.guidetitle = null;
      target.downloadtitle = null;
      target.playonline = null;
      gobackView.setOnClickListener(null);
      target.goback = null;
    }
  }
}
