/*
 * Extends the base activity binder to attach the image viewer's five views and its two click
 * handlers. bind first lets the superclass bind its own fields, then finds each view here and
 * stores it on the activity. It wires the delete icon to deleteImage and the back arrow to goBack
 * through debounced click listeners. The clicked views are also kept on the unbinder, so unbind
 * can detach their listeners before nulling the activity's fields.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ImageViewerActivity$$ViewBinder<T extends ImageViewerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the base bind builds its unbinder through createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ic_delete, "field 'ic_delete' and method 'deleteImage'");
    target.ic_delete = finder.castView(view, R.id.ic_delete, "field 'ic_delete'");
    // The view is kept on the unbinder so its listener can still be removed during unbind, even
    // though target.ic_delete is nulled in that same step.
    unbinder.view2131363258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImage();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'back' and method 'goBack'");
    target.back = finder.castView(view, R.id.img_back, "field 'back'");
    unbinder.view2131363282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.pos_counter, "field 'pos_counter'");
    target.pos_counter = finder.castView(view, R.id.pos_counter, "field 'pos_counter'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageViewerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131363258;

    View view2131363282;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first. Then each stored view's listener is set to null, so a late
      // click cannot call into the released activity.
      super.unbind(target);
      view2131363258.setOnClickListener(null);
      target.ic_delete = null;
      target.viewpager = null;
      view2131363282.setOnClickListener(null);
      target.back = null;
      target.topbar = null;
      target.pos_counter = null;
    }
  }
}
