/*
 * Binds a SubjectPackageView's subject list, feature list, package name and check box to views
 * found in the source. bind gets the unbinder from createUnbinder, then looks up each required id,
 * casts it and stores it in the target field. The returned unbinder can run once: it nulls the
 * four fields and drops its own reference to the target.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SubjectPackageView$$ViewBinder<T extends SubjectPackageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.subject_list = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subject_list, "field 'subject_list'"), R.id.subject_list, "field 'subject_list'");
    target.feature_list = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.feature_list, "field 'feature_list'"), R.id.feature_list, "field 'feature_list'");
    target.package_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_name, "field 'package_name'"), R.id.package_name, "field 'package_name'");
    // The layout's check_box must be an AppCompatCheckBox or a subclass, otherwise castView fails
    // with the field name in its message.
    target.check_box = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_box, "field 'check_box'"), R.id.check_box, "field 'check_box'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubjectPackageView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the field reset makes any later unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.subject_list = null;
      target.feature_list = null;
      target.package_name = null;
      target.check_box = null;
    }
  }
}
