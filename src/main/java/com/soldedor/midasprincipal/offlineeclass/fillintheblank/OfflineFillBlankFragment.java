/*
 * Shows one fill-in-the-blank question offline. It parses the JSON passed as the "id" argument,
 * splits the question text on `::BLANK::` into word views and tappable blank views, and lets the
 * learner build each blank's answer by tapping option pieces into answer slots. The lists `option`
 * and `ans` back the two grid adapters and are reloaded for whichever blank is selected;
 * `updateHistory` writes them back into that blank's answer entry, so switching blanks keeps
 * progress. Once every slot of a blank is filled, `checkAnswer` colours all finished blanks and
 * plays sounds. When every blank is finished it logs the attempt to shared preferences, and when
 * all of them are also correct it reveals the hint. `activityCreated` must run after view binding,
 * because it sets adapters on the bound grids.
 */
package com.soldedor.midasprincipal.offlineeclass.fillintheblank;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.fillintheblank.EditTextAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.fillintheblank.TextViewAdapter;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.StaticGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OfflineFillBlankFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.answerlist)
    StaticGridView answerlist;
    @BindView(R.id.optionslist)
    StaticGridView optionslist;
    @BindView(R.id.fitb_content)
    RelativeLayout fitb_content;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.qno)
    TextView qno;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    Call<JsonObject> call;
    Animation animShake; //animation shake
    AlphaAnimation blinkanimation;
    ArrayList<String> option;
    ArrayList<String> ans;
    int option_height;
    /**
     * Index of the blank being edited. It also equals the view id given to that blank, so
     * `onClick` can read it back from the view.
     */
    int id_selected = 0;
    /**
     * Set in `addingLayout` as the number of segments minus one.
     */
    int no_blanks;// number of blanks in the question
    /**
     * Boxed Booleans that stay null until a blank is touched. Unboxing an untouched entry throws
     * NullPointerException, which onClick swallows; checkAnswer treats it as unfinished.
     */
    Boolean[] finish;// arrays for holding state of question
    String canswer = " ";// temporary answer ,
    FITBObject mresponse;// response object json
    TextViewAdapter tvadapter;
    EditTextAdapter etadapter;
    @BindView(R.id.question_coll)
    FlowLayout question_coll;
    @BindView(R.id.question_img)
    ImageView question_img;
    @BindView(R.id.hint_content)
    LinearLayout hint_content;
    @BindView(R.id.hint_text)
    WebView hint_text;
    Animation slideup;
    Animation slidedown;
    TextView[] blankViews;
    String resetString = "";
    Boolean hintpresent = false;
    FITBFragmentResponse resetobj;
    /**
     * False after any answer-slot tap and true once a blank is judged correct; `checkAnswer` plays
     * the correct sound only while it is false, so the sound plays once until the learner edits
     * again.
     */
    Boolean completed = false;


    public OfflineFillBlankFragment() {
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_fillblank;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        // Fades from fully opaque to transparent in 300 ms; a repeat count of 3 in reverse mode
        // gives four passes, ending transparent.
        blinkanimation = new AlphaAnimation(1, 0);
        blinkanimation.setDuration(300);
        blinkanimation.setInterpolator(new LinearInterpolator());
        blinkanimation.setRepeatCount(3);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        animShake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
        option = new ArrayList<>();
        ans = new ArrayList<>();
        etadapter = new EditTextAdapter(getActivityContext(), ans);
        tvadapter = new TextViewAdapter(getActivityContext(), option);
        // Adapters are attached before `loadData`, so the notify calls in `fillOptions` reach the
        // grids.
        answerlist.setAdapter(etadapter);
        optionslist.setAdapter(tvadapter);
        loadData();
    /*
      on optionlist click listener
     */
        optionslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Checker.tapsound(getContext());
                // The selected blank goes back to the neutral colour and counts as unfinished
                // until the slots are re-checked below.
                blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                finish[id_selected] = false;
                // The tapped piece goes into the first empty slot, marked by a single space. If no
                // slot is empty, `ans` is unchanged. The piece also stays in `option`.
                for (int i = 0; i < ans.size(); i++) {
                    if (ans.get(i).equals(" ")) {
                        ans.set(i, option.get(position));
                        break;

                    }


                }
                String canswer = "";
                // finish is true only when every slot holds a piece.
                finish[id_selected] = !ans.isEmpty();
                // Example: slots `[c, a, " "]` give `canswer` "ca " and leave `finish` false; `[c,
                // a, t]` gives "cat" and true.
                for (int i = 0; i < ans.size(); i++) {
                    canswer = canswer + ans.get(i);
                    if (ans.get(i).equals(" "))
                        finish[id_selected] = false;

                }
                // The text is padded with one space on each side; `checkAnswer` strips exactly one
                // character from each end.
                blankViews[id_selected].setText(getunderlineSpan(" " + canswer + " "));
                updateHistory(ans, option);
                etadapter.notifyDataSetChanged();
                tvadapter.notifyDataSetChanged();

                // The check runs only when this blank is full, but `checkAnswer` then judges every
                // finished blank.
                if (finish[id_selected]) {
                    checkAnswer(false);
                }


            }
        });
        /*
          on answerlist click listener
         */
        answerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a filled slot empties it back to a space. Tapping an empty slot only
                // resets the colour, hides the hint and marks the blank unfinished.
                completed = false;
                Checker.tapsound(getContext());
                hidehint();
                blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                finish[id_selected] = false;
                if (!ans.get(position).equals(" ")) {
                    ans.set(position, " ");
                    String canswer = "";
                    for (int i = 0; i < ans.size(); i++) {
                        canswer = canswer + ans.get(i);

                    }
                    blankViews[id_selected].setText(getunderlineSpan(" " + canswer + " "));
                    updateHistory(ans, option);
                    etadapter.notifyDataSetChanged();
                    tvadapter.notifyDataSetChanged();

                }


            }
        });
    }

    /**
     * Stores the slots as the entry's `tempans` and the options as its `hint`, both comma-joined,
     * so `fillOptions` can split them back when this blank is reselected.
     */
    private void updateHistory(ArrayList<String> ans, ArrayList<String> options) {
        mresponse.getAnswer().get(id_selected).setTempans(merge(ans));
        mresponse.getAnswer().get(id_selected).setHint(merge(options));

    }

    /**
     * The question is space-padded before splitting so that a blank at the very end still yields a
     * trailing segment. For example, "x::BLANK::" becomes `["x", " "]`, which is one blank;
     * without padding, `split` drops the trailing empty string and gives none.
     */
    private void addingLayout(String question_string) {
        String[] qs = (" " + question_string + " ").split("::BLANK::");
        no_blanks = qs.length - 1;
        finish = new Boolean[no_blanks];
        TextView[] tv1 = new TextView[qs.length];
        blankViews = new TextView[qs.length];
        synchronized (this) {

            for (int i = 0; i < qs.length; i++) {
                // Each word becomes its own `TextView` with a trailing space, so the flow layout
                // can wrap between words.
                String[] words = qs[i].split(" ");
                for (int j = 0; j < words.length; j++) {
                    TextView tv = new TextView(getActivityContext());
                    tv.setText(words[j] + " ");
                    question_coll.addView(tv);

                }
                if (i < qs.length - 1) {
                    TextView tv = new TextView(getActivityContext());
                    // `ans` here holds the first answer's slots (`fillOptions(0)` ran earlier), so
                    // every blank gets the same width. Three slots give a width of (3 + 2) × 28 =
                    // 140.
                    String canswer = "";
                    for (int ck = 0; ck < ans.size(); ck++) {
                        canswer = canswer + " ";

                    }
                    tv.setText(getunderlineSpan(" " + canswer + " "));
                    question_coll.addView(tv);
                    blankViews[i] = tv;
                    // The id equals the blank's index; `onClick` relies on this to pick the blank.
                    blankViews[i].setId(i);
                    blankViews[i].setWidth((canswer.length() + 2) * 28);
                    blankViews[i].setGravity(Gravity.CENTER);
                    blankViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.dropdown));
                    blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    blankViews[i].setOnClickListener(this);
                    // The first blank starts highlighted, matching the initial `id_selected` of 0.
                    if (i == 0) {
                        blankViews[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    }

                }

            }
        }


    }


    /*
      checks for answer and fire sounds and animation
     */
    public void checkAnswer(Boolean resettag) {
        String id = getArguments().getString("id");
        boolean completed = true;
        boolean answeredcorrect = true;
        Boolean[] trackcoorects = new Boolean[blankViews.length - 1];
        try {
            for (int i = 0; i < blankViews.length - 1; i++) {
                // `Boolean.TRUE.equals` treats an untouched (null) entry as unfinished without
                // unboxing it.
                if (Boolean.TRUE.equals(finish[i])) {
                    String a = blankViews[i].getText().toString();
                    // Removes the padding spaces, then compares against the answer's option. Slots
                    // `[c, a, t]` show " cat ", which becomes "cat".
                    a = a.substring(1, a.length() - 1);
                    if (a.equals(mresponse.getAnswer().get(i).getOption())) {
                        if (!resettag) {
                            if(!this.completed)
                         Checker.correctsound(getContext());
                        }
                        blankViews[i].setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                        blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.holo_green_dark), PorterDuff.Mode.SRC_IN);
                       this.completed = true;
                    } else {
                        if (!resettag) {

                            Checker.wrongsound(getContext());

                        }
                        blankViews[i].setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.holo_red_dark), PorterDuff.Mode.SRC_IN);
                        blankViews[i].startAnimation(animShake);
                        answeredcorrect = false;

                    }
                } else {

                    // Any unfinished blank blocks tracking and the hint, though finished blanks
                    // were still coloured above.
                    completed = false;
                }
            }
            // An attempt is logged only when every blank is finished: "Y" if all are correct,
            // otherwise "N". With `resettag` true, as `callHint` passes, sounds and logging are
            // skipped, but colouring and the hint still happen.
            if (completed) {
                if (answeredcorrect) {
                    if (!resettag) {
                        trackarray(id, "Y");
                    }
                    showhint();

                } else {
                    if (!resettag) {
                        trackarray(id, "N");
                    }

                }
            }
        } catch (NullPointerException ei) {
        }


    }

    /**
     * Fills the selected blank's slots with the correct answer built from the available pieces.
     * The answer is split into single characters: "cat" becomes "c,a,t," and then `[c, a, t]`.
     * Each slot then takes the shortest run of characters, starting where the last slot stopped,
     * that matches an option. With options `[ca, t]`, slot 0 gets "ca" and slot 1 gets "t". If no
     * run matches, the slot gets a space and the position does not move.
     */
    public void callHint() {
        try {

            finish[id_selected] = true;
            blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            char[] cque_array = mresponse.getAnswer().get(id_selected).getOption().trim().toCharArray();
            L.d(mergeChar(cque_array));
            ArrayList<String> cque = toArray(mergeChar(cque_array).split(","));
            int lastpos = 0;
            String answers = "";
            for (int ik = 0; ik < ans.size(); ik++) {
                int extended = existinHint(cque, lastpos, 1);//checker
                String extendedword = "";
                for (int iss = lastpos; iss < lastpos + extended; iss++) {
                    extendedword = extendedword + cque.get(iss);

                }

                ans.set(ik, extendedword.length() < 1 ? " " : extendedword);

                lastpos = lastpos + extended;


            }
            for (int iqp = 0; iqp < ans.size(); iqp++) {
                answers = answers + ans.get(iqp);

            }
            blankViews[id_selected].setText(getunderlineSpan(" " + answers + " "));
            updateHistory(ans, option);
            etadapter.notifyDataSetChanged();
            tvadapter.notifyDataSetChanged();
            checkAnswer(true);
        } catch (Exception ei) {

        }
    }

    /**
     * Grows the candidate run one character at a time from `last` until it equals an option, and
     * returns that length. It returns 0 once the run would pass the end of `cque`.
     */
    private int existinHint(ArrayList<String> cque, int last, int forward) {
        String word = "";
        int k = 0;
        if (last + forward > cque.size())
            return k;
        for (int j = last; j < last + forward; j++) {
            word = word + cque.get(j);

        }
        if (option.contains(word)) {
            k = forward;

        } else if (last + forward < cque.size() + 1) {
            k = existinHint(cque, last, forward + 1);
        }
        return k;
    }

    /**
     * Runs only when the hint panel is hidden and a hint was loaded, so repeated calls do not
     * replay the slide.
     */
    public void showhint() {
        if (hint_content.getVisibility() == View.GONE && hintpresent) {
            hint_content.startAnimation(slideup);

            hint_content.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Plays the exit animation even when the panel is already hidden.
     */
    public void hidehint() {
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);
    }


    /**
     * Reads the stored JSON array (an empty array by default) and appends one entry holding a
     * timestamp, the milliseconds since `OfflineFillBlankActivity.stime`, the question string and
     * Y/N. It then saves the array and restarts `stime`, so the next entry measures from this one.
     * If the stored text is not valid JSON, the exception is printed and nothing is saved.
     */
    public void trackarray(String id, String iscorrect) {
        String json_obj = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "fillinblankTrack", "[]");
        try {
            JSONArray jsonarray = new JSONArray(json_obj);
            JsonObject jsonObject = new JsonObject();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            jsonObject.addProperty("time", simpleDateFormat.format(calendar.getTime()));
            jsonObject.addProperty("  ", Calendar.getInstance().getTimeInMillis() - OfflineFillBlankActivity.stime);
            jsonObject.addProperty("questionid", id);
            jsonObject.addProperty("iscorrect", iscorrect);
            // Gson's object is converted through its string form, because `JSONArray.put` needs an
            // org.json object.
            jsonarray.put(new JSONObject(jsonObject.toString()));
            setPref("fillinblankTrack", jsonarray.toString());
            OfflineFillBlankActivity.stime = Calendar.getInstance().getTimeInMillis();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * reset user's answer
     */
    public void resetAnswer() {
        try {
            finish[id_selected] = false;
            hidehint();
            blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            String canswer = "";

            // Empties every filled slot of the selected blank and rewrites the text and history
            // after each one. If all slots are already empty, neither is touched.
            for (int m = 0; m < ans.size(); m++) {
                if (!ans.get(m).equals(" ")) {
                    L.d("--" + ans.get(m) + "---");
                    ans.set(m, " ");
                    canswer = "";
                    for (int i = 0; i < ans.size(); i++) {
                        canswer = canswer + ans.get(i);

                    }
                    blankViews[id_selected].setText(getunderlineSpan(" " + canswer + " "));
                    updateHistory(ans, option);
                    etadapter.notifyDataSetChanged();
                    tvadapter.notifyDataSetChanged();

                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * The "id" argument holds the question JSON itself; `filldata` parses it and `checkAnswer`
     * logs the same string as the question id.
     */
    public void loadData() {
        String question = getArguments().getString("id");
        L.d("loadData: " + question);
        filldata(question);

    }

    /**
     * Parse json to objects
     */
    private void filldata(String body) {
        hideloading();
        // Order matters: `fillAllOptions` seeds each answer's slots, `fillOptions(0)` loads the
        // first blank into the lists, and `addingLayout` then uses those lists to size the blanks.
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(body, FITBObject.class);
        error_msg.setVisibility(View.GONE);
        // This overwrites any saved `tempans`, so a reload from the error view starts every blank
        // empty.
        fillAllOptions();
        fillOptions(0);
        Bundle bundle = getArguments();
        // The position argument is zero-based; 1 is added for display. In Nepali mode the digit
        // comes from `URLs.nepnum` at that index.
        String qq = QuizesActivity.isnepali ? URLs.nepnum[bundle.getInt("postion") + 1] : (bundle.getInt("postion") + 1) + "";
        qno.setText(qq + ". ");
        addingLayout(mresponse.getQuestion());
        try {
            Glide.with(getActivityContext()).load(Checker.filterUrl(getActivityContext(), mresponse.getImage(), OfflineFillBlankActivity.offlineuri)).apply(RequestOptions.fitCenterTransform()).into(question_img);

        } catch (NullPointerException ee) {
            // A null image path or view ends up here, and the image is hidden.
            question_img.setVisibility(View.GONE);
        }
        try {//hint load
            if (mresponse.getReason().trim().length() > 2) {


                String hinttext = mresponse.getReason().trim();
                hint_text.getSettings().setJavaScriptEnabled(true);
                // The base URL points at the app's assets, so the relative stylesheet links
                // resolve there.
                hint_text.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>" + hinttext + "</body></HTML>", "text/html", "UTF-8", "");
                hintpresent = true;

            } else
                hintpresent = false;

        } catch (NullPointerException e) {
            // A null reason means there is no hint, so `showhint` stays inert.
            hintpresent = false;

        }


    }

    /*
          Reset all Options answers
         */
    private void fillAllResetOptions() {
        for (int i = 0; i < resetobj.getResponse().getAnswer().size(); i++) {
            String hint = resetobj.getResponse().getAnswer().get(i).getHint();
            String tempans = "";
            // If the option letters in the hint do not match the answer length, there is one empty
            // slot; otherwise there is one empty slot per answer character.
            if (hint.replace(",", "").length() != resetobj.getResponse().getAnswer().get(i).getOption().length())
                tempans = " ";
            else
                for (int j = 0; j < resetobj.getResponse().getAnswer().get(i).getOption().length(); j++) {
                    tempans = tempans + " ,";

                }

            resetobj.getResponse().getAnswer().get(i).setTempans(tempans);


        }
    }

    /*
      Fill all Options answers
     */
    private void fillAllOptions() {
        for (int i = 0; i < mresponse.getAnswer().size(); i++) {
            String hint = mresponse.getAnswer().get(i).getHint();
            String tempans = "";
            L.d(hint.replace(",", "").length() + "----" + mresponse.getAnswer().get(i).getOption().length());

            // The slot count depends on how the hint letters compare with the answer. Answer "cat"
            // with hint "ca,t" gives 3 = 3, so one slot per hint piece (2). Hint "ca,t,x,y" gives
            // 5 > 3, so a single slot. Hint "c,t" gives 2 < 3, so one slot per answer character
            // (3).
            if (mresponse.getAnswer().get(i).getHint().replace(",", "").length() == mresponse.getAnswer().get(i).getOption().length()) {
                for (int j = 0; j < mresponse.getAnswer().get(i).getHint().split(",").length; j++) {
                    tempans = tempans + " ,";

                }

            } else if (mresponse.getAnswer().get(i).getHint().replace(",", "").length() > mresponse.getAnswer().get(i).getOption().length())
                tempans = " ";
            else
                for (int j = 0; j < mresponse.getAnswer().get(i).getOption().length(); j++) {
                    tempans = tempans + " ,";

                }

            mresponse.getAnswer().get(i).setTempans(tempans);


        }
    }

    /*
     fill options
     */
    private void fillOptions(int i) {
        option.clear();
        ans.clear();
        // The empty-string checks matter because splitting "" yields `[""]`, which would add a
        // blank option or slot.
        if (!mresponse.getAnswer().get(i).getHint().equals(""))
            option.addAll(toArray(mresponse.getAnswer().get(i).getHint().split(",")));
        if (!mresponse.getAnswer().get(i).getTempans().equals(""))
            ans.addAll(toArray(mresponse.getAnswer().get(i).getTempans().split(",")));
        etadapter.notifyDataSetChanged();
        tvadapter.notifyDataSetChanged();
    }

    //merge array string to string
    public String merge(ArrayList<String> a) {
        String c = "";
        for (int i = 0; i < a.size(); i++) {
            c = c + a.get(i) + ",";

        }
        return c;
    }

    /**
     * Turns an answer into comma-joined single characters, so it can be split into one-character
     * pieces.
     */
    public String mergeChar(char[] a) {
        String c = "";
        for (int i = 0; i < a.length; i++) {
            c = c + a[i] + ",";

        }
        return c;
    }

    public ArrayList<String> toArray(String[] a) {
        ArrayList<String> split = new ArrayList<>();
        for (int i = 0; i < a.length; i++)
            split.add(a[i]);
        return split;
    }

    /**
     * Returns the text unchanged; callers still pass it with the padding spaces that `checkAnswer`
     * strips.
     */
    public String getunderlineSpan(String okAns) {

        return okAns;
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        fitb_content.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        fitb_content.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    /**
     * Shows only the error text, which the user can tap to reload.
     */
    private void showerror(String reason) {
        error_msg.setText(reason);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        fitb_content.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending Retrofit request, so its callback is not delivered after the
        // fragment stops.
        if (call != null)
            call.cancel();
    }


    @Override
    public void onClick(View v) {
        boolean selected = true;
        // Every blank before the selected one is recoloured black. The selected blank turns black
        // too, unless it is finished; in that case it and every later blank keep their colour. For
        // example, with three blanks and blank 1 selected and finished, only blank 0 turns black.
        for (int i = 0; i < no_blanks; i++) {
            if (id_selected == i) {
                try {
                    if (finish[i])
                        selected = false;
                } catch (NullPointerException e) {

                }
            }

            if (selected) {
                blankViews[i].setTextColor(getResources().getColor(android.R.color.black));
                blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);

            }
        }
        // The view id is the blank index set in `addingLayout`.
        id_selected = v.getId();
        blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        // The lists are reloaded for the new blank before the history write, so that write stores
        // the new blank's own data.
        fillOptions(v.getId());
        updateHistory(ans, option);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The `WebView` is destroyed and the field is nulled here; no code may use `hint_text`
        // after detach.
        hint_text.clearHistory();
        hint_text.clearCache(true);
        hint_text.clearView();
        hint_text.destroy();
        hint_text = null;


    }

    /**
     * Typed wrapper whose `getResponse()` yields the parsed question; `fillAllResetOptions` reads
     * `resetobj` through it.
     */
    public class FITBFragmentResponse extends ResponseObject<FITBObject> {
    }

}
