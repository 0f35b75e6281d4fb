// Stand-in for PageIndicatorView 1.0.x com.rd.PageIndicatorView (not served here): a plain text
// indicator "page / count" that follows the ViewPager it is given.
package com.rd;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the pager position as text such as "2 / 5", updated on each page selection; blank when
 * there are no adapter items.
 */
public class PageIndicatorView extends TextView {

    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
        show(pager.getCurrentItem());
    }

    private void show(int position) {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        setText(count == 0 ? "" : (position + 1) + " / " + count);
    }
}
