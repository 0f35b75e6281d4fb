/*
 * Binds the views and click handlers of CreationDialog after the base binder has done its own
 * binding. Each clickable view is also stored on the unbinder, so the listeners can be detached
 * later. The cast in bind assumes super.bind returns this class's InnerUnbinder, which
 * createUnbinder below supplies. Unbinding runs the base cleanup first, then clears the listeners
 * and the four fields.
 */
package com.soldedor.midasprincipal.creation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class CreationDialog$$ViewBinder<T extends CreationDialog> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.button_parent, "field 'button_parent' and method 'button_parent'");
    target.button_parent = finder.castView(view, R.id.button_parent, "field 'button_parent'");
    unbinder.viewButton_parent = view;
    // A debouncing listener is used, so a quick double tap on the parent button runs the handler
    // once rather than starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_parent();
      }
    });
    target.child_list = finder.castView(finder.findRequiredView(source, R.id.child_list, "field 'child_list'"), R.id.child_list, "field 'child_list'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Overridden so the base binding builds the subclass unbinder, which has the extra view slots
   * that bind fills in.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreationDialog> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View viewButton_parent;

    View viewCancel;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // The stored view is used rather than target.button_parent, because that field is set to
      // null on the next line.
      viewButton_parent.setOnClickListener(null);
      target.button_parent = null;
      target.child_list = null;
      viewCancel.setOnClickListener(null);
      target.cancel = null;
      target.loading_spinner = null;
    }
  }
}
