/*
 * Binds SelectParentActivity's view fields to views in its layout by id and routes clicks on the
 * next and all buttons to its btn_nxt() and all_btn() methods. bind first runs the base binder,
 * then looks up each required view, casts it to the field's type and stores it on the target. The
 * two clicked views are kept on InnerUnbinder so that unbind can clear their listeners before
 * nulling every bound field.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options.selectparent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SelectParentActivity$$ViewBinder<T extends SelectParentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in the layout; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_nxt, "field 'btn_nxt' and method 'btn_nxt'");
    target.btn_nxt = finder.castView(view, R.id.btn_nxt, "field 'btn_nxt'");
    unbinder.btnNxtView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // btn_nxt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_nxt();
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = finder.castView(view, R.id.all_btn, "field 'all_btn'");
    unbinder.allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_btn();
      }
    });
    target.title_of = finder.castView(finder.findRequiredView(source, R.id.title_of, "field 'title_of'"), R.id.title_of, "field 'title_of'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the clicked views, because only those have listeners that need clearing.
   */
  protected static class InnerUnbinder<T extends SelectParentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnNxtView;

    View allBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbind first, then detaches both listeners and nulls each field set in bind,
     * so the activity no longer references its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      btnNxtView.setOnClickListener(null);
      target.btn_nxt = null;
      target.mListView = null;
      target.error_msg = null;
      allBtnView.setOnClickListener(null);
      target.all_btn = null;
      target.title_of = null;
      target.reload = null;
    }
  }
}
