/*
 * Row holder for the section headers of the homework list. The constructor binds tv_header through
 * ButterKnife and keeps the item view in rootview; after that, setHeaderText writes the given text
 * into that header TextView.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class HomeworkHeader extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_header) TextView tv_header;
    public View rootview;


    public HomeworkHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        rootview=itemView;
    }

    public void setHeaderText(String header_text) {
        tv_header.setText(header_text);
    }
}
