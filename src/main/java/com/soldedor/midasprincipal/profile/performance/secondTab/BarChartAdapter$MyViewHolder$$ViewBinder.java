/*
 * Connects a bar chart row holder to its layout. bind looks up the three row views by id in the
 * source, casts each one to its field's type and stores it on the holder. It returns an unbinder
 * that later clears those same three fields, and that unbinder may run only once.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class BarChartAdapter$MyViewHolder$$ViewBinder<T extends BarChartAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent instead of returning null, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_timespent, "field 'timespent'");
    target.timespent = finder.castView(view, R.id.tv_timespent, "field 'timespent'");
    view = finder.findRequiredView(source, R.id.progress_image, "field 'progress_img'");
    target.progress_img = finder.castView(view, R.id.progress_image, "field 'progress_img'");
    view = finder.findRequiredView(source, R.id.progress_title, "field 'progress_title'");
    target.progress_title = finder.castView(view, R.id.progress_title, "field 'progress_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BarChartAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.timespent = null;
      target.progress_img = null;
      target.progress_title = null;
    }
  }
}
