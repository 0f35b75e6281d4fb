/*
 * Shows an intro walkthrough made of slides, each with a type code, a header and a footer. Slide
 * data comes from a cached preference holding a JSON array: when the cache is blank it is fetched
 * from the server. If that fetch fails, or the cached array is empty, a built-in list of seven
 * slides is built from string resources and Titles and cached instead. displaySlider turns the
 * cached entries into QuizSlider pages, and each SliderFragment reads the same preference to fill
 * itself. The skip label leads to the landing activity, while back asks for confirmation before
 * exiting.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

public class SliderActivity extends BaseActivity{

    QuizSlider slider;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy clears it only while
     * it still points at this activity's view.
     */
    public static TextView skip;
    /**
     * One page per slide, filled by displaySlider and read by showskip; showskip only runs from
     * listeners added after this list is built.
     */
    ArrayList<SliderObject> CONTENT = null;
    @Override
    public void activityCreated() {
        pageTitle("",null,true);
        // Looked up by hand because the view binder binds only the slider.
        skip = (TextView) findViewById(R.id.skip);
        // Hidden until displaySlider has data to show.
        slider.setVisibility(View.GONE);
        // An empty or single-space cached value triggers a network load; any other value is handed
        // to displaySlider as already-cached JSON.
        if(getPref(" ").equals("")||getPref(" ").equals(null)||getPref(" ").equals(" ")) {
            loadSliderData();
        }else{
            displaySlider();
        }
    }

    void loadSliderData(){
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getSlider())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext() != null) {
                            ResponseClass.SliderResponse sliderResponse =
                                    AppController.get(getActivityContext()).getGson().fromJson(jsonObject.toString(), ResponseClass.SliderResponse.class);


                            // Only the response payload is cached, re-serialised as JSON, so
                            // displaySlider and every SliderFragment parse the same array.
                            setPref(" ", AppController.get(getActivityContext()).getGson().toJson(sliderResponse.getResponse()));
                            displaySlider();

                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int responseCode) {

                        if (getActivityContext() != null) {
                            // A failed fetch falls back to the built-in slides.
                            offlineSlider();

                        }
                    }
                });
    }
    private void offlineSlider(){
        // Each entry pairs a type code with header and footer text; the type codes must match the
        // cases SliderFragment switches on to pick its title and icon.
        ArrayList<SliderDataObject> sliders = new ArrayList<>();
        sliders.add(new SliderDataObject("HH", getString(R.string.HH_header1)+ Titles.getHH(this)+ getString(R.string.HH_header2), Titles.getHH(this)+getString(R.string.HH_footer)));
        sliders.add(new SliderDataObject("T", getString(R.string.T_header1)+Titles.getT(this)+getString( R.string.T_header2), Titles.getT(this)+getString(R.string.T_footer)));
        sliders.add(new SliderDataObject("QE", getString(R.string.QE_header1)+Titles.getQE(this)+ getString(R.string.QE_header2), getString(R.string.QE_footer1)+Titles.getQE(this)+getString(R.string.QE_footer2)));
        sliders.add(new SliderDataObject("PE", getString(R.string.PE_header1)+Titles.getPE(this)+ getString(R.string.PE_header2), getString(R.string.PE_footer1)+Titles.getPE(this)+getString(R.string.PE_footer1)));
        sliders.add(new SliderDataObject("CREATION", getString(R.string.CREATION_header1)+Titles.getMC(this)+ getString(R.string.CREATION_header2), getString(R.string.CREATION_footer1)+Titles.getMC(this)+getString(R.string.CREATION_footer2)));
        sliders.add(new SliderDataObject("MYSCHOOL", getString(R.string.MYSCHOOL_header1)+Titles.getMS(this)+ getString(R.string.MYSCHOOL_header2), Titles.getMS(this)+getString(R.string.MYSCHOOL_footer)));
        sliders.add(new SliderDataObject("REFERENCE", getString(R.string.REFERENCE_header), Titles.getR(this)+getString(R.string.REFERENCE_footer)));
        // Cached under the same key as the server data, so later launches skip the network load.
        setPref(" ", AppController.get(getActivityContext()).getGson().toJson(sliders));
        displaySlider();

    }

    void displaySlider(){
        ArrayList<SliderDataObject> sliderArrayList = new ArrayList<SliderDataObject>();
        // An empty array leads to offlineSlider, which caches seven entries and calls back here,
        // so this fallback repeats at most once.
        SliderDataObject[] array = AppController.get(getActivityContext()).getGson().fromJson(getPref(" "), SliderDataObject[].class);
        int size = array.length;
        if (size==0){
            offlineSlider();
            return;
        }else {
            for (SliderDataObject addon : array) {
                sliderArrayList.add((addon));

            }
        }
         CONTENT = new ArrayList<>();
        slider.hidebtns();
        slider.hidefooter();
        slider.showIndicator();
        slider.setVisibility(View.VISIBLE);
        // The last page gets "Continue" and every earlier page gets "Skip"; with seven slides,
        // index 6 is Continue and indices 0 to 5 are Skip.
        for(int x=0; x<sliderArrayList.size();x++){
            if (x == sliderArrayList.size() - 1) {
                CONTENT.add(new SliderObject(sliderArrayList.get(x).getType(), "Continue"));
            } else {
                CONTENT.add(new SliderObject(sliderArrayList.get(x).getType(), "Skip"));
            }
        }

        slider.initialize(this,getActivityContext(),CONTENT,new SliderFragment());

        slider.startFromFirst();
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity class comes from ReturnActivity.getLanding for this context.
                Intent intent = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
                // Skipping on the first slide appends "1" to walkthorughcount and sends skip
                // "icecream". From any later slide it appends "11" and sends an empty skip extra.
                // For example, an empty count becomes "1" after a first-slide skip.
                if(slider.getSlidePostion()==0){
                    setPref("walkthorughcount",getPref("walkthorughcount")+"1");
                    intent.putExtra("skip","icecream");
                    startActivity(intent);

                }else{
                    setPref("walkthorughcount",getPref("walkthorughcount")+"11");
                    intent.putExtra("skip","");
                    startActivity(intent);

                }
                // Runs in both branches, so leaving through the label always closes the
                // walkthrough.
                finish();
            }
        });
        // All three pager callbacks refresh the label, so it updates while a page is being dragged
        // as well as when a page is selected.
        slider.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                showskip();

            }

            @Override
            public void onPageSelected(int position) {
                showskip();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                showskip();

            }
        });
    }
    public void showskip() {
        // With seven pages, positions 0 to 5 show "Skip" and position 6 shows "Continue"; both
        // branches leave the label and indicator visible.
        if (slider.getSlidePostion() < CONTENT.size() - 1) {
            skip.setText("Skip");
            skip.setVisibility(View.VISIBLE);
            slider.mIndicator.setVisibility(View.VISIBLE);
        } else {
            skip.setText("Continue");
            skip.setVisibility(View.VISIBLE);
            slider.mIndicator.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // Back never exits directly and always goes through the confirmation dialog.
        confirmDialog();
    }
    public void confirmDialog(){
        // OK dismisses the dialog and finishes the activity, while cancel only dismisses it.
        final Dialog dialog = new Dialog(SliderActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Do you want to exit from " + getString(R.string.app_name) + "? ");
        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        Button dialogButtonNO = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another SliderActivity may have replaced the shared static view, so it is cleared only
        // if it is still this activity's view.
        if (skip == findViewById(R.id.skip)) {
            skip = null;
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_slider;
    }
}
