/*
 * Shows a paged, filterable feed of creations in a RecyclerView, with data fetched from a server
 * and, through getLocalData, from local storage. activityCreated labels the filter radios, builds
 * the list and adapter, installs pull-to-refresh and scroll-to-bottom paging, starts the first
 * load, and subscribes to a Pusher channel whose "data_update" event only reveals an update
 * banner. Every fetch goes through loadData, which sends the asparent flag, the firstdate and
 * lastdate cursors, and the display and story filters. filldata appends the returned items whose
 * status is "y", and the pending, remaning and refresh flags decide when another request may start
 * and when the list is emptied first. The list can hold two marker entries: a "new" item at the
 * head added by clearList, and a "load" item at the tail added by showloading.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

public class CreationActivity extends BaseActivity {

    /**
     * This field is static, so every instance shares it. It is set from the "asParent" intent
     * extra and must be set before clearList runs, because clearList unboxes it.
     */
    public static Boolean asparent;
    /**
     * These are the paging cursors, and a single space marks a side as unset. refreshData resets
     * them to a space and an empty string. onScrolledToBottom sets firstdate to a space and
     * lastdate to the date of the last item.
     */
    String firstdate = " ";
    String lastdate = "";
    ArrayList<FeedObject> mlist = null;

    /**
     * pending is true while a request is in flight. remaning turns false after an empty page.
     * refresh makes the next successful response clear the list before the new items are added.
     */
    Boolean pending = false;
    Boolean remaning = true;
    Boolean refresh = false;
    StudentRatingObject childRating;
    Pusher pusher;
    /**
     * These are the audience and category filters, where "ALL" means no filter. Both are sent with
     * each request and select the query in getLocalData.
     */
    String display = "ALL";
    String story = "ALL";
    // Views below are bound by CreationActivity$$ViewBinder
    RecyclerView mlistView;
    ErrorView error_msg;
    TextView update;
    SwipyRefreshLayout reload;
    SetRequest call;
    LinearLayoutManager lm;
    FeedAdapter mAdapter;
    BottomSheetBehavior mbottomSheetBehavior;

    RelativeLayout linear_layout_bottom_sheet;
    RadioButton all_btn;
    RadioButton all_school;
    RadioButton all_class;
    RadioButton me_btn;
    RadioGroup group;
    View backdrop;

    @Override
    public void activityCreated() {

        pageTitle(Titles.getMC(this), null, true);
        try {
            // Any NullPointerException while reading the extra leaves asparent false.
            asparent = getIntent().getBooleanExtra("asParent", false);
        } catch (NullPointerException e) {
            asparent = false;
        }
// The radio labels speak of "my child" when the "isparent" preference is set, and of "me"
// otherwise.
if(getisPref("isparent")){
    all_btn.setText("All \nAll Students");
    all_school.setText("My child's school \nAll students of my child's school");
    all_class.setText("My child's grade \nAll students of my child's grade");
    me_btn.setText("Only from my child");
}else {
    all_btn.setText("All \nAll Students");
    all_school.setText("My School \nAll students of my school");
    all_class.setText("My Class \nAll students of my class");
    me_btn.setText("Only Me");
}

        mbottomSheetBehavior = BottomSheetBehavior.from(linear_layout_bottom_sheet);
        mlist = new ArrayList<>();


        // mlist is allocated on the line above because clearList empties it and may add the "new"
        // marker. Both happen before the adapter takes the list.
        clearList();
        lm = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(lm);
        mAdapter = new FeedAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top starts a fetch only when no request is pending and more
                // pages remain.
                if (direction == SwipyRefreshLayoutDirection.TOP && !pending && remaning) {
                    if (!mlist.isEmpty() && mlist.size() > 1) {
                        firstdate = mlist.get(0).getDataposteddatetime();
                        lastdate = " ";
                    }
                    refreshData();
                }
            }
        });
        mlistView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check runs only at the bottom edge, where canScrollVertically(1) is false.
                // Paging is skipped while lastdate is a space or the tail is a "load" or "new"
                // marker. On an empty list, get(-1) throws and the catch absorbs it.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        if (!lastdate.equals(" ") && !mlist.get(mlist.size() - 1).getUid().equals("load") && !mlist.get(mlist.size() - 1).getUid().equals("new")) {
                            onScrolledToBottom();
                        }
                    } catch (Exception e) {

                    }
                }
            }


        });
        // Posting the runnable makes it run after layout, so the spinner can show. The first load
        // uses the initial cursors, a space and an empty string.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });

        // display starts as "ALL", so all_btn is checked on creation.
        switch (display) {
            case "ALL":
                group.check(all_btn.getId());
                break;
            case "ONLYME":
                group.check(me_btn.getId());
                break;
            case "MYCLASS":
                group.check(all_class.getId());
                break;
            case "MYSCHOOL":
                group.check(all_school.getId());
                break;
            default:
                group.check(all_btn.getId());

        }
        PusherOptions options = URLs.pusherOptions();
        // The "creation" channel only reveals the update banner. The feed reloads when the user
        // taps it, through notifychange.
        pusher = new Pusher(getString(R.string.pusheridcreation), options);
        Channel channel = pusher.subscribe("creation");
        channel.bind("data_update", new SubscriptionEventListener() {
            @Override
            public void onEvent(final String channelName, final String eventName, final String data) {
                // Pusher delivers events off the main thread, so the view change is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        update.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        pusher.connect();

    }

    /**
     * The list index equals the new size after removal. With five items and "load" at index 4, the
     * marker is removed and notifyItemRemoved(4) is called.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * A "load" marker is appended only when the tail is not already one, so repeated calls never
     * stack markers.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new FeedObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new FeedObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    /**
     * The rows come from local storage for the current user, which is the stored child id in
     * parent mode. Only rows with status "Y" are taken, newest first, and a filter set to "ALL"
     * drops its condition from the query. remaning is reset so paging can resume.
     */
    public void getLocalData() {
        String userid = "";
        remaning = true;
        if (getisPref("isparent")) {
            userid = getPref("tempchildid");
        } else {
            userid = getPref("userId");
        }
        clearList();
        if (story.equals("ALL") && display.equals("ALL")) {
            mlist.addAll(FeedObject.find(FeedObject.class, "status= ? and userid= ?", new String[]{"Y", userid},
                    null, "dataposteddatetime DESC", null));
        } else if (display.equals("ALL")) {
            mlist.addAll(FeedObject.find(FeedObject.class, "status= ? and userid= ? and creationcategory= ?", new String[]{"Y", userid, story},
                    null, "dataposteddatetime DESC", null));

        } else if (story.equals("ALL")) {

            mlist.addAll(FeedObject.find(FeedObject.class, "displayto= ? and status= ? and userid= ?", new String[]{display, "Y", userid},
                    null, "dataposteddatetime DESC", null));

        } else {
            mlist.addAll(FeedObject.find(FeedObject.class, "displayto= ? and status= ? and userid= ? and creationcategory= ?", new String[]{display, "Y", userid, story},
                    null, "dataposteddatetime DESC", null));

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resetting the cursors makes the next request start from the top. The refresh flag makes
     * filldata clear the list before adding the first page. An in-flight call is cancelled only
     * while pending is true.
     */
    private void refreshData() {
        refresh = true;
        remaning = true;
        firstdate = " ";
        lastdate = "";
        if (pending)
            if (call != null)
                call.cancel();
        reload.setRefreshing(true);
        loadData();
    }

    /**
     * When a request is pending or nothing remains, this only stops the spinner. Otherwise
     * lastdate is taken from the last real item, because it is read before showloading appends the
     * marker.
     */
    public void onScrolledToBottom() {

        if (pending || !remaning) {
            reload.setRefreshing(false);
        } else {
            if (!mlist.isEmpty()) {
                firstdate = " ";
                lastdate = mlist.get(mlist.size() - 1).getDataposteddatetime();
            }
            showloading();
            loadData();

        }
    }


    /**
     * The "new" marker is added back unless the "creationpermission" preference is "6", the screen
     * is in parent mode, or the user is a teacher.
     */
    public void clearList() {
        mlist.clear();
        if (!(getPref("creationpermission").trim().equals("6")) && !asparent && !Apikey.isTeacher()) {
            mlist.add(new FeedObject("new", "new"));
        }

    }


    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppType.getType().equals("T")) {
            getMenuInflater().inflate(R.menu.creationteacher, menu);
        } else {
            if (!asparent)
                getMenuInflater().inflate(R.menu.creationfilter, menu);
            else
                getMenuInflater().inflate(R.menu.creationasparent, menu);
        }
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home case and any item not listed close the activity.
        switch (item.getItemId()) {
            case R.id.action_cat:
                viewMenu();
                break;
            case R.id.action_filter:
                filterAction();
                break;
            case R.id.action_profile:
                viewProfile();
                break;
            case R.id.home:
                finish();
                break;
            default:
                finish();
                break;
        }
        return true;
    }

    private void viewProfile() {

        Intent intent = new Intent(this, StudentRatingProfile.class);
        // childRating comes from the last successful response. Gson writes the text "null" if none
        // has arrived yet.
        intent.putExtra("object", AppController.get(this).getGson().toJson(childRating));
        L.d("TAGviewProfile: " + AppController.get(this).getGson().toJson(childRating));
        startActivity(intent);
    }

    public void viewMenu() {
        // The which value in the listener is the id of the chosen menu item, and each id maps to a
        // category string.
        new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog).title("Show me").sheet(R.menu.creationcat).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case R.id.drawing:
                        setStory("DRAWING");
                        break;
                    case R.id.poem:
                        setStory("POEM");
                        break;
                    case R.id.story:
                        setStory("STORY");
                        break;
                    case R.id.breview:
                        setStory("BOOK");
                        break;
                    case R.id.preview:
                        setStory("PLACE");
                        break;
                    case R.id.mreview:
                        setStory("MOVIE");
                        break;
                    case R.id.essays:
                        setStory("ESSAY");
                        break;
                    case R.id.all:
                        setStory("ALL");
                        break;
                }

            }

        }).show();
    }

    /**
     * call may still be null before the first load, so the cancel sits in a try. The list is
     * cleared so rows from the old filter vanish before the refreshed page arrives.
     */
    private void setStory(String type) {

        story = type;
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        refreshData();
    }

    /**
     * Works like setStory, but also collapses the filter sheet opened by filterAction.
     */
    private void setDisplay(String type) {
        display = type;
        try {
            call.cancel();
        } catch (Exception e) {

        }
        clearList();
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        refreshData();
    }

    private void filterAction() {
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void all_btn() {

        setDisplay("ALL");
    }

    public void all_school() {

        setDisplay("MYSCHOOL");
    }

    public void backdrop() {
        mbottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void all_class() {
        setDisplay("MYCLASS");
        display = "MYCLASS";
    }

    public void me_btn() {

        setDisplay("ONLYME");
    }

    /**
     * The request carries the current cursors and filters. On success the "load" marker is removed
     * before the data is filled, and pending is cleared only after filldata returns. On error the
     * marker and spinner are cleared and the message is shown.
     */
    private void loadData() {
        hideerror();
        pending = true;
        call = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getposts(asparent, firstdate, lastdate, display, story, null)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    hideloading();
                    filldata(response.toString());
                    pending = false;
                }

            }

            @Override
            public void OnError(String error, String type, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    reload.setRefreshing(false);
                    pending = false;
                    error_msg.setType(type);
                    showerror(error);
                }
            }
        });
    }


    private void filldata(String json) {


        // A response type of "success" is matched without regard to case. Anything else is treated
        // as a failure, and the message from the server is shown with error type "S".
        final CreationResponse feed = AppController.get(getActivityContext()).getGson().fromJson(json, CreationResponse.class);
        reload.setRefreshing(false);
        if (feed.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            childRating = feed.getResponse().getChildposition();
            // An empty page ends paging until getLocalData or refreshData resets remaning.
            if (feed.getResponse().getCreations().isEmpty()) {
                remaning = false;
            }
            if (refresh == true) {

                // For example, with refresh set, the list [new, A, B], and a response of C (status
                // y) and D (status n), the list becomes [new, C].
                clearList();
                refresh = false;
            }
            for (FeedObject f : feed.getResponse().getCreations()) {
                if (f.getStatus().toLowerCase().equals("y"))
                    mlist.add(f);

            }
            mAdapter.notifyDataSetChanged();

        } else {
            // A space in lastdate means the failed request was not a bottom page, so the list is
            // reset to its marker state.
            if (lastdate.equals(" ")) {
                clearList();
            }
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(feed.getMessage());
        }
    }

    public class CreationResponse extends ResponseObject<CreationObject> {
    }

    /**
     * The error view appears only when the list has no real items, meaning it is empty or holds
     * just the "new" marker. Otherwise the failure is silent.
     */
    private void showerror(String msg) {

        if (mlist.isEmpty() || isEmptyChild()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
            reload.setRefreshing(false);
        }

    }

    private boolean isEmptyChild() {
        return mlist.size() == 1 && mlist.get(0).getUid().equals("new");
    }

    /**
     * Runs when the update banner is tapped. It hides the banner, jumps to the top, and reloads
     * from the first page.
     */
    public void notifychange() {
        update.setVisibility(View.GONE);
        lm.scrollToPosition(0);

        refreshData();
    }

    private void hideerror() {
        error_msg.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // request 1 reloads the feed, request 2 replaces the updated item
                switch (requestCode) {
                    case 1:
                        refreshData();

                        break;
                    case 2:
                        // Request 2 returns a list index and the updated record's id. When the
                        // "position" extra is present, that row is reloaded from local storage.
                        if (data.hasExtra("position")) {
                            // The first stored row whose mycreationsid matches the "updateid"
                            // extra replaces the entry at the given position.
                            mlist.set(data.getIntExtra("position", 0), FeedObject.find(FeedObject.class, "mycreationsid = ?",
                                    data.getStringExtra("updateid")).get(0));
                            mAdapter.notifyDataSetChanged();
                        }
                        break;

                }
        }
    }

    @Override
    protected void onResume() {


        super.onResume();


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Closes the Pusher connection that activityCreated opened.
        pusher.disconnect();
    }

    @Override
    public Activity getActivityContext() {
        // Returns the activity itself, which is what the response callbacks in loadData compare
        // against null.
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_creation;
    }


}
