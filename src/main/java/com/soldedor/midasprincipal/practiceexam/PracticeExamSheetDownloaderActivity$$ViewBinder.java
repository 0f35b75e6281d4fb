/*
 * Binds the save button and the WebView onto the downloader activity's fields after the base
 * binding. A debounced tap on the button calls savePic. The inner unbinder keeps the button view
 * so that unbind can remove its listener.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class PracticeExamSheetDownloaderActivity$$ViewBinder<T extends PracticeExamSheetDownloaderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'savePic'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    // Kept so unbind can reach the button after target.btn_save has been nulled.
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.savePic();
      }
    });
    view = finder.findRequiredView(source, R.id.summery_txt, "field 'summery_txt'");
    target.summery_txt = finder.castView(view, R.id.summery_txt, "field 'summery_txt'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PracticeExamSheetDownloaderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnSaveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The listener captures the activity, so it is cleared before the fields are released.
      btnSaveView.setOnClickListener(null);
      target.btn_save = null;
      target.summery_txt = null;
    }
  }
}
