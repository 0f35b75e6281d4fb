/*
 * Binds the row's label TextView to SectionView.section and returns an unbinder that nulls it
 * again. unbind may run only once: a second call throws because the target reference has been
 * cleared.
 */
package com.soldedor.midasprincipal.teacherlanding.sections;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SectionAdapter$SectionView$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.sections.SectionAdapter.SectionView>
  implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The row layout's date_title view serves as the section label.
    view = finder.findRequiredView(source, R.id.date_title, "field 'section'");
    target.section = (TextView) finder.castView(view, R.id.date_title, "field 'section'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.sections.SectionAdapter.SectionView>
    implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference doubles as the already-unbound flag, since it is set to null after
      // the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.section = null;
    }
  }
}
