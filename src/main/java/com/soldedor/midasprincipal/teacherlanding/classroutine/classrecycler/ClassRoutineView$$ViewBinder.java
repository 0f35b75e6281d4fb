/*
 * Connects a ClassRoutineView's nine view fields to the row layout and later clears them. bind
 * looks up each id in the source with findRequiredView, casts the result to the field's type,
 * assigns it, and returns an InnerUnbinder that remembers the target. unbind then sets the same
 * nine fields to null. The assignments in bind and the nulls in unbind must stay matched with the
 * @BindView fields of ClassRoutineView.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classrecycler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ClassRoutineView$$ViewBinder<T extends ClassRoutineView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The quoted field name passed with each id is what ButterKnife reports when that id is absent
    // from the inflated row.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.indicate_circle = finder.castView(finder.findRequiredView(source, R.id.indicate_circle, "field 'indicate_circle'"), R.id.indicate_circle, "field 'indicate_circle'");
    target.tv_duration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'");
    target.ind_content = finder.castView(finder.findRequiredView(source, R.id.ind_content, "field 'ind_content'"), R.id.ind_content, "field 'ind_content'");
    target.top_dot = finder.castView(finder.findRequiredView(source, R.id.top_dot, "field 'top_dot'"), R.id.top_dot, "field 'top_dot'");
    target.bot_dot = finder.castView(finder.findRequiredView(source, R.id.bot_dot, "field 'bot_dot'"), R.id.bot_dot, "field 'bot_dot'");
    target.subjectname = finder.castView(finder.findRequiredView(source, R.id.subjectname, "field 'subjectname'"), R.id.subjectname, "field 'subjectname'");
    target.tv_start_time = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.teachername = finder.castView(finder.findRequiredView(source, R.id.teachername, "field 'teachername'"), R.id.teachername, "field 'teachername'");
    target.timing = finder.castView(finder.findRequiredView(source, R.id.timing, "field 'timing'"), R.id.timing, "field 'timing'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass can return an unbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClassRoutineView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the first call nulls target at its end, so a second call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping these references stops the holder from keeping the row's views reachable after
     * unbinding.
     */
    protected void unbind(T target) {
      target.indicate_circle = null;
      target.tv_duration = null;
      target.ind_content = null;
      target.top_dot = null;
      target.bot_dot = null;
      target.subjectname = null;
      target.tv_start_time = null;
      target.teachername = null;
      target.timing = null;
    }
  }
}
