/*
 * Shows the user's past support requests and reloads them from the service when the tab becomes
 * visible or the user swipes down. setupViews attaches an adapter over mlist once. requestData
 * then refills mlist in place and notifies the adapter. A progress bar covers the load, and the
 * error view takes the list's place when it fails.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestListingsFragment extends BaseFragment {

    SwipeRefreshLayout swiper;

    RecyclerView recyclerView;

    ErrorView error_msg;

    ProgressBar pd;

    RequestListingsAdapter adapter;

    /**
     * This list is passed to the adapter in setupViews and refilled in place by requestData rather
     * than replaced.
     */
    List<RequestListingsObject> mlist = new ArrayList<>();

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        // Creates the adapter that requestData's success path notifies.
        setupViews();

        swiper.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        } );
    }

    private void requestData() {
        // The list stays hidden from here on and is shown again only on success.
        recyclerView.setVisibility( View.GONE );
        pd.setVisibility( View.VISIBLE );
        error_msg.setVisibility( View.GONE );

        new SetRequest().get( getActivityContext() ).set( AppController.get( getActivityContext() ).getService1().getSupportRequestLists() ).start( new OnRes() {
            @Override
            public void OnSuccess(JsonObject success) {
                // Stops the swipe spinner whether the load came from a swipe or from the tab
                // becoming visible.
                swiper.setRefreshing( false );
                recyclerView.setVisibility( View.VISIBLE );
                pd.setVisibility( View.GONE );

                ResponseClass.RequestListingResponse reply = AppController.get( getActivityContext() ).getGson().fromJson( success, ResponseClass.RequestListingResponse.class );
                // Clearing first makes each load replace the rows instead of adding to them. For
                // example, reloading three requests leaves three rows, not six.
                mlist.clear();
                mlist.addAll( reply.getResponse() );
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String err_msg, String err_type, int code, JsonObject response) {

                swiper.setRefreshing( false );
                pd.setVisibility( View.GONE );
                // The list is still hidden from the loading step, so only the error view shows.
                error_msg.setVisibility( View.VISIBLE );
                error_msg.setType( err_type );
                error_msg.setError( err_msg );
            }
        } );
    }

    private void setupViews() {

        RecyclerView.LayoutManager mlayoutmanager = new LinearLayoutManager( getActivityContext() );
        recyclerView.setLayoutManager( mlayoutmanager );

        adapter = new RequestListingsAdapter( mlist, getActivityContext() );
        recyclerView.setAdapter( adapter );
        adapter.notifyDataSetChanged();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_request_listings;
    }

    @Override
    public void fragmentIsVisible() {
        super.fragmentIsVisible();

        // Runs on every visit to the tab, so returning after a send shows the new request.
        requestData();
    }
}
