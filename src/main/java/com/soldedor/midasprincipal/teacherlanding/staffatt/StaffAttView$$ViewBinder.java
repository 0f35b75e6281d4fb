/*
 * Binds the five row widgets of StaffAttView from a source view and clears them again on unbind.
 * bind looks up each id as a required view, casts it to the field's type and stores it on the
 * holder. InnerUnbinder keeps the holder until unbind sets all five fields back to null.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StaffAttView$$ViewBinder<T extends StaffAttView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, naming the quoted field in its
    // message. castView fails when the widget type does not match, for example if R.id.in_time is
    // not a Button.
    view = finder.findRequiredView(source, R.id.staff_detail, "field 'staff_detail'");
    target.staff_detail = (LinearLayout) finder.castView(view, R.id.staff_detail, "field 'staff_detail'");
    view = finder.findRequiredView(source, R.id.staff_name, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.staff_name, "field 'mname'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'img_user'");
    target.img_user = (ImageView) finder.castView(view, R.id.img_user, "field 'img_user'");
    view = finder.findRequiredView(source, R.id.in_time, "field 'in_time'");
    target.in_time = (Button) finder.castView(view, R.id.in_time, "field 'in_time'");
    view = finder.findRequiredView(source, R.id.out_time, "field 'out_time'");
    target.out_time = (Button) finder.castView(view, R.id.out_time, "field 'out_time'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StaffAttView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind throws and bindings are cleared
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.staff_detail = null;
      target.mname = null;
      target.img_user = null;
      target.in_time = null;
      target.out_time = null;
    }
  }
}
