/*
 * Wires the cancel view of the question screen to QuestionViewActivity.cancel, after whatever
 * binding the base activity binder performs. bind runs the base binding first. It then looks up
 * the required cancel view and keeps it in the unbinder, so unbind can detach the click listener
 * later. createUnbinder supplies the subclass that carries that field.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questionview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class QuestionViewActivity$$ViewBinder<T extends com.soldedor.midasprincipal.myhomework.teacher.questionview.QuestionViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the base bind to return the unbinder built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.myhomework.teacher.questionview.QuestionViewActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View cancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Clearing the listener drops the anonymous listener's reference to the activity.
      cancelView.setOnClickListener(null);
    }
  }
}
