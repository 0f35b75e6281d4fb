/*
 * Wires the views of an OptionParent from its layout: bind looks up each required id in the
 * source, casts it to the field's type and stores it on the target, and gives the all button a
 * debounced click listener that calls the target's all_btn method. The returned unbinder keeps
 * that button view and, when unbind is called, removes the listener and sets every bound field
 * back to null.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class OptionParent$$ViewBinder<T extends OptionParent> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.title_of = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_of, "field 'title_of'"), R.id.title_of, "field 'title_of'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = (Button) finder.castView(view, R.id.all_btn, "field 'all_btn'");
    // The button view is kept on the unbinder so unbind can detach its listener directly, without
    // reading the target's field.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.all_btn();
      }
    });
    target.searchList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.searchList, "field 'searchList'"), R.id.searchList, "field 'searchList'");
    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OptionParent> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one sets target to null after clearing
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loading_spinner = null;
      target.error_msg = null;
      target.title_of = null;
      // The anonymous listener captures the target, so removing it drops the button's hold on the
      // fragment.
      view.setOnClickListener(null);
      target.all_btn = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
