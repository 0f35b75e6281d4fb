/*
 * Binds the four views of a question row to QueSelectView's fields. bind looks each one up by id
 * as a required view and casts it into its field. The returned unbinder nulls those fields, and it
 * can be used once only.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questionselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class QueSelectView$$ViewBinder<T extends QueSelectView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so unbind can clear the same
    // fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails, with the given description, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    view = finder.findRequiredView(source, R.id.viewq, "field 'viewq'");
    target.viewq = finder.castView(view, R.id.viewq, "field 'viewq'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QueSelectView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to clear more bindings while still calling it.
     */
    protected void unbind(T target) {
      target.type = null;
      target.mname = null;
      target.btn_add = null;
      target.viewq = null;
    }
  }
}
