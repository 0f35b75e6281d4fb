/*
 * Binds the forum detail screen's views to ForumDetailActivity on top of what the base binder
 * binds. It finds each required view in source, casts it, and stores it in a field of the target.
 * It also wires a debounced click on the send button to target.as(). The returned unbinder holds
 * the send button view, so unbind can detach that listener and null the same fields after the base
 * unbind runs.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ForumDetailActivity$$ViewBinder<T extends ForumDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder built by this class's createUnbinder
    // override below, which is the one that has the sendBtnView slot.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source); 
    target.mListView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    View view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'as'");
    target.send_btn = (ImageView) finder.castView(view, R.id.send_btn, "field 'send_btn'");
    // The raw view is kept on the unbinder so its click listener can still be removed during
    // unbind.
    unbinder.sendBtnView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap calls as() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.as();
      }
    });
    target.anstext = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.anstext, "field 'anstext'"), R.id.anstext, "field 'anstext'");
    target.reload = (SwipeRefreshLayout) finder.castView(finder.<View>findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForumDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only in bind; unbind reads it without a null check, so unbind must follow a bind.
     */
    View sendBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first. The listener is then removed from the stored view, so it
     * no longer holds a reference to the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mListView = null;

      sendBtnView.setOnClickListener(null);
      target.send_btn = null;
      target.anstext = null;
      target.reload = null;

    }
  }
}
