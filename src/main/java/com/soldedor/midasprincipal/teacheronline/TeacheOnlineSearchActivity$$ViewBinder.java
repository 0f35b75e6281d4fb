/*
 * Connects TeacheOnlineSearchActivity's view fields to its inflated layout by resource ID, after
 * the parent binder has bound the base activity's views. It routes debounced clicks on the ask
 * button to askTeacher, and returns an unbinder that later clears every bound field and that click
 * listener.
 */
package com.soldedor.midasprincipal.teacheronline;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TeacheOnlineSearchActivity$$ViewBinder<T extends TeacheOnlineSearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the ID is missing from the layout, and the quoted text names the
    // field in that failure.
    target.mlistView = finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    view = (View) finder.findRequiredView(source, R.id.askbtn, "field 'askbtn' and method 'askTeacher'");
    target.askbtn = finder.castView(view, R.id.askbtn, "field 'askbtn'");
    // The button view is kept on the unbinder because target.askbtn is set to null during unbind,
    // yet its listener still has to be removed.
    unbinder.askbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
          target.askTeacher();
      }
    });
    target.searchView = finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeacheOnlineSearchActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View askbtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbinds first, then the listener is detached before the button field is cleared,
     * so the view stops holding the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      askbtnView.setOnClickListener(null);
      target.askbtn = null;
      target.searchView = null;
    }
  }
}
