/*
 * Binds the image view of one MCQ answer row onto a McqAnsViewHolder and returns an Unbinder that
 * clears it again. bind looks up img_mcq by id in the row, casts it to ImageView, and stores it on
 * the target. The returned unbinder can be used once: it drops its target reference after clearing
 * the field, so a second unbind throws.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class McqAnsViewHolder$$ViewBinder<T extends McqAnsViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img_mcq, "field 'img_mcq'");
        target.img_mcq = (ImageView) finder.castView(view, R.id.img_mcq, "field 'img_mcq'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends McqAnsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling the target here is what makes a repeated unbind call fail in the check
            // above.
            this.target = null;
        }

        protected void unbind(T target) {
            target.img_mcq = null;
        }
    }
}
