/*
 * Binds ChildView's row views by id and clears them again on unbind, without a base binder. Each
 * field is looked up as a required view, so binding fails if a row layout lacks any of the five
 * ids. The unbinder holds its target and allows only one unbind.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ChildView$$ViewBinder<T extends ChildView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_roll_no, "field 'tv_roll_no'");
    target.tv_roll_no = finder.castView(view, R.id.tv_roll_no, "field 'tv_roll_no'");
    // The field mname is bound to the view with id childname. The description names the field, so
    // a binding failure points to mname.
    view = finder.findRequiredView(source, R.id.childname, "field 'mname'");
    target.mname = finder.castView(view, R.id.childname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.childclass, "field 'childclass'");
    target.childclass = finder.castView(view, R.id.childclass, "field 'childclass'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = finder.castView(view, R.id.mimage, "field 'mimage'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'delete_btn'");
    target.delete_btn = finder.castView(view, R.id.delete_btn, "field 'delete_btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws. The first call clears the fields
      // through unbind(T) and then drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_roll_no = null;
      target.mname = null;
      target.childclass = null;
      target.mimage = null;
      target.delete_btn = null;
    }
  }
}
