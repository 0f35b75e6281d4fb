/*
 * Binds the five views FaqFragment uses: the error card, two question labels, the swipe-refresh
 * layout and the list. Each id is looked up in the source as a required view, cast to the field's
 * type and assigned to the target. The returned unbinder keeps the target so unbind can later null
 * the same five fields. It clears them once and rejects a second call.
 */
package com.soldedor.midasprincipal.help;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every lookup succeeds. A missing id
    // throws from findRequiredView.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.error_card, "field 'error_card'");
    target.error_card = finder.castView(view, R.id.error_card, "field 'error_card'");
    view = finder.findRequiredView(source, R.id.oquestion, "field 'oquestion'");
    target.oquestion = finder.castView(view, R.id.oquestion, "field 'oquestion'");
    view = finder.findRequiredView(source, R.id.aquestion, "field 'aquestion'");
    target.aquestion = finder.castView(view, R.id.aquestion, "field 'aquestion'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'attListView'");
    target.attListView = finder.castView(view, R.id.attListView, "field 'attListView'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FaqFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that were already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the target no longer references any of the
     * bound views.
     */
    protected void unbind(T target) {
      target.error_card = null;
      target.oquestion = null;
      target.aquestion = null;
      target.reload = null;
      target.attListView = null;
    }
  }
}
