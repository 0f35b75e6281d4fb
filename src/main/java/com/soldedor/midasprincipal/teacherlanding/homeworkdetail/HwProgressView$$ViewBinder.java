/*
 * Wires HwProgressView's progress label, chart and subject-name fields to their views in the card
 * layout, and returns an unbinder that nulls them. Binding must happen before setSubjectName or
 * setupFitChart touch the fields. A second unbind throws IllegalStateException, because the target
 * reference is cleared after the first.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class HwProgressView$$ViewBinder<T extends HwProgressView>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.progress_text = finder.castView(finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'"), R.id.progress_text, "field 'progress_text'");
    // castView checks that the fitChart id holds a FitChart and reports the field name if the view
    // is of another type.
    target.fitChart = finder.castView(finder.findRequiredView(source, R.id.fitChart, "field 'fitChart'"), R.id.fitChart, "field 'fitChart'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.tv_subjectname, "field 'textView'"), R.id.tv_subjectname, "field 'textView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HwProgressView>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress_text = null;
      target.fitChart = null;
      target.textView = null;
    }
  }
}
