/*
 * Binds the school-code edit screen on top of the base activity's bindings. It first runs the base
 * binder, then fills the code field, the error text and four buttons. Clicks on those buttons and
 * on the parent layout go to ChangeCode, Submit, Cancel, Remove and hideKeyboard through debounced
 * listeners. Its unbinder extends the base one and keeps the five clicked views. On unbind it lets
 * the base clear its part first, then removes the listeners and nulls the fields set here.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class EditCodeActivity$$ViewBinder<T extends EditCodeActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the base bind builds its unbinder through createUnbinder, which this
    // class overrides below to return its own InnerUnbinder carrying the view slots.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.schoolCode = finder.castView(finder.findRequiredView(source, R.id.schoolcode, "field 'schoolCode'"), R.id.schoolcode, "field 'schoolCode'");
    final View view1;
    view1 = finder.findRequiredView(source, R.id.change_schoolCode_btn, "field 'changeButton' and method 'ChangeCode'");
    target.changeButton = finder.castView(view1, R.id.change_schoolCode_btn, "field 'changeButton'");
    // Each clicked view is saved on the unbinder so its listener can be detached in unbind.
    unbinder.view1 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangeCode();
      }
    });
    final View view2;
    view2 = finder.findRequiredView(source, R.id.submit_btn, "field 'submitButton' and method 'Submit'");
    target.submitButton = finder.castView(view2, R.id.submit_btn, "field 'submitButton'");
    unbinder.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    final View view3;
    view3 = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelButton' and method 'Cancel'");
    target.cancelButton = finder.castView(view3, R.id.cancel_btn, "field 'cancelButton'");
    unbinder.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cancel();
      }
    });
    final View view4;
    view4 = finder.findRequiredView(source, R.id.remove_code_btn, "field 'removeButton' and method 'Remove'");
    target.removeButton = finder.castView(view4, R.id.remove_code_btn, "field 'removeButton'");
    unbinder.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Remove();
      }
    });
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    final View view5;
    // The parent layout is looked up only for its click, with no field, so a tap outside the
    // inputs hides the keyboard.
    view5 = finder.findRequiredView(source, R.id.parent, "method 'hideKeyboard'");
    unbinder.view5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboard();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder runs first so its own fields are cleared before this level's views are
      // released.
      super.unbind(target);
      target.schoolCode = null;
      view1.setOnClickListener(null);
      target.changeButton = null;
      view2.setOnClickListener(null);
      target.submitButton = null;
      view3.setOnClickListener(null);
      target.cancelButton = null;
      view4.setOnClickListener(null);
      target.removeButton = null;
      // txt_error has no listener, so only its field is cleared, while view5 has a listener but no
      // field.
      target.txt_error = null;
      view5.setOnClickListener(null);
    }
  }
}
