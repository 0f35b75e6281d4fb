/*
 * Binds BeforeLandingActivity's tab bar, drawer, navigation view and menu icon by id on top of the
 * base binder's fields, and nulls all four on unbind.
 */
package com.soldedor.midasprincipal.teacherlanding.beforelanding;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class BeforeLandingActivity$$ViewBinder<T extends BeforeLandingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first and its unbinder is reused, so this class only adds its own four
    // views.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Each lookup is required, so a missing id fails binding with the quoted field description.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.teacher_tabs, "field 'tabs'"), R.id.teacher_tabs, "field 'tabs'");
    target.drawer = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.navigationView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'");
    target.nav_icon = finder.castView(finder.findRequiredView(source, R.id.nav_icon, "field 'nav_icon'"), R.id.nav_icon, "field 'nav_icon'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BeforeLandingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // After the base fields are released, the four view references are cleared so the activity
      // stops holding its views.
      super.unbind(target);
      target.tabs = null;
      target.drawer = null;
      target.navigationView = null;
      target.nav_icon = null;
    }
  }
}
