/*
 * Binds the toolbar views of BaseActivity into its fields and routes clicks on the menu text and
 * the menu image to menuClicked. The returned unbinder keeps the two clickable views so it can
 * detach their listeners later, then nulls the fields.
 */
package com.soldedor.midasprincipal.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout lacks the view, so every layout behind
    // BaseActivity must contain all five of these ids.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.app_bar_title, "field 'mTitle'"), R.id.app_bar_title, "field 'mTitle'");
    target.shadow_toolbar = finder.findRequiredView(source, R.id.shadow_toolbar, "field 'shadow_toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_menu, "field 'app_bar_menu' and method 'menuClicked'");
    target.app_bar_menu = finder.castView(view, R.id.app_bar_menu, "field 'app_bar_menu'");
    // Kept in the unbinder so unbind can remove this listener after the target's fields have been
    // cleared.
    viewBinding.view2131361919 = view;
    // The debouncing listener ignores a second click that arrives in the same frame, so a double
    // tap triggers menuClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClicked();
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.app_tool_bar, "field 'toolbar'"), R.id.app_tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.downfill, "field 'downfill' and method 'menuClicked'");
    target.downfill = finder.castView(view, R.id.downfill, "field 'downfill'");
    viewBinding.view2131362267 = view;
    // Tapping the image and tapping the text both reach the same menuClicked, so subclasses cannot
    // tell which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClicked();
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
    private T target;

    View view2131361919;

    View view2131362267;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.shadow_toolbar = null;
      view2131361919.setOnClickListener(null);
      target.app_bar_menu = null;
      target.toolbar = null;
      view2131362267.setOnClickListener(null);
      target.downfill = null;
    }
  }
}
