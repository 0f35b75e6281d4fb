/*
 * Binds a student row's image, name and total-use views onto an EcUsageStudentViewHolder and
 * releases them. It has no parent binder, so bind creates its own unbinder, and InnerUnbinder
 * stores the target itself. unbind clears the stored target after nulling the fields, so a second
 * call throws instead of running again.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class EcUsageStudentViewHolder$$ViewBinder<T extends EcUsageStudentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // A missing id or a view of the wrong type fails here with the quoted field name.
        target.student_image =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.student_image, "field 'student_image'"), R.id.student_image, "field 'student_image'");
        target.student_name =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
        target.total_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_uses, "field 'total_uses'"), R.id.total_uses, "field 'total_uses'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EcUsageStudentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a repeated call is reported rather
            // than ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped only after the fields are cleared, which makes the check above
            // fire on any later call.
            this.target = null;
        }

        /**
         * unbind() calls this exactly once with the stored target, so a subclass can override it
         * to clear extra fields.
         */
        protected void unbind(T target) {
            target.student_image = null;
            target.student_name = null;
            target.total_uses = null;
        }
    }
}
