/*
 * Shows each progress entry as a grid row. The adapter keeps the caller's list by reference and
 * inflates one row layout per holder. On bind it picks an icon from the entry's type code and
 * writes the entry's title and value. Because the list is stored without copying, callers change
 * the rows by editing that list and calling notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.Progressarray;

import java.util.List;

public class BarChartAdapter extends RecyclerView.Adapter<BarChartAdapter.MyViewHolder> {
    List<Progressarray> progressList;
    Context context;

    public BarChartAdapter(List<Progressarray> progressList, Context context) {
        this.progressList = progressList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_barchart, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Progressarray progressarray = progressList.get(position);
        // KR and PE share an icon. An unknown code hits default and sets no image, so a recycled
        // holder keeps the icon of whatever entry it last showed.
        switch (progressList.get(position).getType()) {
            case "KR":
                holder.progress_img.setImageResource(R.drawable.icon_new_onlinetut);
                break;
            case "LT":
                holder.progress_img.setImageResource(R.drawable.learn_time);
                break;

            case "QE":
                holder.progress_img.setImageResource(R.drawable.icon_new_qna);
                break;
            case "T":
                holder.progress_img.setImageResource(R.drawable.animated);
                break;
            case "HH":
                holder.progress_img.setImageResource(R.drawable.quesans);
                break;
            case "PE":
                holder.progress_img.setImageResource(R.drawable.icon_new_onlinetut);
                break;
            default:
                break;
        }
        holder.progress_title.setText(progressarray.getTitle());
        holder.timespent.setText(progressarray.getValue());

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so a list refilled in place is counted once the
        // adapter is notified.
        return progressList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView timespent;
        ImageView progress_img;
        TextView progress_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields from the row view so onBindViewHolder can use them right
            // away.
            ButterKnife.bind(this, itemView);
        }
    }


}
