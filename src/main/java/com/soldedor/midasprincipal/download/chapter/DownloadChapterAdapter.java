/*
 * Shows a subject's chapters in a RecyclerView, one row per chapter, and downloads every video
 * file of a chapter to local storage on request. Binding a row computes how much of the chapter is
 * already on disk by counting files in its topic folders against the chapter's video count. A
 * download click asks for storage permission, fetches the chapter's file list, asks for
 * confirmation, then calls startdownload, which saves one file at a time. Each finished file
 * triggers the next through MyDownloadDownloadStatusListener, and the chain shares the holder,
 * mfiles and downloadManager fields, so only one chapter chain is tracked at a time. When the list
 * runs out, the collected download records are sent as JSON and the list refreshes.
 */
package com.soldedor.midasprincipal.download.chapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.andreilisun.swipedismissdialog.SwipeDismissDialog;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.download.downloader.DownloadTrack;
import com.soldedor.midasprincipal.download.topic.DownloadTopicActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.LoaderDialog;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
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
import java.util.List;

/**
 * Rows come from mItemList; a row whose uid is the "load" marker is drawn as a spinner instead of
 * a chapter.
 */
public class DownloadChapterAdapter extends BaseAdapter<EclassChapterObject> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * type makes onCreateViewHolder return null.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Request for the chapter's file list; kept in a field so both loader dialogs' cancel handlers
     * can stop it.
     */
    SetRequest downloadreq = null;
    /**
     * tper is reset to 0 when a chain starts and set to 100 each time a file completes or is
     * skipped; tempp gets the position of the row that started the chain.
     */
    int tper = 0, tempp = 0;
    String file_title;
    /**
     * File list of the chain being run; startdownload and the listener index into its response by
     * holder.p, so a new confirmed download replaces it.
     */
    FileObject mfiles;
    /**
     * Recreated for every file in startdownload, with the previous instance cancelled and released
     * first.
     */
    private ThinDownloadManager downloadManager;
    /**
     * Row that owns the running chain: p is the index of the file being saved, c is the download
     * id the listener matches events against, and loader is the progress dialog.
     */
    DownloadViewHolder holder;
    DownloadTrack trackobj = new DownloadTrack();
    /**
     * Collects one DownloadTrack per file visited by the chain, including skipped ones; sent and
     * cleared when the chain ends or the adapter is detached.
     */
    ArrayList<DownloadTrack> trackdownload = new ArrayList<>();

    public DownloadChapterAdapter(Activity activity, List<EclassChapterObject> subjects) {
        this.a = activity;
        mItemList = subjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_download_chapter, parent, false);
            return new DownloadViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // The uid is compared with ==, so only the same String reference as the literal "load"
        // gives a loading row.
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof DownloadViewHolder) {
            // The field keeps the row whose download chain was started last. The download chain
            // and its listener read loader, p and c from this field.
            final DownloadViewHolder holder = (DownloadViewHolder) holder1;
            // Even and odd positions get two alternating background colours.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray));
            } else {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray2));
            }
            // Positions are zero-based, so the first chapter is shown as "1. name".
            holder.setName((position + 1) +". "+mItemList.get(position).getChaptername());
            holder.setProgress(mItemList.get(position).getProgress());
            // Chapter type "2" is a locked chapter: the lock shows, the buttons hide, and both
            // click handlers below open the purchase dialog instead.
            if (mItemList.get(position).getChaptertype().equals("2")) {
                holder.showlock();
                holder.hidebtns();
            } else {
                holder.hidelock();
                holder.showbtns();
            }
            // Rows already at 100 keep their value; otherwise progress is recomputed from the
            // files on disk each time the row is bound.
            if(holder.getDownloadProgress()!=100){
                float f1 = 0;
                try {
                   int f=getfilecount(mItemList.get(position).getSubjectcode(), mItemList.get(position).getChaptertopicarr());
                    L.d("File count ===>" + (float) f);
                    // With 3 files found and a video count of 4, f1 = 3 / 4 * 100 = 75; files in
                    // subfolders count too, so the value can exceed 100.
                    f1= (float) f /mItemList.get(position).getVideocount() * 100;
                    // A video count of 0 gives NaN for 0 files or Infinity for more, and both are
                    // shown as 0; any exception, such as listing a folder that cannot be read,
                    // also leaves f1 at 0.
                    if (Float.isNaN(f1) || Float.isInfinite(f1))
                        f1 = 0;
                }catch (Exception ex ){ }
                holder.setDownloadProgress(f1);
            }
            holder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so the click acts on the
                    // chapter that was at that position then.
                    if (!mItemList.get(position).getChaptertype().equals("2")) {
                        // The permission helper is a static member of DownloadChapterActivity, so
                        // that activity must have set it before any download click.
                        DownloadChapterActivity.permissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                // Cancelling this first dialog only stops the file-list request;
                                // no file has been queued yet.
                                holder.loader = new LoaderDialog(a, "Preparing to download..", false).setCancle(new Oncancledialog() {
                                    @Override
                                    public void onCancel() {
                                        if (downloadreq != null) downloadreq.cancel();
                                    }
                                }).show();
                                // Asks the service for the chapter's files by chapter id; the
                                // result arrives in OnSuccess or OnError below.
                                downloadreq = new SetRequest().get(a).set(AppController.getService1(a).chapterVideos("", mItemList.get(position).getChapterid())).start(new OnResponse() {
                                    @Override
                                    public void OnSuccess(JsonObject json) {
                                        try {
                                            holder.loader.dismiss();
                                            L.d("--------------------> dismiss");
                                        } catch (Exception ex) {
                                            L.d("--------------------> catch dismiss" + ex.toString());
                                        }
                                        // Gson parses the whole response into FileObject, whose
                                        // list size is shown in the confirmation text, e.g. "(3
                                        // videos)".
                                        mfiles = AppController.get(a).getGson().fromJson(json, FileObject.class);
                                        (new SwipDialog(a, "Are you sure, you want to download this chapter (" + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ")?", new OnDialogSelect() {
                                            @Override
                                            public void onSuccess() {
                                                // Resets progress state before the chain starts, so
                                                // a stale id in c cannot match an event from an
                                                // earlier chain.
                                                tper = 0;
                                                holder.c = 0;
                                                // Cancelling while downloading stops the list
                                                // request and cancels and releases the current
                                                // manager; errors are ignored because the manager
                                                // may not exist yet.
                                                holder.loader = new LoaderDialog(a, "Downloading ...", true).setCancle(new Oncancledialog() {
                                                    @Override
                                                    public void onCancel() {
                                                        if (downloadreq != null)
                                                            downloadreq.cancel();

                                                        try {
                                                            downloadManager.cancelAll();
                                                            downloadManager.release();
                                                        } catch (Exception ex) {
                                                        }
                                                    }
                                                }).show();
                                                // The adapter-level holder must be set before
                                                // startdownload, which reads p, c and loader from
                                                // it.
                                                tempp = position;
                                                DownloadChapterAdapter.this.holder = holder;
                                                startdownload(0);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })).setyes("OK").setno("CANCEL").show();
                                    }

                                    @Override
                                    public void OnError(String message, String type, int code) {
                                        try {
                                            holder.loader.dismiss();
                                        } catch (Exception ex) {
                                        }
                                        Toast.makeText(a, "Could not start download.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onPermissionDenied() {
                                Toast.makeText(a, "App do not have storage permission.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                Toast.makeText(a, "App do not have storage permission.", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else {
                        // Locked chapter: the dialog shows the chapter's message text, and the
                        // continue button is relabelled to lead to purchase.
                        View dialogview = LayoutInflater.from(holder.rview.getContext()).inflate(R.layout.dialog_expire_confirm, null);
                        Button cont = dialogview.findViewById(R.id.cntn);
                        Button cancel = dialogview.findViewById(R.id.cancel);
                        TextView mesge = dialogview.findViewById(R.id.msg);
                        mesge.setText(mItemList.get(position).getMessagetext());
                        cont.setText("PURCHASE NOW");
                        SwipeDismissDialog sdialog = new SwipeDismissDialog.Builder(holder.rview.getContext())
                                .setView(dialogview).build().show();
                        cont.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackEvent.Tracker(a, "expire", "purchasenow");
                                Intent intent = new Intent();
                                // The purchase screen class comes from ReturnActivity.getC() and
                                // gets the subject id, chapter id and title as extras.
                                intent.setClass(holder.rview.getContext(), ReturnActivity.getC());
                                intent.putExtra("Subjectid", mItemList.get(position).getSubjectid());
                                intent.putExtra("Chapterid", mItemList.get(position).getChapterid());
                                intent.putExtra("title", mItemList.get(position).getChaptername());
                                holder.rview.getContext().startActivity(intent);
                                sdialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sdialog.dismiss();
                            }
                        });
                    }
                }
            });
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mItemList.get(position).getChaptertype().equals("2")) {
                        // An unlocked chapter opens its topic list, passing the paid-subject
                        // extras of the current activity's intent through unchanged.
                        a.startActivity(new Intent(a, DownloadTopicActivity.class).putExtra("Chapterid", mItemList.get(position).getChapterid())
                                .putExtra("Subjectid", mItemList.get(position).getSubjectid())
                                .putExtra("title", mItemList.get(position).getChaptername())
                                .putExtra("paidsubject", a.getIntent().getStringExtra("paidsubject"))
                                .putExtra("subjectmessage", a.getIntent().getStringExtra("subjectmessage")));
                    } else {
                        // Same purchase dialog as the one shown by the download button for a
                        // locked chapter.
                        View dialogview = LayoutInflater.from(holder.rview.getContext()).inflate(R.layout.dialog_expire_confirm, null);
                        Button cont = dialogview.findViewById(R.id.cntn);
                        Button cancel = dialogview.findViewById(R.id.cancel);
                        TextView mesge = dialogview.findViewById(R.id.msg);
                        mesge.setText(mItemList.get(position).getMessagetext());
                        cont.setText("PURCHASE NOW");
                        SwipeDismissDialog sdialog = new SwipeDismissDialog.Builder(holder.rview.getContext())
                                .setView(dialogview).build().show();
                        cont.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackEvent.Tracker(a, "expire", "purchasenow");
                                Intent intent = new Intent();
                                intent.setClass(holder.rview.getContext(), ReturnActivity.getC());
                                intent.putExtra("Subjectid", mItemList.get(position).getSubjectid());
                                intent.putExtra("Chapterid", mItemList.get(position).getChapterid());
                                intent.putExtra("title", mItemList.get(position).getChaptername());
                                holder.rview.getContext().startActivity(intent);
                                sdialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sdialog.dismiss();
                            }
                        });
                    }
                }
            });
        } else if (holder1 instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder1;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Handles file p of mfiles: records it for tracking, then either queues its download or skips
     * it when a file of the expected size already exists, moving straight on to p + 1. Once p
     * reaches the list size, the chain ends here: records are sent, the loader is closed and every
     * row rebinds. Skipped files recurse directly, so a long run of already-saved files deepens
     * the call stack.
     */
    private void startdownload(int p) {
        holder.p = p;
        if (mfiles.getResponse().size() > p) {
            // A new DownloadTrack per file, with topic id, flash id and the stored user id.
            trackobj = new DownloadTrack();
            trackobj.setChaptertopicid(mfiles.getResponse().get(holder.p).getChaptertopicid());
            trackobj.setFlashid(mfiles.getResponse().get(holder.p).getFlashid());
            trackobj.setUserid(getPref(a, "userId"));
            trackdownload.add(trackobj);

            // Fails silently on the first file, when no manager exists yet.
            try {
                downloadManager.cancelAll();
                downloadManager.release();
            } catch (Exception ex) {
            }
            String uri = mfiles.getResponse().get(holder.p).getFileurl();
            // For a URL ending in "/media/lesson1.mp4" the title is "lesson1" and ext is "mp4";
            // the saved name always uses the "bpl" extension instead.
            file_title = uri.substring(uri.lastIndexOf("/") + 1, uri.lastIndexOf("."));
            String ext = uri.substring(uri.lastIndexOf(".") + 1, uri.length());
            holder.p = p;
            // One download thread, so each chain saves a single file at a time.
            downloadManager = new ThinDownloadManager(1);
            // retry() throws at once, so a failed request is not retried and goes to
            // onDownloadFailed.
            RetryPolicy rp = new RetryPolicy() {
                @Override
                public void retry() throws RetryError {
                    throw new RetryError();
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
                public int getCurrentTimeout() {
                    return 50000000;
                }
            };
            // The target folder comes from getloc, which also creates it and its parents when
            // missing.
            File file = new File(SDCardConfig.getUri(a) + "/" + getloc(mfiles.getResponse().get(holder.p).getSubjectcode(), mfiles.getResponse().get(holder.p).getChaptertopiccode()));

            // skip files already downloaded with the expected size
            if (new File(file.getPath() + "/" + file_title + "." + "bpl").length() != (int) mfiles.getResponse().get(holder.p).getFilesize()) {
                // File.length() is 0 for a missing file, so any file that is missing or has a
                // different size than the listed filesize is downloaded again.
                Uri downloadUri = Uri.parse(uri);
                Uri destinationUri = Uri.parse(file.getPath() + "/" + file_title + "." + "bpl");
                DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                        .setRetryPolicy(rp).setDownloadContext(a)
                        .setStatusListener(myDownloadStatusListener);
                // The id is stored so the shared listener ignores events from other requests.
                holder.c = downloadManager.add(downloadRequest);
            } else {
                // An existing file of the right size counts as done and the next index is handled
                // at once.
                tper = 100;
                startdownload(++holder.p);
            }
        } else {
            // End of the chain: every collected record is sent in one JSON array and the list is
            // cleared for the next chain.
            TrackEvent.DownloadTracker(a, AppController.get(a).getGson().toJson(trackdownload));
            trackdownload.clear();
            L.d("Complete -----231213");
            holder.loader.dismiss();
            notifyDataSetChanged();
        }
    }

    /**
     * Sets QuizesActivity.isnepali to true as soon as any character lies outside the Basic Latin
     * block, and to false while all checked characters are inside it. An empty string leaves the
     * flag unchanged.
     */
    public void checkNepali(String utfText) {
        for (int i = 0; i < utfText.length(); i++) {
            if (Character.UnicodeBlock.of(utfText.charAt(i))
                    != Character.UnicodeBlock.BASIC_LATIN) {
                QuizesActivity.isnepali = true;
                break;
            } else {
                QuizesActivity.isnepali = false;
            }
        }

    }

    /**
     * One instance serves every request of the chain; each callback acts only when the request id
     * equals holder.c.
     */
    class MyDownloadDownloadStatusListener implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // A finished file moves the chain on to the next index; the final dismiss and refresh
            // happen in startdownload once the index reaches the list size.
            if (downloadRequest.getDownloadId() == holder.c) {
                if (mfiles.getResponse().size() > holder.p) {
                    tper = 100;
                    startdownload(++holder.p);
                } else {
                    if (mfiles.getResponse().size() == holder.p) {
                        L.d("Complete -----231213*");
                        holder.loader.dismiss();
                        notifyDataSetChanged();
                        Toast.makeText(a, "Download Complete", Toast.LENGTH_SHORT).show();
                    } else {
                        L.d("Complete -----231213#");
                        holder.loader.dismiss();
                        notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int requestId, String errorMessage) {
            // A failure closes the loader and stops the chain: no later file is queued, and the
            // collected records stay until the next chain ends or the adapter is detached.
            if (downloadRequest.getDownloadId() == holder.c) {
                holder.loader.dismiss();
                Toast.makeText(a, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            if (downloadRequest.getDownloadId() == holder.c) {
                // holder.p is the zero-based index of the current file, so while the second of 3
                // files downloads the text reads "Downloading (1 / 3 videos) 40% ...".
                holder.loader.setmsg("Downloading (" + holder.p + " / " + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ") " + progress + "% ...");
                holder.loader.progress(progress);
            }
        }
    }

    /**
     * Builds and creates the folder, relative to the storage root, for one topic code. makedir
     * uses mkdir, which creates a single level, so parents are created before children. Class "38"
     * uses one shared data folder for all subjects, keyed only by topic code; other classes get a
     * folder per subject code.
     */
    public String getloc(String subjectcode, String chaptertopiccode) {
        makedir("MiDas eCLASS");
        String loc = "";
        if (getCurrentClass().equals("38")) {
            makedir("MiDas eCLASS/Data Pla00/");
            makedir("MiDas eCLASS/Data Pla00/" + chaptertopiccode);
            loc = "MiDas eCLASS/Data Pla00/" + chaptertopiccode;
        } else {
            makedir("MiDas eCLASS/Data " + subjectcode);
            makedir("MiDas eCLASS/Data " + subjectcode + "/" + chaptertopiccode);
            loc = "MiDas eCLASS/Data " + subjectcode + "/" + chaptertopiccode;
        }
        L.d("Folder location ===> " + loc);
        return loc;
    }

    /**
     * The chapter's topic codes are comma-separated; with "12,13" the file counts of both topic
     * folders are summed. getloc creates each folder first, so counting does not meet a missing
     * folder.
     */
    public int getfilecount(String subjectcode, String code) {
        int n = 0;
        String codes[] = code.split(",");
        for (int i = 0; i < codes.length; i++) {
            n += getFilesCount(getloc(subjectcode, codes[i]));
        }
        return n;
    }

    public int getFilesCount(String loc) {
        return getFilesCount(new File(SDCardConfig.getUri(a) + "/" + loc));
    }

    /**
     * Counts files recursively, adding the files inside subfolders but not the folders themselves.
     * listFiles() returns null when the path is not a readable folder, and the loop then throws a
     * NullPointerException.
     */
    public int getFilesCount(File file) {
        File[] files = file.listFiles();
        int count = 0;
        for (File f : files)
            if (f.isDirectory())
                count += getFilesCount(f);
            else {
                count++;
            }

        return count;
    }

    ArrayList<String> files = new ArrayList<>();

    /**
     * Creates only the last path level; if a parent is missing, mkdir returns false and nothing is
     * created.
     */
    private void makedir(String loc) {
        File folder = new File(SDCardConfig.getUri(a) + "/" + loc);
// have the object build the directory structure, if needed.
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    /**
     * The temporary class id overrides the child's class id unless it is stored as a single space.
     */
    public String getCurrentClass() {
        String CLASSID = getPref(a, "childclassid");
        if (!getPref(a, "tempclassId").equals(" ")) {
            CLASSID = getPref(a, "tempclassId");
        }
        return CLASSID;
    }

    /**
     * Sends any records collected by a chain that was still running or had failed, so they are not
     * lost when the list goes away.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        try {
            if (!trackdownload.isEmpty()) {
                TrackEvent.DownloadTracker(a, AppController.get(a).getGson().toJson(trackdownload));
                trackdownload.clear();
            }
            // Releases the last manager; the catch covers the case where no download was ever
            // started and the manager is null.
            downloadManager.release();
        } catch (Exception ex) {
        }
    }

    /**
     * Created once with the adapter and attached to each DownloadRequest built in startdownload.
     */
    private MyDownloadDownloadStatusListener myDownloadStatusListener = new MyDownloadDownloadStatusListener();


    /**
     * Gson target for the chapter file list; getResponse() gives the files in download order.
     */
    public class FileObject extends ResponseArray<ChapterFile> {
    }

    /**
     * Chooses the word used in the confirmation and progress texts: 1 gives "video", while 0 or
     * more than 1 gives "videos".
     */
    private String getfile(int size) {
        return size > 1 ? "videos" : "video";
    }
}
