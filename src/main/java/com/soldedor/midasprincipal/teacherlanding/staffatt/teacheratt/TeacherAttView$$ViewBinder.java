/*
 * Attaches the row views of a TeacherAttView by resource id and clears them again later. bind
 * looks up each required view in source, casts it to the field's type and stores it on the holder.
 * The returned InnerUnbinder later sets the same six fields back to null.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TeacherAttView$$ViewBinder<T extends TeacherAttView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // margin is stored as a plain View with no cast. The quoted names only label lookup
        // errors, so image comes from img_leave and date comes from date_leave.
        view = finder.findRequiredView(source, R.id.margin, "field 'margin'");
        target.margin = view;
        view = finder.findRequiredView(source, R.id.img_leave, "field 'image'");
        target.image = finder.castView(view, R.id.img_leave, "field 'image'");
        view = finder.findRequiredView(source, R.id.date_leave, "field 'date'");
        target.date = finder.castView(view, R.id.date_leave, "field 'date'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
        target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
        view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
        target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TeacherAttView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target is nulled after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.margin = null;
            target.image = null;
            target.date = null;
            target.tv_status = null;
            target.tv_reason = null;
            target.tv_remarks = null;
        }
    }
}
