/*
 * Connects an MCQView holder to the views in its row layout, then clears those links later. bind
 * looks up the number, option and ic_check views by id in the source and casts each one to its
 * field's type. It stores them on the target and returns an InnerUnbinder that holds the target,
 * and calling unbind on that nulls the same three fields.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

public class MCQView$$ViewBinder<T extends MCQView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so the Finder can report which required view could
    // not be found or cast.
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.option, "field 'option'");
    target.option = finder.castView(view, R.id.option, "field 'option'");
    view = finder.findRequiredView(source, R.id.ic_check, "field 'ic_check'");
    target.ic_check = finder.castView(view, R.id.ic_check, "field 'ic_check'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MCQView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.number = null;
      target.option = null;
      target.ic_check = null;
    }
  }
}
