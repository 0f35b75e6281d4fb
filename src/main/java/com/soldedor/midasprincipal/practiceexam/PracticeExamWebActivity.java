/*
 * Shows a practice exam question set fetched from the server in a WebView, and lets the user open
 * the answers or pass the page to a sheet downloader. loadData sends the request using intent
 * extras and stored preferences. On success, filldata parses the JSON, keeps the ids and names,
 * and setData wraps the returned HTML with stylesheets from the assets folder. showloading,
 * hideloading and showerror each set which of the spinner, content and error views is visible. A
 * Handler-driven timer adds up the time between onStart and onStop, and onDestroy reports the
 * total through TrackEvent.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class PracticeExamWebActivity extends BaseActivity {
    @BindView(R.id.next_menu)
    TextView next_menu;
    @BindView(R.id.summery_txt)
    WebView summery_txt;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.containers)
    ScrollView containers;
    /**
     * Holds the whole page built by setData; openDialog sends it to the downloader as the "data"
     * extra.
     */
    StringBuilder hstring;
    /**
     * Stays empty until a successful response sets it; openAnswer passes whatever value it holds
     * at that moment.
     */
    String masterid="";
    String classname;
    @BindView(R.id.viewans)
    Button viewans;
    @BindView(R.id.btn_preview)
    Button btn_preview;
/**
 * Total milliseconds of finished running periods, increased on each stoptimer.
 */
