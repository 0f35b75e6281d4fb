/*
 * Connects a MultipleChoiceFragment's public view fields to views found by id in its layout, and
 * wires taps on the question view, the error message and the flag icon to the fragment's
 * questionSound, loadData and flagquestion methods. bind must run before the fragment touches
 * those fields. The Unbinder it returns keeps the three clickable views, so its unbind can detach
 * their listeners and null every bound field.
 */
package com.soldedor.midasprincipal.myhomework.play.mcq;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MultipleChoiceFragment$$ViewBinder<T extends MultipleChoiceFragment> implements ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails with the quoted field and method
   * description when the id is absent, and castView fails the same way when the view is not of the
   * field's type. Only the three views that get click handlers are also stored on the unbinder,
   * because unbind needs them to remove those handlers.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.mcqquestion, "field 'mcqquestion' and method 'questionSound'");
    target.mcqquestion = (AdvancedWebView) finder.castView(view, R.id.mcqquestion, "field 'mcqquestion'");
    unbinder.mcqquestionView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.questionSound();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flag, "field 'flag' and method 'flagquestion'");
    target.flag = (ImageView) finder.castView(view, R.id.flag, "field 'flag'");
    unbinder.flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.flagquestion();
      }
    });
    target.timer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.mlistView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.hint_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'"), R.id.hint_content, "field 'hint_content'");
    target.menucont = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.menucont, "field 'menucont'"), R.id.menucont, "field 'menucont'");
    target.hint_text = (AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'"), R.id.hint_text, "field 'hint_text'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleChoiceFragment> implements Unbinder {
    private T target;

    View mcqquestionView;

    View errorMsgView;

    View flagView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null once the first call has
      // finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so the views stop calling into the
     * fragment after unbinding.
     */
    protected void unbind(T target) {
      mcqquestionView.setOnClickListener(null);
      target.mcqquestion = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      flagView.setOnClickListener(null);
      target.flag = null;
      target.timer = null;
      target.loading_spinner = null;
      target.mlistView = null;
      target.hint_content = null;
      target.menucont = null;
      target.hint_text = null;
    }
  }
}
