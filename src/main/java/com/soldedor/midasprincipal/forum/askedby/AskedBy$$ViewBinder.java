/*
 * Binds the three views of an AskedBy screen by resource id after the parent binder has bound its
 * own views, and clears those same fields when the returned unbinder runs. bind and the inner
 * unbind mirror each other, so a view field added to one must be added to the other.
 */
package com.soldedor.midasprincipal.forum.askedby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AskedBy$$ViewBinder<T extends com.soldedor.midasprincipal.forum.askedby.AskedBy> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent's views are bound first; its returned unbinder is cast to this class's
    // InnerUnbinder type so the same object is returned below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.forum.askedby.AskedBy> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first, then these three, so the activity stops holding its
     * views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
