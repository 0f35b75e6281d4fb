/*
 * Binds CostListActivity's list, error text, refresh layout and two buttons to their views by id,
 * and routes the next button's clicks to target.next_btn. On unbind, the base class's fields are
 * released first, then these fields are released and the click listener is detached.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class CostListActivity$$ViewBinder<T extends CostListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast expects the base bind to return the unbinder built by createUnbinder below, so
        // the next button's view can be stored on it.
        InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);

        View view;
        // findRequiredView fails the binding with a message naming the field when the layout lacks
        // that id.
        target.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
        target.error_msg = (TextView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.reload = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        // next_btn is looked up once and kept in view because it is both a bound field and a click
        // source.
        view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next_btn'");
        target.next_btn = (Button) finder.castView(view, R.id.next_btn, "field 'next_btn'");
        // Stored so unbind can later detach the listener, which holds a reference to target.
        unbinder.nextBtnView = view;
        // The debouncing listener drops taps that follow too closely on one already handled, so
        // the next screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.next_btn();
            }
        });
        target.all_chapter = (Button) finder.castView(finder.findRequiredView(source, R.id.all_chapter, "field 'all_chapter'"), R.id.all_chapter, "field 'all_chapter'");
        return unbinder;
    }

    protected CostListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CostListActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CostListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View nextBtnView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        protected void unbind(T target) {
            super.unbind(target);
            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
            // The listener is cleared before the fields are dropped, so the button no longer calls
            // into the activity.
            this.nextBtnView.setOnClickListener(null);
            target.next_btn = null;
            target.all_chapter = null;
        }
    }
}
