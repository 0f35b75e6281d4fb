/*
 * Looks up the six views of one statistics card and assigns them onto a UserStatView, then returns
 * an unbinder that nulls the same fields. Each lookup is required, so a card layout missing any of
 * the ids fails as soon as the holder is bound. The unbinder holds the target until unbind runs,
 * then drops it, so a second unbind throws.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class UserStatView$$ViewBinder<T extends UserStatView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'");
    target.tv_percent = finder.castView(view, R.id.tv_percent, "field 'tv_percent'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tv_active'");
    target.tv_active = finder.castView(view, R.id.tv_active, "field 'tv_active'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_cmis_users, "field 'tv_cmis_users'");
    target.tv_cmis_users = finder.castView(view, R.id.tv_cmis_users, "field 'tv_cmis_users'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return its own unbinder that clears extra fields as
   * well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserStatView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of passing
      // unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the holder
      // reachable.
      target = null;
    }

    /**
     * A subclass overrides this to clear its own fields and calls super to clear these six.
     */
    protected void unbind(T target) {
      target.tv_percent = null;
      target.progress = null;
      target.tv_class = null;
      target.tv_active = null;
      target.tv_total = null;
      target.tv_cmis_users = null;
    }
  }
}
