/*
 * Holds one chapter row's views for the RecyclerView, binding them in the constructor. It exposes
 * setters for the chapter name (rendered as HTML), the chapter number, and whether the row is
 * locked or selectable.
 */
package com.soldedor.midasprincipal.practiceexam.chapterlist;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class PracticeChapterView extends RecyclerView.ViewHolder {

    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.mno)
    TextView mno;
    @BindView(R.id.check_chapter)
    public CheckBox check_chapter;
    @BindView(R.id.lock_icon)
    ImageView lock_icon;
    public View rview;

    public PracticeChapterView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The root view is kept so callers can reach the whole row.
        rview = view;
    }

    public void setName(String txt) {
        Spanned result;
        // API 24 and above take a mode flag, while older versions use the overload with no image
        // getter or tag handler.
        if (Build.VERSION.SDK_INT > 23) {
            result = Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(txt, null, null);
        }
        mname.setText(result);
    }

    public void setNo(String txt) {
        mno.setText(txt);
    }

    /**
     * The lock icon and the checkbox are shown one at a time, never together, so a locked row has
     * no checkbox to tick.
     */
    public void hidelock() {
        lock_icon.setVisibility(View.GONE);
        check_chapter.setVisibility(View.VISIBLE);
    }

    public void showlock() {
        lock_icon.setVisibility(View.VISIBLE);
        check_chapter.setVisibility(View.GONE);
    }
}
