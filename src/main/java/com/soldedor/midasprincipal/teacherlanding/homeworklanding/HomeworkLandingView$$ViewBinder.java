/*
 * Looks up four views in the item layout by resource id and stores them in the holder's fields,
 * failing if any of them is missing. The returned unbinder clears those fields.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class HomeworkLandingView$$ViewBinder<T extends HomeworkLandingView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can later null the same fields that bind
    // filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.progress_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'"), R.id.progress_text, "field 'progress_text'");
    target.fitChart = (FitChart) finder.castView((View) finder.findRequiredView(source, R.id.fitChart, "field 'fitChart'"), R.id.fitChart, "field 'fitChart'");
    target.img_status = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_status, "field 'img_status'"), R.id.img_status, "field 'img_status'");
    target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subjectname, "field 'textView'"), R.id.tv_subjectname, "field 'textView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkLandingView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls the target, so a second call throws instead of running quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress_text = null;
      target.fitChart = null;
      target.img_status = null;
      target.textView = null;
    }
  }
}
