/*
 * Binds the three views of a NewForumPost holder and clears them again. bind finds each required
 * id in source, casts the view to the field's type and assigns the holder's field. The returned
 * InnerUnbinder nulls the same three fields once and throws if unbind is called again.
 */
package com.soldedor.midasprincipal.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewForumPost$$ViewBinder<T extends NewForumPost> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a wrong widget type throws an exception that names the field, so the layout
    // must hold askquestion and mname as TextViews and mimage as an ImageView.
    view = finder.findRequiredView(source, R.id.askquestion, "field 'askquestion'");
    target.askquestion = (TextView) finder.castView(view, R.id.askquestion, "field 'askquestion'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mimage, "field 'mimage'");
    target.mimage = (ImageView) finder.castView(view, R.id.mimage, "field 'mimage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewForumPost> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.askquestion = null;
      target.mname = null;
      target.mimage = null;
    }
  }
}
