/*
 * Extends the base activity binding with the profile screen's ViewPager and TabLayout. super.bind
 * binds the base fields and builds the unbinder through the createUnbinder override below, which
 * is why the cast to this InnerUnbinder holds. unbind likewise clears the base fields first, then
 * these two.
 */
package com.soldedor.midasprincipal.profile;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The field profile_page is filled from the view with id profile_viewpager.
    view = finder.findRequiredView(source, R.id.profile_viewpager, "field 'profile_page'");
    target.profile_page = (ViewPager) finder.castView(view, R.id.profile_viewpager, "field 'profile_page'");
    view = finder.findRequiredView(source, R.id.profile_tab, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.profile_tab, "field 'tabLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.profile_page = null;
      target.tabLayout = null;
    }
  }
}
