/*
 * Binds the practice exam screen's views into its activity on top of the base binding, and wires
 * three of them to click handlers. bind() first calls super.bind and then finds each required view
 * by id and casts it into the matching target field. For each clickable view it also keeps the raw
 * view in the InnerUnbinder, so that unbind can later detach the listener. unbind runs the base
 * unbind, removes the three listeners and sets all eight bound fields to null.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class PracticeExamWebActivity$$ViewBinder<T extends PracticeExamWebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the object built by the overridden createUnbinder; any
    // other type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next_menu' and method 'openDialog'");
    target.next_menu = finder.castView(view, R.id.next_menu, "field 'next_menu'");
    // The view is kept apart from the target field because unbind sets that field to null but
    // still has to clear this view's listener.
    unbinder.nextMenuView = view;
    // The debouncing listener absorbs rapid repeated taps so that openDialog does not run once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openDialog();
      }
    });
    // Views that have no click handler are found and cast in one step and are not stored in the
    // unbinder, since there is nothing to detach.
    target.summery_txt = finder.castView(finder.findRequiredView(source, R.id.summery_txt, "field 'summery_txt'"), R.id.summery_txt, "field 'summery_txt'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.containers = finder.castView(finder.findRequiredView(source, R.id.containers, "field 'containers'"), R.id.containers, "field 'containers'");
    view = finder.findRequiredView(source, R.id.viewans, "field 'viewans' and method 'openAnswer'");
    target.viewans = finder.castView(view, R.id.viewans, "field 'viewans'");
    unbinder.viewansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAnswer();
      }
    });
    target.btn_preview = finder.castView(finder.findRequiredView(source, R.id.btn_preview, "field 'btn_preview'"), R.id.btn_preview, "field 'btn_preview'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the views that got listeners, so unbind can reach them after the activity's fields
   * are cleared.
   */
  protected static class InnerUnbinder<T extends PracticeExamWebActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextMenuView;
    View errorMsgView;
    View viewansView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The listeners are removed before the fields are nulled, so the views no longer hold
      // anonymous listeners that capture the activity.
      nextMenuView.setOnClickListener(null);
      target.next_menu = null;
      target.summery_txt = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.containers = null;
      viewansView.setOnClickListener(null);
      target.viewans = null;
      target.btn_preview = null;
    }
  }
}
