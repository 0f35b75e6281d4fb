/*
 * Wires SignupDetailFragment's view fields to the views of its layout and routes clicks to its
 * handler methods. bind looks up each id in the source, casts the view to the field's type and
 * assigns it to the target. For each clickable view it also installs a debouncing click listener
 * and records the view in an InnerUnbinder. The returned unbinder later clears every listener and
 * field that bind set, and it can be used only once.
 */
package com.soldedor.midasprincipal.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SignupDetailFragment$$ViewBinder<T extends SignupDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    // findRequiredView fails with an exception carrying this description when the id is missing
    // from the source, so every id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
    target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
    unbinder.backBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.school_name = finder.castView(finder.findRequiredView(source, R.id.school_name, "field 'school_name'"), R.id.school_name, "field 'school_name'");
    target.class_name = finder.castView(finder.findRequiredView(source, R.id.class_name, "field 'class_name'"), R.id.class_name, "field 'class_name'");
    target.first_name = finder.castView(finder.findRequiredView(source, R.id.first_name, "field 'first_name'"), R.id.first_name, "field 'first_name'");
    target.last_name = finder.castView(finder.findRequiredView(source, R.id.last_name, "field 'last_name'"), R.id.last_name, "field 'last_name'");
    target.dob = finder.castView(finder.findRequiredView(source, R.id.dob, "field 'dob'"), R.id.dob, "field 'dob'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.radio_gender = finder.castView(finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'"), R.id.radio_gender, "field 'radio_gender'");
    // Both gender radio buttons call the same genderSelect handler, which reads which button is
    // checked rather than which one was clicked.
    view = finder.findRequiredView(source, R.id.rd_male, "field 'rd_male' and method 'genderSelect'");
    target.rd_male = finder.castView(view, R.id.rd_male, "field 'rd_male'");
    unbinder.maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.genderSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.rd_female, "field 'rd_female' and method 'genderSelect'");
    target.rd_female = finder.castView(view, R.id.rd_female, "field 'rd_female'");
    unbinder.femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.genderSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.picker, "field 'picker' and method 'datePick'");
    target.picker = finder.castView(view, R.id.picker, "field 'picker'");
    unbinder.pickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.datePick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignupDetailFragment> implements Unbinder {
    private T target;

    /**
     * Only views that received a click listener are kept here; the other bindings need no listener
     * cleanup, so unbind just nulls their target fields.
     */
    View backBtnView;
    View continueRegisterView;
    View maleView;
    View femaleView;
    View pickerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second call throws IllegalStateException instead
     * of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener through the view stored in bind, then nulls the matching field,
     * so the views stop calling into the fragment once unbound.
     */
    protected void unbind(T target) {
      backBtnView.setOnClickListener(null);
      target.back_btn = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.school_name = null;
      target.class_name = null;
      target.first_name = null;
      target.last_name = null;
      target.dob = null;
      target.txt_error = null;
      target.radio_gender = null;
      maleView.setOnClickListener(null);
      target.rd_male = null;
      femaleView.setOnClickListener(null);
      target.rd_female = null;
      pickerView.setOnClickListener(null);
      target.picker = null;
    }
  }
}
