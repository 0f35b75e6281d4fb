/*
 * Shows one child's performance data as a tabbed pager. On start it reads the child and class from
 * preferences, fills the profile card and requests performance data for classID. A successful
 * response replaces performList, and createViewPager rebuilds the adapter with one page per entry,
 * then createTabIcons gives each tab a custom view with a title and image. The selected tab is
 * marked by a badge_circle background and a colorPrimaryDark title, and the other tabs use
 * white_circle and black. Choosing another child or class through startActivityForResult updates
 * the fields and repeats the request, and the lifecycle callbacks cancel a pending call and resend
 * it.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.profile.performance.analysis.statistics.StatiscticsFragment;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PerformanceTab extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * tabs and profile_layout are static, so every instance shares them; onDestroyView clears them
     * only while they still point into this fragment's own root view.
     */
    public static TabLayout tabs;
    /**
     * Both branches of checkProfileVisibility set this to true, and this class never sets it back
     * to false.
     */
    public static Boolean isProfile = false;
    public static CardView profile_layout;

    ViewPagerAdapter adapter;
    @BindView(R.id.main_view)
    RelativeLayout main_view;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @BindView(R.id.child_image)
    ImageView child_image;
    @BindView(R.id.child_name)
    TextView child_name;
    @BindView(R.id.child_classname)
    TextView child_classname;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    String childclassname;
    String classID;
    String childName;
    String childImage;
    String childId;

    Spinner spinner;
    /**
     * Index of the last selected tab. createTabIcons highlights it after each rebuild, so it must
     * stay below the number of tabs in the new list.
     */
    int tabs_position = 0;

    /**
     * Entries from the last successful response; the page count and the tab count both follow its
     * size.
     */
    ArrayList<Performance> performList = new ArrayList<>();

    /**
     * The pending request. It is set to null once a success arrives, and onStop and onStart read
     * it to cancel a request and send it again.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.fragment_performance_tab;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    /**
     * The body is empty. checkProfileVisibility later calls setOnClickListener on the view with
     * this same id, and because a view holds one click listener, that call replaces the one the
     * binder installed.
     */
    @OnClick(R.id.profile_layout)
    public void profile_layout() {
    }

    @Override
    public void activityCreated() {

        setHasOptionsMenu(true);
        profile_layout = (CardView) rootView.findViewById(R.id.profile_layout);
        tabs = (TabLayout) rootView.findViewById(R.id.tabs);
        // The cast requires the host activity to be a ProgressActivity, or it throws
        // ClassCastException.
        spinner = (Spinner) ((ProgressActivity) getActivity()).findViewById(R.id.spinner_period);
        loading_spinner.setVisibility(View.VISIBLE);
        // These preference reads set the child and class shown first; classID selects the data
        // that performanceRequest asks for.
        childId = getPref("tempchildid");
        childName = getPref("childname");
        childclassname = getPref("childtempclassName");
        classID = getPref("childclassid");
        Log.d("childImage", "activityCreated: "+childImage+" ");
        // Must run before setChild, because this is where childImage is chosen.
        checkProfileVisibility();
        setChild();
        performanceRequest();
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The adapter starts empty; pages appear only once createViewPager fills it from a
        // response.
        viewpager.setAdapter(adapter);

    }

    /**
     * Both branches show the card and set isProfile. When the "isparent" flag is false, the image
     * comes from "userImage" and a click opens ChildActiveClassActivity with request 200, but only
     * if AppType.packageActive() is true. Otherwise the image comes from "childimage" and a click
     * opens ChildList with request 100.
     */
    private void checkProfileVisibility() {
        if (!getisPref("isparent")) {

            profile_layout.setVisibility(View.VISIBLE);
            isProfile = true;
            childImage = getPref("userImage");
            profile_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(AppType.packageActive())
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
            isProfile = true;
        }
    }

    /**
     * Requires setupWithViewPager to have run, since that creates one tab per page and so
     * getTabAt(i) exists for each index of performList.
     */
    private void createTabIcons() {
        adapter.notifyDataSetChanged();
        tabs.addOnTabSelectedListener(this);


        for (int i = 0; i < performList.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(getActivityContext());
            // The tab layout is inflated without a parent and then handed to the tab through
            // setCustomView.
            final RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.custom_tab, null);
            tabs.getTabAt(i).setCustomView(view);
            TextView tabTitle = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title));
            ImageView imageView = ((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab));
            tabTitle.setTextColor(getResources().getColor(android.R.color.black));
            tabTitle.setText(adapter.getPageTitle(i));
            Glide.with(getActivityContext()).load(performList.get(i).getImage())
                    .apply(RequestOptions.centerCropTransform().circleCrop()
                            .placeholder(R.drawable.subjectimg))
                    .into(imageView);

        }
        // Every tab has just been drawn in the plain style, so only the remembered tabs_position
        // gets the highlight. For example, with 3 entries and tabs_position 1, tab 1 gets
        // badge_circle and a colorPrimaryDark title.
        tabs.getTabAt(tabs_position).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
        TextView tabTitle = ((TextView) tabs.getTabAt(tabs_position).getCustomView().findViewById(R.id.title));

        tabTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

    }

    /**
     * Clears the adapter and fills it again from performList in order, so each addFrag(i, ...)
     * appends at the end. For example, 3 entries give a PerformanceFragment followed by two
     * StatiscticsFragments, and each page receives its entry serialized as JSON.
     */
    private void createViewPager() {
        viewpager.destroyDrawingCache();
        // With this off, the pager does not save or restore its state through its parent's state,
        // so a rebuilt pager does not bring back the old pages' state.
        viewpager.setSaveFromParentEnabled(false);
        adapter.removefragment();

        // The first tab shows the overall performance, the rest show statistics
        for (int i = 0; i < performList.size(); i++) {

            if (i == 0)
                adapter.addFrag(i, new PerformanceFragment(), performList.get(i).getTitle(),
                        AppController.get(getActivityContext()).getGson().toJson(performList.get(i)));
            else
                adapter.addFrag(i, new StatiscticsFragment(), performList.get(i).getTitle(),
                        AppController.get(getActivityContext()).getGson().toJson(performList.get(i)));

        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop every
        // old page and ask for the new ones.
        adapter.notifyDataSetChanged();
        // setupWithViewPager rebuilds the tabs from the adapter's page titles without custom
        // views, so createTabIcons has to run after it.
        tabs.setupWithViewPager(viewpager);

        createTabIcons();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab can exist without a custom view, for example before createTabIcons has run. Any
        // exception in this block is ignored and leaves the tab styling as it was.
        try {
            tabs_position = tab.getPosition();

            for (int i = 0; i < performList.size(); i++) {
                tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
                TextView tabTitle = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title));
                tabTitle.setTextColor(getResources().getColor(android.R.color.black));
            }

            tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
            TextView tabTitle = ((TextView) tab.getCustomView().findViewById(R.id.title));
            tabTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ex) {

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Resets only the tab that lost selection; unlike onTabSelected, this has no guard against
        // a tab without a custom view.
        tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
        TextView tabTitle = ((TextView) tab.getCustomView().findViewById(R.id.title));
        tabTitle.setTextColor(getResources().getColor(android.R.color.black));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Resets every tab and then highlights the reselected one, which restores the styling if
        // it has drifted.
        for (int i = 0; i < performList.size(); i++) {
            tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
            TextView tabTitle = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title));
            tabTitle.setTextColor(getResources().getColor(android.R.color.black));
        }

        tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.badge_circle);
        TextView tabTitle = ((TextView) tab.getCustomView().findViewById(R.id.title));
        tabTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }


    /**
     * Keeps three parallel lists indexed by page position; addFrag and removefragment keep all
     * three the same length.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<String> data = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh Bundle with the position under the key "postion", the title, and the
            // JSON data, and sets it on the stored fragment every time the pager asks for that
            // page.
            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            bundle.putString("title", mFragmentTitleList.get(position));
            bundle.putString("data", data.get(position));
            mFragmentList.get(position).setArguments(bundle);
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Inserts at index i and shifts later entries, so i must lie between 0 and the current
         * size inclusive.
         */
        public void addFrag(int i, Fragment fragment, String title, String datas) {
            mFragmentList.add(i, fragment);
            mFragmentTitleList.add(i, title);
            data.add(i, datas);
        }

        /**
         * Empties all three lists; the pager learns of this only at the next notifyDataSetChanged.
         */
        public void removefragment() {
            mFragmentList.clear();
            mFragmentTitleList.clear();
            data.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        // Forces the pager to recreate every page after notifyDataSetChanged()
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Hides the content and the error and shows the spinner. The call is kept in a field so that
     * onStop can cancel it.
     */
    private void performanceRequest() {
        error_msg.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
        call = AppController.getService1(getActivityContext()).getPerformance(classID);
        new SetRequest().get(getActivityContext()).set(call).
                start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // Clearing the call on success stops onStart from sending the request
                        // again.
                        call = null;
                        // getActivityContext returns null once the fragment is detached, and then
                        // the response is dropped without touching any views.
                        if (getActivityContext() != null) {
                            L.d("Success");
                            error_msg.setVisibility(View.GONE);
                            loading_spinner.setVisibility(View.GONE);
                            try {
                                // If parsing or the rebuild throws, main_view is hidden and the
                                // error is shown.
                                ResponseClass.PerformanceResponse perform = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.PerformanceResponse.class);
                                // The same list object is emptied and refilled, so the tab loops
                                // and createViewPager see the new entries.
                                performList.clear();
                                performList.addAll(perform.getResponse());
                                main_view.setVisibility(View.VISIBLE);
                                createViewPager();
                            } catch (Exception ex) {
                                main_view.setVisibility(View.GONE);
                                showerror(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                            }
                        }
                    }

                    @Override
                    public void OnError(String error, String errorType, int errorStatus) {
                        L.d("OnError");
                        if (getActivityContext() != null) {

                            main_view.setVisibility(View.GONE);
                            loading_spinner.setVisibility(View.GONE);
                            // Status 1 is a connection failure
                            if (errorStatus == 1) {
                                error_msg.setType(errorType);
                                showerror(getString(R.string.no_connection));
                            } else {
                                error_msg.setType(errorType);
                                showerror(error);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the message in the error view and hides the spinner; the callers hide main_view
     * themselves.
     */
    private void showerror(String error) {
        error_msg.setError(error);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    @Override

    public void onStop() {
        super.onStop();
        // Cancelling leaves call set and marked as cancelled, and onStart uses that mark to send
        // the request again.
        if (call != null)
            call.cancel();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a call that was cancelled gets sent again. A call that is null (after a success) or
        // still pending is left alone.
        if (call != null && call.isCanceled())
            performanceRequest();
    }

    @Override
    public void onDestroyView() {
        // The identity comparison leaves the static fields untouched if another instance has since
        // stored its own views in them.
        if (rootView != null) {
            if (tabs == rootView.findViewById(R.id.tabs))
                tabs = null;
            if (profile_layout == rootView.findViewById(R.id.profile_layout))
                profile_layout = null;
        }
        super.onDestroyView();
    }

    /**
     * Uses the current childImage, childName and childclassname fields, so callers set those
     * fields first. The image is circle-cropped, with default_user as the placeholder.
     */
    public void setChild() {
        Glide.with(getActivityContext()).load(childImage)
                .apply(RequestOptions.centerCropTransform().circleCrop()
                        .placeholder(R.drawable.default_user))
                .into(child_image);
        child_name.setText(childName);
        child_classname.setText(childclassname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. Request 100 (ChildList) reads the image, child and
        // childid extras from data, while request 200 changes only the class. Both then read the
        // class from the temporary preference keys and reload.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 100:
                    childImage = data.getStringExtra("image");
                    childName = data.getStringExtra("child");
                    childId = data.getStringExtra("childid");
                    childclassname = getPref("temporaryclassName");
                    classID = getPref("childtempclassid");
                    setChild();
                    loading_spinner.setVisibility(View.VISIBLE);
                    performanceRequest();
                    break;
                case 200:
                    childclassname = getPref("temporaryclassName");
                    classID = getPref("childtempclassid");
                    loading_spinner.setVisibility(View.VISIBLE);

                    setChild();
                    performanceRequest();

                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Refresh hides the content, shows the spinner and sends the same request again for the
        // current classID.
        if (id == R.id.action_refresh) {
            loading_spinner.setVisibility(View.VISIBLE);
            main_view.setVisibility(View.GONE);
            performanceRequest();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
