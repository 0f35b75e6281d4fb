/*
 * Binds QuestionTypeSelectionActivity's two choice views by id after the base activity binding. A
 * tap on cv_tf calls openTFcreator, and a tap on cv_mcq calls openMCQcreator, each through a
 * debouncing listener. Neither view is stored on the activity. The unbinder keeps both views only
 * so that unbind can remove their listeners after the base unbind runs.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class QuestionTypeSelectionActivity$$ViewBinder<T extends QuestionTypeSelectionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast expects the base bind to return the unbinder from this class's createUnbinder
        // override.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.cv_tf, "method 'openTFcreator'");
        unbinder.cvTfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.openTFcreator();
            }
        });
        view = finder.findRequiredView(source, R.id.cv_mcq, "method 'openMCQcreator'");
        unbinder.cvMcqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.openMCQcreator();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QuestionTypeSelectionActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View cvTfView;

        View cvMcqView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            super.unbind(target);
            cvTfView.setOnClickListener(null);
            cvMcqView.setOnClickListener(null);
        }
    }
}
