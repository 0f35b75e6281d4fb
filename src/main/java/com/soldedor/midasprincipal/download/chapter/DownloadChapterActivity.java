/*
 * Shows a subject's chapter list and can download every chapter video of that subject, one after
 * another, to external storage. On creation it first shows any chapter list cached in preferences,
 * then refreshes it from the server. filldata both rewrites that cache and refills the adapter's
 * list. The download-all path asks for write permission, fetches the file list into mfiles, asks
 * for confirmation, then calls startdownload with index 0; each completed request starts the next
 * index. The fields c (current request id), p (current index), mfiles, loader and downloadManager
 * are shared between startdownload and the status listener, which ignores events from any request
 * other than c.
 */
package com.soldedor.midasprincipal.download.chapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.download.downloader.DownloadTrack;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.LoaderDialog;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.Oncancledialog;
import com.soldedor.midasprincipal.util.customView.SwipDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryError;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

public class DownloadChapterActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.ifcfooter)
    LinearLayout ifcfooter;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.download_all)
    TextView download_all;
    @BindView(R.id.chapters)
    TextView chapters;
    /**
     * Work starts only once permissionHelperA reports the write permission granted; both denial
     * callbacks do nothing, so the tap is silently dropped.
     */
    @OnClick(R.id.download_all)
    public void DownloadAll() {
        permissionHelperA.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // This first loader's cancel aborts the file-list request through downloadreq,
                // which is assigned just below.
                loader = new LoaderDialog(getActivityContext(), "Preparing to download..", false).setCancle(new Oncancledialog() {
                    @Override
                    public void onCancel() {
                        if(downloadreq!=null)
                            downloadreq.cancel();
                    }
                }).show();

                // Fetches the video list for the intent's Subjectid, with an empty second
                // argument; the request is kept in downloadreq so either loader's cancel can stop
                // it.
                downloadreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).chapterVideos(getIntent().getStringExtra("Subjectid"),"")).start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            loader.dismiss();
                            mfiles = AppController.get(getActivityContext()).getGson().fromJson(response, DownloadChapterAdapter.FileObject.class);
                            // The count in the prompt comes from getfile; for example 3 files read
                            // "(3 videos)" and 1 file reads "(1 video)".
                            new SwipDialog(getActivityContext(), "Are you sure, you want to download all chapters (" + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ")?", new OnDialogSelect() {
                                @Override
                                public void onSuccess() {
                                    // The counters are reset before the chain starts. The cancel
                                    // handler below stops the pending request and every queued
                                    // download; the empty catch covers a manager that is still
                                    // null.
                                    tper = 0;
                                    c = 0;
                                    loader = new LoaderDialog(getActivityContext(), "Downloading ...", true).setCancle(new Oncancledialog() {
                                        @Override
                                        public void onCancel() {
                                            if(downloadreq!=null)
                                                downloadreq.cancel();
                                            try {
                                                downloadManager.cancelAll();
                                                downloadManager.release();
                                            } catch (Exception e) {

                                            }
                                        }
                                    }).show();
                                    // Starts the chain at index 0; each completion calls
                                    // startdownload with the next index.
                                    startdownload(0);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).setyes("OK").setno("CANCEL").show();
                        }
                    }

                    @Override
                    public void OnError(String error, String errorType, int responseCode) {
                        if (getActivityContext() != null) {
                            loader.dismiss();
                            Toast.makeText(getActivityContext(), "Could not start download.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {

            }
        });
    }

    /**
     * Both helpers use request code 100, so every result is passed to each; either may be null,
     * since the static one is cleared in onDestroy.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionHelper!=null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(permissionHelperA!=null)
            permissionHelperA.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Replaced by a new dialog at each stage; the status listener and startdownload dismiss
     * whichever one is current.
     */
    LoaderDialog loader;
    PermissionHelper permissionHelperA;
    @BindView(R.id.purchase_btn)
    Button purchase_btn;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_download_chapter;
    }

    /**
     * The same list instance is handed to the adapter, so filldata changes it in place instead of
     * replacing it.
     */
    ArrayList<EclassChapterObject> mlist = null;
    DownloadChapterAdapter mAdapter;
    SetRequest downloadreq;

    @Override
    public void activityCreated() {

        pageTitle(getIntent().getStringExtra("title"), null, true);
        mlist = new ArrayList<>();

        if(AppType.getType().equals("C") || AppType.getType().equals("K")){
            chapters.setText("पाठहरु");
        }

        // If the paidsubject extra is missing, trim throws and the catch leaves the button's
        // visibility unchanged; only the text "false", in any case and trimmed, shows the purchase
        // button.
        try{
            if(getIntent().getStringExtra("paidsubject").trim().toLowerCase().equals("false")){
                purchase_btn.setVisibility(View.VISIBLE);
                purchase_btn.setText(getIntent().getStringExtra("subjectmessage"));
            }else{
                purchase_btn.setVisibility(View.GONE);
            }
        }catch (Exception e){
            L.d("exception :"+e.toString());
        }

        filterfooter();

        // Two helpers guard the same permission: permissionHelperA serves download-all, while the
        // static permissionHelper is also kept in ownPermissionHelper so onResume and onDestroy
        // can tell whether the static slot still belongs to this instance.
        permissionHelperA = new PermissionHelper(getActivityContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper = ownPermissionHelper = new PermissionHelper(getActivityContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);


        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new DownloadChapterAdapter(DownloadChapterActivity.this, mlist);

        mlistView.setAdapter(mAdapter);

        chapters.setVisibility(View.GONE);
        // Download-all is offered only when the isfullPaidUser preference equals "Y".
        if (getPref("isfullPaidUser").equals("Y")) {
            download_all.setVisibility(View.VISIBLE);
        } else {
            download_all.setVisibility(View.GONE);
        }
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The cache key is tempSel + "eclasssubjectchapter_list-studentid-" + userId + "-subject-"
        // + Subjectid; for example tempSel "A", user "7" and subject "12" give
        // "Aeclasssubjectchapter_list-studentid-7-subject-12", the same key filldata writes.
        String raw = getPref(getPref("tempSel") + "eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid"));
        if (!raw.equals("")) {
            filldata(raw);
        }
        // Posted to the view's queue so the refresh spinner is set once the layout is attached,
        // rather than during creation.
        reload.post(new Runnable() {
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Hides both footers, then shows at most one: the ifc footer for class id 56 in an ifc app,
     * the other for class id 47 in an agriholand app; any other class id leaves both hidden.
     */
    private void filterfooter() {
        footer.setVisibility(View.GONE);
        ifcfooter.setVisibility(View.GONE);

        if(getPref("tempclassId").trim().equals("56")){
            if(AppType.ifc()){
                ifcfooter.setVisibility(View.VISIBLE);
            }else{
                ifcfooter.setVisibility(View.GONE);
            }
        }else if(getPref("tempclassId").trim().equals("47")){
            if(AppType.agriholand()){
                footer.setVisibility(View.VISIBLE);
            }else{
                footer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On success filldata stops the spinner; on error the message appears only when the list is
     * empty, so cached chapters stay visible after a failed refresh.
     */
    private void loadData() {
        reload.setRefreshing(true);
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).eclassChapter(null,getPref("tempSel"),getIntent().getStringExtra("Subjectid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String error, String errorType, int responseCode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    error_msg.setType(errorType);
                    showerror(error);
                }
            }
        });
    }

    private void filldata(String raw) {
        // Every response, success or not, overwrites the cached copy under the key activityCreated
        // reads.
        setPref(getPref("tempSel")+"eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid"), raw);
        EclassChapterActivity.EclassSubjectResponse response = AppController.get(getActivityContext()).getGson().fromJson(raw, EclassChapterActivity.EclassSubjectResponse.class);
        reload.setRefreshing(false);
        if (response.getType().toLowerCase().equals("success")) {
            header.setVisibility(View.VISIBLE);
            error_msg.setVisibility(View.GONE);
            // Emptied in place so the adapter, which holds this same list, sees the change.
            mlist.removeAll(mlist);
            for (EclassChapterObject o : response.getResponse()) {
                // A chapter is left out when its hidden-in array contains the current tempSel
                // value.
                if(!Arrays.asList(o.getHiddenin()).contains(getPref("tempSel"))){
                    mlist.add(o);
                }
            }

            mAdapter.notifyDataSetChanged();
        } else {
            header.setVisibility(View.GONE);
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            // The list was just cleared, so showerror always displays this message.
            error_msg.setType("S");
            showerror(response.getMessage());
        }
    }

    /**
     * Shows the error view only when no chapters are listed, leaving existing rows on screen
     * otherwise.
     */
    private void showerror(String error) {
        if (mlist.isEmpty()) {
            error_msg.setError(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }
    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject> {
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Records the purchase event, opens the activity class returned by ReturnActivity.getC(), and
     * closes this screen.
     */
    @OnClick(R.id.purchase_btn)
    public void purchase_btn() {
        Intent intent = new Intent(getActivityContext(), ReturnActivity.getC());
        TrackEvent.Tracker(getActivityContext(),"downloadchapter","purchasenow");
        startActivity(intent);
        finish();
    }

    /**
     * Collects one record per file handled in a download run; it is sent as JSON when the run
     * ends, or in onDestroy if the run was cut short.
     */
    ArrayList<DownloadTrack> trackdownload = new ArrayList<>();
    DownloadTrack trackobj = new DownloadTrack();

    /**
     * Handles file index p of mfiles and stores p in the field so the listener's progress text and
     * next step can use it; once p reaches the list size it ends the run.
     */
    private void startdownload(final int p) {
        this.p = p;
        if (mfiles.getResponse().size() > p) {
            trackobj = new DownloadTrack();

            // The record is added before the on-disk check, so files that are skipped are tracked
            // too.
            trackobj.setChaptertopicid(mfiles.getResponse().get(p).getChaptertopicid());
            trackobj.setFlashid(mfiles.getResponse().get(p).getFlashid());
            trackobj.setUserid(getPref("userId"));
            trackdownload.add(trackobj);

            //clean here
            try {
                // Each file gets a fresh single-thread manager; the previous one is cancelled and
                // released first, and the empty catch covers the first call, when downloadManager
                // is still null.
                downloadManager.cancelAll();
                downloadManager.release();
            }catch (Exception e){

            }

            String url1 = mfiles.getResponse().get(p).getFileurl();
            // The file name is the text between the last slash and the last dot; for example
            // ".../ch1.mp4" gives file_title "ch1" and filetype "mp4".
            file_title = url1.substring(url1.lastIndexOf("/") + 1, url1.lastIndexOf("."));
            String filetype = url1.substring(url1.lastIndexOf(".") + 1, url1.length());

            downloadManager = new ThinDownloadManager(1);
            // retry throws RetryError at once instead of adjusting the timeout or waiting to try
            // again.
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

            // Target folder from getloc under the storage root; the file is saved there as
            // file_title plus ".bpl".
            File file = new File(SDCardConfig.getUri(this) + "/" + getloc(mfiles.getResponse().get(p).getSubjectcode(), mfiles.getResponse().get(p).getChaptertopiccode()));
            // skip files already fully downloaded
            if (new File(file.getPath() + "/" + file_title + ".bpl").length() == (int) mfiles.getResponse().get(p).getFilesize()) {
                // A missing file has length 0, so it counts as done only when the listed size is 0
                // as well; a skipped file recurses straight into the next index.
                tper = 100;
                startdownload((p + 1));
            } else {
                Uri downloadUri = Uri.parse(url1);
                Uri destinationUri = Uri.parse(file.getPath() + "/" + file_title + ".bpl");
                DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH).setRetryPolicy(retryPolicy)
                        .setDownloadContext(getActivityContext())
                        .setStatusListener(myDownloadStatusListener);
                // c holds this request's id; the listener ignores callbacks whose id differs.
                c = downloadManager.add(downloadRequest);
            }


        } else {
            // Cleared after sending so onDestroy does not report the same records again.
            TrackEvent.DownloadTracker(getActivityContext(),AppController.get(getActivityContext()).getGson().toJson(trackdownload));
            trackdownload.clear();
            L.d("Complete -----231213");
            loader.dismiss();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports only whether a file exists at that path, not whether it is complete.
     */
    public boolean iscompleted(String filename) {
        File f = new File(filename);
        if (!f.exists()) {
            return false;
        } else {
            return true;
        }
    }

    int c = 0;
    int p = 0;
    String file_title;
    int tper = 0;
    /**
     * Static, so it is shared by every instance of this activity; ownPermissionHelper keeps this
     * instance's own helper so it can reclaim or release the slot.
     */
    public static PermissionHelper permissionHelper;
    private PermissionHelper ownPermissionHelper;
    DownloadChapterAdapter.FileObject mfiles;

    private ThinDownloadManager downloadManager;

    MyDownloadDownloadStatusListener myDownloadStatusListener = new MyDownloadDownloadStatusListener();

    /**
     * Builds the folder under the storage root, creating each level first because makedir creates
     * one level only. Class 38 uses the fixed "Data Pla00" folder; for example, another class with
     * sub "SC" and top "T1" gives "MiDas eCLASS/Data SC/T1".
     */
    public String getloc(String sub, String top) {
        String x;
        makedir("MiDas eCLASS");
        if (getCurrentClass().equals("38")) {
            makedir("MiDas eCLASS/Data " + "Pla00" + "/");
            makedir("MiDas eCLASS/Data " + "Pla00" + "/" + top);
            x = "MiDas eCLASS/Data " + "Pla00" + "/" + top;
        } else {
            makedir("MiDas eCLASS/Data " + sub);
            makedir("MiDas eCLASS/Data " + sub + "/" + top);
            x = "MiDas eCLASS/Data " + sub + "/" + top;
        }
        L.d("Folder location ===> " + x);
        return x;
    }

    /**
     * One instance serves every request of a run; each callback acts only when the request id
     * equals c, so events from a cancelled earlier request are ignored.
     */
    class MyDownloadDownloadStatusListener implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            if (downloadRequest.getDownloadId() == c) {
                // While p is inside the list, the index is advanced and the next file started;
                // startdownload ends the run itself once the new index passes the end.
                if (mfiles.getResponse().size() > p) {
                    tper = 100;
                    startdownload((++p));
                } else if (mfiles.getResponse().size() == p) {
                    L.d("Complete -----231213*");
                    loader.dismiss();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivityContext(), "Download Complete", Toast.LENGTH_SHORT).show();
                } else {
                    L.d("Complete -----231213#");
                    loader.dismiss();
                    mAdapter.notifyDataSetChanged();

                }
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // The chain stops here: the loader is closed, the remaining files are not started and
            // the tracking records stay until onDestroy.
            if (downloadRequest.getDownloadId() == c) {
                try{
                loader.dismiss();
                }catch (Exception e){
                }
                Toast.makeText(getActivityContext(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            if (downloadRequest.getDownloadId() == c) {
                // p is zero-based, so the first file shows 0; for example index 2 of 5 files at
                // 40% reads "Downloading (2 / 5 videos) 40% ...".
                loader.setmsg("Downloading (" + p + " / " + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ") " + progress + "% ...");
                loader.progress(progress);
            }
        }
    }

    /**
     * tempclassId is preferred unless it equals a single space, in which case childclassid is
     * used.
     */
    public String getCurrentClass() {
        String y = getPref("childclassid");
        if (!getPref("tempclassId").equals(" ")) {
            y = getPref("tempclassId");
        }

        return y;
    }

    private void makedir(String x) {
        File f = new File(SDCardConfig.getUri(this) + "/" + x);
        if (!f.exists()) {
            f.mkdir();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared helper may have been dropped by another instance's onDestroy.
        permissionHelper = ownPermissionHelper;

        // Redraws the chapter rows each time the activity returns to the foreground; the empty
        // catch swallows any failure.
        try {
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static slot only while it still holds this instance's helper, so a newer
        // instance's helper is kept.
        if (permissionHelper == ownPermissionHelper) {
            permissionHelper = null;
        }
        try {
            // Records from an interrupted run are sent here. release shares the same try, so an
            // exception while sending skips it, and a null manager fails silently.
            if(!trackdownload.isEmpty())
            {
                TrackEvent.DownloadTracker(getActivityContext(), AppController.get(getActivityContext()).getGson().toJson(trackdownload));
                trackdownload.clear();
            }

            downloadManager.release();
        }catch (Exception e){

        }
    }

    /**
     * Chooses "videos" only for counts above 1; 0 and 1 both give "video".
     */
    private String getfile(int s){
        if(s>1){
            return "videos";
        }else{
            return "video";
        }
    }
}
