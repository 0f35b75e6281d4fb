/*
 * Connects the edit-homework page's view fields to views found in the given source, and routes
 * taps on seven of those views to the page's methods of the same purpose. bind looks up each
 * required view by id and casts it into its field. For each clickable view it also keeps the View
 * in the unbinder and attaches a listener that calls the target's handler. bind must run before
 * any field or handler is used. The returned unbinder may be used once: it detaches those
 * listeners and nulls every field, and a second call throws.
 */
package com.soldedor.midasprincipal.teacherapp.homework.edithwfragment;

import android.support.design.widget.FloatingActionButton;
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
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * T is bounded by EditHwFragment so that bind can write the page's package-level view fields and
 * call its handler methods directly.
 */
public class EditHwFragment$$ViewBinder<T extends EditHwFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description string, which ButterKnife puts into the error it
   * raises when a required id is missing from the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_sd = finder.castView((View) finder.findRequiredView(source, R.id.et_sd, "field 'et_sd'"), R.id.et_sd, "field 'et_sd'");
    target.question = finder.castView((View) finder.findRequiredView(source, R.id.question, "field 'question'"), R.id.question, "field 'question'");
    target.chapter = finder.castView((View) finder.findRequiredView(source, R.id.chapter, "field 'chapter'"), R.id.chapter, "field 'chapter'");
    target.page = finder.castView((View) finder.findRequiredView(source, R.id.page, "field 'page'"), R.id.page, "field 'page'");
    View view;
    // Clickable views go through the shared local so that the same instance is cast into the field
    // and also kept for later listener removal.
    view = (View) finder.findRequiredView(source, R.id.sd_picker, "field 'sd_picker' and method 'sd_picker'");
    target.sd_picker = finder.castView(view, R.id.sd_picker, "field 'sd_picker'");
    unbinder.sdPickerView = view;
    // DebouncingOnClickListener throttles repeated taps, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sd_picker();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.monitor_btn, "field 'monitor_btn' and method 'monitor_btn'");
    target.monitor_btn = finder.castView(view, R.id.monitor_btn, "field 'monitor_btn'");
    unbinder.monitorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.monitor_btn();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.upload_btn, "field 'upload_btn' and method 'upload_btn'");
    target.upload_btn = finder.castView(view, R.id.upload_btn, "field 'upload_btn'");
    unbinder.uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.upload_btn();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'take_photo'");
    target.take_photo = finder.castView(view, R.id.take_photo, "field 'take_photo'");
    unbinder.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.take_photo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.upload_img_btn, "field 'upload_img_btn' and method 'upload_img_btn'");
    target.upload_img_btn = finder.castView(view, R.id.upload_img_btn, "field 'upload_img_btn'");
    unbinder.uploadImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.upload_img_btn();
      }
    });
    target.file_name = finder.castView((View) finder.findRequiredView(source, R.id.file_name, "field 'file_name'"), R.id.file_name, "field 'file_name'");
    target.hw_container = finder.castView((View) finder.findRequiredView(source, R.id.hw_container, "field 'hw_container'"), R.id.hw_container, "field 'hw_container'");
    target.error_msg = finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    // The layout id is spelled cancle_btn, the field is cancel_btn and the handler is
    // setCancel_btn.
    view = (View) finder.findRequiredView(source, R.id.cancle_btn, "field 'cancel_btn' and method 'setCancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancle_btn, "field 'cancel_btn'");
    unbinder.cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCancel_btn();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own InnerUnbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the seven clickable views whose listeners must be removed on
   * unbind.
   */
  protected static class InnerUnbinder<T extends EditHwFragment> implements Unbinder {
    private T target;

    View sdPickerView;

    View saveBtnView;

    View monitorBtnView;

    View uploadBtnView;

    View takePhotoView;

    View uploadImgBtnView;

    View cancelBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means unbind already ran, so a second call throws instead of clearing again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views, so all seven must have been set by bind
     * first. Otherwise this method throws a NullPointerException.
     */
    protected void unbind(T target) {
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
      target.file_name = null;
      target.hw_container = null;
      target.error_msg = null;
      target.loading_spinner = null;
      cancelBtnView.setOnClickListener(null);
      target.cancel_btn = null;
    }
  }
}
