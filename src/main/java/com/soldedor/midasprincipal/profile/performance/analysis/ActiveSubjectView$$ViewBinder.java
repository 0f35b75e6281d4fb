/*
 * Binds the course name text and course image of a list row holder into its fields, and returns an
 * unbinder that nulls them again. The unbinder is one-shot: after the first unbind it drops its
 * target, so a second call throws IllegalStateException.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ActiveSubjectView$$ViewBinder<T extends ActiveSubjectView> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        ActiveSubjectView$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup fails with the quoted field description if the row layout lacks the id, so
        // layout ids and field types must match.
        target.tv_course = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_course'"), R.id.tv_course, "field 'tv_course'");
        target.img_course = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_course, "field 'img_course'"), R.id.img_course, "field 'img_course'");
        return unbinder;
    }

    protected ActiveSubjectView$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ActiveSubjectView$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ActiveSubjectView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses change only what is cleared and not this one-shot check.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the reference marks the bindings as cleared; it is the only state that
                // the guard above checks.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tv_course = null;
            target.img_course = null;
        }
    }
}
