/*
 * Binds the fragment's answer panel, error text, loading spinner, scroll area, two WebViews and
 * two speaker icons to its fields. Clicks on the error text, the question speaker and the answer
 * speaker call loadData, questionSpeaker and answerSpeaker. The unbinder keeps those three clicked
 * views so it can remove their listeners. It clears the fields once, and a second unbind throws.
 */
package com.soldedor.midasprincipal.offlineeclass.questionanswer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class OfflineQuestionAnswerFragment$$ViewBinder<T extends OfflineQuestionAnswerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each clickable view can be stored
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws if the id is not in the inflated layout, so every id bound here must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.answer_content, "field 'answer_content'");
    target.answer_content = (RelativeLayout) finder.castView(view, R.id.answer_content, "field 'answer_content'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Stored because the field is typed as TextView and is nulled in unbind, while the listener
    // must still be removed from this view.
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.questioncontent, "field 'questioncontent'");
    target.questioncontent = (ScrollView) finder.castView(view, R.id.questioncontent, "field 'questioncontent'");
    view = finder.findRequiredView(source, R.id.questio_text, "field 'questio_text'");
    target.questio_text = (WebView) finder.castView(view, R.id.questio_text, "field 'questio_text'");
    view = finder.findRequiredView(source, R.id.answer_text, "field 'answer_text'");
    target.answer_text = (WebView) finder.castView(view, R.id.answer_text, "field 'answer_text'");
    view = finder.findRequiredView(source, R.id.speak, "field 'speak' and method 'questionSpeaker'");
    target.speak = (ImageView) finder.castView(view, R.id.speak, "field 'speak'");
    unbinder.speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.questionSpeaker();
      }
    });
    view = finder.findRequiredView(source, R.id.aspeak, "field 'aspeak' and method 'answerSpeaker'");
    target.aspeak = (ImageView) finder.castView(view, R.id.aspeak, "field 'aspeak'");
    unbinder.aspeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.answerSpeaker();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfflineQuestionAnswerFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    View speakView;

    View aspeakView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes unbinding one-shot: any later call sees null and
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, so removal does not depend on
     * the target's fields, which are cleared in the same pass.
     */
    protected void unbind(T target) {
      target.answer_content = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.questioncontent = null;
      target.questio_text = null;
      target.answer_text = null;
      speakView.setOnClickListener(null);
      target.speak = null;
      aspeakView.setOnClickListener(null);
      target.aspeak = null;
    }
  }
}
