/*
 * Binds PracticeChapterActivity's list, error text, refresh layout and both buttons through
 * ButterKnife on top of the base activity's bindings. The next and all-chapters buttons get
 * debounced click listeners that call the activity's next_btn and all_chapter methods. Their views
 * are held in InnerUnbinder, so unbind can detach both listeners before nulling the fields. A
 * layout missing any of these ids fails during bind.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class PracticeChapterActivity$$ViewBinder<T extends PracticeChapterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the object built by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    // The description names both the field and the method because a missing view breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next_btn'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.all_chapter, "field 'all_chapter' and method 'all_chapter'");
    target.all_chapter = finder.castView(view, R.id.all_chapter, "field 'all_chapter'");
    // Each clickable view gets its own slot, since sharing one would leave a listener attached
    // after unbind.
    unbinder.allChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_chapter();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PracticeChapterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextBtnView;
    View allChapterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base activity fields are cleared before this class's own fields.
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      nextBtnView.setOnClickListener(null);
      target.next_btn = null;
      allChapterView.setOnClickListener(null);
      target.all_chapter = null;
    }
  }
}
