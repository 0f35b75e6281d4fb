/*
 * Backs the district list view and its text filter. getView labels each row with the item's
 * vdcname when it has one, and otherwise with its name. LocationFilter matches the lower-cased
 * query against each item's name, or against vdcname when the name is missing. publishResults
 * replaces the adapter's contents with the matches through clear and add, which act on the list
 * given to the constructor. LocationActivity therefore restores that list from its full copy
 * before each new search.
 */
package com.soldedor.midasprincipal.auth.location;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter<LocationObject> {
     private Context context;
     ArrayList<LocationObject> location = null;
     ArrayList<LocationObject> locationlist;
     int layoutResId;
     ViewHolder holder = null;
     LocationFilter filter;

    public LocationAdapter(Context context, int layoutResourceId,
                           ArrayList<LocationObject> location) {
        super(context, layoutResourceId, location);

        this.context = context;
        this.location = location;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new LocationFilter();
        }
        return filter;
    }
    /**
     * Returns the size of location; ArrayAdapter's getCount is a separate method and is not
     * replaced by this one.
     */
    public int getcount() {
        return location.size();
    }

    @Override
    public LocationObject getItem(int i) {
        return location.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the ViewHolder stored in a recycled row's tag; a new row is inflated and its
        // searchName view is stored for reuse.
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.sName = (TextView) row.findViewById(R.id.searchName);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Light.ttf");
        Typeface mySemiBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        holder.sName.setTypeface(myTypeface);
        // The name is written first and then replaced by vdcname when that is non-null; a row with
        // both shows vdcname.
        holder.sName.setText(location.get(position).getName());
        if ((location.get(position).getVdcname()!=null)){
            holder.sName.setText(location.get(position).getVdcname());
        }
        return row;
    }
    public class ViewHolder {
        TextView sName;

    }

    private class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // We implement here the filter logic
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<LocationObject> filt = new ArrayList<LocationObject>();
                // Unlike CountryAdapter, this loop reads location directly while holding its lock,
                // without taking a copy first.
                synchronized (location) {
                for (int i = 0, l = location.size(); i < l; i++) {
                    LocationObject m = location.get(i);
                    try {
                        // If getName returns null, calling toString throws and the catch matches
                        // on vdcname instead. For example, an item with no name and vdcname
                        // "Kathmandu" still matches "kath".
                        if (m.getName().toString().toLowerCase().contains(constraint))
                            filt.add(m);
                    }
                    catch (Exception e){
                        if (m.getVdcname().toString().toLowerCase().contains(constraint))
                            filt.add(m);
                    }
                }
                }
                result.count = filt.size();
                result.values = filt;
            } else {
                // No filter implemented we return all the list
                synchronized (this) {
                    // An empty query returns location itself, not a copy, so publishResults must
                    // copy it before clearing.
                    result.values = location;
                    result.count = location.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            synchronized (location) {
            // The copy is needed because results.values may be location itself; clearing first
            // would empty the very list about to be re-added.
            locationlist = new ArrayList<LocationObject>((ArrayList<LocationObject>) results.values);
            notifyDataSetChanged();
            // clear and add go through ArrayAdapter, so the matches become the new contents of
            // location, which is the activity's mlist.
            clear();
            if (!locationlist.isEmpty()) {
                for (int i = 0, l = locationlist.size(); i < l; i++)
                    add(locationlist.get(i));
            }
            }

            notifyDataSetInvalidated();
        }

    }
}
