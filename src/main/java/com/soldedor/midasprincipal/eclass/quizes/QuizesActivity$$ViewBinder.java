/*
 * Connects the quiz screen's list, error view and pull-to-refresh layout to their layout ids,
 * after the base activity binder has bound its own views. bind runs the parent first and then
 * fills the three fields. The returned unbinder clears those fields again, after the parent's
 * unbind.
 */
package com.soldedor.midasprincipal.eclass.quizes;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class QuizesActivity$$ViewBinder<T extends QuizesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's bind creates its unbinder through the overridden createUnbinder, which is why
    // the cast to this class's InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // Each required lookup fails if the id is missing from the inflated layout; the string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuizesActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The activity's view references are dropped only after the base unbind has run, so it no
      // longer holds views.
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
