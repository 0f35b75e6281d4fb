/*
 * Binds the student list screen's recycler view, refresh layout and error view onto an
 * EcUsageStudentActivity and clears them again on unbind. bind lets the parent binder run first,
 * then looks up each required view by id and casts it to the field's type. No listeners are
 * attached here, so the unbinder only has fields to clear.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class EcUsageStudentActivity$$ViewBinder<T extends EcUsageStudentActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on the parent's bind returning the object made by createUnbinder below.
        InnerUnbinder unbinder = (EcUsageStudentActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        target.recyclerview =
                (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        // The layout id swipy_refresh_layout feeds the field named reload, so a failed lookup
        // reports 'field reload' rather than the id name.
        target.reload =
                (SwipyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipy_refresh_layout, "field 'reload'"), R.id.swipy_refresh_layout, "field 'reload'");
        target.err_msg =
                (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'"), R.id.err_msg, "field 'err_msg'");
        return unbinder;
    }

    @Override protected EcUsageStudentActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        // This is the object super.bind hands back and bind casts, so it must stay this
        // InnerUnbinder type.
        return new EcUsageStudentActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EcUsageStudentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent bindings are released before this screen's three view references are set to
            // null.
            super.unbind(target);
            target.recyclerview = null;
            target.reload = null;
            target.err_msg = null;
        }
    }
}
