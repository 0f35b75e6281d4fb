/*
 * Binds the three required views of the chapter-list activity onto its fields, after the base
 * activity's own bindings, and clears them again on unbind. bind starts from super.bind and casts
 * the result to this file's InnerUnbinder. That cast assumes the base binder builds its unbinder
 * through the overridden createUnbinder.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class TeacherChapterList$$ViewBinder<T extends TeacherChapterList> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // These lookups are required, so the activity's layout must contain mlistView, error_msg and
    // reload, or binding fails when the screen opens.
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return viewBinding;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeacherChapterList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base activity's fields are cleared first, then this screen's three views.
      super.unbind(target);
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
