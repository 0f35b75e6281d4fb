/*
 * Binds the fragment's views from the layout and connects two of them to click handlers. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target. Taps on the question web view call questionSound, and taps on the error text call
 * loadData. InnerUnbinder keeps those two views so that unbind can detach their listeners before
 * it nulls every bound field.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

public class MultipleChoiceFragment$$ViewBinder<T extends MultipleChoiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required: if the id is missing from source, findRequiredView throws, and
    // the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.mcqquestion, "field 'mcqquestion' and method 'questionSound'");
    target.mcqquestion = (AdvancedWebView) finder.castView(view, R.id.mcqquestion, "field 'mcqquestion'");
    unbinder.mcqquestionView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // rapid taps call questionSound only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionSound();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = (RecyclerView) finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'");
    target.hint_content = (LinearLayout) finder.castView(view, R.id.hint_content, "field 'hint_content'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'");
    target.hint_text = (AdvancedWebView) finder.castView(view, R.id.hint_text, "field 'hint_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the views that carry listeners, because the other bindings need nothing more than
   * their fields set to null.
   */
  protected static class InnerUnbinder<T extends MultipleChoiceFragment> implements Unbinder {
    private T target;

    View mcqquestionView;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second unbind throws instead of running cleanup
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views rather than through the target fields,
      // which are nulled right after.
      mcqquestionView.setOnClickListener(null);
      target.mcqquestion = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.mlistView = null;
      target.hint_content = null;
      target.hint_text = null;
    }
  }
}
