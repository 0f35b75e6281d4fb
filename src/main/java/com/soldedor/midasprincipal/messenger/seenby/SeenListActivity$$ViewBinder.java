/*
 * Attaches the seen-list screen's views after the base activity binder has run. bind looks up the
 * list and error views by id, casts each one and stores it on the target activity. The inner
 * unbinder clears those same fields after the base unbind has run.
 */
package com.soldedor.midasprincipal.messenger.seenby;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class SeenListActivity$$ViewBinder<T extends SeenListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast to InnerUnbinder depends on createUnbinder below returning this subclass's unbinder
    // type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // R.id.attListView
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.<RecyclerView>castView(view, R.id.attListView, "field 'mListView'");
    // R.id.error_msg
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.<ErrorView>castView(view, R.id.error_msg, "field 'error_msg'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder created for this binder also clears mListView and error_msg on
   * unbind.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SeenListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mListView = null;
      target.error_msg = null;
    }
  }
}
