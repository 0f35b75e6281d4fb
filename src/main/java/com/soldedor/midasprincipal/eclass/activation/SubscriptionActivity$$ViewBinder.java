/*
 * Binds SubscriptionActivity's web view, error view, loading spinner and scroll container to their
 * ids, on top of the base activity's bindings, and clears those four fields again on unbind.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class SubscriptionActivity$$ViewBinder<T extends SubscriptionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast expects the base bind to return the unbinder made by createUnbinder below; no
        // view needs to be kept on it, since none gets a listener here.
        InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
        // Each lookup fails the binding, naming the field in its message, when the layout has no
        // view with that id.
        target.myWebView = (WebView) finder.castView(finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'"), R.id.myWebView, "field 'myWebView'");
        target.error_msg = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.loading_spinner = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
        target.scontainer = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scontainer, "field 'scontainer'"), R.id.scontainer, "field 'scontainer'");
        return unbinder;
    }

    protected SubscriptionActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SubscriptionActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SubscriptionActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        protected void unbind(T target) {
            // Base fields are released before this class's own fields, mirroring bind, which calls
            // super first.
            super.unbind(target);
            target.myWebView = null;
            target.error_msg = null;
            target.loading_spinner = null;
            target.scontainer = null;
        }
    }
}
