/*
 * Binds the add-event screen's views to an AddEventActivity. bind looks up each required view by
 * id, casts it into the matching field on the target, and gives five of them a debounced click
 * listener that calls the target's handler method. The parent binding runs first and returns the
 * unbinder that this class then fills in. The unbinder keeps the five clickable views so that
 * unbind can detach their listeners and null every bound field once the parent unbind has run.
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AddEventActivity$$ViewBinder<T extends AddEventActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast only succeeds if the unbinder returned by the parent binding is the one built by
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'removeImage'");
    target.img_delete = finder.<ImageView>castView(view, R.id.img_delete, "field 'img_delete'");
    // The raw view is kept on the unbinder so its click listener can still be cleared after the
    // target field has been nulled.
    unbinder.imgDeleteView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
    // Views with no click handler are cast straight into fields and are not kept on the unbinder,
    // because only listeners need detaching.
    target.layout_upload = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.layout_upload, "field 'layout_upload'"), R.id.layout_upload, "field 'layout_upload'");
    target.img_preview = finder.<ImageView>castView(finder.findRequiredView(source, R.id.img_preview, "field 'img_preview'"), R.id.img_preview, "field 'img_preview'");
    view = finder.findRequiredView(source, R.id.preview, "field 'preview' and method 'viewDetail'");
    target.preview = finder.<ImageView>castView(view, R.id.preview, "field 'preview'");
    unbinder.previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_img, "field 'upload_img' and method 'uploadImage'");
    target.upload_img = finder.<Button>castView(view, R.id.upload_img, "field 'upload_img'");
    unbinder.uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage();
      }
    });
    target.et_hd = finder.<EditText>castView(finder.findRequiredView(source, R.id.et_hd, "field 'et_hd'"), R.id.et_hd, "field 'et_hd'");
    target.event_title = finder.<EditText>castView(finder.findRequiredView(source, R.id.event_title, "field 'event_title'"), R.id.event_title, "field 'event_title'");
    target.event_desc = finder.<EditText>castView(finder.findRequiredView(source, R.id.event_desc, "field 'event_desc'"), R.id.event_desc, "field 'event_desc'");
    // The field and the handler share the name save_btn: the field receives the Button and the
    // listener calls the method.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.<Button>castView(view, R.id.save_btn, "field 'save_btn'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'delete_btn'");
    target.delete_btn = finder.<ImageView>castView(view, R.id.delete_btn, "field 'delete_btn'");
    unbinder.deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_btn();
      }
    });
    target.type = finder.<Spinner>castView(finder.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views found in bind, and each one must be set before unbind runs.
   */
  protected static class InnerUnbinder<T extends AddEventActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /*package*/ View imgDeleteView;
    /*package*/ View previewView;
    /*package*/ View uploadImgView;
    /*package*/ View saveBtnView;
    /*package*/ View deleteBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are cleared before the field references are dropped, so the views no longer call
     * into the target. Fields without listeners are simply nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      imgDeleteView.setOnClickListener(null);
      target.img_delete = null;
      target.layout_upload = null;
      target.img_preview = null;
      previewView.setOnClickListener(null);
      target.preview = null;
      uploadImgView.setOnClickListener(null);
      target.upload_img = null;
      target.et_hd = null;
      target.event_title = null;
      target.event_desc = null;
      saveBtnView.setOnClickListener(null);
      target.save_btn = null;
      deleteBtnView.setOnClickListener(null);
      target.delete_btn = null;
      target.type = null;
    }
  }
}
