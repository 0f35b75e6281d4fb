/*
 * Connects a PaymentFragment's fields to views found in the given source, and attaches debounced
 * click handlers to the year picker and the due button that call back into the fragment. bind
 * looks up each view by id and casts it to the field's type. It returns an InnerUnbinder that
 * keeps the two clickable views, so their listeners can be removed later. Unbinding clears each
 * bound field and is allowed once per bind.
 */
package com.soldedor.midasprincipal.billing.payment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made through the overridable factory before any lookup, so a subclass
        // can return its own InnerUnbinder type and extend the cleanup.
        PaymentFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The description string names both the field and the click method, so a lookup error
        // reports both uses of this id.
        view = finder.findRequiredView(source, R.id.year_picker, "field 'year_picker' and method 'year_picker'");
        target.year_picker = (Button) finder.castView(view, R.id.year_picker, "field 'year_picker'");
        // The view is kept on the unbinder so its listener can still be removed after
        // target.year_picker has been set to null.
        unbinder.year_pickerView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing listener drops a click that arrives while an earlier one is still
                // pending, so rapid taps open the year list only once.
                target.year_picker();
            }
        });
        view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
        view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
        target.err_msg = (ErrorView) finder.castView(view, R.id.err_msg, "field 'err_msg'");
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = (TextView) finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.duetxt, "field 'duetxt'");
        target.duetxt = (TextView) finder.castView(view, R.id.duetxt, "field 'duetxt'");
        view = finder.findRequiredView(source, R.id.due_balance, "field 'due_balance'");
        target.due_balance = (RelativeLayout) finder.castView(view, R.id.due_balance, "field 'due_balance'");
        view = finder.findRequiredView(source, R.id.due, "field 'due' and method 'paydue'");
        target.due = (Button) finder.castView(view, R.id.due, "field 'due'");
        unbinder.dueView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paydue();
            }
        });
        return unbinder;
    }

    /**
     * This is a separate protected method so that subclasses can swap in a larger InnerUnbinder
     * without copying bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PaymentFragment> implements Unbinder {
        private T target;

        View year_pickerView;

        View dueView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails here instead of
            // nulling fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is detached through the saved view, because the target's field for that
         * view is cleared in the same pass.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            ((View) year_pickerView).setOnClickListener(null);
            target.year_picker = null;
            target.reload = null;
            target.err_msg = null;
            target.amount = null;
            target.duetxt = null;
            target.due_balance = null;
            ((View) dueView).setOnClickListener(null);
            target.due = null;
        }
    }
}
