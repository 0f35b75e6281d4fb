/*
 * Binds AnswerActivity's web view, error view and loading spinner with Butter Knife's Finder, on
 * top of what the base binder binds, and clears them again on unbind. bind must run before the
 * activity touches these three fields.
 */
package com.soldedor.midasprincipal.forum;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AnswerActivity$$ViewBinder<T extends AnswerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    final InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Each lookup goes through findRequiredView with the field name as its description, so a
    // layout lacking one of these ids fails at bind time instead of leaving a null field.
    target.answer_view = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.answer_view, "field 'answer_view'"), R.id.answer_view, "field 'answer_view'");
    target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnswerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then the three view references are nulled so the activity
      // stops holding them.
      super.unbind(target);
      target.answer_view = null;
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
