/*
 * Wraps a HorizontalList as a RecyclerView row holder: the constructor binds the list through
 * ButterKnife, and setList and hidetitle pass their calls straight to it.
 */
package com.soldedor.midasprincipal.liveclass.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListObject;

import java.util.ArrayList;

public class HorizontalView extends RecyclerView.ViewHolder {

    public View rview;
    @BindView(R.id.lstvideos)
    HorizontalList lstvideos;

    public HorizontalView(View v){
        super(v);
        // Must run before either setter is used, because lstvideos stays null until ButterKnife
        // fills it here.
        ButterKnife.bind(this,v);
        rview = v;
    }

    public void setList(ArrayList<VideoListObject> list){
        lstvideos.setList(list);
    }

    public void hidetitle(){
        lstvideos.hidetitle();
    }
}
