/*
 * Wires LandingActivity's view fields and click methods to the views found in the given source,
 * and returns an Unbinder that later undoes that wiring. bind looks up each id through the Finder
 * and casts it into the matching target field. For the six clickable ids it also keeps the view on
 * an InnerUnbinder and attaches a DebouncingOnClickListener that calls the target method. The
 * InnerUnbinder holds the target until unbind, which clears every listener and field once; a
 * second call throws.
 */
package com.soldedor.midasprincipal.landing;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class LandingActivity$$ViewBinder<T extends LandingActivity> implements ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks one of them stops binding here,
   * and the quoted description names that field or method in the error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found; createUnbinder is the overridable hook that supplies it.
    com.soldedor.midasprincipal.landing.LandingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_location, "field 'cv_location' and method 'showLocationSetter'");
    target.cv_location = finder.castView(view, R.id.cv_location, "field 'cv_location'");
    // Kept on the unbinder because unbind must reach this view to remove its listener, and by then
    // the target's own field is being nulled.
    unbinder.cvLocationView = view;
    // The listener captures the final target, so a tap calls showLocationSetter on the same
    // activity instance that was bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showLocationSetter();
      }
    });
    target.tv_location = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.school_icon, "field 'school_icon' and method 'school_icon'");
    target.school_icon = finder.castView(view, R.id.school_icon, "field 'school_icon'");
    unbinder.schoolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.school_icon();
      }
    });
    view = finder.findRequiredView(source, R.id.notification_container, "field 'notification' and method 'notification_container'");
    target.notification = finder.castView(view, R.id.notification_container, "field 'notification'");
    unbinder.notificationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notification_container();
      }
    });
    target.midas_logo = finder.castView(finder.findRequiredView(source, R.id.midas_logo, "field 'midas_logo'"), R.id.midas_logo, "field 'midas_logo'");
    target.who = finder.castView(finder.findRequiredView(source, R.id.tv_who, "field 'who'"), R.id.tv_who, "field 'who'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.slogan = finder.castView(finder.findRequiredView(source, R.id.slogan, "field 'slogan'"), R.id.slogan, "field 'slogan'");
    target.mlistView = finder.castView(finder.findRequiredView(source, R.id.rv_new_listings, "field 'mlistView'"), R.id.rv_new_listings, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.main_img, "field 'main_img' and method 'profileOpen'");
    target.main_img = finder.castView(view, R.id.main_img, "field 'main_img'");
    unbinder.mainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.profileOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_icon, "field 'progress_icon' and method 'progress_icon'");
    target.progress_icon = finder.castView(view, R.id.progress_icon, "field 'progress_icon'");
    unbinder.progressIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.progress_icon();
      }
    });
    target.nav_icon = finder.castView(finder.findRequiredView(source, R.id.nav_icon, "field 'nav_icon'"), R.id.nav_icon, "field 'nav_icon'");
    target.drawer = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'");
    target.navigationView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'");
    target.notification_view = finder.castView(finder.findRequiredView(source, R.id.notification_view, "field 'notification_view'"), R.id.notification_view, "field 'notification_view'");
    // remind_later has no field on the target, only a click method, so the unbinder's copy is the
    // only reference left for clearing its listener.
    view = finder.findRequiredView(source, R.id.remind_later, "method 'hideLocationSetter'");
    unbinder.remindLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideLocationSetter();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views between bind and unbind; the target is nulled
   * afterwards so the unbinder keeps no activity reference.
   */
  protected static class InnerUnbinder<T extends LandingActivity> implements Unbinder {
    private T target;

    View cvLocationView;

    View schoolIconView;

    View notificationContainerView;

    View mainImgView;

    View progressIconView;

    View remindLaterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target always surround the subclass hook: the
     * first call clears the bindings, and any later call finds target null and throws.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed from the stored view next to the nulling of its field;
     * remindLaterView only loses its listener because it has no field.
     */
    protected void unbind(T target) {
      cvLocationView.setOnClickListener(null);
      target.cv_location = null;
      target.tv_location = null;
      schoolIconView.setOnClickListener(null);
      target.school_icon = null;
      notificationContainerView.setOnClickListener(null);
      target.notification = null;
      target.midas_logo = null;
      target.who = null;
      target.tv_name = null;
      target.slogan = null;
      target.mlistView = null;
      mainImgView.setOnClickListener(null);
      target.main_img = null;
      progressIconView.setOnClickListener(null);
      target.progress_icon = null;
      target.nav_icon = null;
      target.drawer = null;
      target.navigationView = null;
      target.notification_view = null;
      remindLaterView.setOnClickListener(null);
    }
  }
}
