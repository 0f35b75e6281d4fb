/*
 * Wires the views and click handlers of FeaturesInfoActivity after the base activity binder has
 * bound its own, and clears them again on unbind. bind hands off to the base first and then fills
 * each field by resource id. The two buttons also get click listeners that call the activity's
 * continues and update methods. Their views are kept on the unbinder so those listeners can be
 * detached later.
 */
package com.soldedor.midasprincipal.landing;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class FeaturesInfoActivity$$ViewBinder<T extends FeaturesInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binds its own views first. The cast only succeeds if the base builds its unbinder
    // through the createUnbinder override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error when the id is missing from the source layout. The
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.grouptitle, "field 'grouptitle'");
    target.grouptitle = finder.castView(view, R.id.grouptitle, "field 'grouptitle'");
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = finder.castView(view, R.id.body, "field 'body'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.icongroup, "field 'icongroup'");
    target.icongroup = finder.castView(view, R.id.icongroup, "field 'icongroup'");
    view = finder.findRequiredView(source, R.id.scontainer, "field 'scontainer'");
    target.scontainer = finder.castView(view, R.id.scontainer, "field 'scontainer'");
    view = finder.findRequiredView(source, R.id.cntu, "field 'cntu' and method 'continues'");
    target.cntu = finder.castView(view, R.id.cntu, "field 'cntu'");
    // The view is kept on the unbinder because target.cntu is nulled during unbind, and the
    // listener still has to be removed from it.
    unbinder.cntuView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so continues is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continues();
      }
    });
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'update'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    unbinder.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update();
      }
    });
    return unbinder;
  }

  /**
   * Overrides the factory so the unbinder has fields for the clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeaturesInfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View cntuView;
    View updateView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first. Then every field set in bind is nulled, and both click listeners
     * are removed so the views no longer hold the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.loading_spinner = null;
      target.header = null;
      target.grouptitle = null;
      target.body = null;
      target.footer = null;
      target.icongroup = null;
      target.scontainer = null;
      cntuView.setOnClickListener(null);
      target.cntu = null;
      updateView.setOnClickListener(null);
      target.update = null;
    }
  }
}
