/*
 * Looks up each view the mobile-number screen needs, casts it into the matching field of the
 * activity, and sends clicks on the continue button to continueRegister. The base activity's views
 * are bound first through super.bind. The matching InnerUnbinder undoes this in the same order,
 * letting the base class clear its part before this class clears its own.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class MobileNoPageActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.MobileNoPageActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only while the base bind returns the unbinder made by createUnbinder below,
    // which builds this class's InnerUnbinder.
    MobileNoPageActivity$$ViewBinder.InnerUnbinder unbinder = (MobileNoPageActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // view id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.join_as, "field 'join_as'");
    target.join_as = finder.castView(view, R.id.join_as, "field 'join_as'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // The raw view is kept so unbind can detach the listener even after the target's typed field
    // has been cleared.
    unbinder.continueRegisterView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap starts validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  static protected class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.MobileNoPageActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.txt_error = null;
      target.footer = null;
      target.join_as = null;
      // Removing the listener drops its hold on the target, which the anonymous class captured
      // when it was bound.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.mobile = null;
    }
  }
}
