/*
 * Attaches a subject row's name, subtitle and image views to its holder and detaches them later.
 * bind builds the unbinder, then finds each of the three views by id and casts it to the field's
 * type. The returned unbinder nulls all three fields on its first unbind and throws on any later
 * call.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MHWSubjectViewHolder$$ViewBinder<T extends MHWSubjectViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // All three lookups are required, so a row layout missing any of these ids fails when it
        // is bound. The quoted field name appears in that failure.
        view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
        target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
        view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
        target.msubname = (TextView) finder.castView(view, R.id.msubname, "field 'msubname'");
        view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
        target.mimage = (ImageView) finder.castView(view, R.id.mimage, "field 'mimage'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MHWSubjectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this null check is what turns a repeated
            // unbind into an IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This is the overridable step that clears the fields. unbind() calls it once, with the
         * held target, before dropping that target.
         */
        protected void unbind(T target) {

            target.mname = null;

            target.msubname = null;

            target.mimage = null;
        }
    }
}
