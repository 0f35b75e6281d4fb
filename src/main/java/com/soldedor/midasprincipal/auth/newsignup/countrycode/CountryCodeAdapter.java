/*
 * Shows each CountryObject as a button labelled with its name and dialling code, and turns a tap
 * into the picker's result. The adapter holds the list passed in by the activity rather than a
 * copy, so the activity's changes appear after a notify call. On a tap it puts two extras into an
 * Intent, sets it as the activity's RESULT_OK result and finishes the activity.
 */
package com.soldedor.midasprincipal.auth.newsignup.countrycode;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

public class CountryCodeAdapter extends BaseAdapter<CountryObject> {

    Activity activity;

    public CountryCodeAdapter(Activity activity, List<CountryObject> mItemList) {

        this.activity = activity;
        // Stores the caller's list reference in the mItemList field inherited from BaseAdapter.
        this.mItemList = mItemList;

    }

    /**
     * The only row type, since getItemViewType returns it for every position; onCreateViewHolder
     * therefore ignores viewType.
     */
    private final int VIEW_TYPE_ITEM = 0;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // attachToRoot is false because the RecyclerView adds the row to itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_button, parent, false);


        return new ViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
            return VIEW_TYPE_ITEM;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // For example, a country named X with code 44 is labelled "X (44)".
            viewHolder.setName(mItemList.get(position).getCountryname()+" ("+mItemList.get(position).getIsdcode()+")");

            // Return the chosen country to the caller and close the picker
            viewHolder.button_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    // The country extra joins ISO and ISD codes with a space, such as "GB 44";
                    // countrycode carries the ISD code alone.
                    intent.putExtra("country",mItemList.get(position).getIsocode() +" "+mItemList.get(position).getIsdcode());
                    intent.putExtra("countrycode",mItemList.get(position).getIsdcode());
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });

    }


    public  class ViewHolder extends RecyclerView.ViewHolder {

        Button button_child;

        public ViewHolder(View view) {

            super(view);

            // Fills button_child through the holder's view binder; setName depends on this having
            // run.
            ButterKnife.bind(this, view);
        }

        public void setName(String name) {
            button_child.setText(name);
        }


    }

}
