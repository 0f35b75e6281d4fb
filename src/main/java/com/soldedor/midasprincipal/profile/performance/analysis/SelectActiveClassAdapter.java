/*
 * Backs a list where the user picks a class. Each row of row_course shows a class name and image
 * through ActiveSubjectView. Tapping a row ends the hosting activity and returns that class as its
 * result. Before finishing, the tap saves the chosen class id and name under preference keys, so
 * code that reads those keys later sees the latest pick.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.L;

import java.util.List;

public class SelectActiveClassAdapter extends BaseAdapter<ActiveClassObject> {
  /**
   * The hosting activity. It is the context for the preference writes, and it is the activity that
   * receives the result and is finished on a tap.
   */
  Activity activity;

  public SelectActiveClassAdapter(List<ActiveClassObject> mItemList,Activity activity) {

    this.activity = activity;
    this.mItemList = mItemList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_course, parent, false);
    return new ActiveSubjectView(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    ActiveSubjectView view = (ActiveSubjectView) holder;
    view.setClassName(mItemList.get(position).getClassname());
    view.setImage(mItemList.get(position).getImage());
    view.rview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The intent names no component. It only carries result data back to whichever caller
        // started the hosting activity for a result.
        Intent intent = new Intent();
        setPref(activity,"childtempclassid",mItemList.get(position).getClassid());
        setPref(activity,"temporaryclassName",mItemList.get(position).getClassname());
        L.d("-------------"+ ChildActiveClassActivity.classname+"---------------- class"+mItemList.get(position).getClassname()+" --------------->"+getPref(activity,"temporaryclassName"));
        intent.putExtra("classid",mItemList.get(position).getClassid());
        intent.putExtra("classname",mItemList.get(position).getClassname());
        intent.putExtra("classimage",mItemList.get(position).getImage());
        // The extras from here on come from static fields of ChildActiveClassActivity, not from
        // the tapped row, so the caller receives both the new pick and those values.
        intent.putExtra("child", ChildActiveClassActivity.child);
        intent.putExtra("childid", ChildActiveClassActivity.childid);
        intent.putExtra("class", ChildActiveClassActivity.classname);
        intent.putExtra("image", ChildActiveClassActivity.image);
        // The result must be set before finish so that it is delivered with RESULT_OK.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
      }
    });
  }

  @Override
  public int getItemCount() {
    return mItemList.size();
  }
}
