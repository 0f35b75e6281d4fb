/*
 * Connects a MessengerViewHolder's four display views to their fields by id and clears them again.
 * bind finds each required view in source, casts it to the field's type and assigns it, then
 * returns an unbinder for that target. The unbinder works once: unbind nulls the fields and drops
 * its target, and a second call throws IllegalStateException.
 */
package com.soldedor.midasprincipal.messenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MessengerViewHolder$$ViewBinder<T extends MessengerViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.user_detail = finder.castView(finder.findRequiredView(source, R.id.user_detail, "field 'user_detail'"), R.id.user_detail, "field 'user_detail'");
    target.msg = finder.castView(finder.findRequiredView(source, R.id.msg, "field 'msg'"), R.id.msg, "field 'msg'");
    target.date_time = finder.castView(finder.findRequiredView(source, R.id.date_time, "field 'date_time'"), R.id.date_time, "field 'date_time'");
    target.userimg = finder.castView(finder.findRequiredView(source, R.id.userimg, "field 'userimg'"), R.id.userimg, "field 'userimg'");
    return unbinder;
  }

  /**
   * A separate method so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessengerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes a repeated unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.user_detail = null;
      target.msg = null;
      target.date_time = null;
      target.userimg = null;
    }
  }
}
