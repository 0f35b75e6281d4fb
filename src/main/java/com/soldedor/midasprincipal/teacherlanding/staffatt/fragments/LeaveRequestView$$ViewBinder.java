/*
 * Binds the five view fields of a LeaveRequestView by id from the given source and returns an
 * unbinder that nulls them. bind does a required lookup and a typed cast for each field in turn.
 * createUnbinder is the one place the unbinder is made, so a subclass can override it to return
 * its own InnerUnbinder.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class LeaveRequestView$$ViewBinder<T extends LeaveRequestView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes binding fail here, and the last argument names the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.img_staff, "field 'img_staff'");
    target.img_staff = finder.castView(view, R.id.img_staff, "field 'img_staff'");
    view = finder.findRequiredView(source, R.id.name_staff, "field 'name_staff'");
    target.name_staff = finder.castView(view, R.id.name_staff, "field 'name_staff'");
    view = finder.findRequiredView(source, R.id.date_interval, "field 'date_interval'");
    target.date_interval = finder.castView(view, R.id.date_interval, "field 'date_interval'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaveRequestView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's fields are reset; the row view itself is not changed.
     */
    protected void unbind(T target) {
      target.img_staff = null;
      target.name_staff = null;
      target.date_interval = null;
      target.tv_comment = null;
      target.tv_status = null;
    }
  }
}
