/*
 * Shows one homework question set as HTML in a WebView and lets the user assign it to students.
 * For the "T" app type it also offers a preview, which sends the same HTML, plus a school name and
 * address, to the practice exam sheet downloader. activityCreated reads the intent extras and
 * calls loadData. The response flows through filldata to setData, which stores the built page in
 * hstring for openDialog to forward later. showloading, hideloading and showerror switch which of
 * the spinner, WebView and error view is visible. The preview menu item stays hidden until a page
 * finishes loading.
 */
package com.soldedor.midasprincipal.myhomework.teacher.viewquestionset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.myhomework.teacher.assign.AssignStudentActivity;
import com.soldedor.midasprincipal.practiceexam.PracticeExamSheetDownloaderActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class QuestionSaveActivity extends BaseActivity {

    @Override
    public Activity getActivityContext() {
        return this;
    }


    WebView question_view;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    Button assign_btn;

    /**
     * classname and subjectname come from the intent and are only forwarded to the downloader by
     * openDialog.
     */
    String masterid,classname,subjectname;
    /**
     * Holds the full HTML page that setData builds on each successful load; openDialog sends it as
     * the "data" extra.
     */
    StringBuilder hstring;

    @Override
    public void activityCreated() {
        // If setting the title from the intent throws, the page falls back to the title
        // "Questions".
        try {
                pageTitle(getIntent().getStringExtra("title"), null, true);

        }
        catch (Exception e){
            pageTitle("Questions", null, true);

        }
        masterid=getIntent().getStringExtra("id");

        classname=getIntent().getStringExtra("classname");
        subjectname=getIntent().getStringExtra("subjectname");

        loadData();

    }

    /**
     * Passes the same "id" extra on, so the assignment screen works on the question set shown
     * here.
     */
    public void assign_btn(){
       startActivity(new Intent(getActivityContext(), AssignStudentActivity.class).putExtra("id", getIntent().getStringExtra("id")));
    }

    @Override
    public int myLayout() {
        return R.layout.activity_que_select;
    }

    @Override
    public void endActivity() {
        // Called by the home item in onOptionsItemSelected; it reports RESULT_OK to the caller
        // before finishing.
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Requests the homework view for the intent's id. The error view's click, wired by the binder,
     * calls this again to retry.
     */
    public void loadData() {
        showloading();
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkView(getIntent().getStringExtra("id")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() == null) return;
                        filldata(object.toString());
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() == null) return;
                        hideloading();
                        // Code 1 carries a server message and an error type, which are shown as
                        // they are. Any other code shows the generic tap-to-reload text with type
                        // "T".
                        if (code == 1) {
                            error_msg.setType(type);
                            showerror(msg);
                        } else {
                            error_msg.setType("T");
                            showerror(getString(R.string.tap_to_reload));
                        }
                    }
                });

    }


    private void filldata(String response) {
        hideloading();
        // The JSON object is turned back into a string and parsed into MHVResponse, whose response
        // field holds the question HTML.
        MHVResponse response1 = AppController.get(getActivityContext()).getGson().fromJson(response, MHVResponse.class);
        // The type check ignores case, so "Success" counts. Any other type shows the server
        // message with error type "S".
        if (response1.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            setData(response1.getResponse());
        } else {
            error_msg.setType("S");
            showerror(response1.getMessage());
        }
    }

    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        question_view.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        // This shows the WebView, so the error paths call showerror after it to hide the WebView
        // again.
        loading_spinner.setVisibility(View.GONE);
        question_view.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String msg) {
        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        question_view.setVisibility(View.GONE);
    }

    private void setData(String question) {
        hstring = new StringBuilder();
        hstring.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>");
        hstring.append(question.trim());
        hstring.append("</body></HTML>");
        question_view.getSettings().setJavaScriptEnabled(true);
        question_view.setWebViewClient(( new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The preview item exists only when onCreateOptionsMenu inflated it for type "T".
                // It is revealed only once the page has rendered.
                if(AppType.getType().equals("T")) {
                    toolbar.getMenu().findItem(R.id.action_preview).setVisible(true);
                }
            }
        } ));
        question_view.loadDataWithBaseURL("file:///android_asset/", hstring.toString(), "text/html", "UTF-8", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the "T" app type gets the preview menu, and its item starts hidden until the page
        // from setData finishes loading. Other types get no menu items.
        if(AppType.getType().equals("T")) {
            getMenuInflater().inflate(R.menu.preview_menu, menu);
            menu.findItem(R.id.action_preview).setVisible(false);
        }
    return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                endActivity();
                break;
            case R.id.action_preview:
                 openDialog();

        }
        return true;
    }

  /**
   * Reuses the seller-code dialog layout as a form for a school name and an address.
   */
  public void openDialog() {
        final Dialog dialog = new Dialog(this,R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_seller_code);
        TextView view=(TextView)dialog.findViewById(R.id.msg);
        final EditText     et_schoolname=(EditText) dialog.findViewById(R.id.et_sellercode);
        final EditText     et_address=(EditText) dialog.findViewById(R.id.et_address);
        LinearLayout   t_container=(LinearLayout)dialog.findViewById(R.id.t_container);
        Button         btn_sellercode=(Button) dialog.findViewById(R.id.btn_sellercode);
        et_schoolname.setInputType(InputType.TYPE_CLASS_TEXT);
        t_container.setVisibility(View.VISIBLE);
            view.setText("Enter your school name");
            et_schoolname.setHint("Enter name here");
        btn_sellercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One non-empty field is enough to continue. If both are empty, a toast is shown
                // and the dialog stays open.
                if(et_schoolname.getText().toString().length()!=0 || et_address.getText().toString().length()!=0){
                Intent intent=new Intent(getActivityContext(),PracticeExamSheetDownloaderActivity.class);
                intent.putExtra("schoolname",et_schoolname.getText().toString());
                intent.putExtra("address",et_address.getText().toString());
                // The page built by setData is passed along with the entered school details and
                // the class and subject names.
                intent.putExtra("data",hstring.toString());
                intent.putExtra("subjectname",subjectname);
                intent.putExtra("classname",classname);
                startActivity(intent);
                dialog.dismiss();}
                else Toast.makeText(QuestionSaveActivity.this, "Please fill the form.", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Typed wrapper so that Gson parses the response field as a String.
     */
    public class MHVResponse extends ResponseObject<String> {
    }


}
