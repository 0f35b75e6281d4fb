package com.soldedor.midasprincipal.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

/**
 * Wires ViewProfileImage's four views and its close button by id. A layout missing any of these
 * ids makes findRequiredView throw.
 */
public class ViewProfileImage$$ViewBinder<T extends ViewProfileImage> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind creates the unbinder through createUnbinder, which is what makes this cast
    // valid.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.student_profile_image, "field 'student_profile_image'");
    target.student_profile_image = finder.castView(view, R.id.student_profile_image, "field 'student_profile_image'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'student_name'");
    target.student_name = finder.castView(view, R.id.student_name, "field 'student_name'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    // The close view is stored so unbind can remove the click listener.
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewProfileImage> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View closeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Releases the view references and the close listener so the finished activity holds no views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.student_profile_image = null;
      target.student_name = null;
      target.grade = null;
      target.school = null;

      closeView.setOnClickListener(null);
    }
  }
}
