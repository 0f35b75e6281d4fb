/*
 * Binds the four child views of a chapter row onto a PracticeChapterView through ButterKnife, with
 * no base binder to chain to. bind looks up each id, casts it to the field's type and returns an
 * InnerUnbinder that holds the row. unbind nulls the fields and then forgets the row.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class PracticeChapterView$$ViewBinder<T extends PracticeChapterView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.mno, "field 'mno'");
    target.mno = finder.castView(view, R.id.mno, "field 'mno'");
    view = finder.findRequiredView(source, R.id.lock_icon, "field 'lock_icon'");
    target.lock_icon = finder.castView(view, R.id.lock_icon, "field 'lock_icon'");
    view = finder.findRequiredView(source, R.id.check_chapter, "field 'check_chapter'");
    target.check_chapter = finder.castView(view, R.id.check_chapter, "field 'check_chapter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PracticeChapterView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * This is kept separate from the final unbind so subclasses can clear more fields while the
     * null check and the clearing of the target stay fixed.
     */
    protected void unbind(T target) {
      target.mname = null;
      target.mno = null;
      target.lock_icon = null;
      target.check_chapter = null;
    }
  }
}
