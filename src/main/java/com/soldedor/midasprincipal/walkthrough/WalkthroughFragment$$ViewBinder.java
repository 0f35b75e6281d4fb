/*
 * Binds the fragment's background layout and header text view from the source view into the
 * target's fields. It returns an unbinder that can set both fields back to null once.
 */
package com.soldedor.midasprincipal.walkthrough;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

// Generated code from Butter Knife. Do not modify!
public class WalkthroughFragment$$ViewBinder<T extends WalkthroughFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail here, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.wt_bg, "field 'wt_bg'");
    target.wt_bg = finder.castView(view, R.id.wt_bg, "field 'wt_bg'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_header'");
    target.tv_header = finder.castView(view, R.id.tv_header, "field 'tv_header'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalkthroughFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because target has already been cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass unbinder can clear more fields as well.
     */
    protected void unbind(T target) {
      target.wt_bg = null;
      target.tv_header = null;
    }
  }
}
