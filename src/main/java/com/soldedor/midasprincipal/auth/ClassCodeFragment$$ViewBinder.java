/*
 * Wires the views of a ClassCodeFragment layout to its fields and click methods, and returns an
 * unbinder that undoes the wiring. bind looks up each required view by id in source and casts it
 * into the matching target field. For the two buttons it also keeps the view in the unbinder and
 * attaches a listener that calls createNew or continueRegister. The unbinder later removes those
 * listeners and nulls every bound field, and it can be used only once.
 */
package com.soldedor.midasprincipal.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ClassCodeFragment$$ViewBinder<T extends ClassCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description string if the layout has no
    // view with this id, so a layout mismatch shows up at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.create_btn, "field 'create_btn' and method 'createNew'");
    target.create_btn = finder.castView(view, R.id.create_btn, "field 'create_btn'");
    // The unbinder keeps its own reference to the button so unbind can detach the listener.
    unbinder.createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNew();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    // These four views only get their fields set, with no listener, so unbind just nulls them.
    target.classcode = finder.castView(finder.findRequiredView(source, R.id.classcode, "field 'classcode'"), R.id.classcode, "field 'classcode'");
    target.studentcode = finder.castView(finder.findRequiredView(source, R.id.studentcode, "field 'studentcode'"), R.id.studentcode, "field 'studentcode'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassCodeFragment> implements Unbinder {
    private T target;

    View createBtnView;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here, because the first call cleared target after unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      createBtnView.setOnClickListener(null);
      target.create_btn = null;

      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;

      target.classcode = null;
      target.studentcode = null;
      target.loading_spinner = null;
      target.txt_error = null;
    }
  }
}
