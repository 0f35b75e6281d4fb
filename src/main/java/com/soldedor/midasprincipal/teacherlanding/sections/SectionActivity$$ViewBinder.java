/*
 * Binds the section screen's views to SectionActivity fields after the base activity's own
 * bindings, and wires the close icon to closeActivity. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. The returned unbinder keeps the close icon view so
 * unbind can detach its click listener before it nulls the fields.
 */
package com.soldedor.midasprincipal.teacherlanding.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class SectionActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity>
  extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the object built by this class's createUnbinder
    // override, which here is an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_cross, "field 'img_cross' and method 'closeActivity'");
    target.img_cross = (ImageView) finder.castView(view, R.id.img_cross, "field 'img_cross'");
    unbinder.imgCrossView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call closeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
    target.err_msg = (ErrorView) finder.castView(view, R.id.err_msg, "field 'err_msg'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity>
    extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept apart from the target's fields so unbind can remove the listener that bind attached to
     * this view.
     */
    View imgCrossView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base bindings are released first, then this screen's own fields.
      super.unbind(target);
      target.recyclerView = null;

      imgCrossView.setOnClickListener(null);
      target.img_cross = null;
      target.err_msg = null;
    }
  }
}
