/*
 * Connects five views of SingleHomeworkFragment using Butter Knife and adds click handlers to two
 * of them. Taps on show_downloads go to showDownloads, and taps on error_msg go to setError_msg.
 * The two clickable views are stored in the InnerUnbinder, so unbind can detach their listeners
 * before nulling the fragment's fields.
 */
package com.soldedor.midasprincipal.homework;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class SingleHomeworkFragment$$ViewBinder<T extends SingleHomeworkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.show_downloads, "field 'show_downloads' and method 'showDownloads'");
    target.show_downloads = finder.castView(view, R.id.show_downloads, "field 'show_downloads'");
    // The view is stored because the local view variable is reassigned for later lookups, and
    // unbind needs this one to remove its listener.
    unbinder.showDownloadsView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks triggers only one
    // showDownloads call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDownloads();
      }
    });
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'setError_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // This view is kept for the same reason as showDownloadsView, so its retry listener can be
    // removed on unbind.
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setError_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.dummy = finder.castView(view, R.id.dummy, "field 'dummy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SingleHomeworkFragment> implements Unbinder {
    private T target;

    View showDownloadsView;

    View errorMsgView;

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

    protected void unbind(T target) {
      // Listeners are cleared first, so the views stop holding the captured fragment through their
      // click handlers.
      showDownloadsView.setOnClickListener(null);
      target.show_downloads = null;
      target.slider = null;
      target.loading_spinner = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.dummy = null;
    }
  }
}
