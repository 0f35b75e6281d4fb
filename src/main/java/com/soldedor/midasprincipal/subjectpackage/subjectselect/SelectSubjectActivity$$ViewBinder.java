/*
 * Extends the base activity binder for SelectSubjectActivity. It binds the base fields first, then
 * binds five views of its own and routes clicks on the next button to target.next_btn through a
 * debouncing listener. Its unbinder also keeps the button view, so unbinding can detach that
 * listener. Unbinding clears the base fields first, then the listener and the five fields.
 */
package com.soldedor.midasprincipal.subjectpackage.subjectselect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class SelectSubjectActivity$$ViewBinder<T extends SelectSubjectActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder made by createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next_btn'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The button is stored on the unbinder so the listener can still be removed during unbind,
    // where its removal comes before target.next_btn is set to null.
    unbinder.nextBtnView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one burst
    // of taps runs next_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_chapter, "field 'all_chapter'");
    target.all_chapter = finder.castView(view, R.id.all_chapter, "field 'all_chapter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectSubjectActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared before this class's own fields, the reverse of binding order.
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      nextBtnView.setOnClickListener(null);
      target.next_btn = null;
      target.all_chapter = null;
    }
  }
}
