/*
 * Extends the base activity binding with the child-selection screen's views: a parent button and a
 * cancel icon whose clicks call the activity's button_parent and cancel methods, plus a list, a
 * spinner and a message label. Both clickable views are kept in the unbinder so that unbind can
 * detach their listeners. unbind runs the base cleanup first and then nulls these five fields.
 */
package com.soldedor.midasprincipal.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SubChildSelectActivity$$ViewBinder<T extends SubChildSelectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind calls the createUnbinder override below, so the returned object is this class's
    // InnerUnbinder and the cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.button_parent, "field 'button_parent' and method 'button_parent'");
    target.button_parent = (Button) finder.castView(view, R.id.button_parent, "field 'button_parent'");
    // Stored before the listener is set, so that unbind can remove it.
    unbinder.buttonParentView = view;
    // The debouncing listener forwards a click to button_parent and ignores repeats that arrive
    // while one is still in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button_parent();
      }
    });
    view = finder.findRequiredView(source, R.id.child_list, "field 'child_list'");
    target.child_list = (RecyclerView) finder.castView(view, R.id.child_list, "field 'child_list'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = (ImageView) finder.castView(view, R.id.cancel, "field 'cancel'");
    // Same pattern as the parent button: the view is kept for unbind, and debounced clicks are
    // routed to cancel.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = (TextView) finder.castView(view, R.id.message, "field 'message'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubChildSelectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View buttonParentView;

    View cancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Listeners are removed so the views stop holding the captured activity.
      buttonParentView.setOnClickListener(null);
      target.button_parent = null;
      target.child_list = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
      target.loading_spinner = null;
      target.message = null;
    }
  }
}
