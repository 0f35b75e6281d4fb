/*
 * Wires the submitted-answers screen's views into SubmittedHomeworkActivity through ButterKnife
 * and releases them again. bind first lets the base binder attach its own views, then looks up the
 * web view, error view, spinner and scroll container by ID, failing if any is absent or of the
 * wrong type. It also makes taps on the error view call loadData. The InnerUnbinder made by
 * createUnbinder keeps the error view so that unbind can drop its listener before clearing the
 * fields.
 */
package com.soldedor.midasprincipal.myhomework;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class SubmittedHomeworkActivity$$ViewBinder<T extends SubmittedHomeworkActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = super.bind(finder, target, source);
        target.summery_txt = (WebView) finder.castView(finder.findRequiredView(source, R.id.summery_txt, "field 'summery_txt'"), R.id.summery_txt, "field 'summery_txt'");
        View view;
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
        target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
        ((InnerUnbinder) unbinder).errorMsgView = view;
        // Tapping the error view retries the fetch; the debouncing listener drops repeat taps that
        // arrive too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadData();
            }
        });
        target.loading_spinner = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
        target.containers = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.containers, "field 'containers'"), R.id.containers, "field 'containers'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SubmittedHomeworkActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View errorMsgView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.summery_txt = null;
            errorMsgView.setOnClickListener(null);
            target.error_msg = null;
            target.loading_spinner = null;
            target.containers = null;
        }
    }
}
