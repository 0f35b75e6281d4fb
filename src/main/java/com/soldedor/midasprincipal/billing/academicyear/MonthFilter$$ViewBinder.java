/*
 * Binds MonthFilter's four view fields by id, on top of what the base activity binder binds, and
 * clears them again on unbind. bind calls super first, so the base bindings and the unbinder exist
 * before these fields are set. createUnbinder is overridden to return this class's InnerUnbinder,
 * whose unbind clears the base fields first and then these four.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class MonthFilter$$ViewBinder<T extends MonthFilter> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if the base binder gets its unbinder from createUnbinder, which is
    // overridden below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    // findRequiredView throws when the id is absent from the layout, naming the field in the
    // message, so a layout change fails at bind time rather than later.
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.rv_months, "field 'listView'"), R.id.rv_months, "field 'listView'");
    target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.img_cross = finder.castView((View) finder.findRequiredView(source, R.id.img_cross, "field 'img_cross'"), R.id.img_cross, "field 'img_cross'");
    target.select = finder.castView((View) finder.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'");
    return unbinder;
  }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Keeps the unbinder typed to MonthFilter so its unbind can clear the fields below.
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MonthFilter> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            target.listView = null;
            target.progress = null;
            target.img_cross = null;
            target.select = null;
        }
    }
}
