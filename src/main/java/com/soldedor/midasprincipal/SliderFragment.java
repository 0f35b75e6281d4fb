/*
 * Fills one walkthrough page for the slide whose type code arrives as the "id" argument. It parses
 * the full slide list from the same cached preference that SliderActivity writes and looks for the
 * entry with that type. Each match has its header and footer rendered as HTML into the two
 * justified text views. The type code also selects the group title from Titles and an icon
 * drawable.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Titles;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;

public class SliderFragment extends BaseFragment {

    JustifiedTextView headers;
    JustifiedTextView body;
    TextView grouptitle;
    ImageView icongroup;
    /**
     * Starts empty for each fragment instance and is filled from the cached preference in
     * activityCreated.
     */
    ArrayList<SliderDataObject> sliderArrayList = new ArrayList<>();
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        // Requires arguments that carry the slide's type code under "id".
        Bundle args = getArguments();
        String id = args.getString("id");
        String title = args.getString("title");

             // Parses the same JSON array SliderActivity caches, and logs each entry as it is
             // copied into the list.
             SliderDataObject[] array = AppController.get(getActivityContext()).getGson().fromJson(getPref(" "), SliderDataObject[].class);
             for (SliderDataObject addon: array) {
                 sliderArrayList.add((addon));
                 L.d("array: "+AppController.get(getActivityContext()).getGson().toJson(addon));

             }
        // Every entry whose type equals id is applied; if two entries share a type, the later
        // one's text overwrites the earlier one's.
        for(int x=0; x<sliderArrayList.size();x++){
            if(sliderArrayList.get(x).getType().equals(id)) {
                try {
                    Spanned html;
                    // The flags overload of fromHtml exists from API 24. Older devices use the
                    // three-argument form.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        html = Html.fromHtml(sliderArrayList.get(x).getHeader(), Html.FROM_HTML_MODE_LEGACY);

                    } else {
                        html = Html.fromHtml(sliderArrayList.get(x).getHeader(), null, null);
                    }
                    headers.setText(html);
                }catch (NullPointerException e){
                    headers.setVisibility(View.GONE);
                }
                try {
                    Spanned html;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        html = Html.fromHtml(sliderArrayList.get(x).getFooter(), Html.FROM_HTML_MODE_LEGACY);

                    } else {
                        html = Html.fromHtml(sliderArrayList.get(x).getFooter(), null, null);
                    }
                    body.setText(html);
                }catch (NullPointerException e){
                    body.setVisibility(View.GONE);
                }
                // These codes match those built in SliderActivity.offlineSlider; an unknown code
                // leaves the title and icon as the layout defines them.
                switch (id) {
                    case "HH":
                        //TUTORIAL
                        grouptitle.setText(Titles.getHH(getActivity()) );
                        // Context.getDrawable(int) exists from API 21, and KITKAT_WATCH is 20, so
                        // "greater than" selects 21 and up; older devices use
                        // Resources.getDrawable.
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.tutorial));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.tutorial));

                        }
                        break;
                    case "T":
                        //VIDEOS
                        grouptitle.setText(Titles.getT(getActivity()));
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.videolessons));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.videolessons));

                        }
                        break;
                    case "QE":
                        grouptitle.setText(Titles.getQE(getActivity()));
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.homeworkhelp));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.homeworkhelp));

                        }
                        break;
                    case "PE":
                        //PRACTICE
                        grouptitle.setText(Titles.getPE(getActivity()));
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.practice));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.practice));

                        }
                        break;
                    case "MYSCHOOL":

                        grouptitle.setText(Titles.getMS(getActivity()));
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.schoolactivities));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.schoolactivities));

                        }
                        break;
                    case "CREATION":
                        grouptitle.setText(Titles.getMC(getActivity()));
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.creations));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.creations));

                        }
                        break;
                    case "REFERENCE":
                        grouptitle.setText(Titles.getR(getActivity()));
                        //REFERENCE
                        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT_WATCH){
                            icongroup.setImageDrawable(getActivityContext().getDrawable(R.drawable.reference));
                        }else{
                            icongroup.setImageDrawable(getResources().getDrawable(R.drawable.reference));

                        }
                        break;
                }
            }
        }

    }

    @Override
    public int myLayout() {
        // Layout resource that holds the header, body, group title and icon views bound for this
        // page.
        return R.layout.fragment_slider;
    }
}
