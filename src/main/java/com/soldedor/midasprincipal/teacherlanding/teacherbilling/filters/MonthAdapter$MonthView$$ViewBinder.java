/*
 * Binds and releases the one text view of a month row holder. bind finds the view with id
 * date_title in the source, casts it to TextView and stores it in the holder's year field. The
 * unbinder it returns clears that field later and can be used only once.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MonthAdapter$MonthView$$ViewBinder<T extends MonthAdapter.MonthView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.date_title, "field 'year'");
        target.year = (TextView) finder.castView(view, R.id.date_title, "field 'year'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own unbinder that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MonthAdapter.MonthView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each unbinder works
            // only once.
            if(null == this.target) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.year = null;
        }
    }
}
