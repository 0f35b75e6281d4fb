/*
 * A RecyclerView row holder that binds its name, address, bell and call views, sets the two text
 * typefaces once per holder, and lets the adapter set the text and show the bell.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ShopListView extends RecyclerView.ViewHolder {

    public View rView;

    TextView shop_name, shop_address;
    ImageView request_cod, mcall;

    public ShopListView(View itemView) {
        super(itemView);
        // Binding must come before the typeface calls, because shop_name and shop_address are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        rView = itemView;

        // The cast needs the row's context to be an Activity; any other context throws
        // ClassCastException.
        shop_name.setTypeface(TypefaceHelper.getRegular(((Activity)rView.getContext())));
        shop_address.setTypeface(TypefaceHelper.getLight(((Activity)rView.getContext())));
    }

    public void setShop_name(String text) {
        shop_name.setText(text);
    }

    public void setShop_address(String text) {
        shop_address.setText(text);
    }

    /**
     * Only makes the bell visible; ShopListAdapter hides it again for rows that do not offer COD.
     */
    public void showBell() {
        request_cod.setVisibility(View.VISIBLE);
    }
}
