/*
 * Binds the profile screen's toolbar views, header image, pager and tab strip to the activity's
 * fields, and routes taps on the back icon to goBack. The back icon is kept both as a field on the
 * activity and in the unbinder, so unbind can still detach its listener after that field is
 * cleared. Each lookup is required, so the layout must contain every listed id.
 */
package com.soldedor.midasprincipal.teacherlanding.profile;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SchoolProfileActivity$$ViewBinder<T extends SchoolProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the inherited views first; the cast assumes its unbinder comes from
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.alt_toolbar, "field 'alt_toolbar'");
    target.alt_toolbar = finder.castView(view, R.id.alt_toolbar, "field 'alt_toolbar'");
    // One view serves as both field and click target, so the description names both for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'goBack'");
    target.ic_back = finder.castView(view, R.id.ic_back, "field 'ic_back'");
    unbinder.icBackView = view;
    // Debounced, so rapid taps call goBack once until the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appbar, "field 'tv_appbar'");
    target.tv_appbar = finder.castView(view, R.id.tv_appbar, "field 'tv_appbar'");
    view = finder.findRequiredView(source, R.id.app_bar_title, "field 'app_bar_title'");
    target.app_bar_title = finder.castView(view, R.id.app_bar_title, "field 'app_bar_title'");
    view = finder.findRequiredView(source, R.id.app_tool_bar, "field 'app_tool_bar'");
    target.app_tool_bar = finder.castView(view, R.id.app_tool_bar, "field 'app_tool_bar'");
    view = finder.findRequiredView(source, R.id.img_layout, "field 'img_layout'");
    target.img_layout = finder.castView(view, R.id.img_layout, "field 'img_layout'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = finder.castView(view, R.id.img_bg, "field 'img_bg'");
    // The field name differs from the id here, and the description strings use the field name.
    view = finder.findRequiredView(source, R.id.profile_viewpager, "field 'profile_page'");
    target.profile_page = finder.castView(view, R.id.profile_viewpager, "field 'profile_page'");
    view = finder.findRequiredView(source, R.id.profile_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.profile_tab, "field 'tabLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolProfileActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View icBackView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.alt_toolbar = null;
      // Removing the listener drops the anonymous class that references the activity, so the
      // unbound activity is no longer held through this view.
      icBackView.setOnClickListener(null);
      target.ic_back = null;
      target.tv_appbar = null;
      target.app_bar_title = null;
      target.app_tool_bar = null;
      target.img_layout = null;
      target.img_bg = null;
      target.profile_page = null;
      target.tabLayout = null;
    }
  }
}
