/*
 * Binds the ask-teacher screen's views to fields of the target activity, wires two click handlers,
 * and undoes both on unbind. bind first runs the superclass binding, then looks up each required
 * view, casts it onto the target field and, for the send button and record icon, attaches a
 * listener that calls saveData or record on the target. The returned unbinder keeps those two
 * clicked views so that unbind can clear their listeners before nulling every field it set.
 */
package com.soldedor.midasprincipal.teacheronline.askteacher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AskTeacherActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacheronline.askteacher.AskTeacherActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The cast holds only if the superclass bind builds its unbinder through createUnbinder, which
    // this class overrides below to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView is used for each view here, so a layout lacking one of these views fails at
    // bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'saveData'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    // The view is kept on the unbinder so its click listener can be removed later, after the
    // target field has been nulled.
    unbinder.view2131362022 = view;
    // The debouncing listener drops repeat clicks that arrive too close together, which limits
    // double sends from a fast double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.saveData();
      }
    });
    target.question = finder.castView(finder.findRequiredView(source, R.id.question, "field 'question'"), R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    unbinder.view2131364797 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.record();
      }
    });
    target.filename = finder.castView(finder.findRequiredView(source, R.id.filename, "field 'filename'"), R.id.filename, "field 'filename'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacheronline.askteacher.AskTeacherActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131362022;

    View view2131364797;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Superclass bindings are cleared first; then each listener is detached before the matching
     * field is set to null.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      view2131362022.setOnClickListener(null);
      target.btn_send = null;
      target.question = null;
      view2131364797.setOnClickListener(null);
      target.record = null;
      target.filename = null;
    }
  }
}
