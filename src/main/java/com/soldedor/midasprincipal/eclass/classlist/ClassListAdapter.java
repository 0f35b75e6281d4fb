/*
 * Shows the entries of a shared list as either class tiles or group headers, choosing the type
 * from each entry's changer flag. Tapping a tile saves that class's id, name and image in shared
 * preferences. It then opens one of three screens, chosen from the activity's static `from` value
 * and the "substatus" preference. The list object is the activity's own, so the activity's edits
 * appear after it calls `notifyDataSetChanged`.
 */
package com.soldedor.midasprincipal.eclass.classlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.demo.DemoLandingActivity;
import com.soldedor.midasprincipal.eclass.selectsubject.SelectSubjectActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectList;
import com.soldedor.midasprincipal.singleauth.selectcourse.CourseHeaderView;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class ClassListAdapter extends BaseAdapter<ClassListObject> {

    /**
     * `getItemViewType` returns the literals 0 and 1, which must match these values for
     * `onCreateViewHolder` and the activity's span lookup to agree.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_LOADING = 2;
    Activity activity;

    public ClassListAdapter(Activity context,List<ClassListObject> mList) {
        this.activity=context;
        // The same list object the activity mutates is kept, not a copy.
        this.mItemList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // A view type matching none of the branches leaves `viewHolder` null.
        if (viewType==VIEW_TYPE_ITEM){
            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class, parent, false);
            viewHolder = new ClassListView(viewItem);
        }else if (viewType==VIEW_TYPE_LOADING){
            View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingHolder(viewLoading);
        }else if (viewType==VIEW_TYPE_HEADER){
            View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header, parent, false);
            viewHolder = new CourseHeaderView(viewLoading);
        }
        return viewHolder;
    }

    @Override
        public int getItemViewType(int position) {
            // A changer of "true", in any case, marks a header. "false" and every other value fall
            // through to the item type.
            switch (mItemList.get(position).getChanger().toLowerCase()){
                case "true":
                    return 1;
                case "false":
                    return 0;
                default:
                    return 0;
            }
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        // The holder's class, fixed by the view type at creation, decides how a position is bound.
        // Headers show the class type, and tiles get their name, image, colour and tap handler.
        if (holder1 instanceof CourseHeaderView) {
            ((CourseHeaderView) holder1).setHeader(mItemList.get(position).getUserclasstype(),position);
        }else if(holder1 instanceof ClassListView){
            final ClassListView holder = (ClassListView) holder1;
            holder.setName(mItemList.get(position).getClassname());
            holder.setImage(mItemList.get(position).getImage());
            holder.setThemeColor(mItemList.get(position).getUserclasstype());
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The class id is saved under two keys, along with the name and image, before
                    // the next screen opens.
                    SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempclassId", mItemList.get(position).getClassid());
                    SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "coursetempclassid", mItemList.get(position).getClassid());
                    SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "coursetempclassName", mItemList.get(position).getClassname());
                    SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "coursetempclassImage", mItemList.get(position).getImage());
                    Intent intent = new Intent();
                    // When the activity was opened with from "land", the demo landing screen gets
                    // the class category and live flag. Otherwise, a "substatus" of "2" leads to
                    // subject selection, and any other value leads to the subject list.
                    if (ClassListActivity.from.equals("land")) {
                        intent.setClass(holder.rview.getContext(), DemoLandingActivity.class);
                        intent.putExtra("classcat", mItemList.get(position).getClasscategory());
                        intent.putExtra("islive", mItemList.get(position).getIslive());
                    } else if (SharedPreferencesHelper.getSharedPreferences(view.getContext(), "substatus", "").equals("2")) {
                        intent.setClass(holder.rview.getContext(), SelectSubjectActivity.class);
                    } else {
                        intent.setClass(holder.rview.getContext(), EclassSubjectList.class);
                    }
                    holder.rview.getContext().startActivity(intent);
                }
            });
        }


    }

    /**
     * A missing key reads as an empty string.
     */
    public String getPref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(activity, key, "");
    }
}
