/*
 * Binds SharewithActivity's four radio buttons and its radio group from the layout, gives each
 * button a click handler, and returns an unbinder that later removes those handlers and clears the
 * fields. The base binder runs first, and unbinding likewise calls the base before clearing this
 * class's fields.
 */
package com.soldedor.midasprincipal.creation.sharewith;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SharewithActivity$$ViewBinder<T extends SharewithActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder type made by createUnbinder below,
    // because the button views are stored on this subclass's fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = finder.castView(view, R.id.all_btn, "field 'all_btn'");
    unbinder.allBtnView = view;
    // Clicks go through a debouncing listener, so a second tap arriving right after the first is
    // ignored rather than running the handler, which finishes the activity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_school, "field 'all_school' and method 'all_school'");
    target.all_school = finder.castView(view, R.id.all_school, "field 'all_school'");
    unbinder.allSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_school();
      }
    });
    view = finder.findRequiredView(source, R.id.all_class, "field 'all_class' and method 'all_class'");
    target.all_class = finder.castView(view, R.id.all_class, "field 'all_class'");
    unbinder.allClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_class();
      }
    });
    view = finder.findRequiredView(source, R.id.me_btn, "field 'me_btn' and method 'me_btn'");
    target.me_btn = finder.castView(view, R.id.me_btn, "field 'me_btn'");
    unbinder.meBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.me_btn();
      }
    });
    // The group gets no listener, so unlike the buttons its view is not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SharewithActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View allBtnView;

    View allSchoolView;

    View allClassView;

    View meBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed through the views saved during bind, not through the target's fields,
     * which are set to null right after.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      allBtnView.setOnClickListener(null);
      target.all_btn = null;
      allSchoolView.setOnClickListener(null);
      target.all_school = null;
      allClassView.setOnClickListener(null);
      target.all_class = null;
      meBtnView.setOnClickListener(null);
      target.me_btn = null;
      target.group = null;
    }
  }
}
