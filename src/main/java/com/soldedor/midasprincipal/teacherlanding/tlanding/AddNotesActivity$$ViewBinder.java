/*
 * Binds AddNotesActivity's view fields to the views with matching ids in the source and hooks the
 * three upload buttons to the activity's handler methods. It is a ButterKnife binder layered on
 * the base activity binder: super.bind runs first and creates the unbinder, and this class then
 * adds its own fields and listeners. The unbinder keeps each clickable view so that unbind can
 * detach its listener and then null every field set here. findRequiredView fails if the layout
 * lacks any of these ids.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AddNotesActivity$$ViewBinder<T extends AddNotesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind obtains its unbinder from createUnbinder, which this class
    // overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.notes, "field 'notes'");
    target.notes = finder.castView(view, R.id.notes, "field 'notes'");
    view = finder.findRequiredView(source, R.id.upload_file, "field 'upload_file' and method 'upload_file'");
    target.upload_file = finder.castView(view, R.id.upload_file, "field 'upload_file'");
    // The view is kept on the unbinder because target.upload_file is nulled on unbind, and the
    // listener must still be removable from the view.
    unbinder.uploadFileView = view;
    // A debounced click calls the activity's upload_file(); notes, listView and add_note get
    // fields only, with no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_file();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_img, "field 'upload_img' and method 'upload_img'");
    target.upload_img = finder.castView(view, R.id.upload_img, "field 'upload_img'");
    unbinder.uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_img();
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
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.add_note, "field 'add_note'");
    target.add_note = finder.castView(view, R.id.add_note, "field 'add_note'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds one View per click-bound button to the base unbinder, so that their listeners can be
   * cleared without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends AddNotesActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View uploadFileView;

    View uploadImgView;

    View takePhotoView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class fields are cleared first, then the fields this binder set.
      super.unbind(target);
      target.notes = null;

      // Each listener is an anonymous class that captures target, so removing it stops the view
      // from holding the activity.
      uploadFileView.setOnClickListener(null);
      target.upload_file = null;

      uploadImgView.setOnClickListener(null);
      target.upload_img = null;

      takePhotoView.setOnClickListener(null);
      target.take_photo = null;

      target.listView = null;
      target.add_note = null;

    }
  }
}
