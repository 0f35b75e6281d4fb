/*
 * Connects the layout views of QuestionSaveActivity to its fields and click handlers, after the
 * base activity binding has run. bind fills question_view and loading_spinner as plain fields.
 * error_msg and assign_btn are stored too, and each gets a debounced click listener that calls
 * loadData or assign_btn. Those two views are also kept in the unbinder. unbind first calls the
 * base unbind, then nulls every field and clears every listener it set.
 */
package com.soldedor.midasprincipal.myhomework.teacher.viewquestionset;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class QuestionSaveActivity$$ViewBinder<T extends com.soldedor.midasprincipal.myhomework.teacher.viewquestionset.QuestionSaveActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The description strings are what the library reports if a view id is missing or the view has
    // another type.
    target.question_view = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.question_view, "field 'question_view'"), R.id.question_view, "field 'question_view'");
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // Tapping the error view retries the homework request, which is what makes the activity's "tap
    // to reload" message work.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    view = (View) finder.findRequiredView(source, R.id.assign_btn, "field 'assign_btn' and method 'assign_btn'");
    target.assign_btn = (Button) finder.castView(view, R.id.assign_btn, "field 'assign_btn'");
    unbinder.assignBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.assign_btn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Only views that received listeners are kept here. The others need only their target fields
   * nulled on unbind.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.myhomework.teacher.viewquestionset.QuestionSaveActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    View assignBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.question_view = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      assignBtnView.setOnClickListener(null);
      target.assign_btn = null;
    }
  }
}
