/*
 * Binds BillFragment's seven view fields and attaches click handlers for the year picker and due
 * button, without a base binder. bind creates its own InnerUnbinder first and stores the two
 * clickable views in it so their listeners can be detached later. Unbinding clears every field and
 * both listeners, and may happen only once: a second call throws.
 */
package com.soldedor.midasprincipal.billing.bills;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    // The description names both the field and the method, so a missing id reports that both
    // bindings failed.
    view = (View) finder.findRequiredView(source, R.id.year_picker, "field 'year_picker' and method 'year_picker'");
    target.year_picker = finder.castView(view, R.id.year_picker, "field 'year_picker'");
    // Kept on the unbinder because unbind must detach the listener after target.year_picker has
    // been nulled.
    unbinder.yearPickerView = view;
      // ButterKnife's debouncing listener drops repeated clicks that come in quick succession, so
      // one tap opens one picker.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.year_picker();
      }
    });

    target.reload = finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.err_msg = finder.castView((View) finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'"), R.id.err_msg, "field 'err_msg'");
    target.due_balance = finder.castView((View) finder.findRequiredView(source, R.id.due_balance, "field 'due_balance'"), R.id.due_balance, "field 'due_balance'");
    target.duetxt = finder.castView((View) finder.findRequiredView(source, R.id.duetxt, "field 'duetxt'"), R.id.duetxt, "field 'duetxt'");
    view = (View) finder.findRequiredView(source, R.id.due, "field 'due' and method 'paydue'");
    target.due = finder.castView(view, R.id.due, "field 'due'");
    // Same pattern as the year picker: the view is stored for listener removal, and its click
    // calls paydue.
    unbinder.dueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.paydue();
      }
    });

    return unbinder;
  }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // A protected factory, so a subclass binder can supply an unbinder that clears more
        // fields.
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillFragment> implements Unbinder {
        private T target;

        View yearPickerView;
        View dueView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target marks a finished unbind, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // Nulled only after the fields are cleared, which makes the guard above hold for later
            // calls.
            this.target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            // The listener goes first, so the detached view no longer calls into the fragment.
            yearPickerView.setOnClickListener(null);
            target.year_picker = null;

            target.reload = null;
            target.err_msg = null;
            target.due_balance = null;
            target.duetxt = null;
            dueView.setOnClickListener(null);
            target.due = null;
        }
    }
}
