/*
 * Fills the year TextView of a ScrollAdapter row holder from its view tree, and returns an
 * unbinder that can clear it later. bind must run first. The unbinder keeps the target only until
 * unbind, which nulls the field and then refuses any second call.
 */
package com.soldedor.midasprincipal.util.customView.scrollto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ScrollAdapter$ScrollsView$$ViewBinder<T extends ScrollAdapter.ScrollsView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when R.id.date_title is absent from the row; the field text is
        // used only to name the field in that error.
        target.year = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date_title, "field \'year\'"), R.id.date_title, "field \'year\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ScrollAdapter.ScrollsView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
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
