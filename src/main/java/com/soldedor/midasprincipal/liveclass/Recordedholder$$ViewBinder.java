/*
 * Binds the five views of one row (title, subtitle, thumbnail, eye icon and time) into a
 * Recordedholder by id, and returns an unbinder that clears them. findRequiredView throws with the
 * quoted field description if an id is missing from the row layout.
 */
package com.soldedor.midasprincipal.liveclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class Recordedholder$$ViewBinder<T extends Recordedholder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and holds the same target whose fields are
        // set below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
        target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
        view = finder.findRequiredView(source, R.id.msubname, "field 'msubname'");
        target.msubname = (TextView) finder.castView(view, R.id.msubname, "field 'msubname'");
        view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
        target.mimage = (ImageView) finder.castView(view, R.id.mimage, "field 'mimage'");
        view = finder.findRequiredView(source, R.id.view_icon, "field 'view_icon'");
        target.view_icon = (ImageView) finder.castView(view, R.id.view_icon, "field 'view_icon'");
        view = finder.findRequiredView(source, R.id.mtime, "field 'mtime'");
        target.mtime = (TextView) finder.castView(view, R.id.mtime, "field 'mtime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Recordedholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once: the target reference is dropped afterwards, so a second call
            // finds it null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected so a subclass binder can clear extra fields after calling this.
         */
        protected void unbind(T target) {
            target.mname = null;
            target.msubname = null;
            target.mimage = null;
            target.view_icon = null;
            target.mtime = null;
        }
    }
}
