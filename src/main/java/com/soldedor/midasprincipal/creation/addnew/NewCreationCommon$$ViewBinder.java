/*
 * Butter Knife binding of the creation editor. The base activity binder runs first, then eight
 * required views are looked up and cast into the fields of NewCreationCommon. Four of them, the
 * delete-image icon, the photo icon, the audience label and the category label, also get click
 * listeners that call deleteImage, addphoto, shareWith and selectCategory. The unbinder keeps
 * those four views, so unbind can remove their listeners and null every bound field after the base
 * unbind has run.
 */
package com.soldedor.midasprincipal.creation.addnew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

/**
 * Binds the views and click handlers declared on NewCreationCommon.
 */
public class NewCreationCommon$$ViewBinder<T extends NewCreationCommon> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind making its unbinder through the createUnbinder override
    // below, which returns this class's InnerUnbinder with the four view slots.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // castView throws if the found view is not of the field's type, so changing a widget's class
    // in the layout without changing the field fails here.
    target.post_text = finder.castView(finder.findRequiredView(source, R.id.post_text, "field 'post_text'"), R.id.post_text, "field 'post_text'");
    target.post_image = finder.castView(finder.findRequiredView(source, R.id.post_image, "field 'post_image'"), R.id.post_image, "field 'post_image'");
    target.mname = finder.castView(finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.mimage = finder.castView(finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.del_image, "field 'del_image' and method 'deleteImage'");
    target.del_image = finder.castView(view, R.id.del_image, "field 'del_image'");
    // Kept on the unbinder because unbind needs this view to remove the listener.
    unbinder.delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImage();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon' and method 'addphoto'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    unbinder.photoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addphoto();
      }
    });
    view = finder.findRequiredView(source, R.id.viewuser, "field 'viewuser' and method 'shareWith'");
    target.viewuser = finder.castView(view, R.id.viewuser, "field 'viewuser'");
    unbinder.viewuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareWith();
      }
    });
    view = finder.findRequiredView(source, R.id.category, "field 'category' and method 'selectCategory'");
    target.category = finder.castView(view, R.id.category, "field 'category'");
    unbinder.categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCategory();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewCreationCommon> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View delImageView;

    View photoIconView;

    View viewuserView;

    View categoryView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.post_text = null;
      target.post_image = null;
      target.mname = null;
      target.mimage = null;

      // Listeners are detached through the kept views rather than through the target fields, which
      // unbind clears.
      delImageView.setOnClickListener(null);
      target.del_image = null;

      photoIconView.setOnClickListener(null);
      target.photo_icon = null;

      viewuserView.setOnClickListener(null);
      target.viewuser = null;

      categoryView.setOnClickListener(null);
      target.category = null;
    }
  }
}
