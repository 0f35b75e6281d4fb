/*
 * Binds the four view fields of a PayView row by looking up each id in the source and casting it
 * to the field's type, then returns an unbinder that nulls the same four fields. bind gets its
 * unbinder from createUnbinder before doing any lookups, so a subclass can supply its own unbinder
 * type. An unbinder works only once: it forgets its target after the first unbind, and any later
 * call throws.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class PayView$$ViewBinder<T extends PayView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rcontainer, "field 'rcontainer'");
    target.rcontainer = finder.castView(view, R.id.rcontainer, "field 'rcontainer'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is read into a local and checked first, so calling unbind a second time throws
     * instead of touching the fields again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields is what makes the guard above catch any
      // repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.name = null;
      target.img = null;
      target.rcontainer = null;
      target.description = null;
    }
  }
}
