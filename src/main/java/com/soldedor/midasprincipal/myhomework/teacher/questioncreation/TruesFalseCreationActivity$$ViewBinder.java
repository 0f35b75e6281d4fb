/*
 * Binds the true/false question screen's views to the activity's fields and click handlers, adding
 * to whatever the base activity binder binds. bind first lets the superclass bind, then looks up
 * each required view by id and casts it into its field. The image and submit views are also kept
 * in the unbinder and given click listeners that call img() and continueTF(). unbind undoes the
 * base bindings first, then detaches both listeners and nulls all five fields.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class TruesFalseCreationActivity$$ViewBinder<T extends TruesFalseCreationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind handing back the unbinder made by createUnbinder below, which
    // is overridden to build this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string names the field and the method, and it appears in the error raised
    // when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.img_que, "field 'img' and method 'img'");
    target.img = finder.castView(view, R.id.img_que, "field 'img'");
    // The view is kept in the unbinder so that unbind can detach this listener after target.img
    // has been cleared.
    unbinder.imgQueView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.img();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'continueTF'");
    target.submit = finder.castView(view, R.id.tv_submit, "field 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueTF();
      }
    });
    // These three views have no click handlers, so only their fields are bound.
    view = finder.findRequiredView(source, R.id.et_ques, "field 'tf_ques'");
    target.tf_ques = finder.castView(view, R.id.et_ques, "field 'tf_ques'");
    view = finder.findRequiredView(source, R.id.rg_answer, "field 'rg_answer'");
    target.rg_answer = finder.castView(view, R.id.rg_answer, "field 'rg_answer'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    return unbinder;
  }

  @Override protected TruesFalseCreationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TruesFalseCreationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View imgQueView;

    View submitView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base bindings are cleared first, then this screen's own. Both saved views are set only in
     * bind, so bind must have run on this unbinder before unbind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      imgQueView.setOnClickListener(null);
      target.img = null;

      submitView.setOnClickListener(null);
      target.submit = null;
      target.tf_ques = null;
      target.rg_answer = null;
      target.et_reason = null;
    }
  }
}
