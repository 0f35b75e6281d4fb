/*
 * Binds AddHomeworkActivity's layout views into its fields and wires four clickable views to its
 * handler methods, after the base activity's own bindings. bind lets the superclass bind first and
 * return the unbinder. It then looks up each view by id, casts it to the field's type and stores
 * it on the target. The four click views are also kept in view1 to view4 on that unbinder. unbind
 * uses them to detach the listeners after clearing the base bindings and nulling every field, so
 * the activity keeps no references to its views.
 */
package com.soldedor.midasprincipal.teacherapp.homework.addhomework;

import android.support.v7.widget.CardView;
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

public class AddHomeworkActivity$$ViewBinder<T extends AddHomeworkActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The result of super.bind is cast to this class's InnerUnbinder so the click views can be
   * recorded on it for later unbinding.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. The
    // quoted description is used to name the field in that error.
    view = finder.findRequiredView(source, R.id.et_sd, "field 'et_sd'");
    // castView converts the found View to the field's declared type, here EditText, and reports
    // the same description if the cast fails.
    target.et_sd = finder.castView(view, R.id.et_sd, "field 'et_sd'");
    view = finder.findRequiredView(source, R.id.et_hd, "field 'et_hd'");
    target.et_hd = finder.castView(view, R.id.et_hd, "field 'et_hd'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    // The description mentions both the field and the method because this view is stored and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.sd_picker, "field 'sd_picker' and method 'sd_picker'");
    target.sd_picker = finder.castView(view, R.id.sd_picker, "field 'sd_picker'");
    // Recorded so unbind can remove this click listener later.
    unbinder.view1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs sd_picker once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sd_picker();
      }
    });
    view = finder.findRequiredView(source, R.id.class_name, "field 'class_name'");
    target.class_name = finder.castView(view, R.id.class_name, "field 'class_name'");
    view = finder.findRequiredView(source, R.id.section_name, "field 'section_name'");
    target.section_name = finder.castView(view, R.id.section_name, "field 'section_name'");
    view = finder.findRequiredView(source, R.id.subject_name, "field 'subject_name'");
    target.subject_name = finder.castView(view, R.id.subject_name, "field 'subject_name'");
    view = finder.findRequiredView(source, R.id.select_subject, "field 'select_subject' and method 'select_subject'");
    target.select_subject = finder.castView(view, R.id.select_subject, "field 'select_subject'");
    // Same pattern as sd_picker: store the view for unbinding, then route clicks to the activity
    // method.
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.select_subject();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'upload_btn' and method 'upload_btn'");
    target.upload_btn = finder.castView(view, R.id.upload_btn, "field 'upload_btn'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.upload_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.file_name, "field 'file_name'");
    target.file_name = finder.castView(view, R.id.file_name, "field 'file_name'");
    view = finder.findRequiredView(source, R.id.hw_container, "field 'hw_container'");
    target.hw_container = finder.castView(view, R.id.hw_container, "field 'hw_container'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder so the four click views have fields to live in.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the click-wired views between bind and unbind; only views with listeners need to be kept
   * here.
   */
  protected static class InnerUnbinder<T extends AddHomeworkActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view1;
    View view2;
    View view3;
    View view4;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first, then each field is nulled. view1 to view4 are used without null
     * checks, so bind must have completed before this runs.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.et_sd = null;
      target.et_hd = null;
      target.question = null;
      view1.setOnClickListener(null);
      target.sd_picker = null;
      target.class_name = null;
      target.section_name = null;
      target.subject_name = null;
      view2.setOnClickListener(null);
      target.select_subject = null;
      view3.setOnClickListener(null);
      target.upload_btn = null;
      view4.setOnClickListener(null);
      target.save_btn = null;
      target.file_name = null;
      target.hw_container = null;
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