long timeSwapBuff=0;
    boolean timerstatus=false;
    private long startTime = 0L;
    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity, and both runnables run there.
     */
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    /**
     * Running total of elapsed time, including the current period while the timer runs; onDestroy
     * reports this value.
     */
    long updatedTime = 0L;
    String subjectname;
    @Override
    public void activityCreated() {
        pageTitle("Practice Exam - Question Set", null,true);
        loadData();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return PracticeExamWebActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_practice_exam_web;
    }

    @OnClick(R.id.error_msg)
    public void loadData() {
        // Also bound to a tap on error_msg, so tapping the error view retries the request.
        showloading();
        // The request takes the master id, ids and mark from intent extras, and the class and
        // subject from the stored tempclassId and tempSubject preferences.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext())
                .getPracticeExam(getIntent().getStringExtra("practiceexammasterid"),getPref("tempclassId"),getPref("tempSubject"),getIntent().getStringExtra("ids"),getIntent().getStringExtra("mark")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String errorMessage, String type, int statusCode) {
                        if (getActivityContext() != null) {
                            hideloading();
                            // For status code 1 the server's type and message are shown; any other
                            // failure shows type "T" with the tap-to-reload text.
                            if (statusCode == 1) {
                                error_msg.setType(type);
                                showerror(errorMessage);
                            } else {
                                error_msg.setType("T");
                                showerror(getString(R.string.tap_to_reload));
                            }
                        }
                    }
                });
    }

    private void filldata(String data) {
        // Hidden first so that either the content or the error view ends up visible.
        hideloading();
        PResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, PResponse.class);
        // The type is lower-cased before comparison, so "Success" passes too; any other value
        // shows the server's message with type "S".
        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            setData(response.getResponse().getHtml());
            // These values are kept for openAnswer and for the downloader intent in openDialog.
            masterid=response.getResponse().getPracticemasterid();
            classname=response.getResponse().getClassname();
            subjectname=response.getResponse().getSubjectname();
        } else {
            error_msg.setType("S");
            showerror(response.getMessage());
        }
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        containers.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        containers.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String msg) {
        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        containers.setVisibility(View.GONE);
    }

    private void setData(String data) {
        hstring = new StringBuilder();
        // Relative stylesheet links resolve against the base URL given to loadDataWithBaseURL
        // below, so math.css and mathmml.css load from the assets folder.
        hstring.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>");
        hstring.append(data.trim());
        hstring.append("</body></HTML>");
        summery_txt.getSettings().setJavaScriptEnabled(true);
        summery_txt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The preview item starts hidden in onCreateOptionsMenu and becomes visible only
                // once the page has loaded, and only for AppType "T".
                if(AppType.getType().equals("T")){
                    toolbar.getMenu().findItem(R.id.action_preview).setVisible(true);
                }
            }
        });
        summery_txt.loadDataWithBaseURL("file:///android_asset/", hstring.toString(), "text/html", "UTF-8", "");

    }
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        if(AppType.getType().equals("T")){
            getMenuInflater().inflate( R.menu.preview_menu, menu);
            // Inflated but hidden, so preview is offered only after onPageFinished.
            menu.findItem(R.id.action_preview).setVisible(false);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button finishes the activity, and the preview item opens the same dialog as
        // next_menu.
        switch (id) {
            case android.R.id.home:
                endActivity();
                break;
            case R.id.action_preview:
                openDialog();
                break;
        }
        return true;
    }
    @OnClick(R.id.next_menu)
    public void openDialog() {
        final Dialog dialog = new Dialog(PracticeExamWebActivity.this,R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_seller_code);
        TextView view = dialog.findViewById(R.id.msg);
        final EditText et_schoolname = dialog.findViewById(R.id.et_sellercode);
        final EditText et_address = dialog.findViewById(R.id.et_address);
        LinearLayout t_container = dialog.findViewById(R.id.t_container);
        Button btn_sellercode = dialog.findViewById(R.id.btn_sellercode);
        et_schoolname.setInputType(InputType.TYPE_CLASS_TEXT);
        t_container.setVisibility(View.VISIBLE);
        view.setText("Enter your school name");
        et_schoolname.setHint("Enter name here");
        btn_sellercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is rejected only when both fields are empty; a school name with a blank
                // address is enough to continue.
                if (et_schoolname.getText().toString().length() == 0 && et_address.getText().toString().length() == 0) {
                    Toast.makeText(PracticeExamWebActivity.this, "Please fill the form.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivityContext(), PracticeExamSheetDownloaderActivity.class);
                    intent.putExtra("schoolname",et_schoolname.getText().toString());
                    intent.putExtra("address",et_address.getText().toString());
                    // The full wrapped HTML is passed, including the stylesheet links and body
                    // tags.
                    intent.putExtra("data",hstring.toString());
                    intent.putExtra("subjectname",subjectname);
                    intent.putExtra("classname",classname);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }


    @OnClick(R.id.viewans)
    public void openAnswer() {
        startActivity(new Intent(PracticeExamWebActivity.this, AnswerSheetActivity.class).putExtra("masterid", masterid));
    }

    public class PResponse extends ResponseObject<PracticeResponse> {
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Records a new start, cancels the checker loop and posts the update loop to run at once.
     */
    public void starttimer() {
        timerstatus=true;
        startTime = SystemClock.uptimeMillis();
        stopchecker();
        customHandler.postDelayed(updateTimerThread, 0);
    }
    /**
     * Adds the finished period to the total. For example, a run of 5000 ms followed by one of 3000
     * ms leaves timeSwapBuff and updatedTime at 8000.
     */
    public void stoptimer() {
        timerstatus=false;
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        timeSwapBuff += timeInMilliseconds;
        updatedTime = timeSwapBuff;
        customHandler.removeCallbacks(updateTimerThread);
        stopchecker();
    }

    /**
     * Posts the checker loop, which then reposts itself every second until stopchecker removes it.
     */
    public void startchecker() {
        customHandler.postDelayed(checkerThread, 0);
    }

    public void stopchecker() {
        customHandler.removeCallbacks(checkerThread);
    }

    // Restarts the timer whenever it is not running
    private Runnable checkerThread = new Runnable() {
        public void run() {
            if(!timerstatus)
                starttimer();
            // Reposts every second, so the timer is restarted within about a second of stopping
            // while the checker is active.
            customHandler.postDelayed(this, 1000);
        }
    };
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            // When timerstatus is false the loop does not repost, so it ends on its own after
            // stoptimer.
            if(timerstatus) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
                // Adds the live period to the stored total without changing timeSwapBuff.
                updatedTime = timeSwapBuff + timeInMilliseconds;
                customHandler.postDelayed(this, 1000);
            }
        }

    };
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen adds the current period to the total; onStart begins a new period on
        // return.
        stoptimer();
    }
    @Override
    protected void onStart() {
        super.onStart();
        starttimer();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the total time in milliseconds as a string, along with the stored subject and
        // chapter preferences and the "PE" and "Question" labels.
        TrackEvent.TrackDuration(getActivityContext(),getPref("tempSubject"),getPref("tempChapter"),"PE","Question",""+updatedTime);
    }
}
