/*
 * Binds the signup-selection screen's views from a source into the activity's fields, and wires
 * three of them to click handlers that call the activity's methods. bind looks up each view by id
 * through the Finder and stores it in its field. Each clickable view is also kept on the
 * InnerUnbinder so its listener can be removed later. The returned unbinder clears every bound
 * field, and it may be used only once: a second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SignupSelectionActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newsignup.SignupSelectionActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder that
    // clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.student_signup, "field 'student_signup' and method 'student_signup'");
    // A view that is already a RelativeLayout is cast directly; otherwise castView is used, which
    // reports the field description if the type does not match.
    target.student_signup = view instanceof RelativeLayout ? (RelativeLayout) view : finder.castView(view, R.id.student_signup, "field 'student_signup'");
    // Kept so that unbind can detach the click listener from this exact view.
    unbinder.studentSignupView = view;
    // ButterKnife's debouncing listener makes a rapid double tap run the handler only once, so a
    // single tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.student_signup();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_signup, "field 'parent_signup' and method 'parent_signup'");
    target.parent_signup = view instanceof RelativeLayout ? (RelativeLayout) view : finder.castView(view, R.id.parent_signup, "field 'parent_signup'");
    unbinder.parentSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parent_signup();
      }
    });
    // text_msg, slogan and midas_logo get no click handler, so the unbinder keeps no reference to
    // them and only nulls their fields.
    view = finder.findRequiredView(source, R.id.text_msg, "field 'text_msg'");
    target.text_msg = view instanceof TextView ? (TextView) view : finder.castView(view, R.id.text_msg, "field 'text_msg'");
    view = finder.findRequiredView(source, R.id.slogan, "field 'slogan'");
    target.slogan = view instanceof TextView ? (TextView) view : finder.castView(view, R.id.slogan, "field 'slogan'");
    view = finder.findRequiredView(source, R.id.midas_logo, "field 'midas_logo'");
    target.midas_logo = view instanceof ImageView ? (ImageView) view : finder.castView(view, R.id.midas_logo, "field 'midas_logo'");
    // The layout id btn_back is bound to the field back and to the method goBack; the id and the
    // member names differ.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'back' and method 'goBack'");
    target.back = view instanceof TextView ? (TextView) view : finder.castView(view, R.id.btn_back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newsignup.SignupSelectionActivity> implements Unbinder {
    private T target;

    View studentSignupView;

    View parentSignupView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // Guards against a second unbind, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so a cleared activity no longer
     * receives clicks from views that outlive it.
     */
    protected void unbind(T target) {
      studentSignupView.setOnClickListener(null);
      target.student_signup = null;

      parentSignupView.setOnClickListener(null);
      target.parent_signup = null;

      target.text_msg = null;
      target.slogan = null;
      target.midas_logo = null;

      backView.setOnClickListener(null);
      target.back = null;
    }
  }
}
