/*
 * Attaches NewForum's view fields to the layout and wires the photo, camera and delete icons to
 * their handlers. bind first lets the base binder attach its own views. It then looks up each
 * required id in source and casts the view into the target field. For the three clickable icons it
 * also keeps the view in InnerUnbinder. unbind reverses this: it calls the base unbind, removes
 * those three listeners and nulls every field that bind set.
 */
package com.soldedor.midasprincipal.forum.addnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NewForum$$ViewBinder<T extends NewForum> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this InnerUnbinder type, so super.bind
    // builds one.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon' and method 'addphoto'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    unbinder.photoIconView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts only one
    // addphoto.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addphoto();
      }
    });
    view = finder.findRequiredView(source, R.id.cam_icon, "field 'cam_icon' and method 'TakePhoto'");
    target.cam_icon = finder.castView(view, R.id.cam_icon, "field 'cam_icon'");
    unbinder.camIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.TakePhoto();
      }
    });
    // Views without click handlers are only looked up and cast; a required id missing from the
    // layout fails at bind time.
    target.post_text = finder.castView(finder.findRequiredView(source, R.id.post_text, "field 'post_text'"), R.id.post_text, "field 'post_text'");
    target.mname = finder.castView(finder.findRequiredView(source, R.id.mname, "field 'mname'"), R.id.mname, "field 'mname'");
    target.msubname = finder.castView(finder.findRequiredView(source, R.id.msubname, "field 'msubname'"), R.id.msubname, "field 'msubname'");
    target.mclass = finder.castView(finder.findRequiredView(source, R.id.mclass, "field 'mclass'"), R.id.mclass, "field 'mclass'");
    target.mimage = finder.castView(finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    target.post_image = finder.castView(finder.findRequiredView(source, R.id.post_image, "field 'post_image'"), R.id.post_image, "field 'post_image'");
    view = finder.findRequiredView(source, R.id.del_image, "field 'del_image' and method 'deleteImage'");
    target.del_image = finder.castView(view, R.id.del_image, "field 'del_image'");
    unbinder.delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImage();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewForum> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The clickable views are kept so unbind can clear their listeners after the target fields are
     * nulled.
     */
    View photoIconView;

    View camIconView;

    View delImageView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base views are released first, in the reverse order of bind.
      super.unbind(target);

      photoIconView.setOnClickListener(null);
      target.photo_icon = null;

      camIconView.setOnClickListener(null);
      target.cam_icon = null;

      target.post_text = null;
      target.mname = null;
      target.msubname = null;
      target.mclass = null;
      target.mimage = null;
      target.post_image = null;

      delImageView.setOnClickListener(null);
      target.del_image = null;

    }
  }
}
