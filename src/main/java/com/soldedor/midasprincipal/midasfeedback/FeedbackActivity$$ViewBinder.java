/*
 * Attaches the feedback form's views after the base activity binder has run. Each required view is
 * looked up by id and cast to its field type on the target. The submit view also gets a click
 * listener that calls submitProcess. The inner unbinder nulls every bound field and removes that
 * listener, holding its own reference to the view for that purpose.
 */
package com.soldedor.midasprincipal.midasfeedback;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // R.id.error_msger
    view = finder.findRequiredView(source, R.id.error_msger, "field 'error_msg'");
    target.error_msg = finder.<TextView>castView(view, R.id.error_msger, "field 'error_msg'");
    // R.id.et_feedback_title
    view = finder.findRequiredView(source, R.id.et_feedback_title, "field 'et_title'");
    target.et_title = finder.<EditText>castView(view, R.id.et_feedback_title, "field 'et_title'");
    // R.id.et_feedback_description
    view = finder.findRequiredView(source, R.id.et_feedback_description, "field 'et_description'");
    target.et_description = finder.<EditText>castView(view, R.id.et_feedback_description, "field 'et_description'");
    // R.id.text_input_title
    view = finder.findRequiredView(source, R.id.text_input_title, "field 'title_layout'");
    target.title_layout = finder.<TextInputLayout>castView(view, R.id.text_input_title, "field 'title_layout'");
    // R.id.shadow_toolbar
    view = finder.findRequiredView(source, R.id.shadow_toolbar, "field 'shadow'");
    // The shadow field is a plain View, so it is assigned without a cast.
    target.shadow = view;
    // R.id.app_tool_bar
    view = finder.findRequiredView(source, R.id.app_tool_bar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.app_tool_bar, "field 'toolbar'");
    // R.id.next_menu
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'submitProcess'");
    target.next = finder.<TextView>castView(view, R.id.next_menu, "field 'next'");
    // Kept on the unbinder because target.next is nulled during unbind, while the listener still
    // has to be removed from this view.
    unbinder.nextView = view;
    // Butter Knife's debouncing listener ignores clicks that follow too quickly after one just
    // handled, so a double tap doesn't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitProcess();
      }
    });
    // R.id.spinner_title
    view = finder.findRequiredView(source, R.id.spinner_title, "field 'title_selection'");
    target.title_selection = finder.<Spinner>castView(view, R.id.spinner_title, "field 'title_selection'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.error_msg = null;
      target.et_title = null;
      target.et_description = null;
      target.title_layout = null;
      target.shadow = null;
      target.toolbar = null;
      // The listener is detached before target.next is cleared so the anonymous listener no longer
      // holds the activity through this view.
      nextView.setOnClickListener(null);
      target.next = null;
      target.title_selection = null;
    }
  }
}
