/*
 * Binds the five text views of one practice-list row onto a PracticeListView and clears them
 * again. bind finds each required view by id and casts it into the matching holder field. It then
 * returns an unbinder that keeps the holder until unbind is called.
 */
package com.soldedor.midasprincipal.practiceexam.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class PracticeListView$$ViewBinder<T extends PracticeListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the returned unbinder refers to the same holder whose fields are filled
    // below.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mmark, "field 'mmark'");
    target.mmark = (TextView) finder.castView(view, R.id.mmark, "field 'mmark'");
    view = finder.findRequiredView(source, R.id.mdate, "field 'mdate'");
    target.mdate = (TextView) finder.castView(view, R.id.mdate, "field 'mdate'");
    view = finder.findRequiredView(source, R.id.mtime, "field 'mtime'");
    target.mtime = (TextView) finder.castView(view, R.id.mtime, "field 'mtime'");
    view = finder.findRequiredView(source, R.id.sn, "field 'sn'");
    target.sn = (TextView) finder.castView(view, R.id.sn, "field 'sn'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PracticeListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a second unbind fails here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to release more fields, while the final unbind keeps the
     * null check and the clearing around it.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.mmark = null;
      target.mdate = null;
      target.mtime = null;
      target.sn = null;
    }
  }
}
