/*
 * Draws each class row with its name and section, and filters the rows by a case-insensitive
 * substring of the class name. getCount, getItem and getView all read location, which the filter
 * replaces with a new list of matches, while allLocations keeps the full list that each search
 * scans. getFilter creates one filter and reuses it.
 */
package com.soldedor.midasprincipal.teacherapp.classSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.util.ArrayList;

/**
 * ArrayAdapter over the activity's list. allLocations is that same list object, and location is it
 * too while no filter is applied, so the activity's changes appear after notifyDataSetChanged.
 */
public class ClassSearchAdapter extends ArrayAdapter<CommonObject> {
    int layoutResId;
    ArrayList<CommonObject> location,locationlist;
    private final ArrayList<CommonObject> allLocations;
    private Context context;
    /**
     * One holder field is shared and reassigned on every getView call.
     */
    ViewHolder holder = null;
    LocationFilter filter;
    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new LocationFilter();
        }
        return filter;
    }
    public class ViewHolder{
        TextView sName,section;

    }
    public ClassSearchAdapter(Context context, int layoutResourceId, ArrayList<CommonObject> Location) {
        super(context, layoutResourceId, Location);
        this.context = context;
        this.location = Location;
        this.allLocations = Location;
        this.layoutResId = layoutResourceId;

    }

    public int getcount(){
        return  location.size();
    }
    @Override
    public int getCount() {
        return location.size();
    }
    @Override
    public CommonObject getItem(int position) {
        return location.get(position);

    }
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A new row is inflated once and its two TextViews are cached in the tag; recycled rows
        // reuse them and skip the lookups.
        if(row == null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);
            holder=new ViewHolder();
            holder.sName=(TextView)row.findViewById(R.id.searchName);
            holder.sName.setTypeface(TypefaceHelper.getLight(context));
            holder.section=(TextView)row.findViewById(R.id.section);
            holder.section.setTypeface(TypefaceHelper.getLight(context));
            row.setTag(holder);
        }else
        {
            holder=(ViewHolder)row.getTag();
        }

        holder.sName.setText(location.get(position).getName());
        holder.section.setText(location.get(position).getSection_name());
        return row;


    }
    private class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lowercasing both sides makes matching case-insensitive; for example, "ten" matches
            // "Class Ten". The constraint must not be null.
            constraint = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            if (constraint.toString().length() > 0) {
                ArrayList<CommonObject> filteredItems = new ArrayList<>();
                for (int i = 0, l =allLocations.size(); i < l; i++) {
                    CommonObject item = allLocations.get(i);
                    if (item.getName().toLowerCase().contains(constraint))
                        filteredItems.add(item);
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                // An empty constraint returns allLocations itself, so location again points at the
                // activity's list and later changes to it show up.
                synchronized (this) {
                    results.values = allLocations;
                    results.count = allLocations.size();
                }
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The activity's List is left as it is. location points at the matching items, and
            // the full list stays in allLocations.
            locationlist = (ArrayList<CommonObject>) results.values;
            location = locationlist;
            notifyDataSetChanged();
        }
    }
}
