/*
 * Binds the question-answer activity's slider, error view and loading spinner to its fields, after
 * the base activity's own bindings. A click on the error view calls the activity's loadData. The
 * inner unbinder keeps the error view so it can remove that click listener later. When unbinding,
 * it first runs the base unbinding and then clears each field this binder set.
 */
package com.soldedor.midasprincipal.offlineeclass.questionanswer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class OfflineQuestionAnswerActivity$$ViewBinder<T extends OfflineQuestionAnswerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds its views first and gets its unbinder from the overridden
    // createUnbinder below, which is why the cast to this file's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = (QuizSlider) finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept on the unbinder so unbind can still detach the listener after target.error_msg has been
    // set to null.
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfflineQuestionAnswerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.slider = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
