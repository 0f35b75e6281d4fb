/*
 * Holds one quiz row's views plus two flags that the adapter sets while binding and reads on tap:
 * isoffline, which follows the offline icon's visibility, and iscomplete, set by the download and
 * done icon methods. The remaining methods switch the row between a progress layout, with a ring
 * chart fixed to a 0–100 range, and a plain title layout with an optional image loaded by Glide.
 */
package com.soldedor.midasprincipal.eclass.quizes;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.util.ArrayList;
import java.util.Collection;

public class QuizesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.scores)
    TextView scores;
    @BindView(R.id.chapter)
    TextView chapter;
    @BindView(R.id.container)
    public RelativeLayout container;
    /**
     * Whole row view, used for its context and resources and as the click target the adapter wires
     * up.
     */
    public View rview;
    @BindView(R.id.fitChart)
    FitChart fitChart;
    @BindView(R.id.progress_text)
    TextView progress_text;
    @BindView(R.id.mimg)
    ImageView mimg;
    @BindView(R.id.isdone)
    ImageView isdone;
    @BindView(R.id.progress_content)
    RelativeLayout progress_content;

    /**
     * isoffline is rewritten on every bind; iscomplete only matters while isoffline is true.
     */
    Boolean isoffline = false,iscomplete = false;

    public QuizesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast requires the row to be inflated from an Activity context.
        chapter.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        // The range is fixed at 0–100 so setProgress can pass a plain percentage.
        fitChart.setMinValue(0f);
        fitChart.setMaxValue(100f);
    }

    public void setdownload(){
        iscomplete = false;
        isdone.setImageDrawable(ContextCompat.getDrawable(rview.getContext(),R.drawable.offdownload));
    }

    public void setcomplete(){
        iscomplete = true;
        isdone.setImageDrawable(ContextCompat.getDrawable(rview.getContext(),R.drawable.okd));
    }

    /**
     * Sets the flag without touching the icon, so the download icon can stay visible while the
     * flag says the files exist.
     */
    public void setcomp(){
        iscomplete = true;
    }

    public void hideic(){
        isdone.setVisibility(View.GONE);
        isoffline = false;
    }

    public void showic(){
        isdone.setVisibility(View.VISIBLE);
        isoffline = true;
    }

    public Boolean isoffline(){
        return isoffline;
    }

    public Boolean iscomplete(){
        return iscomplete;
    }

    public void setName(String name){
        chapter.setText(name);
    }

    /**
     * Value is completed over graph times 100: 3 of 12 fills 25 of the ring. The label shows
     * completed truncated to an int, so 7.9 reads "7".
     */
    public void setProgress(float graph,float completed){
        progress_text.setText(""+(int)completed);
        Collection<FitChartValue> values = new ArrayList<>();
        values.add(new FitChartValue(((completed/graph) *100f), rview.getResources().getColor(R.color.colorPrimary)));
        fitChart.setValues(values);
    }

    /**
     * Replaces the title with the given text and hides the image, ring, counter and score views.
     */
    public void hideprogress(String name){
        chapter.setText(name);
        mimg.setVisibility(View.GONE);
        progress_text.setVisibility(View.GONE);
        progress_content.setVisibility(View.GONE);
        fitChart.setVisibility(View.GONE);
        scores.setVisibility(View.GONE);
    }

    /**
     * Hides the image so a recycled row that showed one before comes back with only the chart.
     */
    public void showprogress(String name){
        chapter.setText(name);
        mimg.setVisibility(View.GONE);
        progress_text.setVisibility(View.VISIBLE);
        progress_content.setVisibility(View.VISIBLE);
        fitChart.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the image and its container, which hideprogress had hidden; Glide then loads the URL
     * into it asynchronously.
     */
    public void setImage(String url){
        mimg.setVisibility(View.VISIBLE);
        progress_content.setVisibility(View.VISIBLE);
        Glide.with(rview.getContext())
                .load(url)
                .into(mimg);
    }
}
