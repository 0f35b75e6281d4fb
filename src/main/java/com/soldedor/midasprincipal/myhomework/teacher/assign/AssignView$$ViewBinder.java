/*
 * Finds a list row's image, name text and checkbox by id and assigns them to the holder; unbind
 * nulls them again. The unbinder keeps a reference to the holder until unbind clears it.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AssignView$$ViewBinder<T extends AssignView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.mimage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mimage, "field 'mimage'"), R.id.mimage, "field 'mimage'");
    target.studentname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.studentname, "field 'studentname'"), R.id.studentname, "field 'studentname'");
    target.selected = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.selected, "field 'selected'"), R.id.selected, "field 'selected'");
    return unbinder;
  }

  /**
   * A hook that subclasses can override to return their own unbinder type.
   */
  protected  InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AssignView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields after calling this one.
     */
    protected void unbind(T target) {
      target.mimage = null;
      target.studentname = null;
      target.selected = null;
    }
  }
}
