package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.CommonObject;

import java.util.ArrayList;

/**
 * Shows each CommonObject as its name, an optional section in parentheses, and an optional
 * student-count line. The list passed in is both the data source and the list that filtering
 * rewrites.
 */
public class ClassAdapter extends ArrayAdapter<CommonObject> {

	LocationFilter filter;
	ArrayList<CommonObject> location;
	ArrayList<CommonObject> locationlist;
	private ArrayList<CommonObject> originalList;
	int resource;
	private Context context;
	ViewHolder holder = null;

	public ClassAdapter(Context context, int resource, ArrayList<CommonObject> cmd) {
		super(context, resource, cmd);
		this.context = context;
		// This is the same list the superclass holds, so clear() and add() in publishResults
		// change it too, and with it the caller's list.
		this.location = cmd;
		this.resource = resource;
	}


    @Override
	public Filter getFilter() {
		// A single filter is created on first use and then reused.
		if (filter == null) filter = new LocationFilter();
		return filter;
	}

	public int getcount() {
		return location.size();
	}

	@Override
	public CommonObject getItem(int position) {
		return location.get(position);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Typeface openLight = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
		Typeface openBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resource, null);
			holder = new ViewHolder();
			holder.sName = (TextView) convertView.findViewById(R.id.searchName);
			holder.sName.setTypeface(openLight);
			holder.section = (TextView) convertView.findViewById(R.id.section);
			holder.section.setTypeface(openLight);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With an empty section name only the name is shown; otherwise the text reads "Name
		// (Section)".
		if(location.get(position).getSection_name().equals("")){
			holder.sName.setText(location.get(position).getName());
		}else{
			holder.sName.setText(location.get(position).getName()+" ("+ location.get(position).getSection_name()+")");
		}
		// Desc holds the student count. Empty hides the second line; otherwise it reads, for
		// example, "30 Students".
		if(location.get(position).getDesc().equals("")){
			holder.section.setVisibility(View.GONE);
		}else{
			holder.section.setVisibility(View.VISIBLE);
			holder.section.setText(location.get(position).getDesc() + " Students");
		}
		return convertView;
	}

	public class ViewHolder {
		TextView sName,section;
	}

	private class LocationFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
			// The caller fills the list after construction, so the full list is copied when a
			// search starts and kept until it is cleared.
			if (originalList == null) originalList = new ArrayList<CommonObject>(location);
			String filterString = constraint.toString().toLowerCase();
			if (filterString != null && filterString.length() > 0) {

				// if constraint is not null or not empty this will pass filter
				// String
				ArrayList<CommonObject> filterList = new ArrayList<CommonObject>();
				int ta = originalList.size();

				for (int i = 0; i < ta; i++) {
					CommonObject main_list;
					main_list = originalList.get(i);
					// Matching is a case-insensitive substring test on the name only. It reads the
					// full list, not any narrowing from an earlier filter.
					if (main_list.getName().toLowerCase().contains(filterString)) {
						filterList.add(main_list);
					}
				}
				// use list to get correct values
				result.count = filterList.size();
				result.values = filterList;

			} else {
				synchronized (this) {
					// An empty constraint returns the full list and ends the search.
					result.values = originalList;
					result.count = originalList.size();
					originalList = null;
				}
			}

			return result;
		}


		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {

			// copy first, the values may be the adapter's own list which clear() empties
			locationlist = new ArrayList<CommonObject>((ArrayList<CommonObject>) results.values);
			notifyDataSetChanged();
			clear();
			int ta = locationlist.size();

			for (int i = 0; i < ta; i++) {
				add(locationlist.get(i));
			}

			// clear() and add() have already notified per change; this makes the list view rebuild
			// once more after the refill.
			notifyDataSetInvalidated();

		}

	}
}
