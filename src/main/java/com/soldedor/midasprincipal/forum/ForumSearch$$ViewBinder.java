/*
 * Connects the views of the ForumSearch screen to its fields once the base activity's bindings are
 * made, and clears those fields again when unbinding. bind and unbind each run the parent class's
 * step before handling these four views.
 */
package com.soldedor.midasprincipal.forum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ForumSearch$$ViewBinder<T extends ForumSearch> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if the layout has no view with the given id, and the quoted field name
   * appears in that error. castView then converts the view to the field's declared type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForumSearch> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released first, then the four view references are set to null so the
     * activity no longer holds them.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.search = null;
      target.reload = null;
      target.error_msg = null;
      target.mlistView = null;
    }
  }
}
