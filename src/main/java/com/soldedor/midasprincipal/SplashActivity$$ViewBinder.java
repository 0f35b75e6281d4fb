/*
 * Binds the four splash views of a SplashActivity by finding each required view by id through the
 * Finder and casting it into the activity's field. It then returns an unbinder that nulls those
 * same fields. bind must run before the activity reads the fields. unbind works once; after that
 * the unbinder holds no target and a second call throws.
 */
package com.soldedor.midasprincipal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashActivity$$ViewBinder<T extends com.soldedor.midasprincipal.SplashActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    T activity = target;
    // Obtained through createUnbinder so that a subclass can override the factory and return its
    // own InnerUnbinder subtype.
    SplashActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // The description string names the field in Butter Knife's error when the id is missing from
    // the layout or the view has the wrong type.
    activity.progress = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    activity.layout_school = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_school, "field 'layout_school'"), R.id.layout_school, "field 'layout_school'");
    activity.img_school = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_school, "field 'img_school'"), R.id.img_school, "field 'img_school'");
    activity.name_school = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_school, "field 'name_school'"), R.id.name_school, "field 'name_school'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // the fields again.
      if (target == null){
		throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from unbind() so a subclass can clear more fields while the single-use check
     * stays in one place.
     */
    protected void unbind(final T target) {
      target.progress = null;
      target.layout_school = null;
      target.img_school = null;
      target.name_school = null;
    }
  }
}
