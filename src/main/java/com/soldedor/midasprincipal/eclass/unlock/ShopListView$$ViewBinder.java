/*
 * Binds the row views of ShopListView. bind finds four required views by id in source and casts
 * them into the target's fields, then returns an unbinder that later sets those four fields back
 * to null. A missing id makes findRequiredView fail with the given field description.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ShopListView$$ViewBinder<T extends ShopListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shop_address'");
    target.shop_address = finder.castView(view, R.id.shop_address, "field 'shop_address'");
    view = finder.findRequiredView(source, R.id.request_cod, "field 'request_cod'");
    target.request_cod = finder.castView(view, R.id.request_cod, "field 'request_cod'");
    view = finder.findRequiredView(source, R.id.mcall, "field 'mcall'");
    target.mcall = finder.castView(view, R.id.mcall, "field 'mcall'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass supply its own unbinder, which bind then returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind, so its views can be released exactly once.
   */
  protected static class InnerUnbinder<T extends ShopListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.shop_name = null;
      target.shop_address = null;
      target.request_cod = null;
      target.mcall = null;
    }
  }
}
