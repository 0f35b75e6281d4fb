/*
 * Binds a DetailView holder's img, title, date and msg fields to the views with ids img_news,
 * title_news, date_news and msg_news, and hands back an Unbinder that nulls those same fields. The
 * field names differ from the ids, so renaming a field also means changing the matching
 * description strings.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class DetailView$$ViewBinder<T extends DetailView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_news, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img_news, "field 'img'");
    view = finder.findRequiredView(source, R.id.title_news, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title_news, "field 'title'");
    view = finder.findRequiredView(source, R.id.date_news, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date_news, "field 'date'");
    view = finder.findRequiredView(source, R.id.msg_news, "field 'msg'");
    target.msg = (TextView) finder.castView(view, R.id.msg_news, "field 'msg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.title = null;
      target.date = null;
      // Nulling all four fields lets the holder drop its references to the row's views.
      target.msg = null;
    }
  }
}
