/*
 * Binds the similar-question screen's views to the activity's fields after the base binder has
 * run, and routes clicks: postque calls next and the contents card calls selectCurrent, each
 * through a DebouncingOnClickListener. The two clicked views are kept on the InnerUnbinder so
 * unbind can detach their listeners before it nulls the fields. The other five fields are only
 * nulled.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SimilarQuestionActivity$$ViewBinder<T extends SimilarQuestionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_similar_ques, "field 'rv_similar_ques'");
    target.rv_similar_ques = finder.castView(view, R.id.rv_similar_ques, "field 'rv_similar_ques'");
    view = finder.findRequiredView(source, R.id.mmsg, "field 'mmsg'");
    target.mmsg = finder.castView(view, R.id.mmsg, "field 'mmsg'");
    view = finder.findRequiredView(source, R.id.post_image, "field 'post_image'");
    target.post_image = finder.castView(view, R.id.post_image, "field 'post_image'");
    view = finder.findRequiredView(source, R.id.postque, "field 'postque' and method 'next'");
    target.postque = finder.castView(view, R.id.postque, "field 'postque'");
    // unbind uses this stored reference to remove the click listener.
    unbinder.postqueView = view;
    // The debouncing listener drops rapid repeated clicks, which limits repeated calls to next
    // from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.contents, "field 'contents' and method 'selectCurrent'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    unbinder.contentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCurrent();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollcontent, "field 'scrollcontent'");
    target.scrollcontent = finder.castView(view, R.id.scrollcontent, "field 'scrollcontent'");
    view = finder.findRequiredView(source, R.id.check_boxs, "field 'check_boxs'");
    target.check_boxs = finder.castView(view, R.id.check_boxs, "field 'check_boxs'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SimilarQuestionActivity>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View postqueView;
    View contentsView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first, so the base fields are cleared before this class's views, and each
     * listener is removed before its field is nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.rv_similar_ques = null;
      target.mmsg = null;
      target.post_image = null;
      postqueView.setOnClickListener(null);
      target.postque = null;
      contentsView.setOnClickListener(null);
      target.contents = null;
      target.scrollcontent = null;
      target.check_boxs = null;
    }
  }
}
