/*
 * Shows districts in a ListView and filters them by name. The adapter works directly on the list
 * it was given: getView reads location by position and writes each row's name in the light
 * typeface. Rows are reused through a ViewHolder kept in the view's tag. Filtering copies location
 * and keeps the names that contain the lowercase query. On publish it clears and refills that same
 * list through the ArrayAdapter methods, so the caller's list ends up holding only the matches.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.location;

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
    /**
     * The same list object the caller passed in. Filtering rewrites its contents.
     */
    ArrayList<LocationObject> location;
    /**
     * Latest filter result, which publishResults copies back into location.
     */
    ArrayList<LocationObject> locationlist;

    LocationFilter filter;
    int layoutResId;
    ViewHolder holder = null;

    public LocationAdapter(Context context, int layoutResourceId, ArrayList<LocationObject> objects) {
        super(context, layoutResourceId, objects);
        this.context = context;
        this.location = objects;
        this.layoutResId = layoutResourceId;
    }


    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every query goes through the same filter.
        if (filter == null)
            filter = new LocationFilter();

        return filter;
    }

    public int getcount() {
        return location.size();
    }

    @Override
    public LocationObject getItem(int position) {
        return location.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view. Otherwise the holder stored in
        // the view's tag supplies the name view without another lookup.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.sName = (TextView) convertView.findViewById(R.id.searchName);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String customFontnormal = "fonts/OpenSans-Light.ttf";
        Typeface normal = Typeface.createFromAsset(context.getAssets(), customFontnormal);
        String customFontbold = "fonts/OpenSans-Bold.ttf";
        Typeface bold = Typeface.createFromAsset(context.getAssets(), customFontbold);
        holder.sName.setTypeface(normal);

        holder.sName.setText(location.get(position).getName());

        return convertView;
    }


    private class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query and every name are lowercased before comparing, so matching ignores case.
            // Example: "nor" matches "North Hills".
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            ArrayList<LocationObject> snapshot;
            // Filtering runs off the main thread, so it reads a copy of the list taken while
            // holding the list's lock.
            synchronized (location) {
                snapshot = new ArrayList<LocationObject>(location);
            }
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<LocationObject> filteredItems = new ArrayList<LocationObject>();
                for (int i = 0, l = snapshot.size(); i < l; i++) {
                    LocationObject district = snapshot.get(i);
                    if (district.getName().toString().toLowerCase().contains(constraint))
                        filteredItems.add(district);
                }

                result.count = filteredItems.size();
                result.values = filteredItems;

            } else {
                // An empty query keeps every district in the copy.
                synchronized (this) {
                    result.values = snapshot;
                    result.count = snapshot.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread. clear and add replace the contents of
            // location, which is the list shared with the activity.
            locationlist = (ArrayList<LocationObject>) results.values;
            notifyDataSetChanged();
            synchronized (location) {
                clear();
                for (int i = 0, l = locationlist.size(); i < l; i++)
                    add(locationlist.get(i));
            }
            notifyDataSetInvalidated();

        }


    }

    public class ViewHolder {

        TextView sName;

    }

}
