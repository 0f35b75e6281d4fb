/*
 * Attaches the views of an OfflineMCQFragment's layout to the fragment's fields and wires two tap
 * handlers, returning an unbinder that undoes both. bind looks up each view by id, fails if it is
 * absent, and casts it into the target field. For the question web view and the error text, it
 * also keeps the view on the unbinder so the listener can be removed later. The unbinder can run
 * only once; a second call throws.
 */
package com.soldedor.midasprincipal.offlineeclass.mcq;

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

public class OfflineMCQFragment$$ViewBinder<T extends OfflineMCQFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the two clickable views can be stored on
    // it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mcqquestion, "field 'mcqquestion' and method 'questionSound'");
    target.mcqquestion = finder.castView(view, R.id.mcqquestion, "field 'mcqquestion'");
    unbinder.view2131363459 = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single questionSound
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionSound();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.view2131362313 = view;
    // Tapping the error text retries by running loadData again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.hint_content, "field 'hint_content'");
    target.hint_content = finder.castView(view, R.id.hint_content, "field 'hint_content'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'");
    target.hint_text = finder.castView(view, R.id.hint_text, "field 'hint_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that carry listeners. The target is set to null after
   * unbinding, which is how a repeated unbind call is detected.
   */
  protected static class InnerUnbinder<T extends OfflineMCQFragment> implements Unbinder {
    private T target;

    View view2131363459;

    View view2131362313;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored here rather than through the target's fields,
     * because those fields are set to null in this same step. All six bound fields are cleared.
     */
    protected void unbind(T target) {
      view2131363459.setOnClickListener(null);
      target.mcqquestion = null;

      view2131362313.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.mlistView = null;
      target.hint_content = null;
      target.hint_text = null;
    }
  }
}
