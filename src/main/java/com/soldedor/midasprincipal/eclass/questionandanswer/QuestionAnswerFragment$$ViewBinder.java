/*
 * Connects the views of a QuestionAnswerFragment's layout to its fields and wires three views to
 * its methods: the error view to loadData, speak to questionSpeaker and aspeak to answerSpeaker.
 * bind looks up each view as required and casts it to the field's type. It records the clickable
 * views in an InnerUnbinder, whose unbind detaches the listeners and nulls every field, and which
 * may run only once.
 */
package com.soldedor.midasprincipal.eclass.questionandanswer;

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

public class QuestionAnswerFragment$$ViewBinder<T extends QuestionAnswerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);

    target.answer_content = finder.castView(finder.findRequiredView(source, R.id.answer_content, "field 'answer_content'"), R.id.answer_content, "field 'answer_content'");
    View view;
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a burst of
    // taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.questioncontent = finder.castView(finder.findRequiredView(source, R.id.questioncontent, "field 'questioncontent'"), R.id.questioncontent, "field 'questioncontent'");
    target.questio_text = finder.castView(finder.findRequiredView(source, R.id.questio_text, "field 'questio_text'"), R.id.questio_text, "field 'questio_text'");
    target.answer_text = finder.castView(finder.findRequiredView(source, R.id.answer_text, "field 'answer_text'"), R.id.answer_text, "field 'answer_text'");
    view = finder.findRequiredView(source, R.id.speak, "field 'speak' and method 'questionSpeaker'");
    target.speak = finder.castView(view, R.id.speak, "field 'speak'");
    unbinder.speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.questionSpeaker();
      }
    });
    view = finder.findRequiredView(source, R.id.aspeak, "field 'aspeak' and method 'answerSpeaker'");
    target.aspeak = finder.castView(view, R.id.aspeak, "field 'aspeak'");
    unbinder.aspeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.answerSpeaker();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three views whose listeners must be removed. A non-null target means
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends QuestionAnswerFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    View speakView;

    View aspeakView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws, so the bindings are cleared at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because the matching fields on the target are
     * set to null here.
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
