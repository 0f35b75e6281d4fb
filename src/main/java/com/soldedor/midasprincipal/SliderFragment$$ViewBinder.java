/*
 * Binds the four views of one slide page onto a SliderFragment: the header and body justified text
 * views, the group title and the group icon. Each view must exist in the given source. The
 * returned unbinder holds the fragment until unbind, which nulls those four fields once and then
 * drops its reference.
 */
package com.soldedor.midasprincipal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class SliderFragment$$ViewBinder<T extends com.soldedor.midasprincipal.SliderFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Has no base class, so the unbinder is created directly rather than taken from a parent bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A single local is reused for each lookup because every view is cast and stored on the target
    // right away.
    view = (View) finder.findRequiredView(source, R.id.headers, "field 'headers'");
    target.headers = (JustifiedTextView) finder.castView(view, R.id.headers, "field 'headers'");
    view = (View) finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = (JustifiedTextView) finder.castView(view, R.id.body, "field 'body'");
    view = (View) finder.findRequiredView(source, R.id.grouptitle, "field 'grouptitle'");
    target.grouptitle = (TextView) finder.castView(view, R.id.grouptitle, "field 'grouptitle'");
    view = (View) finder.findRequiredView(source, R.id.icongroup, "field 'icongroup'");
    target.icongroup = (ImageView) finder.castView(view, R.id.icongroup, "field 'icongroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.SliderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws IllegalStateException because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The per-field clearing step that unbind runs once with the held target.
     */
    protected void unbind(T target) {
      target.headers = null;
      target.body = null;
      target.grouptitle = null;
      target.icongroup = null;
    }
  }
}
