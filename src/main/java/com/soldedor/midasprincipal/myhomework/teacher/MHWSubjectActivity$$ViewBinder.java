/*
 * Connects the subject screen's list, error view and refresh layout to the views in its layout and
 * clears them again. bind lets the base binder attach its shared fields and supply the unbinder,
 * then looks up the three views by id. The nested InnerUnbinder clears the base fields before
 * these three, and createUnbinder is overridden so the unbinder has this class's type.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class MHWSubjectActivity$$ViewBinder<T extends MHWSubjectActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast expects the base binder to return an InnerUnbinder of this class, which matches
        // what createUnbinder below creates.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a layout missing any of these ids fails at bind time rather
        // than leaving a null field behind.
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

    protected static class InnerUnbinder<T extends MHWSubjectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first, then the list, error view and refresh layout.
            super.unbind(target);

            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
        }
    }
}
