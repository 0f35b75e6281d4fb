/*
 * Binds SubjectListing's list, error view and pull-to-refresh layout to their views through Butter
 * Knife, and releases them again. bind looks up three required ids in the source, casts each view
 * to its field type, assigns it to the target and returns an unbinder holding that target. That
 * unbinder's unbind nulls the same three fields and forgets the target, so it can run only once.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SubjectListing$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject.SubjectListing> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The RecyclerView comes from R.id.attListView, which does not echo its field name; the
        // other two ids match their fields.
        target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
        target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.reload = (SwipyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        return unbinder;
    }

    protected com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject.SubjectListing$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject.SubjectListing> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already null and throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the three fields bind assigned.
         */
        protected void unbind(T target) {
            target.mListView = null;
            target.error_msg = null;
            target.reload = null;
        }
    }
}
