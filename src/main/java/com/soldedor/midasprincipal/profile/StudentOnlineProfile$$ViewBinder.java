/*
 * Connects the view fields of StudentOnlineProfile to the views of an inflated layout, wires two
 * click handlers, and returns an unbinder that undoes this work. bind looks up each required view
 * by its R.id through the Finder, casts it to the field's type and assigns it to the target. For
 * error_msg and request_pword it also attaches a DebouncingOnClickListener and keeps that view in
 * the unbinder so the listener can be removed later. The returned Unbinder works only once: a
 * second unbind throws, and the first one nulls every field that bind assigned.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * ButterKnife ViewBinder for StudentOnlineProfile; it writes the target's fields directly, so
 * those fields cannot be private.
 */
public class StudentOnlineProfile$$ViewBinder<T extends StudentOnlineProfile> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that views carrying click listeners can be
    // stored in it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that failure; castView then checks that the view fits the field's declared type.
    target.parentsection = finder.castView(finder.findRequiredView(source, R.id.parentsection, "field 'parentsection'"), R.id.parentsection, "field 'parentsection'");
    target.mobile = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.email = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.username = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.dob = finder.castView(finder.findRequiredView(source, R.id.dob, "field 'dob'"), R.id.dob, "field 'dob'");
    target.gender = finder.castView(finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.blood = finder.castView(finder.findRequiredView(source, R.id.blood, "field 'blood'"), R.id.blood, "field 'blood'");
    target.parentname = finder.castView(finder.findRequiredView(source, R.id.parentname, "field 'parentname'"), R.id.parentname, "field 'parentname'");
    target.parentmob = finder.castView(finder.findRequiredView(source, R.id.parentmob, "field 'parentmob'"), R.id.parentmob, "field 'parentmob'");
    target.studentcode = finder.castView(finder.findRequiredView(source, R.id.studentcode, "field 'studentcode'"), R.id.studentcode, "field 'studentcode'");
    target.district = finder.castView(finder.findRequiredView(source, R.id.district, "field 'district'"), R.id.district, "field 'district'");
    target.schoolname = finder.castView(finder.findRequiredView(source, R.id.schoolname, "field 'schoolname'"), R.id.schoolname, "field 'schoolname'");
    target.schooladdress = finder.castView(finder.findRequiredView(source, R.id.schooladdress, "field 'schooladdress'"), R.id.schooladdress, "field 'schooladdress'");
    target.classname = finder.castView(finder.findRequiredView(source, R.id.classname, "field 'classname'"), R.id.classname, "field 'classname'");
    target.classcode = finder.castView(finder.findRequiredView(source, R.id.classcode, "field 'classcode'"), R.id.classcode, "field 'classcode'");
    target.user_name = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    View view;
    // One lookup serves both the error_msg field and the getChildProfile click handler, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'getChildProfile'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept so that unbind can detach this listener; the target field alone would be nulled before
    // the listener could be reached.
    unbinder.view2131362313 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps on the error text
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getChildProfile();
      }
    });
    target.user_image = finder.castView(finder.findRequiredView(source, R.id.user_image, "field 'user_image'"), R.id.user_image, "field 'user_image'");
    target.edit_image = finder.castView(finder.findRequiredView(source, R.id.edit_image, "field 'edit_image'"), R.id.edit_image, "field 'edit_image'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.scroll_view = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'");
    target.request_pword_block = finder.castView(finder.findRequiredView(source, R.id.request_pword_block, "field 'request_pword_block'"), R.id.request_pword_block, "field 'request_pword_block'");
    // request_pword is bound only for its click method, so this view is stored in the unbinder and
    // never assigned to the target.
    view = finder.findRequiredView(source, R.id.request_pword, "method 'request_pword'");
    unbinder.view2131364815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request_pword();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StudentOnlineProfile> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is the already-cleared marker checked on
     * later calls.
     */
    private T target;

    View view2131362313;

    View view2131364815;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls fields in the order bind assigned them and removes both click listeners, because the
     * anonymous listeners capture target and would otherwise keep it reachable from the views.
     */
    protected void unbind(T target) {
      target.parentsection = null;
      target.mobile = null;
      target.email = null;
      target.username = null;
      target.dob = null;
      target.gender = null;
      target.blood = null;
      target.parentname = null;
      target.parentmob = null;
      target.studentcode = null;
      target.district = null;
      target.schoolname = null;
      target.schooladdress = null;
      target.classname = null;
      target.classcode = null;
      target.user_name = null;
      view2131362313.setOnClickListener(null);
      target.error_msg = null;
      target.user_image = null;
      target.edit_image = null;
      target.loading_spinner = null;
      target.scroll_view = null;
      target.request_pword_block = null;
      view2131364815.setOnClickListener(null);
    }
  }
}
