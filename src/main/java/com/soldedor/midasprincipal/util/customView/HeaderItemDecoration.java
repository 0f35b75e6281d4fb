/*
 * RecyclerView decoration that paints a sticky section header over the list after the rows are
 * drawn. On each draw pass it finds the first visible row and asks the adapter interface for that
 * row's header position. It then inflates and binds a new header view, and measures and lays it
 * out by hand, because the view is never added to the list. If the row under the header's bottom
 * edge is itself a header, the current header is drawn shifted up so the next one seems to push it
 * off. Otherwise it is drawn at the top.
 */
package com.soldedor.midasprincipal.util.customView;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the header of the section the top row belongs to as a sticky header over the list; the
 * next header pushes it up. The adapter supplies sections through StickyHeaderInterface and a
 * subclass fills the header view in setUpViews.
 */
public abstract class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter's side of the contract; all positions are adapter positions.
     */
    public interface StickyHeaderInterface {
        /**
         * Position of the header row of the section that holds itemPosition.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);

        String headerText(int position);
    }

    private final StickyHeaderInterface mListener;

    public HeaderItemDecoration(StickyHeaderInterface listener) {
        mListener = listener;
    }

    /**
     * Fills the sticky header view with the text of the header at position.
     */
    public abstract void setUpViews(View headerView, int position, String header);

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost laid-out row; an empty list draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A row that is being removed or not yet bound has no adapter position, so the pass is
        // skipped.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        // A new view is inflated and bound on every draw pass; nothing is cached.
        View header = getHeaderViewForItem(headerPosition, parent);
        // Without measure and layout the detached header would have zero size and getBottom would
        // return 0.
        fixLayoutSize(parent, header);

        // After layout at the top, the bottom edge equals the header's height.
        int contactPoint = header.getBottom();
        View childInContact = getChildInContact(parent, contactPoint);
        // Only a header row crossing that line moves the sticky header; an ordinary row leaves it
        // in place.
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, header, childInContact);
            return;
        }
        drawHeader(c, header);
    }

    private View getHeaderViewForItem(int headerPosition, RecyclerView parent) {
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        mListener.bindHeaderData(header, headerPosition);
        setUpViews(header, headerPosition, mListener.headerText(headerPosition));
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Example: if the next header's top is at 30 px and the current header is 50 px tall, the
        // canvas moves by -20, so 20 px of the header slide above the list.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Finds the row that spans the contact line; a row whose bottom sits exactly on the
            // line does not count.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the header take whatever height its content needs.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Subtracts the list's padding and applies the header's own layout params, as a parent
        // would for a real child.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
