/*
 * Binds ShopListActivity's list, map text, error view and refresh layout to their views in the
 * layout, and clears them on unbind. The base class's binding runs first, so its fields are bound
 * and its unbinder is created before these four are added.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind builds the unbinder through createUnbinder below, so the cast to InnerUnbinder
    // holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.shop_list, "field 'shop_list'");
    target.shop_list = finder.castView(view, R.id.shop_list, "field 'shop_list'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'map_view'");
    target.map_view = finder.castView(view, R.id.map_view, "field 'map_view'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    return unbinder;
  }

  /**
   * Overridden so the base bind creates an unbinder that also clears this class's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends ShopListActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base class's fields first, then this class's four views, so the unbound activity
     * holds no views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.shop_list = null;
      target.map_view = null;
      target.txt_error = null;
      target.swipe_refresh_layout = null;
    }
  }
}
