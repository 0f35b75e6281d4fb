/*
 * Binds the performance chart, the total progress text, four category labels and the item list
 * into a PerformanceFragment, and returns a one-shot unbinder that nulls all seven fields.
 * Unbinding twice throws IllegalStateException because the target reference is cleared after the
 * first call. Field names and layout ids match except for krs, which is bound to the view with id
 * kr. Each lookup fails with the quoted field description if the layout lacks that id or the view
 * has another type.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.OzChart;

public class PerformanceFragment$$ViewBinder<T extends PerformanceFragment> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        PerformanceFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ozchart = (OzChart) finder.castView((View) finder.findRequiredView(source, R.id.ozchart, "field 'ozchart'"), R.id.ozchart, "field 'ozchart'");
        target.progress_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'"), R.id.progress_text, "field 'progress_text'");
        target.otp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.otp, "field 'otp'"), R.id.otp, "field 'otp'");
        // The field krs is bound to id kr, so renaming either one means updating this line and its
        // error text.
        target.krs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kr, "field 'krs'"), R.id.kr, "field 'krs'");
        target.vp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
        target.qp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qp, "field 'qp'"), R.id.qp, "field 'qp'");
        target.mlistView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
        return unbinder;
    }

    protected PerformanceFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PerformanceFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PerformanceFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the one-shot check applies to every subclass.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the target marks the bindings as released; later calls hit the
                // exception above.
                this.target = null;
            }
        }

        /**
         * Nulls exactly the seven fields that bind set, so any new binding needs a matching line
         * here.
         */
        protected void unbind(T target) {
            target.ozchart = null;
            target.progress_text = null;
            target.otp = null;
            target.krs = null;
            target.vp = null;
            target.qp = null;
            target.mlistView = null;
        }
    }
}
