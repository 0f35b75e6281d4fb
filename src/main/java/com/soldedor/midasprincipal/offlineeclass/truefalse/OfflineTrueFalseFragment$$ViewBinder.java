/*
 * Connects the true/false question fragment to its layout. bind finds each required view by id,
 * casts it to the field's type, stores it on the fragment, and attaches click handlers that call
 * back into the fragment. The returned InnerUnbinder keeps the four clickable views so that unbind
 * can detach their listeners and null every bound field. bind needs the layout to exist, and each
 * returned unbinder can be used once.
 */
package com.soldedor.midasprincipal.offlineeclass.truefalse;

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

public class OfflineTrueFalseFragment$$ViewBinder<T extends OfflineTrueFalseFragment> implements ViewBinder<T> {
  /**
   * source is the root that the Finder searches. Every lookup here is required, so a layout
   * without one of these ids fails at this point, and the quoted description names the field and
   * handler in the error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // A tap on the error message reruns loadData, which rebuilds the question from the fragment
    // arguments. The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    // Views with no handler are found and cast in one expression, since the unbinder needs no
    // reference to them.
    target.true_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.true_img, "field 'true_img'"), R.id.true_img, "field 'true_img'");
    target.false_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.false_img, "field 'false_img'"), R.id.false_img, "field 'false_img'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    view = (View) finder.findRequiredView(source, R.id.questio_text, "field 'questio_text' and method 'questionSound'");
    target.questio_text = (AdvancedWebView) finder.castView(view, R.id.questio_text, "field 'questio_text'");
    unbinder.questioTextView = view;
    // A tap on the question web view plays the question audio through questionSound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionSound();
      }
    });
    target.hint_text = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'"), R.id.hint_text, "field 'hint_text'");
    target.question_content = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.question_content, "field 'question_content'"), R.id.question_content, "field 'question_content'");
    view = (View) finder.findRequiredView(source, R.id.true_btn, "field 'true_btn' and method 'selectTrue'");
    target.true_btn = (TextView) finder.castView(view, R.id.true_btn, "field 'true_btn'");
    unbinder.trueBtnView = view;
    // A tap on the True button grades that choice through selectTrue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTrue();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.false_btn, "field 'false_btn' and method 'selectFalse'");
    target.false_btn = (TextView) finder.castView(view, R.id.false_btn, "field 'false_btn'");
    unbinder.falseBtnView = view;
    // A tap on the False button grades that choice through selectFalse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFalse();
      }
    });
    target.hint_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'"), R.id.hint_content, "field 'hint_content'");
    target.q_content = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.q_content, "field 'q_content'"), R.id.q_content, "field 'q_content'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OfflineTrueFalseFragment> implements Unbinder {
    private T target;

    /**
     * These view references are kept only so that unbind can remove the click listeners attached
     * in bind.
     */
    View errorMsgView;

    View questioTextView;

    View trueBtnView;

    View falseBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also acts as the bound flag. After the first unbind it is null, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes every listener that bind set, so the views no longer reach the fragment through
     * their handlers. It then nulls all bound fields in the same order that bind assigned them.
     */
    protected void unbind(T target) {
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.true_img = null;
      target.false_img = null;
      target.loading_spinner = null;
      questioTextView.setOnClickListener(null);
      target.questio_text = null;
      target.hint_text = null;
      target.question_content = null;
      trueBtnView.setOnClickListener(null);
      target.true_btn = null;
      falseBtnView.setOnClickListener(null);
      target.false_btn = null;
      target.hint_content = null;
      target.q_content = null;
    }
  }
}
