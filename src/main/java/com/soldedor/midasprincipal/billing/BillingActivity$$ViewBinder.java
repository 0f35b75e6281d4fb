/*
 * Extends the base activity binder to wire BillingActivity's list, year button, swipe-refresh
 * layout, error view and due-balance panel. bind first lets the superclass bind its own views and
 * then adds these, and it attaches a debounced click handler that calls the activity's year_picker
 * method. The matching InnerUnbinder reverses this in the same spirit: the base fields are cleared
 * first, then the click listener is removed and every field bound here is set to null.
 */
package com.soldedor.midasprincipal.billing;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class BillingActivity$$ViewBinder<T extends BillingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast to this class's InnerUnbinder holds only if the superclass bind builds its unbinder
    // through createUnbinder, which is overridden below to return this subclass.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.year_picker, "field 'year_picker' and method 'year_picker'");
    target.year_picker = finder.castView(view, R.id.year_picker, "field 'year_picker'");
    // The button view is kept on the unbinder so unbind can detach its click listener even after
    // the activity field has been nulled.
    unbinder.yearPickerView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the year list only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year_picker();
      }
    });
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
    target.err_msg = finder.castView(view, R.id.err_msg, "field 'err_msg'");
    view = finder.findRequiredView(source, R.id.due_balance, "field 'due_balance'");
    target.due_balance = finder.castView(view, R.id.due_balance, "field 'due_balance'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only during bind; unbind dereferences it, so unbind must follow a completed bind.
     */
    View yearPickerView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.recyclerView = null;
      // Clearing the listener breaks the link from the button back to the activity held by the
      // anonymous class.
      yearPickerView.setOnClickListener(null);
      target.year_picker = null;
      target.reload = null;
      target.err_msg = null;
      target.due_balance = null;
    }
  }
}
