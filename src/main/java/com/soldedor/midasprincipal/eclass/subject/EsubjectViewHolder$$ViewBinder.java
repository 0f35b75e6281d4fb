/*
 * Binds the seven row views of EsubjectViewHolder by looking each up by id in source, casting it
 * and storing it in the holder's field. Unlike the activity binder, it implements ViewBinder
 * directly instead of extending a base binder. bind returns an unbinder that holds the holder
 * until unbind, which sets the same seven fields back to null exactly once.
 */
package com.soldedor.midasprincipal.eclass.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class EsubjectViewHolder$$ViewBinder<T extends EsubjectViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A missing id makes findRequiredView throw, so a row layout lacking any of these views
        // fails at bind time.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
        target.msubname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
        target.mimage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
        target.progress_bar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
        target.progress_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress_txt, "field 'progress_txt'"), R.id.progress_txt, "field 'progress_txt'");
        target.mlive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mlive, "field 'mlive'"), R.id.mlive, "field 'mlive'");
        target.tagline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tagline, "field 'tagline'"), R.id.tagline, "field 'tagline'");
        return unbinder;
    }

    /**
     * Factory for the unbinder, kept separate from bind so a subclass can return its own
     * InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EsubjectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws; target is set to null after the fields are cleared, so the
            // unbinder stops holding the holder.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Overridable step that clears the seven bound fields.
         */
        protected void unbind(T target) {
            target.mname = null;
            target.msubname = null;
            target.mimage = null;
            target.progress_bar = null;
            target.progress_txt = null;
            target.mlive = null;
            target.tagline = null;
        }
    }
}
