/*
 * Holds one row of a question list. It binds the row's views in the constructor and exposes the
 * whole row as rview. The setters render the question as HTML, label its type, and set the add
 * button to "+" or "-".
 */
package com.soldedor.midasprincipal.myhomework.teacher.questionselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

class QueSelectView extends RecyclerView.ViewHolder {

    TextView type;
    HtmlTextView mname;
    TextView btn_add;
    ImageView viewq;
    public View rview;

    public QueSelectView(View itemView) {
        super(itemView);
        // The fields are null until this call, so every setter below depends on the constructor
        // having run.
        ButterKnife.bind(this, itemView);
        this.rview = itemView;
    }

    public void setName(String name) {
        // HTML tables in the question are shown as this link text rather than drawn inline, and
        // HtmlHttpImageGetter loads image URLs into mname.
        DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
        drawTableLinkSpan.setTableLinkText("[View Question to see table data. ]");
        mname.setDrawTableLinkSpan(drawTableLinkSpan);
        mname.setHtml(name, new HtmlHttpImageGetter(mname));

    }
    public  void  setaddbtn()
    {
        // The same button shows "+" here and "-" through setdelbtn, so the caller picks the label
        // for each row.
        btn_add.setText("+");
    }
    public  void  settype(String questionType)
    {
        // "homework" in any case, ignoring surrounding spaces, is shown as "exercise". Other types
        // appear unchanged. questionType must not be null.
        if(questionType.trim().toLowerCase().equals("homework"))
            type.setText("exercise");
        else
            type.setText(questionType);
    }
    public  void setdelbtn() {
        btn_add.setText("-");
    }
    
}
