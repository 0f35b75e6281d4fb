/*
 * Connects the marks screen's view fields to the views found in the source by id, after the base
 * binder has bound its own fields. Four of these views (subject_name, select_class, marks_field,
 * exam) also get debouncing click listeners that call the activity method of the same name. The
 * inner unbinder keeps those four views so that unbind can remove their listeners, and then it
 * sets every field it bound back to null.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MarksActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.marks.MarksActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast works because createUnbinder below returns this class's InnerUnbinder. The base
    // fields are bound first.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // and castView fails with the same kind of text if the view is of the wrong type.
    view = finder.findRequiredView(source, R.id.class_name, "field 'class_name'");
    target.class_name = (TextView) finder.castView(view, R.id.class_name, "field 'class_name'");
    view = finder.findRequiredView(source, R.id.section_name, "field 'section_name'");
    target.section_name = (TextView) finder.castView(view, R.id.section_name, "field 'section_name'");
    view = finder.findRequiredView(source, R.id.subject_name, "field 'subject_name' and method 'subject_name'");
    target.subject_name = (TextView) finder.castView(view, R.id.subject_name, "field 'subject_name'");
    // The view is also kept on the unbinder so unbind can clear its listener through this
    // reference. This works even though the target's own field is set to null in the same pass.
    unbinder.view2131365056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the activity and calls its public no-argument method, so renaming
        // that method needs a matching change here.
        target.subject_name();
      }
    });
    view = finder.findRequiredView(source, R.id.select_class, "field 'select_class' and method 'select_class'");
    target.select_class = (RelativeLayout) finder.castView(view, R.id.select_class, "field 'select_class'");
    unbinder.view2131364937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_class();
      }
    });
    view = finder.findRequiredView(source, R.id.marks_field, "field 'marks_field' and method 'marks_field'");
    target.marks_field = (RelativeLayout) finder.castView(view, R.id.marks_field, "field 'marks_field'");
    unbinder.view2131363449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.marks_field();
      }
    });
    view = finder.findRequiredView(source, R.id.tfm, "field 'tfm'");
    target.tfm = (TextView) finder.castView(view, R.id.tfm, "field 'tfm'");
    view = finder.findRequiredView(source, R.id.tpm, "field 'tpm'");
    target.tpm = (TextView) finder.castView(view, R.id.tpm, "field 'tpm'");
    view = finder.findRequiredView(source, R.id.pfm, "field 'pfm'");
    target.pfm = (TextView) finder.castView(view, R.id.pfm, "field 'pfm'");
    view = finder.findRequiredView(source, R.id.ppm, "field 'ppm'");
    target.ppm = (TextView) finder.castView(view, R.id.ppm, "field 'ppm'");
    view = finder.findRequiredView(source, R.id.exam, "field 'exam' and method 'exam'");
    target.exam = (Button) finder.castView(view, R.id.exam, "field 'exam'");
    unbinder.view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam();
      }
    });
    view = finder.findRequiredView(source, R.id.attListView, "field 'attListView'");
    target.attListView = (RecyclerView) finder.castView(view, R.id.attListView, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (TextView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = (SwipyRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
    // The caller has to keep this unbinder to release the views later, because it is the only
    // object that holds the four clickable views.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one reference for each view that got a click listener, so each listener can be detached
   * again when the screen is unbound.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.marks.MarksActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131365056;

    View view2131364937;

    View view2131363449;

    View view2131362359;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class releases its own fields before this class clears the marks screen's fields.
      super.unbind(target);

      target.class_name = null;
      target.section_name = null;
      // Clearing the listener drops the anonymous listener, which holds the activity, so the view
      // no longer refers to the activity once it is unbound.
      view2131365056.setOnClickListener(null);
      target.subject_name = null;
      view2131364937.setOnClickListener(null);
      target.select_class = null;
      view2131363449.setOnClickListener(null);
      target.marks_field = null;
      target.tfm = null;
      target.tpm = null;
      target.pfm = null;
      target.ppm = null;
      view2131362359.setOnClickListener(null);
      target.exam = null;
      target.attListView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
