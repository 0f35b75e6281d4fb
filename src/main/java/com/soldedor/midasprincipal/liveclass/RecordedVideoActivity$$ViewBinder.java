/*
 * Binds RecordedVideoActivity's list, error view and swipe-refresh layout into its fields by id
 * through ButterKnife's Finder, after the base activity's binder has bound its own views, and
 * clears the same fields on unbind. findRequiredView throws with the quoted field description when
 * an id is absent from the layout, so these ids and fields must stay in step with the layout.
 */
package com.soldedor.midasprincipal.liveclass;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class RecordedVideoActivity$$ViewBinder<T extends RecordedVideoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The super call binds the base activity's views and, through the overridden
        // createUnbinder, returns this class's InnerUnbinder, which is why the cast holds.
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
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecordedVideoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base fields are cleared first, then this activity's three view fields, so no view
            // reference outlives the unbind.
            super.unbind(target);
            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
        }
    }
}
