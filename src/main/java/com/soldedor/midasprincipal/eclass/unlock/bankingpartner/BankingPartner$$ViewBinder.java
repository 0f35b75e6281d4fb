/*
 * Binds the list, error view, header and refresh layout of the bank list screen to the activity's
 * fields after the base binder has bound its own. bind fetches each view by id through the Finder,
 * which fails with the quoted field name if the view is absent, and casts it to the field type.
 * The unbinder from createUnbinder calls the base unbind and then nulls the same four fields.
 */
package com.soldedor.midasprincipal.eclass.unlock.bankingpartner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class BankingPartner$$ViewBinder<T extends BankingPartner> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind builds the unbinder through createUnbinder below, so this cast is to the
    // subclass it returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The view with id subject_list is stored in the field mSubjectView, and the quoted name is
    // the one used in the failure message.
    view = finder.findRequiredView(source, R.id.subject_list, "field 'mSubjectView'");
    target.mSubjectView = finder.castView(view, R.id.subject_list, "field 'mSubjectView'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");

    return unbinder;
  }

  /**
   * Returning this subclass makes unbinding also clear the four fields bound above.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BankingPartner> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mSubjectView = null;
      target.txt_error = null;
      target.head = null;
      target.swipe_refresh_layout = null;
    }
  }
}
