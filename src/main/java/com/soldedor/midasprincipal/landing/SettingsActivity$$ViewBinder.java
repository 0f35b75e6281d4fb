/*
 * Binds the settings screen's views to the activity's fields and clears them again on unbind. bind
 * first lets the parent binder do the base activity's bindings. It then looks up fifteen views by
 * id, casts each one to its field's type and assigns it. The returned unbinder later nulls those
 * same fields, after the parent has cleared its own. Binding needs the layout's views to be
 * present in source, and the fields must not be used after unbind.
 */
package com.soldedor.midasprincipal.landing;

import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

/**
 * Generic over T so the binder serves SettingsActivity and any subclass of it. Extending the base
 * activity's binder leaves the base activity's bindings to the parent.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the parent's bind to return the object made by the overridden
    // createUnbinder below. The parent's bindings are complete before the settings fields are
    // filled.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the source has no view with this id, and the string names the
    // field in that error. castView throws in the same way if the view is not the declared type. A
    // layout missing any of these ids therefore fails at bind time, not later with a null pointer.
    view = finder.findRequiredView(source, R.id.notification, "field 'notification'");
    target.notification = (SwitchCompat) finder.castView(view, R.id.notification, "field 'notification'");
    view = finder.findRequiredView(source, R.id.sound, "field 'sound'");
    target.sound = (SwitchCompat) finder.castView(view, R.id.sound, "field 'sound'");
    view = finder.findRequiredView(source, R.id.vibrate, "field 'vibrate'");
    target.vibrate = (SwitchCompat) finder.castView(view, R.id.vibrate, "field 'vibrate'");
    view = finder.findRequiredView(source, R.id.qeenable, "field 'qeenable'");
    target.qeenable = (SwitchCompat) finder.castView(view, R.id.qeenable, "field 'qeenable'");
    view = finder.findRequiredView(source, R.id.internal_storage, "field 'internal_storage'");
    target.internal_storage = (SwitchCompat) finder.castView(view, R.id.internal_storage, "field 'internal_storage'");
    view = finder.findRequiredView(source, R.id.external_storage, "field 'external_storage'");
    target.external_storage = (SwitchCompat) finder.castView(view, R.id.external_storage, "field 'external_storage'");
    view = finder.findRequiredView(source, R.id.qeinternal_storage, "field 'qeinternal_storage'");
    target.qeinternal_storage = (SwitchCompat) finder.castView(view, R.id.qeinternal_storage, "field 'qeinternal_storage'");
    view = finder.findRequiredView(source, R.id.qeexternal_storage, "field 'qeexternal_storage'");
    target.qeexternal_storage = (SwitchCompat) finder.castView(view, R.id.qeexternal_storage, "field 'qeexternal_storage'");
    view = finder.findRequiredView(source, R.id.ext_view, "field 'ext_view'");
    target.ext_view = (RelativeLayout) finder.castView(view, R.id.ext_view, "field 'ext_view'");
    view = finder.findRequiredView(source, R.id.qeint, "field 'qeint'");
    target.qeint = (RelativeLayout) finder.castView(view, R.id.qeint, "field 'qeint'");
    view = finder.findRequiredView(source, R.id.qeext, "field 'qeext'");
    target.qeext = (RelativeLayout) finder.castView(view, R.id.qeext, "field 'qeext'");
    view = finder.findRequiredView(source, R.id.avtitle, "field 'avtitle'");
    target.avtitle = (TextView) finder.castView(view, R.id.avtitle, "field 'avtitle'");
    view = finder.findRequiredView(source, R.id.qetitle, "field 'qetitle'");
    target.qetitle = (TextView) finder.castView(view, R.id.qetitle, "field 'qetitle'");
    view = finder.findRequiredView(source, R.id.animatedvideoblock, "field 'animatedvideoblock'");
    target.animatedvideoblock = (CardView) finder.castView(view, R.id.animatedvideoblock, "field 'animatedvideoblock'");
    view = finder.findRequiredView(source, R.id.quizesblock, "field 'quizesblock'");
    target.quizesblock = (CardView) finder.castView(view, R.id.quizesblock, "field 'quizesblock'");
    return unbinder;
  }

  /**
   * Overridden so the parent's binding path yields this subclass's unbinder, which knows about the
   * settings fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's unbind runs first so the base activity's views are released. Then every
     * reference set in bind is dropped, one for one, so the activity no longer holds its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.notification = null;
      target.sound = null;
      target.vibrate = null;
      target.qeenable = null;
      target.internal_storage = null;
      target.external_storage = null;
      target.qeinternal_storage = null;
      target.qeexternal_storage = null;
      target.ext_view = null;
      target.qeint = null;
      target.qeext = null;
      target.avtitle = null;
      target.qetitle = null;
      target.animatedvideoblock = null;
      target.quizesblock = null;
    }
  }
}
