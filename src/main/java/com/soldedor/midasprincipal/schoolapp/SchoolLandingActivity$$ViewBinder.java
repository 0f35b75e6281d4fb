/*
 * Binds the landing screen's layout views into SchoolLandingActivity's fields and later clears
 * them. bind first runs the base binder. It then looks up each required view by id and casts it
 * into the matching field. For grid_icon, img_chat, notification and studentdetail it also keeps
 * the view on the unbinder and attaches a click listener that calls the activity method of the
 * same purpose. unbind undoes this: it removes those four listeners through the stored views and
 * nulls every field bind set, so it must only run after bind has filled the unbinder.
 */
package com.soldedor.midasprincipal.schoolapp;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.ImageBadgeView;

public class SchoolLandingActivity$$ViewBinder<T extends SchoolLandingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast succeeds only if the base bind returns the object made by createUnbinder below,
    // which is always an InnerUnbinder; the four click views are stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.grid_icon, "field 'grid_icon' and method 'goBack'");
    target.grid_icon = finder.castView(view, R.id.grid_icon, "field 'grid_icon'");
    unbinder.gridIconView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap on
    // the icon calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    target.cv_location = finder.castView(finder.findRequiredView(source, R.id.cv_location, "field 'cv_location'"), R.id.cv_location, "field 'cv_location'");
    target.tv_location = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
    target.set_now = finder.castView(finder.findRequiredView(source, R.id.set_now, "field 'set_now'"), R.id.set_now, "field 'set_now'");
    target.remind_later = finder.castView(finder.findRequiredView(source, R.id.remind_later, "field 'remind_later'"), R.id.remind_later, "field 'remind_later'");
    // The field is named tabs while the layout id is teacher_tabs; lookup, cast and error text all
    // use that pairing.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.teacher_tabs, "field 'tabs'"), R.id.teacher_tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.img_chat, "field 'img_chat' and method 'openMessenger'");
    target.img_chat = finder.castView(view, R.id.img_chat, "field 'img_chat'");
    unbinder.imgChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openMessenger();
      }
    });
    view = finder.findRequiredView(source, R.id.notification, "field 'notification' and method 'notification'");
    target.notification = finder.castView(view, R.id.notification, "field 'notification'");
    unbinder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notification();
      }
    });
    target.childimg = finder.castView(finder.findRequiredView(source, R.id.childimg, "field 'childimg'"), R.id.childimg, "field 'childimg'");
    target.school = finder.castView(finder.findRequiredView(source, R.id.school, "field 'school'"), R.id.school, "field 'school'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.select_child = finder.castView(finder.findRequiredView(source, R.id.select_child, "field 'select_child'"), R.id.select_child, "field 'select_child'");
    target.child_class = finder.castView(finder.findRequiredView(source, R.id.child_class, "field 'child_class'"), R.id.child_class, "field 'child_class'");
    target.nav_icon = finder.castView(finder.findRequiredView(source, R.id.nav_icon, "field 'nav_icon'"), R.id.nav_icon, "field 'nav_icon'");
    view = finder.findRequiredView(source, R.id.studentdetail, "field 'studentdetail' and method 'studentdetail'");
    target.studentdetail = finder.castView(view, R.id.studentdetail, "field 'studentdetail'");
    unbinder.studentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.studentdetail();
      }
    });
    // Field drawer is filled from the drawer_layout id, and navigationView below from nav_view.
    target.drawer = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.navigationView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SchoolLandingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Views kept only so unbind can remove the listeners set in bind; each is null until bind
     * runs.
     */
    View gridIconView;

    View imgChatView;

    View notificationView;

    View studentDetailView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base unbind runs first. Listeners are removed before fields are nulled so the views no
     * longer call into the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      gridIconView.setOnClickListener(null);
      target.grid_icon = null;
      target.cv_location = null;
      target.tv_location = null;
      target.set_now = null;
      target.remind_later = null;
      target.tabs = null;
      imgChatView.setOnClickListener(null);
      target.img_chat = null;
      notificationView.setOnClickListener(null);
      target.notification = null;
      target.childimg = null;
      target.school = null;
      target.address = null;
      target.select_child = null;
      target.child_class = null;
      target.nav_icon = null;
      studentDetailView.setOnClickListener(null);
      target.studentdetail = null;
      target.drawer = null;
      target.navigationView = null;
    }
  }
}
