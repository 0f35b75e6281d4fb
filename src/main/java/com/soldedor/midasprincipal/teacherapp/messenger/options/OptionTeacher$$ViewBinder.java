/*
 * Binds OptionTeacher's list, error text, refresh layout and all_btn from a source through a
 * ButterKnife Finder. A debounced click on all_btn calls target.all_btn(). The returned
 * InnerUnbinder nulls those fields and removes the click listener once, and calling unbind() again
 * throws IllegalStateException.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class OptionTeacher$$ViewBinder<T extends OptionTeacher> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    // A single lookup serves the field, the unbinder's allBtnView and the click listener, so all
    // three refer to one view.
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = finder.castView(view, R.id.all_btn, "field 'all_btn'");
    unbinder.allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_btn();
      }
    });
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OptionTeacher> implements Unbinder {
    private T target;

    View allBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks this unbinder as used and releases its hold on the fragment.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.error_msg = null;
      // Detaching the listener drops the handler that captured target.
      allBtnView.setOnClickListener(null);
      target.all_btn = null;
      target.reload = null;
    }
  }
}
