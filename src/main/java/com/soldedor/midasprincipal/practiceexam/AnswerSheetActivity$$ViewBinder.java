/*
 * Binds the answer-sheet screen's four views onto the activity's fields after the base binder has
 * run. It also wires a debounced tap on the error view to the activity's loadData, so tapping the
 * error reloads the sheet. The inner unbinder keeps that error view so that unbind can clear its
 * click listener before it nulls the fields.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AnswerSheetActivity$$ViewBinder<T extends AnswerSheetActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.summery_txt, "field 'summery_txt'");
    target.summery_txt = finder.castView(view, R.id.summery_txt, "field 'summery_txt'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Stored on the unbinder because unbind needs this exact view to detach the listener, and by
    // then target.error_msg is being cleared.
    unbinder.errorMsgView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.containers, "field 'containers'");
    target.containers = finder.castView(view, R.id.containers, "field 'containers'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AnswerSheetActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.summery_txt = null;
      // The listener is cleared before the field is nulled because errorMsgView is the only handle
      // left to the view once target.error_msg is gone.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.containers = null;
    }
  }
}
