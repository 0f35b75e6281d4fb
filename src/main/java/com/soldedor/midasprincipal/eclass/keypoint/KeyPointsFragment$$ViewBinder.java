/*
 * Binds KeyPointsFragment's error text, loading spinner and list view from a layout, and makes a
 * tap on the error text call loadData as a retry. The returned unbinder remembers the error view.
 * Its unbind detaches that listener and nulls the three fields, and it works only once, because a
 * second unbind throws.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class KeyPointsFragment$$ViewBinder<T extends KeyPointsFragment> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends KeyPointsFragment> implements Unbinder {
    private T target;

    View view2131362313;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws IllegalStateException
      // instead of clearing fields on a stale fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      view2131362313.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
      target.mlistView = null;
    }
  }

  /**
   * This is a protected hook that a subclass can override to supply its own unbinder; bind calls
   * it before any field is set.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id must be in the layout, or findRequiredView throws with this description. The same
    // view serves as both the field and the click target.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loadData();
      }
    });
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.mlistView = finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    return unbinder;
  }
}
