/*
 * Renders class rows with name and section in a light font and filters them by class name. The
 * list passed in serves as both the ArrayAdapter's backing list and the location field. The filter
 * reads from location and publishes by clearing and re-adding through the ArrayAdapter, which
 * rewrites that same shared list. Filtering therefore narrows the caller's list in place, and
 * restoring the full set is left to the caller.
 */
package com.soldedor.midasprincipal.auth.classlist;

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

public class ClassListAdapter extends ArrayAdapter<ClassObject> {


    int layoutResource;
    /**
     * The same object as the ArrayAdapter's backing list, so clear and add in publishResults
     * change it.
     */
    ArrayList<ClassObject> location;
    /**
     * Holds only the latest filter result while it is copied back into the shared list.
     */
    ArrayList<ClassObject> locationlist;
    LocationFilter filter;
    private Context context;
    /**
     * Reassigned on every getView call and only meaningful within that call.
     */
    ViewHolder holder = null;


    public ClassListAdapter(Context context, int resource, ArrayList<ClassObject> location) {
        super(context, resource, location);
        this.context = context;
        this.location = location;
        this.layoutResource = resource;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new LocationFilter();
        }
        return filter;
    }

    public int getcount() {
        return location.size();
    }

    @Override
    public ClassObject getItem(int position) {
        return location.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated once with its two text views cached in the tag; recycled rows reuse
        // the cached views.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResource, null);
            holder = new ViewHolder();
            holder.sName = (TextView) convertView.findViewById(R.id.className);
            holder.section = (TextView) convertView.findViewById(R.id.sectionName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Light.ttf");
        Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");

        holder.sName.setTypeface(font);
        holder.section.setTypeface(font);
        holder.sName.setText(location.get(position).getClassname());
        holder.section.setText(location.get(position).getSectionname());

        return convertView;
    }


    public class ViewHolder {
        TextView sName, section;
    }
    private class LocationFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercasing both the constraint and each class name makes the match
            // case-insensitive, so "10b" matches "Grade 10B".
            constraint = constraint.toString().toLowerCase();

            FilterResults result = new FilterResults();
            // A non-empty constraint keeps the rows whose class name contains it; an empty one
            // publishes a copy of every current row.
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<ClassObject> filteredItems = new ArrayList<ClassObject>();

                for (int i = 0, l = location.size(); i < l; i++) {
                    ClassObject m = location.get(i);
                    if (m.getClassname().toString().toLowerCase().contains(constraint))
                        filteredItems.add(m);
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (this) {
                    // copy, since publishResults clears the backing list before re-adding
                    result.values = new ArrayList<ClassObject>(location);
                    result.count = location.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // performFiltering runs off the UI thread and this method runs on it, so the shared
            // list is only rewritten here.
            locationlist = (ArrayList<ClassObject>) results.values;
            notifyDataSetChanged();
            // The shared list is emptied before re-adding. results.values is always a fresh list,
            // so it survives the clear.
            clear();
            for (int i = 0, l = locationlist.size(); i < l; i++)
                add(locationlist.get(i));
            notifyDataSetInvalidated();
        }
    }

}
