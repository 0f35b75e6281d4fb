/*
 * Finds the seven views a DownloadTViewHolder uses in the source by resource id, casts them to
 * each field's type and stores them on the holder, including the play button that the topic row
 * has in place of a list button. The unbinder it returns nulls the same seven fields, and a second
 * unbind call throws. Binding must happen before any holder method touches a view.
 */
package com.soldedor.midasprincipal.download.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class DownloadTViewHolder$$ViewBinder<T extends DownloadTViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the unbinder holds the target from the start; a subclass may override
    // createUnbinder to return a different unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, so every id listed
    // here must exist in the topic row layout.
    view = finder.findRequiredView(source, R.id.chapter, "field 'chapter'");
    target.chapter = finder.castView(view, R.id.chapter, "field 'chapter'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.progress_txt, "field 'progress_txt'");
    target.progress_txt = finder.castView(view, R.id.progress_txt, "field 'progress_txt'");
    view = finder.findRequiredView(source, R.id.lock_icon, "field 'lock_icon'");
    target.lock_icon = finder.castView(view, R.id.lock_icon, "field 'lock_icon'");
    // play_btn takes the slot list_btn has in the chapter row binder; the layout bound here must
    // therefore define a play_btn id.
    view = finder.findRequiredView(source, R.id.play_btn, "field 'play_btn'");
    target.play_btn = finder.castView(view, R.id.play_btn, "field 'play_btn'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'download_btn'");
    target.download_btn = finder.castView(view, R.id.download_btn, "field 'download_btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DownloadTViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target afterwards turns a repeated unbind into an exception instead of a second
      // pass over a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep in step with bind: each field assigned there must be cleared here, or the holder keeps
     * a view reference.
     */
    protected void unbind(T target) {
      target.chapter = null;
      target.container = null;
      target.progress_bar = null;
      target.progress_txt = null;
      target.lock_icon = null;
      target.play_btn = null;
      target.download_btn = null;
    }
  }
}
