/*
 * Page fragment for the walkthrough. newInstance stores a label in the arguments, and onCreateView
 * inflates the layout, binds its views, then colours the background and sets the header from that
 * label.
 */
package com.soldedor.midasprincipal.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class WalkthroughFragment extends Fragment {

    @BindView(R.id.wt_bg)      LinearLayout wt_bg;
    @BindView(R.id.tv_header)  TextView tv_header;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_walkthrough, container, false);

        // Views must be bound before checkFrags, which writes to wt_bg and tv_header.
        ButterKnife.bind(this, v);

        checkFrags();

        return v;

    }

    /**
     * The label is saved under the key "msg", which checkFrags reads; fragment arguments survive
     * recreation.
     */
    public static Fragment newInstance(String msg) {

        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);

        return fragment;
    }



    private void checkFrags(){
        // Requires arguments set through newInstance. Lowercasing makes the match
        // case-insensitive: "Three" becomes "three", which picks bg_gray, and the header shows
        // "three".
        String msg = getArguments().getString("msg").toLowerCase();
        if (msg.equals("one")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.light_yellow));
        }else if (msg.equals("two")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }else if (msg.equals("three")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        }else if (msg.equals("four")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.light_yellow));
        }else if (msg.equals("five")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }else if (msg.equals("six")){
            wt_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        }

        // Runs for any label, so an unmatched one still sets the header but keeps the layout's own
        // background.
        tv_header.setText(msg);
    }
}
