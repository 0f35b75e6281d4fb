/*
 * Screen that lets the user either download a chapter's quiz for offline use or open it online. On
 * the offline path, startprocess asks for storage permission, fetches the question data and stores
 * it as JSON in shared preferences under the chapter code. Unless the intent marks the chapter
 * complete, it then calls startdownloadprocess, which fetches the list of media files and, once
 * the user confirms, downloads them one at a time into a per-chapter folder. startdownload and the
 * status listener share p, c, mfiles and loader: each completed download whose id matches c
 * advances p and starts the next file, and a failure closes the screen. The online path picks the
 * quiz activity from Mtype.
 */
package com.soldedor.midasprincipal.offlineeclass;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceActivity;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerActivity;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.LoaderDialog;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.Oncancledialog;
import com.soldedor.midasprincipal.util.customView.SwipDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryError;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineModeActivity extends AppCompatActivity {
    @BindView(R.id.offline)
    LinearLayout offline;
    @BindView(R.id.online)
    LinearLayout online;

    ProgressDialog pd;

    /**
     * Filled from the intent in onCreate; chapcode is both the preference key and the folder name
     * for the offline copy, and Mtype selects the quiz type.
     */
    String chapid = "", chapcode = "", Mtype = "";

    /**
     * When true, only the question JSON is saved and the file download step is skipped.
     */
    Boolean iscomplete = false;

    List<String> files;
    @BindView(R.id.guidetitle)
    TextView guidetitle;
    @BindView(R.id.downloadtitle)
    TextView downloadtitle;
    @BindView(R.id.playonline)
    TextView playonline;
    @BindView(R.id.goback)
    ImageView goback;

    PermissionHelper permissionHelper;

    public void setPref(String key, String val) {
        SharedPreferencesHelper.setSharedPreferences(getActivityContext(), key, val);
    }

    /**
     * Key for the saved offline data; for example, with chapcode "C1" the JSON is stored under
     * "C1" and the presence flag under "C1ispresent".
     */
    public String getofflineTag() {
        return chapcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_mode);
        ButterKnife.bind(this);
        chaptername = getIntent().getStringExtra("title");
        guidetitle.setTypeface(TypefaceHelper.getRegular(this));
        downloadtitle.setTypeface(TypefaceHelper.getBold(this));
        playonline.setTypeface(TypefaceHelper.getBold(this));
        files = new ArrayList<>();
        pd = new ProgressDialog(this);
        chapid = getIntent().getStringExtra("chapterid");
        chapcode = getIntent().getStringExtra("Chaptercode");
        Mtype = getIntent().getStringExtra("Mtype");
        // Defaults to false when the extra is absent, so the full download path runs.
        iscomplete = getIntent().getBooleanExtra("iscomplete", false);
        L.d("second-->" + iscomplete);
    }


    public void startprocess() {
        // Request code 100; onRequestPermissionsResult forwards the system's answer to this
        // helper, which then calls one of the callbacks below.
        permissionHelper = new PermissionHelper(getActivityContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                new SetRequest().get(getActivityContext()).pdialog("Getting things ready..", false).set(AppController.getService1(getActivityContext()).downloadquestions(chapid, Mtype.toUpperCase(), null, "ALL")).start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The response is serialized back to a string with the app's Gson and
                        // saved whole under the chapter key.
                        String v = AppController.get(getActivityContext()).getGson().toJson(response);

                        setPref(getofflineTag(), v);
                        setPref(getofflineTag() + "ispresent", "Y");
                        L.d("DAta-->" + v);
                        // A chapter marked complete only needs the refreshed question data, so the
                        // screen closes without downloading files.
                        if (iscomplete) {
                            finish();
                        } else {
                            startdownloadprocess();
                        }
                    }

                    @Override
                    public void OnError(String message, String details, int errorCode) {
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });


            }

            // Denial does nothing; the screen stays open and the user can tap again.
            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {

            }
        });

    }

    public void startdownloadprocess() {
        pd.setMessage("Preparing to download..");

        pd.show();
        // Made non-cancellable so the user cannot leave while the file list is fetched; both
        // callbacks dismiss it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).downloadquizoffline(Mtype, chapid)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                ResponseClass.OffQuestion question = AppController.get(getActivityContext()).getGson().fromJson(response, ResponseClass.OffQuestion.class);
                pd.dismiss();

                // Cleared first so that a second run replaces the list instead of appending to it.
                mfiles.clear();
                mfiles.addAll(question.getResponse());
                // The prompt shows the count: 3 gives "(3 files)" and 1 gives "(1 file)" via
                // getfile.
                new SwipDialog(getActivityContext(), "Are you sure, you want to download (" + mfiles.size() + " " + getfile(mfiles.size()) + ")?", new OnDialogSelect() {
                    @Override
                    public void onSuccess() {
                        // Counters are reset before the first file so the listener starts from a
                        // fresh state.
                        tper = 0;
                        c = 0;
                        loader = new LoaderDialog(getActivityContext(), "Downloading ...", true).setCancle(new Oncancledialog() {
                            @Override
                            public void onCancel() {

                                // Cancelling the loader stops and releases the current manager;
                                // any exception, including the one raised when no manager exists
                                // yet, is swallowed.
                                try {
                                    downloadManager.cancelAll();
                                    downloadManager.release();
                                } catch (Exception e) {
                                }
                            }
                        }).show();

                        // Starts the chain at index 0; each matching completion moves it on to the
                        // next index.
                        startdownload(0);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setyes("OK").setno("CANCEL").show();
            }

            @Override
            public void OnError(String message, String details, int errorCode) {
                pd.dismiss();
                Toast.makeText(OfflineModeActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    public void online() {
        String title = chaptername;
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // Each known type resets its own tracking preference before opening the matching quiz: qa
        // resets to an empty string, the others to an empty JSON array.
        switch (Mtype) {
            case "qa":
                SharedPreferencesHelper.setSharedPreferences(this, "questionAnswerTrack", "");
                intent.setClass(this, QuestionAnswerActivity.class);
                intent.putExtra("chapterid", chapid);
                startActivity(intent);
                break;
            case "tf":
                SharedPreferencesHelper.setSharedPreferences(this, "truefalseTrack", "[]");
                intent.setClass(this, TrueFalseActivity.class);
                intent.putExtra("chapterid", chapid);
                startActivity(intent);
                break;
            case "mcq":
                SharedPreferencesHelper.setSharedPreferences(this, "mcqTrack", "[]");
                intent.setClass(this, MultipleChoiceActivity.class);
                intent.putExtra("chapterid", chapid);
                startActivity(intent);
                break;

            case "fitb":
                SharedPreferencesHelper.setSharedPreferences(this, "fillinblankTrack", "[]");
                intent.setClass(this, FillBlankActivity.class);
                intent.putExtra("chapterid", chapid);
                startActivity(intent);
                break;
            // An unknown type only shows a message and stays on this screen.
            default:
                Toast.makeText(this, "This feature is not available.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void goback() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases a manager left from a run; if no download ever started the field is null,
            // and the resulting exception is swallowed.
            downloadManager.release();
        } catch (Exception e) {
        }
    }

    /**
     * Replaced with a fresh single-thread manager for each file in startdownload.
     */
    private ThinDownloadManager downloadManager;
    /**
     * One listener instance serves every request, so it filters events by id.
     */
    MyDownloadDownloadStatusListener myDownloadStatusListener = new MyDownloadDownloadStatusListener();


    ArrayList<String> mfiles = new ArrayList<>();

    String file_title;
    int tper = 0;
    /**
     * Id returned by the manager for the request in flight; callbacks carrying any other id are
     * ignored.
     */
    int c = 0;
    LoaderDialog loader;
    /**
     * Index of the file currently downloading, shared with the listener.
     */
    int p = 0;

    // Downloads the file at the given index; once past the last one, closes the loader and the screen
    private void startdownload(int pos) {
        p = pos;
        if (mfiles.size() > pos) {
            try {
                // The previous file's manager is stopped and released before a new one is created.
                downloadManager.cancelAll();
                downloadManager.release();
            } catch (Exception e) {
            }
            String item = mfiles.get(pos);
            // The file name is everything after the last slash: "a/b/song.mp3" gives "song.mp3",
            // and with no slash lastIndexOf returns -1, so the whole string is used.
            file_title = item.substring(item.lastIndexOf("/") + 1, item.length());
            downloadManager = new ThinDownloadManager(1);
            // Fixed policy with a timeout of 50000000, a retry count of 1 and a back-off
            // multiplier of 0; retry() throws, so a timed-out file fails instead of retrying.
            RetryPolicy retryPolicy = new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 1;
                }

                @Override
                public float getBackOffMultiplier() {
                    return 0;
                }

                @Override
                public void retry() throws RetryError {
                    throw new RetryError();
                }
            };
            // getloc creates MaOff and MaOff/<chapcode> under the offline root if needed, before
            // the destination path is built.
            File fx = new File(SDCardConfig.getUriOffline(OfflineModeActivity.this) + "/" + getloc(chapcode));
            final Uri downloadUri = Uri.parse(Checker.finalUri(item));
            L.d(downloadUri + "<---- check this too");
            final Uri destinationUri = Uri.parse(fx.getPath() + "/" + file_title);
            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                    .setRetryPolicy(retryPolicy).setDownloadContext(getActivityContext())
                    .setStatusListener(myDownloadStatusListener);
            // The id is stored in c so the callbacks can match events to this request.
            c = downloadManager.add(downloadRequest);
        } else {
            L.d("Complete -----231213");
            // Reached once the index passes the end: with three files, pos 3 fails the size check
            // and the screen closes.
            loader.dismiss();
            finish();
        }
    }

    class MyDownloadDownloadStatusListener implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // Ignores events from any request other than the current one.
            if (downloadRequest.getDownloadId() == c) {
                if (mfiles.size() > p) {
                    tper = 100;
                    // p is incremented before the call, so completing file 0 starts file 1.
                    startdownload(p += 1);

                } else if (mfiles.size() == p) {
                    L.d("Complete -----231213*");
                    loader.dismiss();
                    Toast.makeText(getActivityContext(), "Download Complete", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    L.d("Complete -----231213#");
                    loader.dismiss();
                    finish();
                }

            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // A failure on the current file ends the whole run and closes the screen.
            if (downloadRequest.getDownloadId() == c) {
                loader.dismiss();
                L.d(downloadRequest.getUri() + "<--- check this");
                Toast.makeText(getActivityContext(), "Download failed", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            if (downloadRequest.getDownloadId() == c) {

                // Shows the zero-based index p against the total; for example, the first of 3
                // files at 40% reads "Downloading (0 / 3 files) 40% ...".
                loader.setmsg("Downloading (" + p + " / " + mfiles.size() + " " + getfile(mfiles.size()) + ") " + progress + "% ...");
                loader.progress(progress);
            }
        }
    }

    // Creates the offline folders for the tag and returns their relative path
    public String getloc(String tag) {

        // The parent is created first because File.mkdir only creates the last path segment.
        makedir("MaOff");
        makedir("MaOff/" + tag);

        String loc = "MaOff/" + tag;
        L.d("Folder location ===> " + loc);
        return loc;
    }

    String chaptername = "";

    public String getPref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(getActivityContext(), key, "");
    }

    private void makedir(String name) {
        // Paths are relative to SDCardConfig.getUriOffline; a folder that already exists is left
        // as it is.
        File imgpath = new File(SDCardConfig.getUriOffline(this) + "/" + name);
        if (!imgpath.exists()) {
            imgpath.mkdir();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the helper made in startprocess; before the first tap the helper is
        // null and nothing is forwarded.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Activity getActivityContext() {
        return this;
    }

    private String getfile(int size) {
        // Plural only for sizes above 1, so both 0 and 1 give "file".
        return size > 1 ? "files" : "file";
    }
}
