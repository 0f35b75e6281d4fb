/*
 * Holds one no-content row: the constructor binds the tv_no_content text through ButterKnife and
 * keeps the row's root view, and setNo_content writes the message into it.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NoContentView extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_no_content)
    TextView no_content;

    View rootView;

    public NoContentView(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);

        rootView=itemView;
    }


    public void setNo_content(String text) {
        no_content.setText(text);
    }
}
