/*
 * Binds the feed screen's views from the layout onto the activity's fields, attaches click
 * handlers, and undoes both on unbind. bind first lets the parent binder handle the base
 * activity's views and return its unbinder, then looks up each required view, casts it to the
 * field's type, and for each clickable view stores the raw view in the unbinder and attaches a
 * listener that calls the activity's matching method. InnerUnbinder carries those stored views so
 * its unbind can detach every listener and null every field after the parent has unbound.
 */
package com.soldedor.midasprincipal.creation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CreationActivity$$ViewBinder<T extends com.soldedor.midasprincipal.creation.CreationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the parent's unbinder to be this InnerUnbinder, which is the type
    // createUnbinder below returns.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // A required lookup fails if the id is absent from the layout, and the description string
    // names the field in that error.
    target.mlistView = finder.castView(finder.<View>findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = finder.castView(finder.<View>findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'notifychange'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    // The raw view is kept in the unbinder so unbind can remove its listener after target.update
    // has been nulled.
    unbinder.updateView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so notifychange does not start two reloads from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifychange();
      }
    });
    target.reload = finder.castView(finder.<View>findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.linear_layout_bottom_sheet = finder.castView(finder.<View>findRequiredView(source, R.id.linear_layout_bottom_sheet, "field 'linear_layout_bottom_sheet'"), R.id.linear_layout_bottom_sheet, "field 'linear_layout_bottom_sheet'");
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = finder.castView(view, R.id.all_btn, "field 'all_btn'");
    unbinder.allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_school, "field 'all_school' and method 'all_school'");
    target.all_school = finder.castView(view, R.id.all_school, "field 'all_school'");
    unbinder.allSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_school();
      }
    });
    view = finder.findRequiredView(source, R.id.all_class, "field 'all_class' and method 'all_class'");
    target.all_class = finder.castView(view, R.id.all_class, "field 'all_class'");
    unbinder.allClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_class();
      }
    });
    view = finder.findRequiredView(source, R.id.me_btn, "field 'me_btn' and method 'me_btn'");
    target.me_btn = finder.castView(view, R.id.me_btn, "field 'me_btn'");
    unbinder.meBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.me_btn();
      }
    });
    target.group = finder.castView(finder.<View>findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop' and method 'backdrop'");
    // backdrop is a plain View field, so it is assigned without a cast.
    target.backdrop = view;
    unbinder.backdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backdrop();
      }
    });
    // The returned unbinder covers both the parent's bindings and the ones made here.
    return unbinder;
  }

  /**
   * Supplies the subclass that can hold the clickable views this binder records.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each View field holds a clickable view recorded in bind, and the fields are read only by
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.creation.CreationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View updateView;
    View allBtnView;
    View allSchoolView;
    View allClassView;
    View meBtnView;
    View backdropView;
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * This must follow bind, because only bind fills the stored views. The parent unbinds first,
     * then each listener is cleared from its stored view before the matching field on the activity
     * is set to null.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      updateView.setOnClickListener(null);
      target.update = null;
      target.reload = null;
      target.linear_layout_bottom_sheet = null;
      allBtnView.setOnClickListener(null);
      target.all_btn = null;
      allSchoolView.setOnClickListener(null);
      target.all_school = null;
      allClassView.setOnClickListener(null);
      target.all_class = null;
      meBtnView.setOnClickListener(null);
      target.me_btn = null;
      target.group = null;
      backdropView.setOnClickListener(null);
      target.backdrop = null;
    }
  }
}
