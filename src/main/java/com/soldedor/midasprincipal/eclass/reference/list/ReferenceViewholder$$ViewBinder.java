/*
 * Binds the four views of one reference row onto a ReferenceViewholder and returns an unbinder
 * that clears them. Unlike the activity binders it has no base binder, so its unbinder holds the
 * target itself and guards against being used twice.
 */
package com.soldedor.midasprincipal.eclass.reference.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ReferenceViewholder$$ViewBinder<T extends ReferenceViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a row layout without any of these ids fails here with the field
    // name in the message.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReferenceViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after its fields are cleared, so a second call throws
     * IllegalStateException instead of touching the holder again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
      target.msubname = null;
      target.mimage = null;
      target.publisheddate = null;
    }
  }
}
