/*
 * Binds the list screen's views onto a PracticeListActivity and later releases them. bind lets the
 * base binder attach its own views first. It then looks up each required view by id, casts it into
 * the matching activity field and wires the add-new button's click to addNew. The returned
 * InnerUnbinder clears those same fields and the click listener after the base unbinder has run.
 */
package com.soldedor.midasprincipal.practiceexam.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class PracticeListActivity$$ViewBinder<T extends PracticeListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only if the base bind returns the unbinder built by createUnbinder below.
        InnerUnbinder<T> viewBinding = (InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
        target.mlistView = (RecyclerView) finder.castView(view, R.id.mlistView, "field 'mlistView'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
        target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
        view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
        // The description names both the field and the click method, so a missing button is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.add_new_btn, "field 'add_new_btn' and method 'addNew'");
        target.add_new_btn = (Button) finder.castView(view, R.id.add_new_btn, "field 'add_new_btn'");
        // The raw view is kept in the unbinder so unbind can detach its listener even though the
        // activity field is nulled.
        viewBinding.addNewBtnView = view;
        // Clicks are forwarded to addNew, and the debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNew();
            }
        });
        return viewBinding;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PracticeListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View addNewBtnView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base bindings are released first, then this class's fields and listener.
            super.unbind(target);

            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
            addNewBtnView.setOnClickListener(null);
            target.add_new_btn = null;
        }
    }
}
