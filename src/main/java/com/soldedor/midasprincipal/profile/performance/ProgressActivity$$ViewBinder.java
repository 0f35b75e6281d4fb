/*
 * Binds the tab strip of the progress screen on top of the views that the base activity binder
 * binds, and clears it again on unbind. The unbinder comes from the superclass bind and is cast to
 * this file's InnerUnbinder. That cast holds only when the superclass builds it through the
 * createUnbinder override here.
 */
package com.soldedor.midasprincipal.profile.performance;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ProgressActivity$$ViewBinder<T extends ProgressActivity> extends BaseActivity$$ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        ProgressActivity$$ViewBinder.InnerUnbinder<T> unbinder = (ProgressActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description if the layout has no
        // profile_tab view, so the id and the field type must match the layout.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.profile_tab, "field 'tabLayout'"), R.id.profile_tab, "field 'tabLayout'");
        return unbinder;
    }

    protected ProgressActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProgressActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProgressActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        protected void unbind(T target) {
            // The base fields are cleared first, then this screen's own field.
            super.unbind(target);
            target.tabLayout = null;
        }
    }
}
