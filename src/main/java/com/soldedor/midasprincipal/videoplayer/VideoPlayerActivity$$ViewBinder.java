/*
 * Binds the video activity's loading indicator and player view on top of whatever the base binder
 * binds, and clears those two fields again on unbind.
 */
package com.soldedor.midasprincipal.videoplayer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast works because createUnbinder below returns this subclass's InnerUnbinder for the
    // target.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A required lookup, so a layout without either id fails binding instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.playerExo, "field 'playerExo'");
    target.playerExo = (SimpleExoPlayerView) finder.castView(view, R.id.playerExo, "field 'playerExo'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VideoPlayerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then the two fields bound here.
      super.unbind(target);
      target.loading = null;
      target.playerExo = null;
    }
  }
}
