/*
 * Lists retailer shops and shows the position of the first or the tapped shop. On creation the
 * list, adapter and pull-to-refresh are set up, and a first load starts with the refresh spinner
 * shown. loadShops asks the server for shops by the isCod() flag, the district and the last known
 * position from prefs, then refills mlist in place and notifies the adapter. A static reference to
 * the live screen lets setCamera be called from outside, such as from a shop row. Subclasses
 * change the list and info page through isCod() and infoTitle().
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * Retailer shops that sell vouchers, nearest first (the district and the last known position from
 * prefs districtid, clat, clong), with the map position of the tapped shop. The toolbar's "Info"
 * opens the voucher web page beside it.
 */
public class ShopListActivity extends BaseActivity {

    @BindView(R.id.shop_list)
    RecyclerView shop_list;
    @BindView(R.id.map_view)
    TextView map_view;
    @BindView(R.id.txt_error)
    ErrorView txt_error;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * The adapter holds this same list, so loadShops clears and refills it in place rather than
     * replacing it.
     */
    ArrayList<RetailerObj> mlist = new ArrayList<>();
    ShopListAdapter adapter;
    /**
     * The screen that setCamera writes to; set in activityCreated and cleared in onDestroy.
     */
    static ShopListActivity current;

    /**
     * Moves the map of the shown shop list to the position.
     */
    public static void setCamera(LatLng latLng) {
        // With no screen open the call does nothing; otherwise it writes the coordinates as text,
        // so 27.7, 85.3 shows as "Map: 27.7, 85.3".
        if (current != null) {
            current.map_view.setText("Map: " + latLng.latitude + ", " + latLng.longitude);
        }
    }

    /**
     * Only the shops taking cash-on-delivery requests when true.
     */
    public Boolean isCod() {
        // Passed as the first argument of the shop list request; CashOnDelivery returns true.
        return false;
    }

    @Override
    public void activityCreated() {
        pageTitle("Shops", "Info", true);
        // Registers this screen for setCamera before any load can finish.
        current = this;
        shop_list.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new ShopListAdapter(getActivityContext(), mlist);
        shop_list.setAdapter(adapter);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShops();
            }
        });
        // Posted so the spinner is turned on after the layout is attached; the pull listener above
        // covers later refreshes by the user.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                loadShops();
            }
        });
    }

    /**
     * The title VoucherPurchaseInfoActivity opens its page by: any title but "Purchase Voucher"
     * gives the voucher shop page.
     */
    public String infoTitle() {
        // CashOnDelivery returns "Purchase Voucher" to open the purchase page instead.
        return "Voucher Shops";
    }

    @Override
    public void menuClicked() {
        startActivity(new Intent(getActivityContext(), VoucherPurchaseInfoActivity.class).putExtra("title", infoTitle()));
    }

    void loadShops() {
        // Hides an error left by an earlier load before the new request starts.
        txt_error.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).shopList(isCod(), getPref("districtid"), getPref("clat"), getPref("clong")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() == null) return;
                        // The spinner is turned off first, on success as on error.
                        swipe_refresh_layout.setRefreshing(false);
                        ShopResponse shops = AppController.get(getActivityContext()).getGson().fromJson(response, ShopResponse.class);
                        mlist.clear();
                        // Every load replaces the whole list; shops from an earlier load are not
                        // kept.
                        mlist.addAll(shops.getResponse());
                        adapter.notifyDataSetChanged();
                        // Moves to the first shop only when it has a position: a shop at 0, 0
                        // leaves the map text as it was.
                        if (!mlist.isEmpty() && (mlist.get(0).getLatitude() != 0 || mlist.get(0).getLongitude() != 0)) {
                            setCamera(new LatLng(mlist.get(0).getLatitude(), mlist.get(0).getLongitude()));
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() == null) return;
                        swipe_refresh_layout.setRefreshing(false);
                        // An error replaces nothing already shown: the error view appears only
                        // when no shops are listed.
                        if (mlist.isEmpty()) {
                            txt_error.setType(type);
                            txt_error.setError(message);
                            txt_error.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer screen that has already registered is
        // not lost.
        if (current == this) current = null;
        super.onDestroy();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_shop_list;
    }

    /**
     * Typed wrapper that lets Gson parse the response into RetailerObj items, read by
     * getResponse().
     */
    public class ShopResponse extends ResponseArray<RetailerObj> {
    }
}
