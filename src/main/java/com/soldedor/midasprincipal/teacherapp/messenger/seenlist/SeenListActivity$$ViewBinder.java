/*
 * Extends the base activity binding with the error view. After the base class binds its own views,
 * it finds the required R.id.error_msg view and sends debounced clicks to target.error_msg(). Its
 * InnerUnbinder removes that listener after the base unbinding runs.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.seenlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SeenListActivity$$ViewBinder<T extends SeenListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast to this class's InnerUnbinder holds only if the object returned by super.bind
        // comes from the createUnbinder override below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the layout has no R.id.error_msg. The text names the bound
        // method in that failure message.
        view = finder.findRequiredView(source, R.id.error_msg, "method 'error_msg'");
        unbinder.errorMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.error_msg();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SeenListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        /**
         * Kept only so that unbind can detach the click listener set in bind.
         */
        View errorMsgView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            errorMsgView.setOnClickListener(null);
        }
    }
}
