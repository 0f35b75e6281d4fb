/*
 * Fills and clears the four views of the billing detail screen on top of the base activity
 * bindings: the swipe layout, error view, progress bar and list. bind runs the parent binding
 * first, then finds each view by id, casts it and stores it. unbind clears the parent's fields and
 * then these four.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class TBillingDetailActivity$$ViewBinder<T extends TBillingDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast depends on super.bind returning the unbinder from createUnbinder, which is
        // overridden here to produce this subclass's type.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
        target.swiper = (SwipeRefreshLayout) finder.castView(view, R.id.swiper, "field 'swiper'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
        target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
        // The field names differ from the ids here: progressBar is bound from progress and
        // recyclerView from rv_recycler.
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.rv_recycler, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_recycler, "field 'recyclerView'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TBillingDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's fields are cleared first, then this screen's four, so no bound view
            // reference stays after unbind.
            super.unbind(target);
            target.swiper = null;
            target.error_msg = null;
            target.progressBar = null;
            target.recyclerView = null;
        }
    }
}
