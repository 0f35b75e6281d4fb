/*
 * Binds a class row's name, active-use, e-class-use and total-use text views onto an
 * EcUsageViewHolder and clears them on unbind. bind makes its own unbinder, then finds each
 * required view by id in source and casts it to TextView. If the layout lacks an id, binding fails
 * with the named field. The unbinder keeps the target until unbind runs once.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class EcUsageViewHolder$$ViewBinder<T extends EcUsageViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before the lookups; if a lookup throws, it is never returned.
        InnerUnbinder unbinder = createUnbinder(target);
        target.class_name =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.class_name, "field 'class_name'"), R.id.class_name, "field 'class_name'");
        target.active_use =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.active_use, "field 'active_use'"), R.id.active_use, "field 'active_use'");
        target.eclass_use =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.eclass_use, "field 'eclass_use'"), R.id.eclass_use, "field 'eclass_use'");
        target.total_use =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_use, "field 'total_use'"), R.id.total_use, "field 'total_use'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EcUsageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a repeated call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the target only after the fields are nulled is what makes the check above
            // catch a second call.
            this.target = null;
        }

        /**
         * unbind() calls this once with the stored target; an override can clear further fields.
         */
        protected void unbind(T target) {
            target.class_name = null;
            target.active_use = null;
            target.eclass_use = null;
            target.total_use = null;
        }
    }
}
