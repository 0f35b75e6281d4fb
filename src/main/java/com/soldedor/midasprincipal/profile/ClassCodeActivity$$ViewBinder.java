/*
 * Looks up the activity's buttons, text field and labels in its layout, stores them in the
 * activity's fields, and gives each of the five buttons a click listener that calls the activity
 * method of the same purpose. bind first lets the base binder handle the views of the base
 * activity, then adds its own. The InnerUnbinder it returns keeps the clickable views so that
 * unbind can later detach their listeners and clear every field this binder set.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ClassCodeActivity$$ViewBinder<T extends ClassCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast works because createUnbinder below is overridden, so the unbinder built during
    // binding is this subclass, which has the extra view slots filled in here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string names the field and method so that, if this id is missing from the
    // layout, the error raised says which binding failed.
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    unbinder.cancleView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap cannot
    // run cancle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancle();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'SendRequest'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.SendRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.skip, "field 'skip' and method 'skip'");
    target.skip = finder.castView(view, R.id.skip, "field 'skip'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = finder.castView(view, R.id.remove, "field 'remove'");
    unbinder.removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove();
      }
    });
    view = finder.findRequiredView(source, R.id.changecode, "field 'changecode' and method 'changecode'");
    target.changecode = finder.castView(view, R.id.changecode, "field 'changecode'");
    unbinder.changecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changecode();
      }
    });
    // The text field and the three labels get no listener, so InnerUnbinder only has to null their
    // fields and needs no stored view for them.
    target.classcode = finder.castView(finder.findRequiredView(source, R.id.classcode, "field 'classcode'"), R.id.classcode, "field 'classcode'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.childname = finder.castView(finder.findRequiredView(source, R.id.childname, "field 'childname'"), R.id.childname, "field 'childname'");
    target.class_code_message = finder.castView(finder.findRequiredView(source, R.id.class_code_message, "field 'class_code_message'"), R.id.class_code_message, "field 'class_code_message'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the five clickable views so that unbind can remove the listeners from the same view
   * objects that bind set them on.
   */
  protected static class InnerUnbinder<T extends ClassCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View cancleView;

    View submitView;

    View skipView;

    View removeView;

    View changecodeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbind runs first and clears the bindings of the base activity; the rest below
      // then undoes what bind in this class set up.
      super.unbind(target);

      cancleView.setOnClickListener(null);
      target.cancle = null;

      submitView.setOnClickListener(null);
      target.submit = null;

      skipView.setOnClickListener(null);
      target.skip = null;

      removeView.setOnClickListener(null);
      target.remove = null;

      changecodeView.setOnClickListener(null);
      target.changecode = null;

      target.classcode = null;
      target.txt_error = null;
      target.childname = null;
      target.class_code_message = null;
    }
  }
}
