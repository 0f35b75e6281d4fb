/*
 * Connects the forum screen's layout views to ForumActivity fields and routes taps to its handler
 * methods, then undoes both. bind lets the parent binder do its part first, then looks up each
 * required view by id, casts it to the field's type and stores it on the target. Tappable views
 * are also kept on the InnerUnbinder and given a DebouncingOnClickListener that calls the matching
 * activity method. unbind reverses this: it clears the parent's part, removes each stored listener
 * and nulls every field, so it relies on bind having completed.
 */
package com.soldedor.midasprincipal.forum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

/**
 * T is bound to ForumActivity so the package-level view fields and the click methods can be
 * reached directly on target.
 */
public class ForumActivity$$ViewBinder<T extends ForumActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind returns this class's InnerUnbinder; createUnbinder
    // is overridden below to build one.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Reused for each tappable view so the same object can be cast into the field and also kept on
    // the unbinder.
    View view;
    target.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    // The description names both the field and the method; it is the text the lookup reports if
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.purchase_btn, "field 'purchase_btn' and method 'purchase_btn'");
    target.purchase_btn = (Button) finder.castView(view, R.id.purchase_btn, "field 'purchase_btn'");
    // The raw view is kept so unbind can detach the listener itself, since the target field is
    // nulled there.
    unbinder.purchaseBtnView = view;
    // Debounced, so a fast double tap runs purchase_btn once; target is captured by the listener
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.purchase_btn();
      }
    });
    target.reload = (SwipyRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.linear_layout_bottom_sheet = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.linear_layout_bottom_sheet, "field 'linear_layout_bottom_sheet'"), R.id.linear_layout_bottom_sheet, "field 'linear_layout_bottom_sheet'");
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = (RadioButton) finder.castView(view, R.id.all_btn, "field 'all_btn'");
    unbinder.allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_school, "field 'all_school' and method 'all_school'");
    target.all_school = (RadioButton) finder.castView(view, R.id.all_school, "field 'all_school'");
    unbinder.allSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_school();
      }
    });
    view = finder.findRequiredView(source, R.id.all_class, "field 'all_class' and method 'all_class'");
    target.all_class = (RadioButton) finder.castView(view, R.id.all_class, "field 'all_class'");
    unbinder.allClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_class();
      }
    });
    view = finder.findRequiredView(source, R.id.me_btn, "field 'me_btn' and method 'me_btn'");
    target.me_btn = (RadioButton) finder.castView(view, R.id.me_btn, "field 'me_btn'");
    unbinder.meBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.me_btn();
      }
    });
    // The group only gets a field; its buttons carry their own listeners above.
    target.group = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop' and method 'backdrop'");
    // backdrop is declared as a plain View, so no cast is needed.
    target.backdrop = view;
    unbinder.backdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backdrop();
      }
    });
    // The field is named update but the tap calls notifychange.
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'notifychange'");
    target.update = (TextView) finder.castView(view, R.id.update, "field 'update'");
    unbinder.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notifychange();
      }
    });
    return unbinder;
  }

  /**
   * Supplies the subclass that has slots for this screen's seven tappable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each view that received a listener, so unbind can remove exactly those.
   */
  protected static class InnerUnbinder<T extends ForumActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View purchaseBtnView;

    View allBtnView;

    View allSchoolView;

    View allClassView;

    View meBtnView;

    View backdropView;

    View updateView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs after the parent's unbind; each stored view must be non-null, so calling this without a
     * completed bind fails at the first setOnClickListener.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      // Removing the listener drops its reference to target, so the view no longer keeps the
      // activity alive.
      purchaseBtnView.setOnClickListener(null);
      target.purchase_btn = null;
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
      updateView.setOnClickListener(null);
      target.update = null;
    }
  }
}
