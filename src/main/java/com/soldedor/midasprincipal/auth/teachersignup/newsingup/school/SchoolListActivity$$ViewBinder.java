/*
 * Binds SchoolListActivity's views by id after the base activity bindings: the list, error text,
 * refresh layout and search view. It also binds the new-school button and routes its clicks to
 * addSchool. The returned InnerUnbinder remembers the button view. On unbind it clears the base
 * bindings first, then detaches that listener, then nulls every field bound here.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SchoolListActivity$$ViewBinder<T extends SchoolListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // view,id,cast
        target.mlistView = finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
        // Each lookup is required, so a layout lacking one of these ids fails here rather than
        // leaving a null field.
        target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
        // 点击事件
        View view;
        // The description names both the field and the addSchool method, so a missing view reports
        // both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.new_school, "field 'new_school' and method 'addSchool'");
        target.new_school = finder.castView(view, R.id.new_school, "field 'new_school'");
        // Stored on the unbinder because unbind removes the click listener through this reference.
        unbinder.newSchoolView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open
        // AddSchoolActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addSchool();
            }
        });

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SchoolListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

        View newSchoolView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base bindings are released first, then this class's own fields.
            super.unbind(target);
            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
            target.mSearchView = null;
            // The anonymous listener holds the activity, so it is detached before the field is
            // cleared to stop the button keeping the activity reachable.
            newSchoolView.setOnClickListener(null);
            target.new_school = null;
        }
    }
}
