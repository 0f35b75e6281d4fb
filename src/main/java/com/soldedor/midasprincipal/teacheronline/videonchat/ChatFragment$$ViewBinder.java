/*
 * Connects ChatFragment's six views by id and routes clicks to its handlers: both chapter views
 * open chapter selection, send_btn sends the typed text and send_img_btn starts the photo pick.
 * The InnerUnbinder keeps the four clickable views so that unbind can remove their listeners and
 * then null every field once.
 */
package com.soldedor.midasprincipal.teacheronline.videonchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The view with id attListView goes into mListView; the quoted name only appears in the error
    // raised when the id is missing.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.select_chapter, "field 'select_chapter' and method 'selectChapter'");
    target.select_chapter = finder.castView(view, R.id.select_chapter, "field 'select_chapter'");
    unbinder.selectChapterView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one, so a
    // rapid double tap calls selectChapter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectChapter();
      }
    });
    view = finder.findRequiredView(source, R.id.sel_chapter, "field 'sel_chapter' and method 'selectChapter'");
    target.sel_chapter = finder.castView(view, R.id.sel_chapter, "field 'sel_chapter'");
    unbinder.selChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectChapter();
      }
    });
    view = finder.findRequiredView(source, R.id.chattext, "field 'chattext'");
    target.chattext = finder.castView(view, R.id.chattext, "field 'chattext'");
    view = finder.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'sendTextMsg'");
    target.send_btn = finder.castView(view, R.id.send_btn, "field 'send_btn'");
    unbinder.sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendTextMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.send_img_btn, "field 'send_img_btn' and method 'addphoto'");
    target.send_img_btn = finder.castView(view, R.id.send_img_btn, "field 'send_img_btn'");
    unbinder.sendImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addphoto();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatFragment> implements Unbinder {
    private T target;

    /**
     * Views holding click listeners are kept here rather than read back from target, because
     * unbind nulls the target fields.
     */
    View selectChapterView;

    View selChapterView;

    View sendBtnView;

    View sendImgBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because target is set to null after the first one
      // completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Listeners are removed through the saved views so that the click handlers, which capture
     * target, no longer reach the fragment after unbinding.
     */
    protected void unbind(T target) {
      target.mListView = null;

      selectChapterView.setOnClickListener(null);
      target.select_chapter = null;

      selChapterView.setOnClickListener(null);
      target.sel_chapter = null;
      target.chattext = null;

      sendBtnView.setOnClickListener(null);
      target.send_btn = null;

      sendImgBtnView.setOnClickListener(null);
      target.send_img_btn = null;
    }
  }
}
