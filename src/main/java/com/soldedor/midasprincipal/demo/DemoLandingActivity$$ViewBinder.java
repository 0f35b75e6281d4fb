/*
 * Binds DemoLandingActivity's header image, name text and list view after the base binder's views.
 * On unbind it clears those three fields after the base unbind runs. No click handlers are
 * attached, so the unbinder keeps no view references of its own.
 */
package com.soldedor.midasprincipal.demo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class DemoLandingActivity$$ViewBinder<T extends DemoLandingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_img, "field 'main_img'");
    target.main_img = finder.castView(view, R.id.main_img, "field 'main_img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The rv_new_listings view goes into the field mlistView; the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.rv_new_listings, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.rv_new_listings, "field 'mlistView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DemoLandingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.main_img = null;
      target.tv_name = null;
      target.mlistView = null;
    }
  }
}
