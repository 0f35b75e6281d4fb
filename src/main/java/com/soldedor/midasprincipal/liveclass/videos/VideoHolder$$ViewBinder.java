/*
 * During ButterKnife binding, fills the three view fields of a VideoHolder (name text, time text,
 * image) by looking up each id. If any view is absent, findRequiredView fails, so the layout must
 * contain all three. The returned unbinder keeps the target until its first unbind, which nulls
 * the same three fields.
 */
package com.soldedor.midasprincipal.liveclass.videos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class VideoHolder$$ViewBinder<T extends VideoHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = finder.castView(view, R.id.mimage, "field 'mimage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.times = null;
      target.mimage = null;
    }
  }
}
