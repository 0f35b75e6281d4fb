/*
 * Extends the base activity binder. super.bind first binds the shared fields, then the child-list
 * grid, error view and refresh layout are bound on top. The nested unbinder works in the same
 * layered way: it runs the base cleanup first, then clears these three fields.
 */
package com.soldedor.midasprincipal.childlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ChildList$$ViewBinder<T extends ChildList> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast relies on super.bind returning the object made by createUnbinder, which this
        // class overrides to build its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
        target.mlistView = (RecyclerView) finder.castView(view, R.id.mlistView, "field 'mlistView'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
        target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
        view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
        return unbinder;
    }

    @Override
    protected ChildList$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChildList$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChildList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base cleanup runs first, and then this class's three fields are cleared.
            super.unbind(target);
            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
        }
    }
}
