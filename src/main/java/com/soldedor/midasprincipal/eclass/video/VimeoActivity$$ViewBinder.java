/*
 * Binds the single text view of the video screen to the activity's txt field after the base
 * binder's own fields, failing with the quoted field name if the layout lacks the id, and nulls
 * that field again on unbind after the base unbind runs.
 */
package com.soldedor.midasprincipal.eclass.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class VimeoActivity$$ViewBinder<T extends VimeoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Returned by createUnbinder, so the unbinder built by the base bind also clears txt.
   */
  protected static class InnerUnbinder<T extends VimeoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.txt = null;
    }
  }
}
