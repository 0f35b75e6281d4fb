/*
 * Binds the subject list activity's views and its purchase click handler on top of the base
 * activity's bindings, and clears them again on unbind. bind runs the base binding first, then
 * looks up each required view in source by id and casts it to its field's type. The purchase view
 * is kept in this class's unbinder so that unbinding can detach its click listener before the base
 * and local fields are set to null.
 */
package com.soldedor.midasprincipal.eclass.subject;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class EclassSubjectList$$ViewBinder<T extends EclassSubjectList> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast only holds if the base bind builds its unbinder through createUnbinder, which
        // is overridden below to return this class's InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.mlistView = (android.support.v7.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
        target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.reload = (android.support.v4.widget.SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        // Looked up once as a plain View so the same instance serves as the field, the click
        // target and the reference kept for unbinding.
        View view = (View) finder.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'purchase'");
        target.purchase = (Button) finder.castView(view, R.id.purchase, "field 'purchase'");
        unbinder.purchaseView = view;
        // Clicks are forwarded to the activity's purchase() through Butter Knife's debouncing
        // listener rather than a plain OnClickListener.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.purchase();
            }
        });
        target.footer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
        target.ifcfooter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ifcfooter, "field 'ifcfooter'"), R.id.ifcfooter, "field 'ifcfooter'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Adds the purchase view to the base unbinder's state so its listener can be removed later.
     */
    protected static class InnerUnbinder<T extends EclassSubjectList> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View purchaseView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base fields are cleared first, then this class's fields, and the click listener is
            // dropped so the view no longer references the activity.
            super.unbind(target);
            target.mlistView = null;
            target.error_msg = null;
            target.reload = null;
            purchaseView.setOnClickListener(null);
            target.purchase = null;
            target.footer = null;
            target.ifcfooter = null;
        }
    }
}
