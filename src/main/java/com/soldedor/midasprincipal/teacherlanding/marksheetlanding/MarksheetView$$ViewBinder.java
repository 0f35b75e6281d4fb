/*
 * Fills MarksheetView's chart and two text fields by looking up required ids in the row view and
 * casting each one. It returns an unbinder that nulls those same fields, and that unbinder can be
 * used only once.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class MarksheetView$$ViewBinder<T extends MarksheetView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Lookup fails with the quoted field description if the id is absent or the view has the wrong
    // type.
    target.fitChart = (FitChart) finder.castView((View) finder.findRequiredView(source, R.id.fitChart, "field 'fitChart'"), R.id.fitChart, "field 'fitChart'");
    target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subjectname, "field 'textView'"), R.id.tv_subjectname, "field 'textView'");
    target.progress_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'"), R.id.progress_text, "field 'progress_text'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarksheetView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fitChart = null;
      target.textView = null;
      target.progress_text = null;
    }
  }
}
