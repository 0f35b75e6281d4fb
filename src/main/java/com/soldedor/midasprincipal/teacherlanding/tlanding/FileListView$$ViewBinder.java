/*
 * Binds FileListView's name, number and delete views by id inside a row's item view, with no click
 * handlers attached. The returned unbinder nulls those three fields and can be used only once.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class FileListView$$ViewBinder<T extends FileListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is kept separate and overridable, so that a subclass binder can return its
    // own InnerUnbinder and cast it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mno, "field 'mno'");
    target.mno = finder.castView(view, R.id.mno, "field 'mno'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FileListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Hook for subclasses, which call super and then clear their own fields.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.mno = null;
      target.delete = null;
    }
  }
}
