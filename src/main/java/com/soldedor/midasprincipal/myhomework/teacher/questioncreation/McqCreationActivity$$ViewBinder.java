/*
 * Extends the base activity binding for McqCreationActivity. After the base bind runs, it looks up
 * the question image, the reason and question text fields, the submit view, the options list and
 * the add button by id, and stores each one on the activity. It attaches click listeners that call
 * img, continueMCQ and addnewRow. Those three clicked views are kept in the unbinder so that
 * unbind can detach their listeners as well as null the activity's fields.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class McqCreationActivity$$ViewBinder<T extends McqCreationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast expects the base bind to return the unbinder made by the createUnbinder
        // override below.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.img_ques, "field 'img' and method 'img'");
        target.img = (SimpleDraweeView) finder.castView(view, R.id.img_ques, "field 'img'");
        unbinder.imgQuesView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled. This keeps a double tap from starting two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.img();
            }
        });
        view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
        target.et_reason = (EditText) finder.castView(view, R.id.et_reason, "field 'et_reason'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'continueMCQ'");
        target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.continueMCQ();
            }
        });
        view = finder.findRequiredView(source, R.id.rv_ques, "field 'rv_ques'");
        target.rv_ques = (RecyclerView) finder.castView(view, R.id.rv_ques, "field 'rv_ques'");
        view = finder.findRequiredView(source, R.id.et_ques, "field 'et_ques'");
        target.et_ques = (EditText) finder.castView(view, R.id.et_ques, "field 'et_ques'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'addnewRow'");
        target.btn_add = (Button) finder.castView(view, R.id.btn_add, "field 'btn_add'");
        unbinder.btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addnewRow();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends McqCreationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View imgQuesView;

        View submitView;

        View btnAddView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * The base fields are cleared first. Listeners are removed through the kept views, because
         * the activity fields holding the same views are nulled in the lines that follow.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            imgQuesView.setOnClickListener(null);
            target.img = null;
            target.et_reason = null;
            submitView.setOnClickListener(null);
            target.submit = null;
            target.rv_ques = null;
            target.et_ques = null;
            btnAddView.setOnClickListener(null);
            target.btn_add = null;
        }
    }
}
