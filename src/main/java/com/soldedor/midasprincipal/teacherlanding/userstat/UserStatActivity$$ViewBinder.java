/*
 * Binds the statistics screen's tab strip and pager onto a UserStatActivity after the parent
 * binder has bound its own fields. Its unbinder clears these two fields after the parent clears
 * its fields. Both lookups are required, so a layout that lacks either id fails when binding runs
 * rather than later.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class UserStatActivity$$ViewBinder<T extends UserStatActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds its fields first, and its unbinder is reused, so one unbind call clears
    // both the parent's fields and these two.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.stat_tab, "field 'stat_tab'");
    target.stat_tab = finder.castView(view, R.id.stat_tab, "field 'stat_tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserStatActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.stat_tab = null;
      target.viewpager = null;
    }
  }
}
