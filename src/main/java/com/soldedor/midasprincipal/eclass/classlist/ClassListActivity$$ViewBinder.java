/*
 * Binds the class-list screen's views after the base activity's bindings, and clears them again on
 * unbind. `bind` lets the parent binder create the unbinder through the overridden
 * `createUnbinder`, then looks up the list, the error view and the refresh layout by id. The
 * unbinder first runs the parent's clearing and then nulls these three fields.
 */
package com.soldedor.midasprincipal.eclass.classlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

/**
 * The type bound ties `T` to `ClassListActivity`, so the field assignments below compile against
 * its package-visible fields.
 */
public class ClassListActivity$$ViewBinder<T extends com.soldedor.midasprincipal.eclass.classlist.ClassListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent `bind` returns whatever `createUnbinder` produced; because that is overridden
    // below, the cast to this class's `InnerUnbinder` holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // ButterKnife's `findRequiredView` fails when the id is absent from the layout, so each of the
    // three views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.eclass.classlist.ClassListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The parent's fields are cleared first; these three are nulled so the activity stops
      // holding its views after unbinding.
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
