/*
 * Wires a Childlist fragment's view fields and click handlers from its layout, and returns an
 * object that later clears them. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target. Four of those views also get debounced click listeners that
 * call back into the target's methods. Those four views are remembered on the InnerUnbinder so
 * unbind can detach their listeners before nulling every field. unbind works once; a second call
 * throws.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class Childlist$$ViewBinder<T extends Childlist> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field and, where relevant, the method, so a lookup failure
    // points at what was being bound.
    target.mlistView = finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    View view;
    view = finder.findRequiredView(source, R.id.more_fab, "field 'more_fab' and method 'AddChild'");
    target.more_fab = finder.castView(view, R.id.more_fab, "field 'more_fab'");
    // The raw view is kept on the unbinder so its listener can still be removed after the target's
    // field is nulled.
    unbinder.moreFabView = view;
    // The debouncing listener keeps a quick double tap from running AddChild twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddChild();
      }
    });
    view = finder.findRequiredView(source, R.id.add_new_child, "field 'add_new_child' and method 'add_new_child'");
    target.add_new_child = finder.castView(view, R.id.add_new_child, "field 'add_new_child'");
    unbinder.addNewChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_new_child();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_child, "field 'delete_child' and method 'delete_child'");
    target.delete_child = finder.castView(view, R.id.delete_child, "field 'delete_child'");
    unbinder.deleteChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete_child();
      }
    });
    target.more_section = finder.castView(finder.findRequiredView(source, R.id.more_section, "field 'more_section'"), R.id.more_section, "field 'more_section'");
    // bg_overlay is declared as a plain View, so no cast is needed.
    target.bg_overlay = finder.findRequiredView(source, R.id.bg_overlay, "field 'bg_overlay'");
    target.add_msg = finder.castView(finder.findRequiredView(source, R.id.add_msg, "field 'add_msg'"), R.id.add_msg, "field 'add_msg'");
    target.delete_msg = finder.castView(finder.findRequiredView(source, R.id.delete_msg, "field 'delete_msg'"), R.id.delete_msg, "field 'delete_msg'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'setCancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    unbinder.cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel_btn();
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Childlist> implements Unbinder {
    private T target;

    /**
     * These references are set during bind for the four views that have click listeners.
     */
    View moreFabView;

    View addNewChildView;

    View deleteChildView;

    View cancelBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous classes' references to the target, along with the
     * field references.
     */
    protected void unbind(T target) {
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      moreFabView.setOnClickListener(null);
      target.more_fab = null;
      addNewChildView.setOnClickListener(null);
      target.add_new_child = null;
      deleteChildView.setOnClickListener(null);
      target.delete_child = null;
      target.more_section = null;
      target.bg_overlay = null;
      target.add_msg = null;
      target.delete_msg = null;
      cancelBtnView.setOnClickListener(null);
      target.cancel_btn = null;
    }
  }
}
