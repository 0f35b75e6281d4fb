/*
 * Binds the fill-in-the-blank fragment's view fields to views looked up by id in the source, and
 * wires a debounced click on the error message view to `loadData`. The returned unbinder keeps the
 * target and the error view. Its `unbind` clears that click listener and nulls every bound field.
 * It works only once.
 */
package com.soldedor.midasprincipal.offlineeclass.fillintheblank;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.StaticGridView;

import org.apmem.tools.layouts.FlowLayout;

public class OfflineFillBlankFragment$$ViewBinder<T extends OfflineFillBlankFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that it can hold the error view as soon as
        // that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.answerlist, "field 'answerlist'");
        target.answerlist = finder.castView(view, R.id.answerlist, "field 'answerlist'");
        view = finder.findRequiredView(source, R.id.optionslist, "field 'optionslist'");
        target.optionslist = finder.castView(view, R.id.optionslist, "field 'optionslist'");
        view = finder.findRequiredView(source, R.id.fitb_content, "field 'fitb_content'");
        target.fitb_content = finder.castView(view, R.id.fitb_content, "field 'fitb_content'");
        // The description names both the field and the click method, so a missing-view failure for
        // this id mentions both uses.
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
        target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
        // The view is saved on the unbinder so that `unbind` can reach it after `target.error_msg`
        // has been cleared.
        unbinder.errorMsgView = view;
        // Butterknife's debouncing listener ignores a repeated click that arrives before the
        // current one finishes dispatching, so one tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.loadData();
            }
        });
        view = finder.findRequiredView(source, R.id.qno, "field 'qno'");
        target.qno = finder.castView(view, R.id.qno, "field 'qno'");
        view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
        target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
        view = finder.findRequiredView(source, R.id.question_coll, "field 'question_coll'");
        target.question_coll = finder.castView(view, R.id.question_coll, "field 'question_coll'");
        view = finder.findRequiredView(source, R.id.question_img, "field 'question_img'");
        target.question_img = finder.castView(view, R.id.question_img, "field 'question_img'");
        view = finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'");
        target.hint_content = finder.castView(view, R.id.hint_content, "field 'hint_content'");
        view = finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'");
        target.hint_text = finder.castView(view, R.id.hint_text, "field 'hint_text'");
        return unbinder;
    }

    /**
     * Hook for subclasses that need their own unbinder; the default binds only this fragment's
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OfflineFillBlankFragment> implements Unbinder {
        private T target;

        View errorMsgView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.answerlist = null;
            target.optionslist = null;
            target.fitb_content = null;
            // The listener is removed through the saved view rather than the field, which is
            // nulled on the next line.
            errorMsgView.setOnClickListener(null);
            target.error_msg = null;
            target.qno = null;
            target.loading_spinner = null;
            target.question_coll = null;
            target.question_img = null;
            target.hint_content = null;
            target.hint_text = null;
        }
    }
}
