/*
 * Connects the add-subject fragment to its layout. bind looks up each required view by id in
 * source and casts it into the matching fragment field. It also wires the two buttons to the
 * fragment's addsubject and editCode methods through debounced click listeners. The returned
 * unbinder keeps both clickable views so that unbind can detach their listeners and null every
 * field bind set. Unbinding works once; a second call throws because the target reference has
 * already been cleared.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AddSubjectFragment$$ViewBinder<T extends AddSubjectFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so
    // every id bound here must exist in the fragment's layout.
    target.attListView = finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'attListView'"), R.id.attListView, "field 'attListView'");
    target.schoolname = finder.castView(finder.findRequiredView(source, R.id.schoolname, "field 'schoolname'"), R.id.schoolname, "field 'schoolname'");
    target.schoollocation = finder.castView(finder.findRequiredView(source, R.id.schoollocation, "field 'schoollocation'"), R.id.schoollocation, "field 'schoollocation'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    final View view1;
    view1 = finder.findRequiredView(source, R.id.add_subject_btn, "field 'subjectButton' and method 'addsubject'");
    target.subjectButton = finder.castView(view1, R.id.add_subject_btn, "field 'subjectButton'");
    // The clicked view is kept on the unbinder because unbind must still reach it to remove the
    // listener after the target's field has been nulled.
    unbinder.view1 = view1;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // starts ClassList only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addsubject();
      }
    });
    final View view2;
    view2 = finder.findRequiredView(source, R.id.edit_schoolCode_btn, "field 'editCodeButton' and method 'editCode'");
    target.editCodeButton = finder.castView(view2, R.id.edit_schoolCode_btn, "field 'editCodeButton'");
    unbinder.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCode();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so that a subclass binder can supply an unbinder subclass with extra view
   * slots.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddSubjectFragment> implements Unbinder {
    private T target;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target fields, which are being
     * nulled in the same pass.
     */
    protected void unbind(T target) {
      target.attListView = null;
      target.schoolname = null;
      target.schoollocation = null;
      target.error_msg = null;
      target.reload = null;
      view1.setOnClickListener(null);
      target.subjectButton = null;
      view2.setOnClickListener(null);
      target.editCodeButton = null;
    }
  }
}
