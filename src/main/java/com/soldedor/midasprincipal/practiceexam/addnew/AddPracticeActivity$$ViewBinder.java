/*
 * Binds AddPracticeActivity's views through ButterKnife on top of the base activity's own
 * bindings, and wires the next button's click to the activity's next_btn method. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the clicked view, so unbind can later detach its listener and null every
 * field. Bind must run before the activity touches these fields, and unbind clears both the base
 * bindings and this class's bindings.
 */
package com.soldedor.midasprincipal.practiceexam.addnew;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AddPracticeActivity$$ViewBinder<T extends AddPracticeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the object built by createUnbinder, which this
    // class overrides to produce its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.marks, "field 'marks'");
    target.marks = finder.castView(view, R.id.marks, "field 'marks'");
    view = finder.findRequiredView(source, R.id.fifty, "field 'fifty'");
    target.fifty = finder.castView(view, R.id.fifty, "field 'fifty'");
    view = finder.findRequiredView(source, R.id.seventyfive, "field 'seventyfive'");
    target.seventyfive = finder.castView(view, R.id.seventyfive, "field 'seventyfive'");
    view = finder.findRequiredView(source, R.id.hundred, "field 'hundred'");
    target.hundred = finder.castView(view, R.id.hundred, "field 'hundred'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next_btn'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The view is kept so unbind can remove the listener, because nulling the field alone would
    // leave the listener attached to the view.
    unbinder.nextBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.chapno, "field 'chapno'");
    target.chapno = finder.castView(view, R.id.chapno, "field 'chapno'");
    view = finder.findRequiredView(source, R.id.titletext, "field 'titletext'");
    target.titletext = finder.castView(view, R.id.titletext, "field 'titletext'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddPracticeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then this class's own fields.
      super.unbind(target);

      target.marks = null;
      target.fifty = null;
      target.seventyfive = null;
      target.hundred = null;
      nextBtnView.setOnClickListener(null);
      target.next_btn = null;
      target.chapno = null;
      target.titletext = null;
    }
  }
}
