/*
 * Looks up each view of the fill-in-the-blank layout by id, casts it and stores it in the matching
 * field of the FillBlankFragment target, then returns an InnerUnbinder that later nulls those same
 * fields. bind must run before the fragment uses any of these fields, and unbind may run only once
 * after it. error_msg is the one view that also gets a click listener, which calls the fragment's
 * loadData so a tap on the error text retries the request.
 */
package com.soldedor.midasprincipal.eclass.fillintheblank;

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
import com.soldedor.midasprincipal.util.StaticGridView;

import org.apmem.tools.layouts.FlowLayout;

public class FillBlankFragment$$ViewBinder<T extends FillBlankFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so each of these ids must exist in
   * the inflated layout; the description string names the field in that failure.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.answerlist = (StaticGridView) finder.castView((View) finder.findRequiredView(source, R.id.answerlist, "field 'answerlist'"), R.id.answerlist, "field 'answerlist'");
    target.optionslist = (StaticGridView) finder.castView((View) finder.findRequiredView(source, R.id.optionslist, "field 'optionslist'"), R.id.optionslist, "field 'optionslist'");
    target.fitb_content = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fitb_content, "field 'fitb_content'"), R.id.fitb_content, "field 'fitb_content'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept so unbind can detach the click listener from the same view after the target's error_msg
    // field has been cleared.
    unbinder.viewSource = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so quick repeated
    // taps on the error text do not start several loads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    target.qno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qno, "field 'qno'"), R.id.qno, "field 'qno'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.question_coll = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.question_coll, "field 'question_coll'"), R.id.question_coll, "field 'question_coll'");
    target.question_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.question_img, "field 'question_img'"), R.id.question_img, "field 'question_img'");
    target.hint_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'"), R.id.hint_content, "field 'hint_content'");
    target.hint_text = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'"), R.id.hint_text, "field 'hint_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FillBlankFragment> implements Unbinder {
    private T target;

    View viewSource;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listener removal goes through viewSource rather than target.error_msg, so it works whichever
     * order the fields are cleared in.
     */
    protected void unbind(T target) {
      target.answerlist = null;
      target.optionslist = null;
      target.fitb_content = null;
      viewSource.setOnClickListener(null);
      target.error_msg = null;
      target.qno = null;
      target.loading_spinner = null;
      target.question_coll = null;
      target.question_img = null;
      target.hint_content = null;
      target.hint_text = null;
    }
  }
}
