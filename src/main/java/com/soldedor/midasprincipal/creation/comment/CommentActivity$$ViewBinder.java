/*
 * Binds the comment screen's views to the fields of a CommentActivity and hooks their taps to its
 * methods. bind looks up each view by id in the given source, casts it into the target field, and
 * for clickable views attaches a debouncing listener that calls openLike, postcomments or
 * getcomments. The returned InnerUnbinder keeps those clickable views so that unbind can later
 * detach their listeners and null every bound field.
 */
package com.soldedor.midasprincipal.creation.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

/**
 * The generic bound lets the same binder serve CommentActivity and any subclass of it.
 */
public class CommentActivity$$ViewBinder<T extends com.soldedor.midasprincipal.creation.comment.CommentActivity> implements ViewBinder<T> {
    /**
     * The unbinder is created before any lookup so that each clickable view can be recorded in it
     * as soon as it is found. findRequiredView fails with an error naming the field when the id is
     * absent from the layout, so a layout without any of these ids cannot be bound.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.mlistView = finder.castView(finder.<View>findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
        target.swipeBackLayout = finder.castView(finder.<View>findRequiredView(source, R.id.swipeBackLayout, "field 'swipeBackLayout'"), R.id.swipeBackLayout, "field 'swipeBackLayout'");
        // like_ic, next_ic and like_txt all route to openLike, giving three tap targets for the
        // same action.
        view = finder.findRequiredView(source, R.id.like_ic, "field 'like_ic' and method 'openLike'");
        target.like_ic = finder.castView(view, R.id.like_ic, "field 'like_ic'");
        unbinder.likeIcView = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick, so one tap
        // triggers one call on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openLike();
            }
        });
        view = finder.findRequiredView(source, R.id.next_ic, "field 'next_ic' and method 'openLike'");
        target.next_ic = finder.castView(view, R.id.next_ic, "field 'next_ic'");
        unbinder.nextIcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openLike();
            }
        });
        view = finder.findRequiredView(source, R.id.comment_btn, "field 'comment_btn' and method 'postcomments'");
        target.comment_btn = finder.castView(view, R.id.comment_btn, "field 'comment_btn'");
        unbinder.commentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.postcomments();
            }
        });
        view = finder.findRequiredView(source, R.id.like_txt, "field 'like_txt' and method 'openLike'");
        target.like_txt = finder.castView(view, R.id.like_txt, "field 'like_txt'");
        unbinder.likeTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openLike();
            }
        });
        // Tapping the error view retries the comment load through getcomments.
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'getcomments'");
        target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
        unbinder.errorMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getcomments();
            }
        });
        target.etcomment = finder.castView(finder.<View>findRequiredView(source, R.id.etcomment, "field 'etcomment'"), R.id.etcomment, "field 'etcomment'");
        target.loading_spinner = finder.castView(finder.<View>findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
        // The caller must keep this unbinder to release the bindings later.
        return unbinder;    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {    return new InnerUnbinder<T>(target);    }

    /**
     * Clears the bound views and click listeners of the target.
     */
    protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.creation.comment.CommentActivity> implements Unbinder {
        private T target;
        /**
         * These views hold the installed click listeners; they are kept here so unbind can reach
         * them after the target's own fields are nulled.
         */
        View likeIcView, nextIcView, commentBtnView, likeTxtView, errorMsgView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * After the first call target is null, so a second call throws instead of touching the
         * views again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The listeners capture the target, so removing them, along with nulling the fields, stops
         * the views from keeping the activity reachable after unbinding.
         */
        protected void unbind(final T target) {
            target.mlistView = null;
            target.swipeBackLayout = null;
            likeIcView.setOnClickListener(null);
            target.like_ic = null;
            nextIcView.setOnClickListener(null);
            target.next_ic = null;
            commentBtnView.setOnClickListener(null);
            target.comment_btn = null;
            likeTxtView.setOnClickListener(null);
            target.like_txt = null;
            errorMsgView.setOnClickListener(null);
            target.error_msg = null;
            target.etcomment = null;
            target.loading_spinner = null;
        }
    }
}
