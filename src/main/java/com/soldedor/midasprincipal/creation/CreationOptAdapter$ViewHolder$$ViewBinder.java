/*
 * Binds the single button of a CreationOptAdapter row holder and returns an unbinder that can
 * clear that binding once. The unbinder keeps the holder until unbind is called, then drops it.
 */
package com.soldedor.midasprincipal.creation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CreationOptAdapter$ViewHolder$$ViewBinder<T extends CreationOptAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.button_child = finder.castView(finder.findRequiredView(source, R.id.button_child, "field 'button_child'"), R.id.button_child, "field 'button_child'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreationOptAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after clearing the field, which both releases the holder and
      // marks the bindings as gone.
      target = null;
    }

    protected void unbind(T target) {
      target.button_child = null;
    }
  }
}
