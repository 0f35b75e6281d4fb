/*
 * Copies the activity's views out of a Finder source into its fields, routes clicks on three of
 * them to activity methods, and undoes both on unbind. bind first calls the superclass bind, which
 * builds the unbinder through createUnbinder, so the cast to InnerUnbinder holds. Each clickable
 * view is kept on the unbinder so that unbind can detach its listener. Every lookup uses
 * findRequiredView, so a layout that lacks one of these ids fails at bind time rather than leaving
 * a field null.
 */
package com.soldedor.midasprincipal.auth.countrycodemobileno;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class CountryCodeMobileNoActivity$$ViewBinder<T extends CountryCodeMobileNoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast only works because createUnbinder below returns an InnerUnbinder; changing one
    // without the other breaks bind.
    CountryCodeMobileNoActivity$$ViewBinder.InnerUnbinder unbinder = (CountryCodeMobileNoActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.join_as, "field 'join_as'");
    target.join_as = (TextView) finder.castView(view, R.id.join_as, "field 'join_as'");
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'country'");
    target.country = (TextView) finder.castView(view, R.id.country, "field 'country'");
    // Kept so InnerUnbinder.unbind can remove this listener later.
    unbinder.countryView = view;
    // The debouncing listener drops repeat clicks that arrive together, so a quick double tap
    // calls country() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.country();
      }
    });
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = (TextView) finder.castView(view, R.id.footer, "field 'footer'");
    // The field is named next but the view id is next_menu; the description string names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'continueRegister'");
    target.next = (TextView) finder.castView(view, R.id.next_menu, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    // Both this button and the next_menu item end in validator.validate() through different
    // activity methods.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegisters'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegisters();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = (EditText) finder.castView(view, R.id.mobile, "field 'mobile'");
    return unbinder;
  }

  @Override protected CountryCodeMobileNoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new CountryCodeMobileNoActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the three clickable views so their listeners can be cleared even after the target's
   * fields are set to null.
   */
  protected static class InnerUnbinder<T extends CountryCodeMobileNoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View countryView;

    View nextView;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.join_as = null;
      // Removing the listener drops the anonymous listener's reference to the target before the
      // field is cleared.
      countryView.setOnClickListener(null);
      target.country = null;
      target.footer = null;
      nextView.setOnClickListener(null);
      target.next = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.mobile = null;
    }
  }
}
