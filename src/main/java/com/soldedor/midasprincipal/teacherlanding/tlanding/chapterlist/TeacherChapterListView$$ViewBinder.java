/*
 * Binds the two text views of one chapter row onto its holder and returns an unbinder that nulls
 * them. The unbinder keeps the holder only until its first unbind. A second unbind throws
 * IllegalStateException, because the target has already been set to null.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TeacherChapterListView$$ViewBinder<T extends TeacherChapterListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Required lookups: a row layout without mname or mno fails binding when the holder is
    // created.
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mno, "field 'mno'");
    target.mno = finder.castView(view, R.id.mno, "field 'mno'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeacherChapterListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder keeping the
      // holder alive.
      target = null;
    }

    protected void unbind(T target) {
      target.mname = null;
      target.mno = null;
    }
  }
}
