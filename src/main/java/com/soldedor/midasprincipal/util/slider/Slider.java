/*
 * A horizontal slider view that pages through SliderObject entries with a ViewPager and shows each
 * entry's title above it, with left and right arrows to step between pages. The constructors
 * inflate the layout and find the child views. initialize then copies the list, builds a
 * FragmentStatePagerAdapter on the activity's support fragment manager, and wires the page-change
 * listener and the arrows. After that, every page selection calls updateTitle, which sets the
 * arrows' visibility and the title text. CONTENT and NUM_PAGES are shared by the adapter and the
 * title logic, so they must be changed together.
 */
package com.soldedor.midasprincipal.util.slider;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.util.ArrayList;

public class Slider extends LinearLayout {

    /**
     * Page count the adapter reports. It is set from CONTENT's size in setupViewPager and refresh,
     * so it stays 0 until initialize runs with an activity or context.
     */
    private int NUM_PAGES = 0;
    /**
     * Entries behind both the pages and the titles. The list is cleared and refilled in place,
     * never reassigned, so the adapter always reads the current entries.
     */
    public ArrayList<SliderObject> CONTENT = new ArrayList<>();
    ViewPager viewpager;
    View rootView;
    ImageView right_arrow,left_arrow;
    CustomPageAdapter mAdapter;
    Fragment mfragment=null;
    Activity mActivity;
    Context mContext;
    public TextView slider_title;
    int length;
    /**
     * initialize sets this to true even when no activity or context is given and no pager is
     * built.
     */
    Boolean running=false;

    public Slider(Context context){
        super(context);
        init(context);
    }
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Boolean isRunning() {
        return running;
    }

    /**
     * Both constructors call this. The context is cast to Activity to get the bold typeface, so
     * the view must be built from an Activity context or a ClassCastException is thrown.
     */
    private void init(Context context) {

        rootView = inflate(context, R.layout.custom_slider, this);

        right_arrow = rootView.findViewById(R.id.right_arrow);
        left_arrow = rootView.findViewById(R.id.left_arrow);
        slider_title = rootView.findViewById(R.id.slider_title);
        viewpager = rootView.findViewById(R.id.slider_viewpager);

        slider_title.setTypeface(TypefaceHelper.getBold((Activity) context));

        // CONTENT starts with one default-constructed SliderObject until initialize replaces it.
        CONTENT.add(new SliderObject());
    }

    /**
     * Copies slider_List into CONTENT and, when an activity or context is given, builds the pager
     * and arrows. mActivity must be a FragmentActivity, because setupViewPager casts it to reach
     * the support fragment manager.
     */
    public void initialize(Activity mActivity, Context mContext, ArrayList<SliderObject> slider_List, Fragment mfragment) {

        this.mActivity=mActivity;
        this.mContext=mContext;
        this.mfragment=mfragment;

        CONTENT.clear();
        CONTENT.addAll(slider_List);

        running=true;

        if(mActivity!=null || mContext!=null){
            setupViewPager();
            setupIndicator();
        }
    }

    /**
     * Tints both arrows with colorPrimaryDark and shows the title and arrows for page 0. Each
     * arrow click moves one page, and ViewPager clamps the index, so a click past either end stays
     * on the end page.
     */
    private void setupIndicator() {

        right_arrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left_arrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        updateTitle(0);

        right_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem()+1);
            }
        });

        left_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem()-1);
            }
        });
    }

    /**
     * Arrow visibility depends on the position and the last index. With NUM_PAGES 3, length is 2:
     * position 0 shows only the right arrow, 1 shows both, and 2 shows only the left. A single
     * page hides both arrows. The title comes from the adapter, which reads the same CONTENT
     * entry.
     */
    private void updateTitle(int position) {
        length = NUM_PAGES-1;

        L.d("Title1--->"+CONTENT.get(position).getTitle());

        if(NUM_PAGES==1){
            left_arrow.setVisibility(INVISIBLE);
            right_arrow.setVisibility(INVISIBLE);
        }else{
            if(position==0){
                right_arrow.setVisibility(VISIBLE);
                left_arrow.setVisibility(INVISIBLE);
            }else if(position==length){
                left_arrow.setVisibility(VISIBLE);
                right_arrow.setVisibility(INVISIBLE);
            }else{
                left_arrow.setVisibility(VISIBLE);
                right_arrow.setVisibility(VISIBLE);
            }
        }

        L.d("Title2--->"+CONTENT.get(position).getTitle());

        slider_title.setText(mAdapter.getPageTitle(position));
    }

    /**
     * NUM_PAGES is set before the adapter is attached so getCount matches the list. An offscreen
     * limit of 1 keeps one page on each side of the current one alive.
     */
    private void setupViewPager(){
        NUM_PAGES = CONTENT.size();

        FragmentActivity fragmentActivity = (FragmentActivity) mActivity;

        mAdapter = new CustomPageAdapter(fragmentActivity.getSupportFragmentManager());
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(mAdapter);

        setlistener();
    }

    /**
     * Adds a listener that updates the title and arrows on each page selection; it never replaces
     * earlier ones, and each initialize with a context adds one more.
     */
    public void setlistener(){

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Needs an earlier initialize() with a context, since mAdapter is used. It also needs a
     * non-empty list, because of updateTitle.
     */
    public void refresh(ArrayList<SliderObject> slider_List){
        CONTENT.clear();
        CONTENT.addAll(slider_List);
        NUM_PAGES = slider_List.size();
        // Together with POSITION_NONE in the adapter, this makes the pager rebuild every page from
        // the new list.
        mAdapter.notifyDataSetChanged();
        updateTitle(viewpager.getCurrentItem());
    }

    /**
     * Supplies page fragments from ReturnNewInstance.getFragment, each given its entry's fields as
     * arguments. The page count comes from NUM_PAGES and the titles from CONTENT.
     */
    private class CustomPageAdapter extends FragmentStatePagerAdapter {
        public CustomPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The returned fragment is stored back into mfragment, and the next getItem call
            // passes it in.
            mfragment=ReturnNewInstance.getFragment(mfragment);

            Bundle data = new Bundle();
            // Argument keys are fixed strings and must be read exactly as spelled, including
            // 'postion'. pos is sent as a string, so 4 becomes "4".
            data.putInt("postion", position);
            data.putString("title",CONTENT.get(position).getTitle());
            data.putString("id",CONTENT.get(position).getId());
            data.putString("pos",String.valueOf(CONTENT.get(position).getPos()));
            mfragment.setArguments(data);
            return mfragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            L.d("Title--->"+CONTENT.get(position).getTitle());
            return CONTENT.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as stale, so refresh recreates them all instead of keeping
            // the old fragments.
            return POSITION_NONE;
        }
    }

    /**
     * Smooth-scrolls to the last entry; with 5 entries it goes to index 4.
     */
    public void startFromEnd(){
        viewpager.setCurrentItem(CONTENT.size()-1,true);
    }

    public void startFromFirst(){
        viewpager.setCurrentItem(0,true);
    }

    public void startFrom(int pos){
        viewpager.setCurrentItem(pos,true);
    }

}
