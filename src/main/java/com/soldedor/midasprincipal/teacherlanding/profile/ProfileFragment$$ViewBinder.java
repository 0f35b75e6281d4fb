/*
 * Connects a ProfileFragment's view fields to the views of a layout by id, and wires the logout
 * view's clicks to the fragment's endActivity. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. It then returns an InnerUnbinder
 * that holds the target and the logout view. Calling unbind on that object sets every bound field
 * back to null and removes the logout click listener, and a second call throws.
 */
package com.soldedor.midasprincipal.teacherlanding.profile;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.IconView;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the logout view can be recorded on it
    // partway through binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description string, which ButterKnife puts into the error it raises
    // when a required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.fab_done, "field 'fab_done'");
    target.fab_done = finder.castView(view, R.id.fab_done, "field 'fab_done'");
    view = finder.findRequiredView(source, R.id.fab_cancel, "field 'fab_cancel'");
    target.fab_cancel = finder.castView(view, R.id.fab_cancel, "field 'fab_cancel'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.dob, "field 'dob'");
    target.dob = finder.castView(view, R.id.dob, "field 'dob'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.blood, "field 'blood'");
    target.blood = finder.castView(view, R.id.blood, "field 'blood'");
    // The description names both the field and the method because this one view is bound as the
    // logout field and also as the click target.
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'endActivity'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    // The view is kept on the unbinder so that unbind can still remove its click listener after
    // target.logout has been set to null.
    unbinder.logoutView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap opens
    // a single logout confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.endActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'user_image'");
    target.user_image = finder.castView(view, R.id.user_image, "field 'user_image'");
    view = finder.findRequiredView(source, R.id.edit_image, "field 'edit_image'");
    target.edit_image = finder.castView(view, R.id.edit_image, "field 'edit_image'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.change_pword, "field 'change_pword'");
    target.change_pword = finder.castView(view, R.id.change_pword, "field 'change_pword'");
    // The layout id edit_all is bound to the field named edit, and the description uses the field
    // name.
    view = finder.findRequiredView(source, R.id.edit_all, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit_all, "field 'edit'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own unbinder. By default the unbinder
   * only remembers the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ProfileFragment> implements Unbinder {
    private T target;

    View logoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed through logoutView, the saved reference, rather than through the
     * target's logout field.
     */
    protected void unbind(T target) {
      target.fab_done = null;
      target.fab_cancel = null;
      target.mobile = null;
      target.email = null;
      target.username = null;
      target.dob = null;
      target.gender = null;
      target.blood = null;
      logoutView.setOnClickListener(null);
      target.logout = null;
      target.user_name = null;
      target.user_image = null;
      target.edit_image = null;
      target.edit_name = null;
      target.change_pword = null;
      target.edit = null;
    }
  }
}
