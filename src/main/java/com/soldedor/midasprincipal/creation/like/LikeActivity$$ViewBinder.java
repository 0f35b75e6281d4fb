package com.soldedor.midasprincipal.creation.like;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

/**
 * Extends the base binder, so super.bind binds the BaseActivity fields before the ones below.
 */
public class LikeActivity$$ViewBinder<T extends LikeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder is overridden to return this class's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.mlistView = finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.like_txt = finder.castView((View) finder.findRequiredView(source, R.id.like_txt, "field 'like_txt'"), R.id.like_txt, "field 'like_txt'");
    target.loading_spinner = finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LikeActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base fields through super, then this activity's own.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.like_txt = null;
      target.loading_spinner = null;
    }
  }
}
