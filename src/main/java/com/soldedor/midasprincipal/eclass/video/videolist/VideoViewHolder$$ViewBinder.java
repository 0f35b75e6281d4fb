/*
 * Looks up the four views of a video list row by id, assigns them to the holder's fields, and
 * returns an unbinder that nulls them again. findRequiredView fails for an id that is absent from
 * the row layout, and castView fails for a view of the wrong type. The layout must therefore
 * contain all four views with matching types.
 */
package com.soldedor.midasprincipal.eclass.video.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
    target.msubname = finder.castView(view, R.id.msubname, "field 'msubname'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = finder.castView(view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.publisheddate, "field 'publisheddate'");
    target.publisheddate = finder.castView(view, R.id.publisheddate, "field 'publisheddate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag. After the first unbind it is null, so a second call
      // throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclass unbinders can override this hook; unbind() calls it only while target is still set.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.msubname = null;
      target.mimage = null;
      target.publisheddate = null;
    }
  }
}
