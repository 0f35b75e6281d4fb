/*
 * Binds NoStudentCodeActivity's add-child button on top of the base activity's views and routes
 * its taps to addChild. The inner unbinder undoes the same steps in reverse so the activity no
 * longer holds the view.
 */
package com.soldedor.midasprincipal.schoolhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NoStudentCodeActivity$$ViewBinder<T extends NoStudentCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base views are bound first. The cast holds because createUnbinder below returns this
    // subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Fails with the quoted description if the layout has no such view, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.btn_add_child, "field 'btn_add_child' and method 'addChild'");
    target.btn_add_child = finder.castView(view, R.id.btn_add_child, "field 'btn_add_child'");
    // The view is kept so that unbind can clear its listener later.
    unbinder.addChildView = view;
    // The debouncing listener drops a tap that comes before the previous tap's handling has
    // finished, so a double tap does not call addChild twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addChild();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NoStudentCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View addChildView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The listener and the field are cleared after the base cleanup, so neither the button nor the
     * activity keeps a reference to the other.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      addChildView.setOnClickListener(null);
      target.btn_add_child = null;
    }
  }
}
