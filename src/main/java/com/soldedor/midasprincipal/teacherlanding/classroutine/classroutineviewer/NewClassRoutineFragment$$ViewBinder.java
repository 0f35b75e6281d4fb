/*
 * Connects NewClassRoutineFragment's five view fields to its layout and clears them again,
 * following the same bind and unbind pattern. bind looks up, casts and assigns each view, then
 * returns an InnerUnbinder. That unbinder nulls the same five fields once and throws on any later
 * call.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewClassRoutineFragment$$ViewBinder<T extends NewClassRoutineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field tv_holiday is bound to R.id.layout_holiday; the cast yields whatever type the
    // field declares, here a LinearLayout.
    target.tv_holiday = finder.castView(finder.findRequiredView(source, R.id.layout_holiday, "field 'tv_holiday'"), R.id.layout_holiday, "field 'tv_holiday'");
    target.swiper = finder.castView(finder.findRequiredView(source, R.id.swiper, "field 'swiper'"), R.id.swiper, "field 'swiper'");
    target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewClassRoutineFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_holiday = null;
      target.swiper = null;
      target.progress = null;
      target.error_msg = null;
      target.recyclerView = null;
    }
  }
}
