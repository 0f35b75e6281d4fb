/*
 * Runs one fill-in-the-blank question: loadData fetches it, and filldata parses it into mresponse,
 * seeds every blank's slots, builds the sentence with tappable blanks in question_coll and loads
 * an optional hint page. Per-blank state lives in mresponse's answer entries as comma-joined
 * tempans (slots) and hint (option tiles). ans and option hold the unpacked copy for the blank at
 * id_selected, and the two grids render those lists. Tapping an option fills the first empty slot
 * and tapping a slot empties it; once a blank's slots are all filled, checkAnswer colours each
 * finished blank and, when every blank is finished, records an attempt in shared preferences.
 */
package com.soldedor.midasprincipal.eclass.fillintheblank;

import android.app.Activity;
import android.graphics.PorterDuff;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.StaticGridView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FillBlankFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Indexed by blank number, which is also each blank view's id; it has one more element than
     * there are blanks, and that last element stays null.
     */
    TextView[] blankViews;
    StaticGridView answerlist, optionslist;
    EditTextAdapter etadapter;
    TextViewAdapter tvadapter;
    Animation slideup;
    Animation slidedown;
    Animation animShake;
    ArrayList<String> ans;
    ArrayList<String> option;
    int no_blanks;
    RelativeLayout fitb_content;
    TextView error_msg;
    TextView qno;
    ProgressBar loading_spinner;
    FlowLayout question_coll;
    ImageView question_img;
    LinearLayout hint_content;
    WebView hint_text;
    /**
     * Index of the blank whose slots and options ans and option currently hold; onClick changes
     * it.
     */
    int id_selected = 0;
    String canswer = " ";
    Call<JsonObject> call;
    /**
     * finish[i] turns true when every slot of blank i is filled; it stays null, not false, until
     * that blank is first touched.
     */
    Boolean[] finish;
    Boolean hintpresent = false;
    /**
     * Set once a finished blank matches its answer; while set, checkAnswer skips the correct
     * sound, and emptying a slot clears it.
     */
    Boolean completed = false;
    FITBFragmentResponse mresponse, resetobj;
    AlphaAnimation blinkanimation;
    int option_height;
    String resetString = "";

    public FillBlankFragment() {
        // Required empty public constructor
    }


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        slideup = AnimationUtils.loadAnimation(getActivityContext(), R.anim.enter);
        slidedown = AnimationUtils.loadAnimation(getActivityContext(), R.anim.exit);
        blinkanimation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        blinkanimation.setDuration(300);
        blinkanimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        blinkanimation.setRepeatCount(3);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        animShake = AnimationUtils.loadAnimation(getActivityContext(), R.anim.shake);
        option = new ArrayList<>();
        ans = new ArrayList<>();
        etadapter = new EditTextAdapter(getActivityContext(), ans);
        tvadapter = new TextViewAdapter(getActivityContext(), option);
        // The adapters wrap these two list instances, so fillOptions must refill them in place
        // rather than replace them for the grids to follow.
        answerlist.setAdapter(etadapter);
        optionslist.setAdapter(tvadapter);
        loadData();
        optionslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Puts the tapped option into the first empty slot (one holding a single space); the
            // option stays in the list and can be used again. Example: slots ["c"," "] and a tap
            // on "a" give ["c","a"], the blank shows " ca ", and since no slot is empty
            // checkAnswer runs. With no empty slot the tap changes nothing but still rebuilds the
            // text and rechecks.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Checker.tapsound(getContext());
                blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                finish[id_selected] = false;
                for (int i = 0; i < ans.size(); i++) {
                    if (ans.get(i).equals(" ")) {
                        ans.set(i, option.get(position));
                        break;
                    }
                }

                // The loop leaves finish true only when no slot is left empty.
                String all = "";
                finish[id_selected] = true;
                for (int i = 0; i < ans.size(); i++) {
                    all += ans.get(i);
                    if (ans.get(i).equals(" ")) {
                        finish[id_selected] = false;
                    }
                }

                blankViews[id_selected].setText(getunderlineSpan(" " + all + " "));
                // Saves slots and options back into the current answer entry so they survive a
                // switch to another blank.
                updateHistory(ans, option);

                etadapter.notifyDataSetChanged();
                tvadapter.notifyDataSetChanged();

                if (finish[id_selected]) {
                    checkAnswer(false);
                }
            }
        });
        answerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Empties the tapped slot and redraws the blank; a tap on an already empty slot
            // changes no slot. Either way the blank is marked unfinished, so it is checked again
            // only when the options grid fills its last slot.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                completed = false;
                Checker.tapsound(getContext());
                hidehint();
                blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                finish[id_selected] = false;
                if (!ans.get(position).equals(" ")) {
                    ans.set(position, " ");

                    String all = "";
                    for (int i = 0; i < ans.size(); i++) {
                        all += ans.get(i);
                    }

                    blankViews[id_selected].setText(getunderlineSpan(" " + all + " "));

                    updateHistory(ans, option);

                    etadapter.notifyDataSetChanged();
                    tvadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Writes the comma-joined slots and options into the answer entry at id_selected; fillOptions
     * reads the same two fields back, so a blank restores exactly what was left in it.
     */
    private void updateHistory(ArrayList<String> te, ArrayList<String> option) {
        mresponse.getResponse().getAnswer().get(id_selected).setTempans(merge(te));
        mresponse.getResponse().getAnswer().get(id_selected).setHint(merge(option));
    }

    /**
     * Splits the question on the blank marker and adds one TextView per word to question_coll,
     * with a tappable blank view between consecutive pieces. Padding with spaces keeps a leading
     * or trailing piece when the question starts or ends with a blank, since split drops trailing
     * empty strings, so there are always blanks plus one pieces. Example: "The ::BLANK:: sat"
     * gives " The " and " sat ", so no_blanks is 1.
     */
    private void addingLayout(String text) {
        int num = 0;
        String blankdat = "::BLANK::";
        text = " " + text + " ";
        final String[] blankplits = text.split(blankdat);

        no_blanks = blankplits.length - 1;
        finish = new Boolean[no_blanks];

        TextView[] textviews = new TextView[blankplits.length];
        blankViews = new TextView[blankplits.length];
        synchronized (this) {
            for (int i = 0; i < blankplits.length; i++) {
                String[] tempwords = blankplits[i].split(" ");

                for (int j = 0; j < tempwords.length; j++) {
                    TextView tex = new TextView(getActivityContext());
                    tex.setText(tempwords[j] + " ");
                    question_coll.addView(tex);
                }

                if (i < textviews.length - 1) {
                    TextView tex = new TextView(getActivityContext());
                    // The width comes from ans.size(), the slot count of the blank filldata loaded
                    // just before (blank 0): 28 pixels per character including the two padding
                    // spaces, so three slots give 140.
                    String space = "";
                    for (int j = 0; j < ans.size(); j++) {
                        space += " ";
                    }
                    tex.setText(getunderlineSpan(" " + space + " "));
                    question_coll.addView(tex);
                    blankViews[i] = tex;
                    // The id is the blank's index, which onClick reads back to pick the blank.
                    blankViews[i].setId(num);
                    blankViews[i].setWidth(28 * (space.length() + 2));
                    blankViews[i].setGravity(Gravity.CENTER);
                    blankViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.dropdown));
                    blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                    tex.setOnClickListener(this);
                    if (i == 0) {
                        blankViews[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    }
                    num++;
                }
            }
        }
    }

    // The blank text is returned as is; no span is applied.
    public String getunderlineSpan(String text) {
        return text;
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_fillblank;
    }

    /**
     * Checks every blank, not only the selected one, by stripping the two padding spaces from the
     * shown text and comparing the rest with the entry's option. At most the first correct blank
     * in a call reaches the correct sound, because completed is set right after it. An attempt is
     * recorded only when every blank is finished: Y when all match, which also shows the hint, N
     * otherwise; with reset true nothing is recorded and no sound is played.
     */
    public void checkAnswer(Boolean reset) {
        String id = getArguments().getString("id");
        try {
            Boolean allfilled = true;
            Boolean origin = true;
            Boolean haveReviewed[] = new Boolean[blankViews.length - 1];
            for (int i = 0; i < blankViews.length - 1; i++) {
                // A blank never touched is still null here and counts as not filled.
                if (Boolean.TRUE.equals(finish[i])) {
                    String data = blankViews[i].getText().toString();
                    if (data.substring(1, data.length() - 1).equals(mresponse.getResponse().getAnswer().get(i).getOption())) {
                        if (!reset && !completed) {
                            Checker.correctsound(getContext());
                        }
                        blankViews[i].setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                        blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.holo_green_dark), PorterDuff.Mode.SRC_IN);
                        completed = true;
                    } else {
                        if (!reset) {
                            Checker.wrongsound(getContext());
                        }
                        blankViews[i].setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.holo_red_dark), PorterDuff.Mode.SRC_IN);
                        blankViews[i].startAnimation(animShake);
                        origin = false;
                    }
                } else {
                    allfilled = false;
                }
            }

            if (allfilled) {
                if (origin) {
                    if (!reset) {
                        trackarray(id, "Y");
                    }
                    showhint();
                } else {
                    if (!reset) {
                        trackarray(id, "N");
                    }
                }
            }
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Fills the selected blank with its correct answer: the answer is split into single
     * characters, and for each slot existinHint finds how many next characters join into one
     * option tile. Example: answer "cat", options ["ca","t"] and two slots give slot 0 = "ca" and
     * slot 1 = "t". A slot with no matching run stays a single space and start does not move.
     * checkAnswer(true) then colours without sound or tracking.
     */
    public void callHint() {
        try {
            finish[id_selected] = true;
            blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            char[] s = mresponse.getResponse().getAnswer().get(id_selected).getOption().trim().toCharArray();
            L.d(mergeChar(s));
            String[] stringArray = mergeChar(s).split(",");

            ArrayList<String> datalist = toArray(stringArray);
            int start = 0;
            for (int i = 0; i < ans.size(); i++) {
                int end = existinHint(datalist, start, 1);
                String word = "";
                for (int j = start; j < (start + end); j++) {
                    word = word + datalist.get(j);
                }
                ans.set(i, word.length() < 1 ? " " : word);
                start += end;
            }
            String all = "";
            for (int i = 0; i < ans.size(); i++) {
                all += ans.get(i);
            }
            blankViews[id_selected].setText(getunderlineSpan(" " + all + " "));
            updateHistory(ans, option);
            etadapter.notifyDataSetChanged();
            tvadapter.notifyDataSetChanged();

            checkAnswer(true);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the smallest length of a run of characters from start whose concatenation is an
     * option, trying lengths 1, 2 and up until start + length reaches the list size, and 0 when
     * none match.
     */
    private int existinHint(ArrayList<String> datalist, int start, int length) {

        String word = "";
        for (int j = start; j < Math.min(start + length, datalist.size()); j++) {
            word += datalist.get(j);
        }
        if (option.contains(word)) {
            return length;
        } else if ((start + length) < datalist.size()) {
            return existinHint(datalist, start, length + 1);
        } else {
            return 0;
        }
    }

    /**
     * Slides up only when the hint is hidden and filldata found a reason text, so repeated calls
     * do not replay it.
     */
    public void showhint() {
        if (hint_content.getVisibility() == View.GONE && hintpresent) {
            hint_content.startAnimation(slideup);
            hint_content.setVisibility(View.VISIBLE);
        }
    }

    public void hidehint() {
        hint_content.startAnimation(slidedown);
        hint_content.setVisibility(View.GONE);
    }

    /**
     * Appends one attempt to the JSON array stored under fillinblankTrack, which loadData sends
     * with the next request. duration is milliseconds since FillBlankActivity.stime, and stime is
     * reset to now afterwards, so each entry measures from the previous attempt. The Gson object
     * passes through its string form because JSONArray.put takes org.json values. A stored value
     * that does not parse as a JSON array records nothing.
     */
    public void trackarray(String id, String status) {
        String track = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), "fillinblankTrack", "[]");
        try {
            JSONArray result = new JSONArray(track);
            JsonObject jsonObject = new JsonObject();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String formattedDate = df.format(c.getTime());
            jsonObject.addProperty("time", formattedDate);
            jsonObject.addProperty("duration", Calendar.getInstance().getTimeInMillis() - FillBlankActivity.stime);
            jsonObject.addProperty("questionid", id);

            jsonObject.addProperty("iscorrect", status);

            result.put(new JSONObject(jsonObject.toString()));
            setPref("fillinblankTrack", result.toString());
            FillBlankActivity.stime = Calendar.getInstance().getTimeInMillis();
            L.d("Track-->" + AppController.get(getActivity()).getGson().toJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every filled slot of the selected blank, redrawing and saving after each one, after
     * marking it unfinished and hiding the hint.
     */
    public void resetAnswer() {
        try {
            finish[id_selected] = false;
            hidehint();
            blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            for (int i = 0; i < ans.size(); i++) {
                if (!ans.get(i).equals(" ")) {
                    L.d("--" + ans.get(i) + "---");
                    ans.set(i, " ");

                    String all = "";
                    for (int j = 0; j < ans.size(); j++) {
                        all += ans.get(j);
                    }
                    blankViews[id_selected].setText(getunderlineSpan(" " + all + " "));
                    updateHistory(ans, option);

                    etadapter.notifyDataSetChanged();
                    tvadapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the question id with the stored attempt log, chapter and subject. call is kept so
     * onStop can cancel it; a successful reply clears it, so onStart reloads only a request
     * cancelled before it finished. Both callbacks do nothing once the fragment has no activity.
     */
    public void loadData() {
        showloading();
        final String id = getArguments().getString("id");
        call = AppController.getService1(getActivityContext()).getFillInTheBlankQuestion(id, getPref("fillinblankTrack"), "FITB", getPref("tempChapter"), getPref("tempSubject"));
        new SetRequest().get(getActivityContext())
                .set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                FillBlankFragment.this.call = null;
                if (getActivityContext() != null)
                    filldata(response.toString());
            }

            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {

                    hideloading();
                    // Code 1 shows the message as given; every other code asks the user to
                    // tap error_msg, which reloads.
                    if (code == 1) {
                        showerror(message);
                    } else {
                        showerror(getString(R.string.tap_to_reload));
                    }
                }
            }
        });


    }

    /**
     * fillAllOptions and fillOptions(0) must run before addingLayout, since the blank widths come
     * from ans.size(). The shown number is the postion argument plus one, taken from URLs.nepnum
     * when QuizesActivity.isnepali is set. A reason longer than two trimmed characters is wrapped
     * in an HTML page loaded with the asset folder as base, so math.css and mathmml.css resolve
     * from the app's assets; otherwise hintpresent stays false and showhint does nothing.
     */
    private void filldata(String response) {
        hideloading();
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(response, FillBlankFragment.FITBFragmentResponse.class);
        if (mresponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            fillAllOptions();
            fillOptions(0);
            int i = getArguments().getInt("postion") + 1;
            String mark;
            if (QuizesActivity.isnepali) {
                mark = URLs.nepnum[i];
            } else {
                mark = "" + i;
            }
            qno.setText((mark) + ". ");
            addingLayout(mresponse.getResponse().getQuestion());
            try {
                Glide.with(getActivityContext()).load(mresponse.getResponse().getImage()).apply(RequestOptions.fitCenterTransform()).into(question_img);
            } catch (NullPointerException e) {
                question_img.setVisibility(View.GONE);
            }
            try {
                if (mresponse.getResponse().getReason().trim().length() > 2) {
                    final String reason = mresponse.getResponse().getReason().trim();
                    hint_text.getSettings().setJavaScriptEnabled(true);
                    final String mimeType = "text/html";
                    final String encoding = "UTF-8";
                    String text = "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                            "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>" + reason + "</body></HTML>";
                    String base = "file:///android_asset/";
                    hint_text.loadDataWithBaseURL(base, text, mimeType, encoding, "");
                    hintpresent = true;
                } else {
                    hintpresent = false;
                }
            } catch (NullPointerException e) {
                hintpresent = false;
            }
        } else {
            showerror(mresponse.getMessage());
        }
    }

    /**
     * Seeds tempans for every answer of resetobj: one empty slot per answer character when the
     * tiles, commas removed, have as many characters as the answer, and a single empty slot
     * otherwise.
     */
    private void fillAllResetOptions() {
        for (int k = 0; k < resetobj.getResponse().getAnswer().size(); k++) {
            String temp = resetobj.getResponse().getAnswer().get(k).getHint();

            String tempAns = "";
            if (temp.replace(",", "").length() != resetobj.getResponse().getAnswer().get(k).getOption().length())
            {
                tempAns = " ";
            } else {
                for (int l = 0; l < resetobj.getResponse().getAnswer().get(k).getOption().length(); l++) {
                    tempAns = tempAns + " ,";
                }
            }
            resetobj.getResponse().getAnswer().get(k).setTempans(tempAns);
        }
    }

    /**
     * Seeds tempans for every answer by comparing the characters in its tiles with the answer
     * length. Equal: one empty slot per tile, e.g. answer "cat" with tiles "c,a,t" gives three
     * slots. More tile characters: one slot for the whole answer. Fewer: one slot per answer
     * character, e.g. "cat" with tile "ca" gives three.
     */
    private void fillAllOptions() {
        for (int k = 0; k < mresponse.getResponse().getAnswer().size(); k++) {
            String temp = mresponse.getResponse().getAnswer().get(k).getHint();

            String tempAns = "";
            L.d(temp.replace(",", "").length() + "----" + mresponse.getResponse().getAnswer().get(k).getOption().length());

            if (mresponse.getResponse().getAnswer().get(k).getHint().replace(",", "").length() == mresponse.getResponse().getAnswer().get(k).getOption().length())
            {
                for (int l = 0; l < mresponse.getResponse().getAnswer().get(k).getHint().split(",").length; l++) {
                    tempAns = tempAns + " ,";
                }
            } else if (mresponse.getResponse().getAnswer().get(k).getHint().replace(",", "").length() > mresponse.getResponse().getAnswer().get(k).getOption().length()) {
                tempAns = " ";
            } else
            {
                for (int l = 0; l < mresponse.getResponse().getAnswer().get(k).getOption().length(); l++)
                    tempAns = tempAns + " ,";
            }

            mresponse.getResponse().getAnswer().get(k).setTempans(tempAns);
        }
    }

    /**
     * Refills ans and option in place from the stored fields of blank i. An empty string is
     * skipped because splitting it yields one empty element, which would add a blank tile or slot.
     * Splitting " , , ," gives three single-space slots.
     */
    private void fillOptions(int i) {
        option.clear();
        ans.clear();
        if (!mresponse.getResponse().getAnswer().get(i).getHint().equals("")) {
            option.addAll(toArray(mresponse.getResponse().getAnswer().get(i).getHint().split(",")));
        }
        if (!mresponse.getResponse().getAnswer().get(i).getTempans().equals("")) {
            ans.addAll(toArray(mresponse.getResponse().getAnswer().get(i).getTempans().split(",")));
        }
        etadapter.notifyDataSetChanged();
        tvadapter.notifyDataSetChanged();
    }

    /**
     * Each item gets a trailing comma, e.g. ["c","a"] becomes "c,a,"; split drops the trailing
     * empty piece, so splitting on commas gives the list back, and a single-space slot survives as
     * " ".
     */
    public String merge(ArrayList<String> datas) {
        String s = "";
        for (int i = 0; i < datas.size(); i++) {
            s = s.concat(datas.get(i) + ",");
        }
        return s;
    }

    /**
     * Same joining for characters, e.g. "cat" becomes "c,a,t,", which callHint splits into one
     * string per character.
     */
    public String mergeChar(char[] datas) {
        String s = "";
        for (int i = 0; i < datas.length; i++) {
            s = s.concat(datas[i] + ",");
        }
        return s;
    }

    public ArrayList<String> toArray(String[] data) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }
        return list;
    }

    /**
     * After each of these three methods exactly one of spinner, content and error text is visible.
     */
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

    private void showerror(String err) {
        error_msg.setText(err);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        fitb_content.setVisibility(View.GONE);
    }

    /**
     * Cancelling here lets onStart tell an interrupted request from a finished one, which left
     * call null.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (call != null && call.isCanceled())
            loadData();
    }

    /**
     * Handles a tap on a blank view, whose id is its index. Blanks are tinted black in order until
     * the loop reaches the previously selected blank; if that blank is finished, it and every
     * blank after it keep their colour. A never-finished blank has a null flag, and the unboxing
     * exception is caught so the tint still applies. The tapped blank then becomes current and its
     * saved slots and options load.
     */
    @Override
    public void onClick(View v) {


        Boolean dummy = true;

        for (int i = 0; i < no_blanks; i++) {
            if (id_selected == i) {
                try {
                    if (finish[i]) {
                        dummy = false;
                    }
                } catch (NullPointerException npe) {

                }
            }
            if (dummy) {
                blankViews[i].setTextColor(getResources().getColor(android.R.color.black));
                blankViews[i].getBackground().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
            }
        }

        id_selected = v.getId();
        blankViews[id_selected].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        blankViews[id_selected].getBackground().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        fillOptions(v.getId());
        updateHistory(ans, option);
    }

    /**
     * The WebView is destroyed and its field nulled here, so nothing may use hint_text after
     * detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        hint_text.clearHistory();

        // NOTE: clears RAM cache, if you pass true, it will also clear the disk cache.

        hint_text.clearCache(true);

        hint_text.clearView();
        hint_text.destroy();
        hint_text = null;
    }

    /**
     * Gson target type for the question reply; filldata reads its type, message and response.
     */
    public class FITBFragmentResponse extends ResponseObject<FITBObject> {

    }
}
