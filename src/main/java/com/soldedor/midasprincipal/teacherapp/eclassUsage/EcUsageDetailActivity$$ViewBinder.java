/*
 * Binds the detail screen's views onto the fields of an EcUsageDetailActivity, wires its close
 * button, and later releases those references. bind first delegates to the parent binder, then
 * looks up each required view by id, casts it and stores it on the target. The close view is kept
 * on the unbinder, so unbind can detach its click listener after clearing the fields.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class EcUsageDetailActivity$$ViewBinder<T extends EcUsageDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on the parent's bind returning the object made by this class's
        // createUnbinder below.
        InnerUnbinder unbinder = (EcUsageDetailActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout, and castView fails if the found view is not an ImageView; every lookup below
        // follows this rule.
        target.student_profile_image =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.student_profile_image, "field 'student_profile_image'"), R.id.student_profile_image, "field 'student_profile_image'");
        target.student_name =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
        target.hw_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hw_uses, "field 'hw_uses'"), R.id.hw_uses, "field 'hw_uses'");
        target.qe_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qe_uses, "field 'qe_uses'"), R.id.qe_uses, "field 'qe_uses'");
        target.pe_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pe_uses, "field 'pe_uses'"), R.id.pe_uses, "field 'pe_uses'");
        target.vl_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vl_uses, "field 'vl_uses'"), R.id.vl_uses, "field 'vl_uses'");
        target.tc_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tc_uses, "field 'tc_uses'"), R.id.tc_uses, "field 'tc_uses'");
        target.mc_uses =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mc_uses, "field 'mc_uses'"), R.id.mc_uses, "field 'mc_uses'");
        target.grade =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grade, "field 'grade'"), R.id.grade, "field 'grade'");
        View view;
        // The close view is stored on the unbinder before its listener is set, so unbind can later
        // clear that same listener.
        view = finder.findRequiredView(source, R.id.close, "method 'close'");
        unbinder.closeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.close();
                    }
                });
        return unbinder;
    }

    /**
     * Supplies the subclass unbinder that bind casts to, so it must return this InnerUnbinder
     * type.
     */
    @Override protected EcUsageDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EcUsageDetailActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Extends the parent unbinder so the base screen's bindings are released together with this
     * screen's.
     */
    protected static class InnerUnbinder<T extends EcUsageDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View closeView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent bindings are released first; then each view reference is nulled so the
            // activity stops holding the view tree.
            super.unbind(target);
            target.student_profile_image = null;
            target.student_name = null;
            target.hw_uses = null;
            target.qe_uses = null;
            target.pe_uses = null;
            target.vl_uses = null;
            target.tc_uses = null;
            target.mc_uses = null;
            target.grade = null;

            // Removing the listener drops the anonymous listener's reference to the target
            // activity.
            closeView.setOnClickListener(null);
        }
    }
}
