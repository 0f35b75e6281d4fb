/*
 * Shows the user's children in a two-column grid, filled first from a cached server reply and then
 * from a fresh request. activityCreated parses the cached JSON stored under a per-user key through
 * filldata and posts a first load. onResume and pull-to-refresh also call loadData. filldata
 * parses a reply, caches it, replaces the list in place and shows the error view when the list
 * ends up empty. A floating button toggles a menu: add opens AddChildActivity and appends the
 * child it returns, while delete turns on the static delete flag until cancel or detach clears it.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.profile.addchild.AddChildActivity;
import com.soldedor.midasprincipal.util.GridSpacingItemDecoration;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class Childlist extends BaseFragment {
    /**
     * This flag is flipped only in AddChild, so add_new_child and delete_child close the menu
     * without resetting it.
     */
    public boolean fabopen = false;
    /**
     * The flag is static, so it is shared by every instance; setCancel_btn and onDetach reset it.
     */
    public static boolean delete = false;

    // Views and click handlers are bound in Childlist$$ViewBinder
    RecyclerView mlistView;

    ErrorView error_msg;

    SwipeRefreshLayout reload;

    FloatingActionButton more_fab;

    FloatingActionButton add_new_child;

    FloatingActionButton delete_child;

    RelativeLayout more_section;

    View bg_overlay;

    TextView add_msg;

    TextView delete_msg;

    ImageView cancel_btn;

    Animation fab_open, fab_close, fab_rotate, fab_rerotate;
    /**
     * The same list instance is handed to the adapter, so it is edited in place and never
     * reassigned after activityCreated.
     */
    ArrayList<ChildObject> mlist = null;
    ChildAdapter mAdapter;
    /**
     * The latest request is kept so onStop can cancel it; each loadData call overwrites it.
     */
    Call<JsonObject> call;


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_childlist;
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        mlistView.addItemDecoration(new GridSpacingItemDecoration(2, 32, true));
        mAdapter = new ChildAdapter(mlist, getActivity());
        mlistView.setAdapter(mAdapter);

        fab_rotate = AnimationUtils.loadAnimation(getActivityContext(), R.anim.fab_rotate);
        fab_rerotate = AnimationUtils.loadAnimation(getActivityContext(), R.anim.fab_rerotate);
        fab_open = AnimationUtils.loadAnimation(getActivityContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getActivityContext(), R.anim.fab_close);
        // The menu buttons start hidden, and changeVisibility shows them.
        add_new_child.hide();
        delete_child.hide();

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // A stored reply is shown at once; filldata catches its own errors, and the network load
        // below runs either way.
        String response = getPref(getOfflineTag());
        if (!response.equals("")) {
            try {
                filldata(response);
            } catch (Exception e) {

            }
        }

        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // show; onResume also calls loadData.
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }
        );
    }

    private void loadData() {
        reload.setRefreshing(true);
        call = AppController.getService1(getActivityContext()).getchild();
        new SetRequest()
                .get(getActivityContext())
                .set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // The reply can arrive after the fragment has left its activity, and then
                        // nothing is touched.
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setType(type);
                            showerror(message);
                        }
                    }
                });
    }

    /**
     * The raw text is cached once it parses with a type, so a non-success reply also replaces the
     * cache. A failure here stops the spinner and shows its message.
     */
    private void filldata(String response) {
        try {
            OZResponse data = AppController
                    .get(getActivityContext())
                    .getGson()
                    .fromJson(response, OZResponse.class);
            reload.setRefreshing(false);
            // The type is compared case-insensitively, so "SUCCESS" also counts; a null type
            // throws and is handled by the catch below.
            if (data.getType().toLowerCase().equals("success")) {
                setPref(getOfflineTag(), response);
                error_msg.setVisibility(View.GONE);
                // removeAll with the list itself empties it in place, so the adapter's reference
                // stays valid.
                mlist.removeAll(mlist);
                mlist.addAll(data.getResponse());
                mAdapter.notifyDataSetChanged();
            } else {
                setPref(getOfflineTag(), response);
                mlist.removeAll(mlist);
                mAdapter.notifyDataSetChanged();
                error_msg.setType("S");
                // The list was just emptied, so showerror always displays this message.
                showerror(data.getMessage());
            }
        } catch (Exception e) {
            reload.setRefreshing(false);
            showerror(e.getMessage());
        }
    }

    public String getOfflineTag() {
        // For example, a stored userId of "42" gives the key "childlist-42", so each user has a
        // separate cache.
        return "childlist-" + getPref("userId");
    }

    private void showerror(String msg) {
        // While items are shown, errors are not displayed and the existing items stay.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();
    }

    @Override
    public void onActivityResult(int request, int result, Intent i) {
        super.onActivityResult(request, result, i);
        // Only request code 1 is started here, so the request code is not checked. The "child"
        // extra is parsed as one ChildObject and appended without reloading.
        if (result == getActivityContext().RESULT_OK) {
            ChildObject data = AppController
                    .get(getActivityContext())
                    .getGson()
                    .fromJson(i.getStringExtra("child"), ChildObject.class);
            mlist.add(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void AddChild() {
        // The rotation direction follows fabopen, while changeVisibility decides open or closed
        // from more_section's visibility.
        if (fabopen) {
            more_fab.setAnimation(fab_rerotate);
            fabopen = false;
        } else {
            more_fab.setAnimation(fab_rotate);
            fabopen = true;
        }
        changeVisibility();
    }

    /**
     * Delete mode hides the main button and menu, shows cancel, and redraws the list after setting
     * the static flag. more_section becomes INVISIBLE, a state that neither branch of
     * changeVisibility handles; setCancel_btn sets it back to GONE.
     */
    public void delete_child() {
        delete = true;
        mAdapter.notifyDataSetChanged();
        more_fab.setAnimation(fab_rerotate);
        more_fab.setVisibility(View.GONE);
        bg_overlay.setVisibility(View.GONE);
        more_section.setVisibility(View.INVISIBLE);
        cancel_btn.setVisibility(View.VISIBLE);
    }

    public void add_new_child() {
        bg_overlay.setVisibility(View.GONE);
        more_section.setVisibility(View.GONE);
        more_fab.setAnimation(fab_rerotate);
        Intent i = new Intent(getActivity(), AddChildActivity.class);
        // This uses request code 1, and the result is handled in onActivityResult.
        startActivityForResult(i, 1);
    }

    public void changeVisibility() {

        // Only VISIBLE and GONE toggle; an INVISIBLE section leaves everything unchanged.
        if (more_section.getVisibility() == View.VISIBLE) {
            more_section.setVisibility(View.GONE);
            bg_overlay.setVisibility(View.GONE);
            add_new_child.hide();
            delete_child.hide();
        } else if (more_section.getVisibility() == View.GONE) {
            more_section.setVisibility(View.VISIBLE);
            bg_overlay.setVisibility(View.VISIBLE);
            add_new_child.show();
            delete_child.show();
        }
    }

    public void setCancel_btn() {
        // Clearing the flag before notifyDataSetChanged means the redraw sees normal mode.
        delete = false;
        cancel_btn.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        bg_overlay.setVisibility(View.GONE);
        more_fab.setAnimation(fab_rerotate);
        more_fab.setVisibility(View.VISIBLE);
        // GONE, not INVISIBLE, so the next press of the main button opens the menu again.
        more_section.setVisibility(View.GONE);
    }

    /**
     * This concrete subclass fixes the element type, so Gson can build ChildObject items from a
     * reply.
     */
    public class OZResponse extends ResponseArray<ChildObject> {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The static flag would otherwise carry delete mode into the next instance.
        delete = false;
    }

}
