/*
 * Holds one practice-exam row and formats its labelled lines. The constructor binds the text views
 * and keeps the row view, whose context later supplies the typefaces. Each setter except setSN
 * adds a fixed label, and setFont gives the label and the value different font weights.
 */
package com.soldedor.midasprincipal.practiceexam.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class PracticeListView extends RecyclerView.ViewHolder {

    TextView mname;
    TextView mmark;
    TextView mdate;
    TextView mtime;
    TextView sn;
    public View rview;

    public PracticeListView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The row view is kept because setFont reads its context to load typefaces.
        rview = view;
    }

    public void setName(String name) {
        mname.setText(setFont("No. of Chapters: ", name));
    }

    public void setMark(String mark) {
        mmark.setText(setFont("Full Mark: ", mark));
    }

    public void setDate(String date) {
        mdate.setText(setFont("Practiced Date: ", date));
    }

    public void setTime(String time) {
        mtime.setText(setFont("Practiced Time: ", time));
    }

    public void setSN(String psn) {
        // The serial number is set as given, with no label or font spans.
        sn.setText(psn);
    }

    public Spannable setFont(String tag, String data) {
        Spannable WordtoSpan = new SpannableString(tag + data);
        // For example, tag "Full Mark: " (11 chars) with data "50" gives a regular span over 0-11
        // and a light span over 11-13. The context must be an Activity for the cast, and data must
        // be non-null because its length is read.
        WordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getRegular((Activity) this.rview.getContext())), 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getLight((Activity) this.rview.getContext())), tag.length(), tag.length() + data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }
}
