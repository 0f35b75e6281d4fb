/*
 * Binds the messenger screen's views into a MessengerActivity after the base activity's own
 * bindings, and removes them again on unbind. bind looks up each required view by id, casts it
 * into the matching field, and routes add-chat clicks to selectUser through a debouncing listener.
 * The add-chat view is kept in the unbinder, whose unbind runs the base unbind first, then
 * detaches that listener and nulls the four fields.
 */
package com.soldedor.midasprincipal.messenger;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class MessengerActivity$$ViewBinder<T extends MessengerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind gets its unbinder from createUnbinder, which here returns this class's
    // InnerUnbinder, so the cast holds and the base bindings are already in place.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.add_chat, "field 'add_chat' and method 'selectUser'");
    target.add_chat = finder.castView(view, R.id.add_chat, "field 'add_chat'");
    // Kept so unbind can clear the click listener on this same view.
    unbinder.addChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUser();
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  /**
   * Overridden so the base bind builds the subclass unbinder that also tracks addChatView.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessengerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View addChatView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      addChatView.setOnClickListener(null);
      target.add_chat = null;
      target.mListView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
