/*
 * Binds ChatActivity's views and click handlers after the base binder has bound its own, and
 * clears them again on unbind. Each required view is looked up by id and cast to its field's type.
 * The send, image and SMS buttons also get click listeners that call send_btn, image_upload and
 * sms_btn on the activity. Those three views are kept in the InnerUnbinder so their listeners can
 * be removed later.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ChatActivity$$ViewBinder<T extends ChatActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base binder binds the inherited views first. The cast depends on the base bind
        // returning the object built by createUnbinder below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // Fields
        target.msg = (EditText) finder.castView(finder.findRequiredView(source, R.id.message, "field 'msg'"), R.id.message, "field 'msg'");

        // Method
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so every
        // id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.send_btn, "field 'send' and method 'send_btn'");
        target.send = (ImageView) finder.castView(view, R.id.send_btn, "field 'send'");
        // Kept so unbind can detach this listener again.
        unbinder.view2131364950 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so one quick double tap calls send_btn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.send_btn();
            }
        });

        // Method
        view = finder.findRequiredView(source, R.id.image_upload, "field 'image_upload' and method 'image_upload'");
        target.image_upload = (ImageView) finder.castView(view, R.id.image_upload, "field 'image_upload'");
        unbinder.view2131363274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.image_upload();
            }
        });

        target.error_msg = (TextView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");

        // Method
        view = finder.findRequiredView(source, R.id.sms_btn, "field 'sms_btn' and method 'sms_btn'");
        target.sms_btn = (TextView) finder.castView(view, R.id.sms_btn, "field 'sms_btn'");
        unbinder.view2131364989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sms_btn();
            }
        });

        target.reload = (SwipyRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        target.mListView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the three views that got click listeners in bind, so unbind can clear exactly those
     * listeners.
     */
    protected static class InnerUnbinder<T extends ChatActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View view2131364950;
        View view2131363274;
        View view2131364989;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base fields are cleared first. Then each listener is removed and each field nulled,
            // so the activity keeps no reference to the views after unbind.
            super.unbind(target);
            target.msg = null;
            view2131364950.setOnClickListener(null);
            target.send = null;
            view2131363274.setOnClickListener(null);
            target.image_upload = null;
            target.error_msg = null;
            view2131364989.setOnClickListener(null);
            target.sms_btn = null;
            target.reload = null;
            target.mListView = null;
        }
    }
}
