/*
 * Connects EditHwActivity's view fields and click handlers to the inflated layout, on top of what
 * the base binder already binds. bind lets the parent bind first and obtain its unbinder through
 * createUnbinder. It then finds each required view by id and casts it into the matching field. For
 * clickable views it also attaches a debouncing listener that calls the activity's handler and
 * keeps the view in the unbinder. unbind reverses this by removing those listeners and nulling
 * every field, so it may only run after bind has filled the unbinder.
 */
package com.soldedor.midasprincipal.teacherapp.homework.edithwfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

/**
 * The type bound on T lets each click listener call the activity's handler methods and assign its
 * fields directly, with no casts.
 */
public class EditHwActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the base bind builds its unbinder through createUnbinder, which this
    // class overrides to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error quoting this description string if the layout has no
    // view with the id, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.delete_hw, "field 'delete_hw', method 'deleteHomework', and method 'deletHomework'");
    target.delete_hw = finder.castView(view, R.id.delete_hw, "field 'delete_hw'");
    unbinder.deleteHwView = view;
    // A click that arrives before the main thread has run the re-enable step queued by the
    // previous debounced click is dropped, so a fast double tap fires the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each tap, in this order: deleteHomework first, then deletHomework,
        // which shows the delete confirmation.
        target.deleteHomework();
        target.deletHomework();
      }
    });
    // Views without a click handler are only cast into their fields, and the unbinder keeps no
    // reference to them because there is no listener to remove.
    target.et_sd = finder.castView(finder.findRequiredView(source, R.id.et_sd, "field 'et_sd'"), R.id.et_sd, "field 'et_sd'");
    target.question = finder.castView(finder.findRequiredView(source, R.id.question, "field 'question'"), R.id.question, "field 'question'");
    target.chapter = finder.castView(finder.findRequiredView(source, R.id.chapter, "field 'chapter'"), R.id.chapter, "field 'chapter'");
    target.page = finder.castView(finder.findRequiredView(source, R.id.page, "field 'page'"), R.id.page, "field 'page'");
    view = finder.findRequiredView(source, R.id.sd_picker, "field 'sd_picker' and method 'sd_picker'");
    target.sd_picker = finder.castView(view, R.id.sd_picker, "field 'sd_picker'");
    unbinder.sdPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sd_picker();
      }
    });
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.monitor_btn, "field 'monitor_btn' and method 'monitor_btn'");
    target.monitor_btn = finder.castView(view, R.id.monitor_btn, "field 'monitor_btn'");
    unbinder.monitorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monitor_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'upload_btn' and method 'upload_btn'");
    target.upload_btn = finder.castView(view, R.id.upload_btn, "field 'upload_btn'");
    unbinder.uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'take_photo'");
    target.take_photo = finder.castView(view, R.id.take_photo, "field 'take_photo'");
    unbinder.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take_photo();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_img_btn, "field 'upload_img_btn' and method 'upload_img_btn'");
    target.upload_img_btn = finder.castView(view, R.id.upload_img_btn, "field 'upload_img_btn'");
    unbinder.uploadImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_img_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.file_name, "field 'file_name' and method 'openUploadOptions'");
    target.file_name = finder.castView(view, R.id.file_name, "field 'file_name'");
    unbinder.fileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUploadOptions();
      }
    });
    target.hw_container = finder.castView(finder.findRequiredView(source, R.id.hw_container, "field 'hw_container'"), R.id.hw_container, "field 'hw_container'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    // The layout id is spelled cancle_btn while the field is cancel_btn, and the binding matches
    // by id, so renaming either one means changing this line.
    view = finder.findRequiredView(source, R.id.cancle_btn, "field 'cancel_btn' and method 'setCancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancle_btn, "field 'cancel_btn'");
    unbinder.cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCancel_btn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Called from the base bind, and returning this subclass is what gives bind somewhere to store
    // the clickable views.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds each clickable view found in bind so unbind can detach its listener without looking the
   * view up again.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View deleteHwView;

    View sdPickerView;

    View saveBtnView;

    View monitorBtnView;

    View uploadBtnView;

    View takePhotoView;

    View uploadImgBtnView;

    View fileNameView;

    View cancelBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder clears the parent's bindings first. After that, each stored view loses
      // its listener, which drops the listener's reference to the activity, and each field is set
      // to null.
      super.unbind(target);
      // These view references are assigned only in bind, so calling unbind without a prior bind
      // throws a NullPointerException here.
      deleteHwView.setOnClickListener(null);
      target.delete_hw = null;
      target.et_sd = null;
      target.question = null;
      target.chapter = null;
      target.page = null;
      sdPickerView.setOnClickListener(null);
      target.sd_picker = null;
      saveBtnView.setOnClickListener(null);
      target.save_btn = null;
      monitorBtnView.setOnClickListener(null);
      target.monitor_btn = null;
      uploadBtnView.setOnClickListener(null);
      target.upload_btn = null;
      takePhotoView.setOnClickListener(null);
      target.take_photo = null;
      uploadImgBtnView.setOnClickListener(null);
      target.upload_img_btn = null;
      fileNameView.setOnClickListener(null);
      target.file_name = null;
      target.hw_container = null;
      target.error_msg = null;
      target.loading_spinner = null;
      cancelBtnView.setOnClickListener(null);
      target.cancel_btn = null;
    }
  }
}
