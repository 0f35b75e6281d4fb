/*
 * Binds each FAQ entry to a row, with the title as plain text and the content rendered from HTML.
 * One view type is used. FaqView finds the row's two text views once, when the row is created.
 */
package com.soldedor.midasprincipal.help;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * FAQ list: each row shows a question and its answer.
 */
public class FaqAdapter extends BaseAdapter<FaqObject> {

    public FaqAdapter(List<FaqObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqView view = (FaqView) holder;
        view.faq_title.setText(mItemList.get(position).getTitle());
        // Html.fromHtml turns tags such as <b> into styled text, so the answer shows formatted
        // rather than as raw markup.
        view.faq_content.setText(Html.fromHtml(mItemList.get(position).getContent()));
    }

    /**
     * The view lookups happen once per inflated row, so each bind only sets text.
     */
    static class FaqView extends RecyclerView.ViewHolder {
        TextView faq_title;
        TextView faq_content;

        FaqView(View itemView) {
            super(itemView);
            faq_title = itemView.findViewById(R.id.faq_title);
            faq_content = itemView.findViewById(R.id.faq_content);
        }
    }
}
