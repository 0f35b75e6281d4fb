/*
 * Attaches the subject-selection screen's list, error text, refresh layout and two buttons to the
 * activity's fields, and sends taps on the two buttons to the activity's methods of the same
 * names. The returned unbinder keeps both button views so that unbind can detach their listeners
 * and null every bound field.
 */
package com.soldedor.midasprincipal.eclass.selectsubject;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SelectSubjectActivity$$ViewBinder<T extends SelectSubjectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder below is overridden to return an InnerUnbinder, and
    // super.bind binds the base activity's views into that same object first.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    target.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = (TextView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    View view;
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next_btn'");
    target.next_btn = (Button) finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The button view is kept on the unbinder because target.next_btn is nulled during unbind, and
    // the listener still has to be cleared on the view itself.
    unbinder.nextBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap calls
    // target.next_btn() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_chapter, "field 'all_chapter' and method 'all_chapter'");
    target.all_chapter = (Button) finder.castView(view, R.id.all_chapter, "field 'all_chapter'");
    unbinder.allChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_chapter();
      }
    });
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder that super.bind fills in and that bind casts back.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectSubjectActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextBtnView;

    View allChapterView;
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbinder runs first. Then the fields are nulled and the click listeners removed, so
     * the views no longer reach the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      nextBtnView.setOnClickListener(null);
      target.next_btn = null;
      allChapterView.setOnClickListener(null);
      target.all_chapter = null;
    }
  }
}
