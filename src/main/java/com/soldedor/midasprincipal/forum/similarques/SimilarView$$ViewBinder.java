/*
 * Binds the four views of a SimilarView row. bind looks up each id in the source as a required
 * view, casts it to the field's type and stores it on the target, then returns an unbinder that
 * holds that target. Calling unbind on it nulls the same four fields and drops the target, so a
 * second call is rejected.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SimilarView$$ViewBinder<T extends SimilarView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but returned only after all four fields are set. A
    // missing id makes findRequiredView throw before anything is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'");
    target.msg_image = finder.castView(view, R.id.msg_image, "field 'msg_image'");
    view = finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'");
    target.mmsg = finder.castView(view, R.id.mmsg, "field 'mmsg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'check_box'");
    target.check_box = finder.castView(view, R.id.check_box, "field 'check_box'");
    return unbinder;
  }

  /**
   * This hook is protected so that a subclass binder can supply its own unbinder type, as
   * HomeworkActivity$$ViewBinder does for its base binder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SimilarView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a repeated call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.msg_image = null;
      target.mmsg = null;
      target.loading_spinner = null;
      target.check_box = null;
    }
  }
}
