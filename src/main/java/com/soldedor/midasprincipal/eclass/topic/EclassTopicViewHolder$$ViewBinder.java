/*
 * Binds the four views an EclassTopicViewHolder uses, by required id with a type check. It returns
 * an unbinder that can clear those fields exactly once.
 */
package com.soldedor.midasprincipal.eclass.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class EclassTopicViewHolder$$ViewBinder<T extends EclassTopicViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Unlike the activity binders, there is no base binder here, so the unbinder is created
    // directly.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.topic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.topic, "field 'topic'"), R.id.topic, "field 'topic'");
    target.setscolor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setscolor, "field 'setscolor'"), R.id.setscolor, "field 'setscolor'");
    target.progress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EclassTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The stored target doubles as a one-shot flag: after the first unbind it is null, and a
      // second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This hook only nulls fields; the final unbind method above owns the guard and the release of
     * the target.
     */
    protected void unbind(T target) {

      target.topic = null;
      target.setscolor = null;
      target.progress = null;
      target.container = null;
    }
  }
}
