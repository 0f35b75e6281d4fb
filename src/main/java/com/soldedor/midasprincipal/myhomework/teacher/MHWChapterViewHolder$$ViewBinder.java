/*
 * Attaches a chapter row's title text and container layout to its holder and detaches them later.
 * bind creates the unbinder, then finds each view by id and casts it to the field's type. The
 * returned unbinder nulls both fields on its first unbind and refuses a second call.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MHWChapterViewHolder$$ViewBinder<T extends MHWChapterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both lookups are required, so a row layout missing either id fails when bound. The
        // quoted field name appears in that failure.
        view = finder.findRequiredView(source, R.id.chapter, "field 'chapter'");
        target.chapter = (TextView) finder.castView(view, R.id.chapter, "field 'chapter'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
        return unbinder;
    }

    protected MHWChapterViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MHWChapterViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MHWChapterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call finds it null and
            // throws. This makes unbinding a one-time operation.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This is the hook that does the clearing. Subclasses can override it to null more fields,
         * and unbind() calls it only while a target is still held.
         */
        protected void unbind(T target) {

            target.chapter = null;

            target.container = null;
        }
    }
}
