/*
 * Builds a printable practice-exam sheet from intent extras: a school name, an address and an HTML
 * body, with a heading added on top. The sheet is rendered in a WebView. Once the page finishes
 * loading the save button appears, and tapping it hands a print adapter for the WebView to
 * Checker.savePic under a generated name. receivingIntent has to fill the fields before
 * loadWebView reads them.
 */
package com.soldedor.midasprincipal.practiceexam;

import android.app.Activity;
import android.os.Build;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Checker;

public class PracticeExamSheetDownloaderActivity extends BaseActivity {

    // Views are bound by PracticeExamSheetDownloaderActivity$$ViewBinder
    WebView summery_txt;
    Button btn_save;

    /**
     * All five come from intent extras in receivingIntent and are read by loadWebView and savePic.
     */
    String schoolname,address,data,subjectname,classname;

    StringBuilder hstring;
    @Override
    public Activity getActivityContext(){
        return this;
    }

    @Override
    public int myLayout(){
        return R.layout.activity_practice_exam_sheet_downloader;
    }

    @Override
    public void activityCreated(){
        pageTitle("Practice Exam", null, true);
        receivingIntent();

        loadWebView();
    }

    /**
     * Above KITKAT_WATCH (API 20) the adapter takes a document name; otherwise the no-argument
     * form is used. Either way the name passed to Checker is the class name, a space, the subject
     * name, and then the current millisecond count with no separator.
     */
    public void savePic() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            PrintDocumentAdapter printAdapter = summery_txt.createPrintDocumentAdapter(classname + " " + subjectname + System.currentTimeMillis());
            Checker.savePic(PracticeExamSheetDownloaderActivity.this, printAdapter, classname + " " + subjectname + System.currentTimeMillis());
        } else {
            PrintDocumentAdapter printAdapter = summery_txt.createPrintDocumentAdapter();
            Checker.savePic(PracticeExamSheetDownloaderActivity.this, printAdapter, classname + " " + subjectname + System.currentTimeMillis());
        }
    }

    private void loadWebView() {
        hstring=new StringBuilder();
        hstring.append("<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>");
        // String.valueOf turns a missing extra into the text "null", and htmlEncode escapes the
        // school name and address. The data body, by contrast, is added as raw HTML.
        hstring.append("<div style=\"text-align:center; padding-bottom:8px     \"> <div ><h2 style=\"margin:0 !important;\">" + TextUtils.htmlEncode(String.valueOf(schoolname)) + "</h2></div>");
        hstring.append("<div><small  style=\"font-size:14px; !important\">" + TextUtils.htmlEncode(String.valueOf(address)) + "</small></div></div>");
        hstring.append(data.trim());
        hstring.append("</body></HTML>");


        summery_txt.getSettings().setJavaScriptEnabled(true);

        // The save button is shown once the page has been rendered
        summery_txt.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                btn_save.setVisibility(View.VISIBLE);

            }
        });
        // The asset base URL lets the stylesheet links resolve to app assets.
        summery_txt.loadDataWithBaseURL("file:///android_asset/", hstring.toString(), "text/html", "UTF-8", "");
    }

    /**
     * Must run before loadWebView, which reads schoolname, address and data.
     */
    private void receivingIntent() {
        schoolname=getIntent().getStringExtra("schoolname");
        address=getIntent().getStringExtra("address");
        data=getIntent().getStringExtra("data");
        subjectname=getIntent().getStringExtra("subjectname");
        classname=getIntent().getStringExtra("classname");
    }
}
