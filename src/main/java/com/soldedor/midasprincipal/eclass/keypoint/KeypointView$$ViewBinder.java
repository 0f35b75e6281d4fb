/*
 * Binds the WebView with id questio_text into a KeypointView and returns an unbinder that nulls
 * that field. The unbinder can be used once; a second unbind throws IllegalStateException.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class KeypointView$$ViewBinder<T extends KeypointView> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends KeypointView> implements Unbinder {
    private T target;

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
     * Only the one bound field is cleared; the row's view itself is left alone.
     */
    protected void unbind(T target) {
      target.questio_text = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, with this description, if the row layout lacks this id, so every
    // layout used for a row must contain it.
    target.questio_text = finder.castView(finder.findRequiredView(source, R.id.questio_text, "field 'questio_text'"), R.id.questio_text, "field 'questio_text'");
    return unbinder;
  }
}
