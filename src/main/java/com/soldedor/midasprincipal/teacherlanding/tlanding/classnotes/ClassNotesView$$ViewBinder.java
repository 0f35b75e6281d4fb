/*
 * Binds the six views of one class-notes card onto its holder and returns an unbinder that nulls
 * the same six fields. The six are three text views, the add and view buttons, and the add layout.
 * For both buttons the field name differs from the id: btn_add goes to add and btn_view to view.
 * Unbind works once; the target is dropped afterwards and a second call throws
 * IllegalStateException.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ClassNotesView$$ViewBinder<T extends ClassNotesView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Every lookup is required, so the card layout must contain all six ids or binding fails as
    // the holder is built.
    view = finder.findRequiredView(source, R.id.notes_count, "field 'notes_count'");
    target.notes_count = finder.castView(view, R.id.notes_count, "field 'notes_count'");
    view = finder.findRequiredView(source, R.id.chapters_count, "field 'chapters_count'");
    target.chapters_count = finder.castView(view, R.id.chapters_count, "field 'chapters_count'");
    view = finder.findRequiredView(source, R.id.subject_name, "field 'subject_name'");
    target.subject_name = finder.castView(view, R.id.subject_name, "field 'subject_name'");
    // The description string names the field, not the id, so a binding error for this view
    // mentions 'add' rather than btn_add.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'add'");
    target.add = finder.castView(view, R.id.btn_add, "field 'add'");
    view = finder.findRequiredView(source, R.id.btn_view, "field 'view'");
    target.view = finder.castView(view, R.id.btn_view, "field 'view'");
    view = finder.findRequiredView(source, R.id.layout_add, "field 'layout_add'");
    target.layout_add = finder.castView(view, R.id.layout_add, "field 'layout_add'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassNotesView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind sets; when a view is added to the card, both lists must
     * change together.
     */
    protected void unbind(T target) {
      target.notes_count = null;
      target.chapters_count = null;
      target.subject_name = null;
      target.add = null;
      target.view = null;
      target.layout_add = null;
    }
  }
}
