/*
 * Backs a country list view and its text filter. getView draws each row's country name from
 * location, the same list passed to ArrayAdapter's constructor. LocationFilter copies that list,
 * then keeps the names that contain the query. publishResults rewrites the adapter's contents with
 * clear and add, so a later filter searches only what the previous one kept. Callers that need the
 * full set must refill the list first.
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

/**
 * Because getFilter is overridden, ArrayAdapter's own filter never runs, so its clear and add act
 * directly on the list given to the constructor.
 */
public class CountryAdapter extends ArrayAdapter<CountryObject> {
     private Context context;
     ArrayList<CountryObject> location = null;
     ArrayList<CountryObject> locationlist;
     int layoutResId;
     ViewHolder holder = null;
     LocationFilter filter;

    public CountryAdapter(Context context, int layoutResourceId,
                          ArrayList<CountryObject> location) {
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
    public CountryObject getItem(int i) {
        return location.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder in its tag, so only a new row is inflated
        // and searched for searchName.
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

        // Both typefaces are built from assets on every getView call; only the light one is
        // applied to the row.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Light.ttf");
        Typeface mySemiBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        holder.sName.setTypeface(myTypeface);
        holder.sName.setText(location.get(position).getCountryname());
        return row;
    }
    public class ViewHolder {
        TextView sName;

    }

    /**
     * The framework runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    private class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // We implement here the filter logic
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            ArrayList<CountryObject> snapshot;
            // Copying under a lock on location lets the loop scan a list that the UI thread cannot
            // change part way through.
            synchronized (location) {
                snapshot = new ArrayList<CountryObject>(location);
            }
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<CountryObject> filt = new ArrayList<CountryObject>();
                for (int i = 0, l = snapshot.size(); i < l; i++) {
                    CountryObject m = snapshot.get(i);
                    // Both sides are lower-cased, so the test ignores case: the query "ne" keeps
                    // "Nepal" and "Ukraine".
                    if (m.getCountryname().toString().toLowerCase().contains(constraint))
                        filt.add(m);
                }
                result.count = filt.size();
                result.values = filt;
            } else {
                // No filter implemented we return all the list
                synchronized (this) {
                    result.values = snapshot;
                    result.count = snapshot.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is either the filtered list or the snapshot copy, never location
            // itself, so clearing location below cannot empty it.
            locationlist = (ArrayList<CountryObject>) results.values;
            notifyDataSetChanged();
            synchronized (location) {
                // clear and add go through ArrayAdapter, so the matches become the new contents of
                // location.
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
