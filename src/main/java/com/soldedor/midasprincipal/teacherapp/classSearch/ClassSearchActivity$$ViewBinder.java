/*
 * Binds ClassSearchActivity's spinner, error text, list and refresh layout to its fields, after
 * the base binder has bound its own views, and sets them back to null on unbind. bind builds on
 * the unbinder returned by super.bind, and unbind clears the base fields before these four.
 */
package com.soldedor.midasprincipal.teacherapp.classSearch;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

@SuppressWarnings("unchecked")
public class ClassSearchActivity$$ViewBinder<T extends ClassSearchActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The createUnbinder override below supplies the InnerUnbinder type this cast expects.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails binding when the id is absent from the layout; the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = (ListView) finder.castView(view, R.id.searchList, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassSearchActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then these four, so the activity keeps no references to its
      // views once unbound.
      super.unbind(target);

      target.loading_spinner = null;
      target.error_msg = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
