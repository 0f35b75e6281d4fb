/*
 * Binds the RecyclerView with id mlistView onto a LiveSubjectActivity after the base activity's
 * own bindings, and returns an unbinder that clears it again. The base bind call builds its
 * unbinder through the createUnbinder override below, so the cast to this file's InnerUnbinder
 * holds.
 */
package com.soldedor.midasprincipal.liveclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class LiveSubjectActivity$$ViewBinder<T extends LiveSubjectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base-class views are bound first; the returned object was made by createUnbinder.
    InnerUnbinder<T> viewBinding = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = (RecyclerView) finder.castView(view, R.id.mlistView, "field 'mlistView'");
    return viewBinding;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveSubjectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then the one field this binder set.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
    }
  }
}
