/*
 * Binds SubjectFragment's view fields to the views in its layout through Butter Knife, and clears
 * them again. bind looks up six required ids in the source, casts each view to its field's widget
 * type and stores it on the target. It then returns an unbinder holding that target, whose unbind
 * sets the same six fields to null and drops the target, so it can run only once.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SubjectFragment$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.classSubject.fragment.SubjectFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each id fills one field, e.g. R.id.title_book fills page_title; the quoted field name
        // goes with both the lookup and the cast as their description.
        target.page_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_book, "field 'page_title'"), R.id.title_book, "field 'page_title'");
        target.right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_arrow, "field 'right'"), R.id.right_arrow, "field 'right'");
        target.left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_arrow, "field 'left'"), R.id.left_arrow, "field 'left'");
        target.book_display = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_display, "field 'book_display'"), R.id.book_display, "field 'book_display'");
        target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
        return unbinder;
    }

    /**
     * Protected factory for the unbinder that bind returns; it captures the same target whose
     * fields bind fills.
     */
    protected com.soldedor.midasprincipal.teacherapp.classSubject.fragment.SubjectFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.classSubject.fragment.SubjectFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the six fields bind assigned, so the fragment keeps no references to the
         * old views.
         */
        protected void unbind(T target) {
            target.page_title = null;
            target.right = null;
            target.left = null;
            target.book_display = null;
            target.error_msg = null;
            target.loading_spinner = null;
        }
    }
}
