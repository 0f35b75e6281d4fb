/*
 * Connects a TrueFalseFragment's fields and click handlers to the views in its layout, and later
 * disconnects them. bind finds each required view by id in source through the Finder and casts it
 * into the matching target field. For the four clickable views it also keeps the View in the
 * unbinder and attaches a debounced listener that calls the fragment's method. The returned
 * InnerUnbinder works once: unbind clears those four listeners and nulls every bound field, and a
 * second call throws.
 */
package com.soldedor.midasprincipal.myhomework.play.tf;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

public class TrueFalseFragment$$ViewBinder<T extends TrueFalseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names both
    // the field and the click method, so that failure says which binding needs the view.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // The debounced listener collapses rapid repeat taps, so a burst of taps on the error message
    // does not start several loadData requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    target.true_img = finder.castView(finder.findRequiredView(source, R.id.true_img, "field 'true_img'"), R.id.true_img, "field 'true_img'");
    target.false_img = finder.castView(finder.findRequiredView(source, R.id.false_img, "field 'false_img'"), R.id.false_img, "field 'false_img'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    // TrueFalseFragment.filldata later sets its own listener on this view, which also calls
    // questionSound.
    view = finder.findRequiredView(source, R.id.questio_text, "field 'questio_text' and method 'questionSound'");
    target.questio_text = finder.castView(view, R.id.questio_text, "field 'questio_text'");
    unbinder.questionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionSound();
      }
    });
    target.hint_text = finder.castView(finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'"), R.id.hint_text, "field 'hint_text'");
    target.question_content = finder.castView(finder.findRequiredView(source, R.id.question_content, "field 'question_content'"), R.id.question_content, "field 'question_content'");
    // The true and false buttons follow the same pattern as error_msg: the view is cast into the
    // field, kept in the unbinder, and given a click listener.
    view = finder.findRequiredView(source, R.id.true_btn, "field 'true_btn' and method 'selectTrue'");
    target.true_btn = finder.castView(view, R.id.true_btn, "field 'true_btn'");
    unbinder.trueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTrue();
      }
    });
    view = finder.findRequiredView(source, R.id.false_btn, "field 'false_btn' and method 'selectFalse'");
    target.false_btn = finder.castView(view, R.id.false_btn, "field 'false_btn'");
    unbinder.falseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFalse();
      }
    });
    // The remaining views are plain fields with no click handler, so they are not kept in the
    // unbinder.
    target.hint_content = finder.castView(finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'"), R.id.hint_content, "field 'hint_content'");
    target.menucont = finder.castView(finder.findRequiredView(source, R.id.menucont, "field 'menucont'"), R.id.menucont, "field 'menucont'");
    target.q_content = finder.castView(finder.findRequiredView(source, R.id.q_content, "field 'q_content'"), R.id.q_content, "field 'q_content'");
    target.timer = finder.castView(finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subtype while
   * reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; target is set to null afterward, and that null marks
   * the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends TrueFalseFragment> implements Unbinder {
    private T target;

    /**
     * The clickable views are kept separately from the target's fields so unbind can detach their
     * listeners.
     */
    View errorMsgView;

    View questionTextView;

    View trueBtnView;

    View falseBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot guard: once target is null, a second unbind throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled, so no click can
     * reach a fragment whose fields are already gone.
     */
    protected void unbind(T target) {
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.true_img = null;
      target.false_img = null;
      target.loading_spinner = null;
      questionTextView.setOnClickListener(null);
      target.questio_text = null;
      target.hint_text = null;
      target.question_content = null;
      trueBtnView.setOnClickListener(null);
      target.true_btn = null;
      falseBtnView.setOnClickListener(null);
      target.false_btn = null;
      target.hint_content = null;
      target.menucont = null;
      target.q_content = null;
      target.timer = null;
    }
  }
}
