/*
 * Displays one class's billing row: its name, a "received/bill" total, a dues line and a progress
 * bar that animates once from zero. The constructor binds the view fields, so the setters can be
 * called straight after construction.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TBillingVIew extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_classname)
    TextView classname;
    @BindView(R.id.tv_total)
    TextView total;
    @BindView(R.id.pd_progress)
    ProgressBar pd;
    @BindView(R.id.tv_dues)
    TextView tv_dues;
    public int total_bill, paid_bill, unpaid_bill;
    public String f_total, f_paid, f_unpaid;
    /**
     * Set after the first animation. A rebound holder later only sets the progress value, without
     * animating.
     */
    boolean isAnimated = false;

    View rootView;

    public TBillingVIew(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void setClassName(String className) {
        classname.setText(className);
    }

    /**
     * value is truncated to an int; for example, 37.8 with max 100 shows 37 of 100. The bar is set
     * to its final value before the animation, so it is correct even when the animation is
     * skipped.
     */
    public void setPd(float value, int max) {
        pd.setMax(max);
        pd.setProgress((int) value);
        ObjectAnimator animation = ObjectAnimator.ofInt(pd, "progress", 0, (int) value);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        if (!isAnimated) {
            animation.start();
            isAnimated = true;
        }
    }

    public void setTotal(String bill, String received) {
        // Shows received before bill; for example, received "400" and bill "1000" display
        // "400/1000".
        total.setText(received + "/" + bill);
    }

    public void setDues(String paid, String bill) {
        tv_dues.setText("Rs." + paid + " /  Rs." + bill);
    }
}
