/*
 * Binds the NTC payment screen's number field, continue button and error text onto the activity's
 * fields, on top of what the base activity binder binds. The continue button's click is wired to
 * the activity's continues method, which starts validation. The unbinder keeps the button view so
 * that unbind can remove its listener and then null all three fields.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NTCPayActivity$$ViewBinder<T extends NTCPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup fails with this description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.<EditText>castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.continues, "field 'continues' and method 'continues'");
    target.continues = finder.<Button>castView(view, R.id.continues, "field 'continues'");
    // Stored so that unbind can still reach the button after target.continues has been set to
    // null.
    unbinder.continuesView = view;
    // Debouncing drops rapid repeated taps, so one burst of taps starts a single validation and
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continues();
      }
    });
    // Looked up after the click wiring. It has no listener, so the unbinder only clears its field.
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.<TextView>castView(view, R.id.txt_error, "field 'txt_error'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NTCPayActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continuesView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.number = null;

      // The listener is removed before the field is nulled, so the button no longer holds a
      // reference back to the activity.
      continuesView.setOnClickListener(null);
      target.continues = null;
      target.txt_error = null;

    }
  }
}
