/*
 * Shows a bar chart screen with one pager page and one tab per subject, as returned by the
 * analysis service for today, the week or the month. activityCreated reads the child and class
 * from preferences, fills the profile card and calls requestData. Each successful response refills
 * charResponseList. createViewPager and then createTabIcons rebuild the pages and the custom tab
 * views from that list. The period dialog, the refresh menu item and results from the child and
 * class pickers all lead back into requestData with the chosen interval.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.profile.performance.analysis.ChildActiveClassActivity;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.BarchartResponse;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class BarChartTab extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * These fields are static, so all instances share one value. activityCreated overwrites them
     * with the newest fragment's views.
     */
    public static TabLayout tabs;
    public static CardView profile_layout;
    /**
     * Set in checkProfileVisibility: true when the user is not a parent and their own profile is
     * shown, false otherwise.
     */
    public static Boolean isProfileLayout = false;
    @BindView(R.id.child_image)
    ImageView child_image;
    @BindView(R.id.child_name)
    TextView child_name;
    @BindView(R.id.child_classname)
    TextView child_classname;
    @BindView(R.id.main_barchart)
    RelativeLayout main_view;
    @BindView(R.id.viewpagerb)
    ViewPager viewPager;
    Dialog dialog;
    /**
     * Index of the last tab the user selected. It is kept across reloads so that createTabIcons
     * can highlight the same position again.
     */
    int tab_position = 0;
    /**
     * One of "today", "week" or "month". It is sent to the service and passed to each page in its
     * arguments.
     */
    String current_interval;
    @BindView(R.id.error_msgb)
    ErrorView error_msg;
    @BindView(R.id.loading_spinnerb)
    ProgressBar loading_spinner;
    ViewPagerAdapter adapter;
    /**
     * Only classID and the interval go into the analysis request; the child fields only fill the
     * profile card.
     */
    String classID, childId, childName, childImage, childclassname;
    /**
     * Subjects from the latest response, one per page and tab. The list is cleared at the start of
     * every request.
     */
    ArrayList<BarchartResponse> charResponseList = new ArrayList<>();
    /**
     * Counts the requests started. Each callback compares its own number with this counter, so
     * only the latest request's reply changes the screen.
     */
    private int requestSeq = 0;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_barchart_tab;
    }

    @Override
    public void activityCreated() {
        // The order matters here. profile_layout must be looked up before checkProfileVisibility
        // uses it, and childImage is chosen inside that method, so setChild must run after it. The
        // first load always asks for the week, to match the "This Week" label.
        setHasOptionsMenu(true);
        tabs = (TabLayout) rootView.findViewById(R.id.tabsb);
        profile_layout = (CardView) rootView.findViewById(R.id.profile_layout);
        childId = getPref("tempchildid");
        childName = getPref("childname");
        childclassname = getPref("childtempclassName");
        classID = getPref("childclassid");
        checkProfileVisibility();
        Log.d("childImage", "activityCreated: " + childImage);
        setChild();
        current_interval = "week";
        ProgressActivity.app_bar_menu.setText("This Week");
        ProgressActivity.app_bar_menu.setTextSize(18f);
        requestData(current_interval);

        // The title text and the arrow in ProgressActivity's app bar both open the same period
        // picker.
        ProgressActivity.app_bar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerSelectionDialog();
            }
        });
        ProgressActivity.down_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerSelectionDialog();
            }
        });
        // The adapter must exist before a response reaches createViewPager, which starts with
        // adapter.removefragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

    }
    private void spinnerSelectionDialog() {

                // Maps each menu item to an interval string and an app bar label. For example,
                // menu_monthly sets "month" and "This Month"; any other id does nothing.
                new BottomSheet.Builder(getActivityContext()).title("Show graph of").sheet(R.menu.menu_period).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface sheet, int which) {
                        switch (which) {
                            case R.id.menu_today:
                                current_interval = "today";
                                requestFromDialog("Today", current_interval);
                                break;
                            case R.id.menu_weekly:
                                current_interval = "week";
                                requestFromDialog("This Week", current_interval);
                                break;
                            case R.id.menu_monthly:
                                current_interval = "month";
                                requestFromDialog("This Month", current_interval);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }
    /**
     * Removes the old subject tabs first so none stay visible while the new period loads.
     * setupWithViewPager rebuilds the tabs once data arrives.
     */
    public void requestFromDialog(String title, String interval) {

        ProgressActivity.app_bar_menu.setText(title);
        if (tabs != null) {
            tabs.removeAllTabs();
            tabs.invalidate();
        }
        requestData(interval);


    }
    /**
     * Both branches show the card; they differ in which image is shown and which picker opens. A
     * non-parent sees their own userImage and can open the class picker (request code 200), but
     * only while AppType.packageActive() is true. A parent sees the stored child image and opens
     * the child list (code 100).
     */
    private void checkProfileVisibility() {
        if (!getisPref("isparent")) {
            profile_layout.setVisibility(View.VISIBLE);
            isProfileLayout = true;
            childImage = getPref("userImage");
            profile_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppType.packageActive())
                        startActivityForResult(new Intent(getActivityContext(), ChildActiveClassActivity.class), 200);
                }
            });
        } else {
            childImage = getPref("childimage");
            profile_layout.setVisibility(View.VISIBLE);
            profile_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(getActivityContext(), ChildList.class).putExtra("OPT", "back"), 100);
                }
            });
            isProfileLayout = false;
        }
    }
    public void setChild()
    {
        Glide.with(getActivityContext()).load(childImage).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(child_image);
        child_name.setText(childName);
        child_classname.setText(childclassname);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the current child and chart
     * unchanged. Code 100 takes the new child's image, name and id from the extras and the class
     * from preferences. Code 200 changes only the class. Both redraw the card and reload the
     * current interval.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    childImage = data.getStringExtra("image");
                    childName = data.getStringExtra("child");
                    childId = data.getStringExtra("childid");
                    childclassname = getPref("temporaryclassName");
                    classID = getPref("childtempclassid");
                    setChild();
                    requestData(current_interval);
                    break;

                case 200:
                    childclassname = getPref("temporaryclassName");
                    classID = getPref("childtempclassid");
                    setChild();
                    requestData( current_interval);
                    break;
            }
        }
    }

    /**
     * Puts the screen into its loading state and empties charResponseList before calling the
     * service, so old subjects are never rebuilt into the pager. Example: a weekly request gets
     * seq 1, then the user picks monthly and gets seq 2. If the weekly reply arrives afterwards, 1
     * != 2, so it is ignored and the month data stays.
     */
    private void requestData( final String interval) {
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
        main_view.setVisibility(View.GONE);
        charResponseList.clear();
        final int seq = ++requestSeq;
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getAnalysis(classID, interval)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The response can arrive after the fragment is detached. With no activity, the
                // views are left alone. A response to an earlier request is ignored.
                if (getActivityContext() != null && seq == requestSeq) {
                    error_msg.setVisibility(View.GONE);
                    loading_spinner.setVisibility(View.GONE);
                    ResponseClass.BcResponse data_main = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.BcResponse.class);
                    main_view.setVisibility(View.VISIBLE);
                    // The list was cleared when the request started, so after addAll it holds only
                    // this response's subjects.
                    charResponseList.addAll(data_main.getResponse());
                    createViewPager(viewPager);
                }
            }

            @Override
            public void OnError(String errors, String errorType, int statusCode) {
                if (getActivityContext() != null && seq == requestSeq) {
                    // Status 1 is treated as a lost connection and shows the app's no-connection
                    // text with type "N". Any other status shows the server's message and type.
                    if (statusCode == 1) {
                        error_msg.setType("N");
                        showerror(getString(R.string.no_connection));
                    } else {
                        error_msg.setType(errorType);
                        showerror(errors);
                    }
                }

            }
        });


    }

    /**
     * Rebuilds the pages from scratch. It clears the adapter's lists, adds one new
     * BarChartFragment per subject and notifies the pager. setupWithViewPager then recreates the
     * tabs from the adapter. As a result the tab count equals charResponseList.size(), which
     * createTabIcons relies on when it reads tabs 0 to size-1.
     */
    private void createViewPager( ViewPager viewPager) {
        adapter.removefragment();
        for (int i = 0; i < charResponseList.size(); i++) {
            adapter.addFrag(new BarChartFragment(), charResponseList.get(i).getTitle());

        }
        viewPager.destroyDrawingCache();
        adapter.notifyDataSetChanged();
        tabs.setupWithViewPager(viewPager);
        createTabIcons();
    }

    /**
     * Replaces each tab's default view with custom_tab, showing the subject's title in black and
     * its image. It then highlights the remembered position with badge_circle and
     * colorPrimaryDark.
     */
    private void createTabIcons() {

        adapter.notifyDataSetChanged();
        tabs.addOnTabSelectedListener(this);
        for (int i = 0; i < charResponseList.size(); i++) {
            tabs.getTabAt(i).setCustomView((RelativeLayout) LayoutInflater.from(getActivityContext()).inflate(R.layout.custom_tab, null));
            TextView textView = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
            ImageView imageView = (ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setText(charResponseList.get(i).getTitle());
            Glide.with(getActivityContext()).load(charResponseList.get(i).getImage()).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.subjectimg))
                    .into(imageView);
        }
        // the remembered tab may not exist when the new response has fewer subjects
        TabLayout.Tab selectedTab = tabs.getTabAt(tab_position);
        // Example: tab_position 3 with a two-subject response gives getTabAt(3) == null, so no tab
        // is highlighted.
        if (selectedTab != null && selectedTab.getCustomView() != null) {
            selectedTab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
            ((TextView) selectedTab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }




    /**
     * Stores the position for later reloads, resets every subject tab to white_circle with black
     * text, then highlights the chosen tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            tab_position = tab.getPosition();
            for (int i = 0; i < charResponseList.size(); i++) {
                tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
                ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(android.R.color.black));

            }
            tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
            ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception e) {

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
        ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Gives the same styling as a selection but leaves tab_position unchanged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        for (int i = 0; i < charResponseList.size(); i++) {
            tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
            ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(android.R.color.black));

        }
        tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
        ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }
    private void showerror(String errors)
    {
        error_msg.setError(errors);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }
    /**
     * A newer instance may already have replaced the static fields. Comparing them with this
     * view's own widgets means they are cleared only while they still belong to this fragment.
     */
    @Override
    public void onDestroyView() {
        if (rootView != null) {
            if (tabs == rootView.findViewById(R.id.tabsb))
                tabs = null;
            if (profile_layout == rootView.findViewById(R.id.profile_layout))
                profile_layout = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The refresh item reloads the current period; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            loading_spinner.setVisibility(View.VISIBLE);
            main_view.setVisibility(View.GONE);
            requestData(current_interval);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class ItemData {
        String text;
        Integer imageId;

        public ItemData(String text, Integer imageId) {
            this.text = text;
            this.imageId = imageId;
        }

        public String getText() {
            return text;
        }

        public Integer getImageId() {
            return imageId;
        }
    }

    private class SpinnerAdapter extends ArrayAdapter<ItemData> {
        LayoutInflater inflater;
        Activity context;
        int groupid;
        ArrayList<ItemData> list;

        public SpinnerAdapter(Activity context, int groupdid, int id, ArrayList<ItemData>
                list) {
            super(context, id, list);
            this.list = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            groupid = groupdid;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = inflater.inflate(groupid, parent, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.img_period);
            imageView.setImageResource(list.get(position).getImageId());
            TextView textView = (TextView) itemView.findViewById(R.id.period_label);
            textView.setText(list.get(position).getText());
            return itemView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup
                parent) {
            return getView(position, convertView, parent);
        }

    }

    /**
     * Keeps the page fragments and their titles in two lists, both indexed by tab position.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Builds the page's arguments when the page is created: position, subject title, current
         * interval and the subject serialised to JSON by Gson. Each BarChartFragment therefore
         * reads its data from this bundle.
         */
        @Override
        public Fragment getItem(int position) {

            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("title", charResponseList.get(position).getTitle());
            bundle.putString("interval", current_interval);
            bundle.putString("data", AppController.get(getActivityContext()).getGson().toJson(charResponseList.get(position)));
            mFragmentList.get(position).setArguments(bundle);
            return mFragmentList.get(position);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public void removefragment() {
            mFragmentList.clear();
            mFragmentTitleList.clear();

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        /**
         * POSITION_NONE tells the pager that every existing page is gone, so after
         * notifyDataSetChanged all pages are recreated from the new fragment list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
