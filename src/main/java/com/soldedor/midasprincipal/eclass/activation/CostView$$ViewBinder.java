/*
 * Binds the month and amount text views of a CostView row by id and clears them again on unbind;
 * its unbinder refuses a second unbind.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CostView$$ViewBinder<T extends CostView> implements ViewBinder<T> {
    public CostView$$ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, so a failed lookup throws before the
        // unbinder is returned.
        CostView$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.mmonth = (TextView) finder.castView(finder.findRequiredView(source, R.id.mmonth, "field 'mmonth'"), R.id.mmonth, "field 'mmonth'");
        target.mrs = (TextView) finder.castView(finder.findRequiredView(source, R.id.mrs, "field 'mrs'"), R.id.mrs, "field 'mrs'");
        return unbinder;
    }

    protected CostView$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CostView$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CostView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // silently clearing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the target after the fields are cleared marks this unbinder as spent,
                // so later calls take the throwing branch.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mmonth = null;
            target.mrs = null;
        }
    }
}
