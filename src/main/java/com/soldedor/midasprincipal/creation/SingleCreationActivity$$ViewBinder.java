/*
 * Extends the base activity's view binder so it also fills and clears the three
 * SingleCreationActivity views: the list, the error label and the refresh layout. bind lets the
 * parent bind its own fields first and then adds these three. The unbinder likewise clears the
 * parent's fields before these three.
 */
package com.soldedor.midasprincipal.creation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SingleCreationActivity$$ViewBinder<T extends com.soldedor.midasprincipal.creation.SingleCreationActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if the parent bind builds its unbinder through createUnbinder, which is
    // overridden below to return this class's type.
    com.soldedor.midasprincipal.creation.SingleCreationActivity$$ViewBinder.InnerUnbinder unbinder = (com.soldedor.midasprincipal.creation.SingleCreationActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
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
    // This override is what makes the parent bind produce an unbinder that also clears these three
    // fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.creation.SingleCreationActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
