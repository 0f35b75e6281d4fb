/*
 * Turns each tile string into a centered TextView with a 96-pixel minimum height and the
 * light_outline background, reusing a recycled TextView when one is given. Its cell setup matches
 * EditTextAdapter except for the background, which sets tiles apart from slots.
 */
package com.soldedor.midasprincipal.eclass.fillintheblank;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import java.util.ArrayList;

/**
 * The letter tiles of the selected blank; tapping one (handled by the fragment) puts it in the
 * first empty slot.
 */
public class TextViewAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> list;

    public TextViewAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever tiles are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(96);
        cell.setBackgroundResource(R.drawable.light_outline);
        // Text is set on every call because a reused cell may still show the tile of another
        // position.
        cell.setText(list.get(position));
        return cell;
    }
}
