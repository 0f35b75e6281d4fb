/*
 * Binds the button of a country row holder: bind finds the required button_child view in the row
 * and stores it on the holder. It returns an unbinder that later nulls that field, and unbinding
 * works only once.
 */
package com.soldedor.midasprincipal.auth.newsignup.countrycode;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CountryCodeAdapter$ViewHolder$$ViewBinder<T extends CountryCodeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // No listeners are attached, so the unbinder needs only the target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.button_child, "field 'button_child'");
    target.button_child = finder.castView(view, R.id.button_child, "field 'button_child'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryCodeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a repeated call throws instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.button_child = null;
    }
  }
}
