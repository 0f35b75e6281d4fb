/*
 * Lists a topic's rows in a RecyclerView and shows, for each row, how many of its video files are
 * already stored. From a row the user can play the topic or download its files. Downloading first
 * checks storage permission, fetches the topic's file list from the service and asks for
 * confirmation, then fetches the files one at a time. startdownload handles the file at index
 * holder.p, and the status listener moves to the next index when that request completes. holder,
 * mfiles, tempp, downloadReq and downloadManager are shared state: downladstart writes them, and
 * startdownload and the listener read them. Each visited file is recorded in trackdownload, which
 * is sent as JSON when a run ends or the adapter is detached.
 */
package com.soldedor.midasprincipal.download.topic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterAdapter;
import com.soldedor.midasprincipal.download.downloader.DownloadTrack;
import com.soldedor.midasprincipal.download.topic.data.EclassAppData;
import com.soldedor.midasprincipal.download.topic.data.ExtraFiles;
import com.soldedor.midasprincipal.download.topic.data.MFile;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.L;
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

public class DownloadTopicAdapter extends BaseAdapter<TopicObject> {

    /**
     * Rows whose uid compares equal to "load" in getItemViewType use the loading spinner layout;
     * all other rows use the topic layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The tapped row whose download run was started last; the run and its listener read and write
     * p, c and loader through this field.
     */
    DownloadTViewHolder holder;

    /**
     * Kept as a field so the copy task's onPostExecute can dismiss the dialog that preparevideo
     * showed.
     */
    ProgressDialog pDialog;

    public DownloadTopicAdapter(Activity a, List<TopicObject> mItemList) {
        this.a = a;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_download_topic, parent, false);
            return new DownloadTViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(layout);
        }
        // getItemViewType only returns the two view types above, so this branch is not reached
        // from it.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return (mItemList.get(position).getUid() == "load") ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Shared by every bind and overwritten for each topic row, so it holds the value of the most
     * recently bound row.
     */
    float secprogress = 0;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof DownloadTViewHolder) {
            final DownloadTViewHolder holder = (DownloadTViewHolder) holder1;

            // Alternates the two gray backgrounds by row parity: rows at positions 0, 2, 4 get
            // gray and the others get gray2.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray));
            } else {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray2));
            }
            holder.setName((position + 1) + ". " + mItemList.get(position).getTopicname());

            holder.setProgress(mItemList.get(position).getProgress() / mItemList.get(position).getVideocount() * 100);
            holder.hidelock();
            try {
                // Counts the regular files under the topic's folder, including nested ones, and
                // turns that count into a percentage of videocount. For example, 3 files for 4
                // videos gives 3 / 4 * 100 = 75.
                secprogress = getfilecount(mItemList.get(position).getSubjectcode(), mItemList.get(position).getChaptertopiccode());
                L.d("File count ===>" + secprogress);
                secprogress = secprogress / mItemList.get(position).getVideocount();
                secprogress = secprogress * 100;
                // A videocount of zero makes the float division NaN (0/0) or infinite (n/0), and
                // both are shown as 0.
                if (Float.isNaN(secprogress) || Float.isInfinite(secprogress))
                    secprogress = 0;

            } catch (Exception e) {
            }
            // The play button appears once the stored files reach at least videocount, for example
            // 4 of 4 giving 100. A count above videocount also passes this check.
            if (secprogress > 99)
                holder.showplay();
            else
                holder.hideplay();
            holder.setDownloadProgress(secprogress);
            holder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downladstart(position, holder);
                }
            });

            // Tapping the whole row plays the topic when the play button is visible and starts a
            // download otherwise, so it matches whichever button is showing.
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.findViewById(R.id.play_btn).isShown())
                        preparevideo(position);
                    else
                        downladstart(position, holder);
                }
            });

            holder.play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    preparevideo(position);
                }
            });
        } else if (holder1 instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) holder1;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }


    /**
     * The decision is based on SDCardConfig, not on the row's state. When copying is off, playback
     * starts at once.
     */
    private void preparevideo(final int position) {
        // When SDCardConfig is enabled, the topic folder is copied first and playback starts only
        // if the copy succeeded. The copy runs off the UI thread; onPostExecute runs back on it.
        // The dialog cannot be cancelled while copying.
        if (SDCardConfig.isenable(a)) {
            pDialog = new ProgressDialog(a);
            pDialog.setMessage("Preparing video ...");
            pDialog.show();
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    return SDCardConfig.copyFolder(a, mItemList.get(position).getSubjectcode(), mItemList.get(position).getChaptertopiccode());
                }

                @Override
                protected void onPostExecute(Boolean f) {
                    if (f) {
                        pDialog.dismiss();
                        playvideo(position);
                    } else {
                        pDialog.dismiss();
                        Toast.makeText(a, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } else
            playvideo(position);
    }

    /**
     * Builds an EclassAppData from the topic item and the stored "tempchildid", "className" and
     * "fullName" preferences. It serialises that object with the app's Gson and passes the JSON to
     * ExtraFiles.writefile.
     */
    private void playvideo(int position) {
        EclassAppData data = new EclassAppData();
        data.setChaptertopiccode(mItemList.get(position).getChaptertopiccode());
        data.setChaptertopicid(mItemList.get(position).getChaptertopicid());
        data.setCurrentChapterid(mItemList.get(position).getChapterid());
        data.setSubjectcode(mItemList.get(position).getSubjectcode());
        data.setCurrentclassid(mItemList.get(position).getClassid());
        data.setCurrentUserid(getPref(a, "tempchildid"));
        data.setClassname(getPref(a, "className"));
        data.setUsername(getPref(a, "fullName"));
        data.setCurrentSubjectid(mItemList.get(position).getSubjectid());
        data.setFiles(mItemList.get(position).getFiles());
        String s = AppController.get(a).getGson().toJson(data);
        L.d(s);
        ExtraFiles.writefile(a, s);
    }

    /**
     * Holds the latest topic-files request. The cancel handlers of both loader dialogs cancel it.
     */
    SetRequest downloadreq = null;

    /**
     * The flow is: permission check, a cancellable "Preparing" loader while the file list loads, a
     * confirmation dialog, and then the download run. A request error or a denied permission only
     * shows a toast.
     */
    private void downladstart(final int position, final DownloadTViewHolder holder) {

        DownloadTopicActivity.permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                holder.loader = new LoaderDialog(a, "Preparing to download..", false).setCancle(new Oncancledialog() {
                    @Override
                    public void onCancel() {
                        if (null != downloadreq)
                            downloadreq.cancel();
                    }
                }).show();
                downloadreq = new SetRequest().get(a).set(AppController.getService1(a).topicVideos(mItemList.get(position).getChaptertopicid()))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject data) {
                                holder.loader.dismiss();
                                // Replaces the shared file list that startdownload and the
                                // listener index into. A second tap therefore switches every later
                                // step of a run to the new list.
                                mfiles = AppController.get(a).getGson().fromJson(data, DownloadChapterAdapter.FileObject.class);
                                String t = "Are you sure, you want to download this topic";
                                // The prompt wording depends on the row's current stored-file
                                // percentage, which onBindViewHolder set. Above 99 the dialog
                                // offers to check for updates instead of a fresh download.
                                if (holder.getDownloadProgress() > 99)
                                    t = "Files already downloaded. Do you want to check for updates";


                                // The count comes from the response. For example, 3 files gives "…
                                // topic (3 videos)?" and 1 file gives "(1 video)?".
                                new SwipDialog(a, t + " (" + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ")?", new OnDialogSelect() {
                                    @Override
                                    public void onSuccess() {
                                        // Resets the run's counters and shows a progress loader.
                                        // tempp and this.holder must be set before
                                        // startdownload(0), because startdownload reads both.
                                        tper = 0;
                                        holder.c = 0;
                                        holder.loader = new LoaderDialog(a, "Downloading ...", true).setCancle(new Oncancledialog() {
                                            @Override
                                            public void onCancel() {

                                                if (null != downloadreq)
                                                    downloadreq.cancel();
                                                try {
                                                    // Cancelling also stops and releases the current
                                                    // download manager. Exceptions are ignored, for
                                                    // example when no manager has been created yet.
                                                    downloadManager.cancelAll();
                                                    downloadManager.release();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }).show();
                                        tempp = position;
                                        DownloadTopicAdapter.this.holder = holder;
                                        startdownload(0);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).setyes("OK").setno("CANCEL").show();
                            }

                            @Override
                            public void OnError(String message, String type, int code) {
                                holder.loader.dismiss();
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
    }

    /**
     * Any size other than 0 or 1, including 0, gives "videos"; only sizes above 1 are plural by
     * this test, so 0 gives "video".
     */
    private String getfile(int size) {
        return size > 1 ? "videos" : "video";
    }

    DownloadChapterAdapter.FileObject mfiles;
    String file_title;

    /**
     * Sets the static QuizesActivity.isnepali flag to true at the first character outside the
     * Basic Latin block, and stops there. It is false when every character is Basic Latin. Empty
     * text leaves the flag unchanged.
     */
    public void checkNepali(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.BASIC_LATIN)
                QuizesActivity.isnepali = false;
            else {
                QuizesActivity.isnepali = true;
                break;
            }
        }
    }

    /**
     * trackdownload collects one DownloadTrack per file index visited in a run, including files
     * skipped because they were already stored.
     */
    DownloadTrack trackobj = new DownloadTrack();
    ArrayList<DownloadTrack> trackdownload = new ArrayList<>();

    /**
     * Handles the file at index progress. While the index is inside the list, it either skips the
     * file or queues it. Past the end, it reports the tracking list and finishes the run.
     */
    private void startdownload(int progress) {
        holder.p = progress;
        if (mfiles.getResponse().size() > progress) {

            trackobj = new DownloadTrack();
            trackobj.setChaptertopicid(mItemList.get(tempp).getChaptertopicid());
            trackobj.setFlashid(mfiles.getResponse().get(holder.p).getFlashid());
            trackobj.setUserid(getPref(a, "userId"));
            // The record is added before the size check below, so skipped files are reported as
            // well.
            trackdownload.add(trackobj);
            try {
                // The previous manager is cancelled and released, and a new single-thread manager
                // is created for each file. Exceptions are swallowed because the field is empty
                // before the first file.
                downloadManager.cancelAll();
                downloadManager.release();
            } catch (Exception e) {
            }
            String url = mfiles.getResponse().get(holder.p).getFileurl();

            // The stored name is the URL segment between the last slash and the last dot. For
            // example, ".../media/lesson1.mp4" gives "lesson1", and the file is saved as
            // "lesson1.bpl".
            file_title = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            String file_extn = url.substring(url.lastIndexOf(".") + 1, url.length());
            holder.p = progress;
            downloadManager = new ThinDownloadManager(1);
            // retry() always throws, so a request is not retried. A network error ends in
            // onDownloadFailed.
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
                public void retry() throws RetryError {
                    throw new RetryError();
                }

                @Override
                public float getBackOffMultiplier() {
                    return 0;
                }
            };

            File file = new File(SDCardConfig.getUri(a) + "/" +
                    getloc(mItemList.get(tempp).getSubjectcode(), mItemList.get(tempp).getChaptertopiccode()));
            // an existing file of the expected size is skipped
            if (new File(file.getPath() + "/" + file_title + ".bpl").length() == (int) mfiles.getResponse().get(holder.p).getFilesize()) {
                tper = 100;
                ++holder.p;
                startdownload(holder.p);
                return;
            }
            Uri uri_ = Uri.parse(url);
            Uri destinationUri = Uri.parse(file.getPath() + "/" + file_title + ".bpl");
            DownloadRequest downloadRequest = new DownloadRequest(uri_)
                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                    .setRetryPolicy(retryPolicy)
                    .setDownloadContext(a)
                    .setStatusListener(myDownloadStatusListener);
            // The id returned by add is kept in holder.c. Every listener callback compares against
            // it and ignores events from other requests.
            holder.c = downloadManager.add(downloadRequest);
        } else {
            // At the end of the list, the collected records are sent as JSON and cleared.
            // notifyDataSetChanged then rebinds the rows, and each row recomputes its percentage
            // from the files on disk.
            TrackEvent.DownloadTracker(a, AppController.get(a).getGson().toJson(trackdownload));
            trackdownload.clear();

            L.d("Complete -----231213");
            holder.loader.dismiss();
            notifyDataSetChanged();
        }
    }

    /**
     * Has no value until the first file of a run is queued. Every place that cancels or releases
     * it wraps the call in try/catch.
     */
    private ThinDownloadManager downloadManager;

    /**
     * Returns true only when something exists at the given path; it does not check the size.
     */
    public boolean iscompleted(String url) {
        L.d("urrrll-----" + url);
        if (!new File(url).exists())
            return false;
        return true;
    }

    /**
     * One listener instance serves every request. It tells the current request apart only by
     * holder.c.
     */
    MyDownloadDownloadStatusListener myDownloadStatusListener = new MyDownloadDownloadStatusListener();

    class MyDownloadDownloadStatusListener implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // holder.p is the index of the file that just finished, so for a valid index the first
            // branch runs and startdownload(p + 1) is called. When p + 1 equals the size, that
            // call itself takes its finishing branch. The other two branches run only if holder.p
            // is already past the last index.
            if (downloadRequest.getDownloadId() == holder.c) {
                if (mfiles.getResponse().size() > holder.p) {
                    tper = 100;
                    startdownload(++holder.p);
                } else if (mfiles.getResponse().size() == holder.p) {
                    L.d("Complete -----231213*");
                    holder.loader.dismiss();
                    notifyDataSetChanged();
                } else {
                    L.d("Complete -----231213#");
                    holder.loader.dismiss();
                    notifyDataSetChanged();
                }

            }

        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // A failure ends the run: no further file is queued. The tracking records gathered so
            // far stay in trackdownload until the next run ends or the adapter is detached.
            if (downloadRequest.getDownloadId() == holder.c) {
                holder.loader.dismiss();
                Toast.makeText(a, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            int downloadId1 = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### " + downloadId1 + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
            if (downloadId1 == holder.c) {
                // holder.p is the zero-based index of the current file. The first of three files
                // therefore shows as "Downloading (0 / 3 videos) 45% ...".
                holder.loader.setmsg("Downloading (" + holder.p + " / " + mfiles.getResponse().size() + " " + getfile(mfiles.getResponse().size()) + ") " + progress + "% ...");
                holder.loader.progress(progress);
            }


        }
    }

    /**
     * Creates each folder level under SDCardConfig.getUri one at a time, because mkdir creates
     * only a single level, and returns the relative path. Class "38" always uses the fixed "Data
     * Pla00" folder and ignores subjectcode. Other classes use a folder named after the subject
     * code.
     */
    public String getloc(String subjectcode, String chaptertopiccode) {

        makedir("MiDas eCLASS");
        if (getCurrentClass().equals("38")) {
            makedir("MiDas eCLASS/Data Pla00/");
            makedir("MiDas eCLASS/Data Pla00/" + chaptertopiccode);
            L.d("Folder location ===> " + "MiDas eCLASS/Data Pla00/" + chaptertopiccode);
            return "MiDas eCLASS/Data Pla00/" + chaptertopiccode;

        } else {
            makedir("MiDas eCLASS/Data " + subjectcode);
            makedir("MiDas eCLASS/Data " + subjectcode + "/" + chaptertopiccode);
            L.d("Folder location ===> " + "MiDas eCLASS/Data " + subjectcode + "/" + chaptertopiccode);
            return "MiDas eCLASS/Data " + subjectcode + "/" + chaptertopiccode;

        }

    }

    private void makedir(String location) {
        File f = new File(SDCardConfig.getUri(a) + "/" + location);
        if (!f.exists())
            f.mkdir();
    }

    /**
     * The "tempclassId" preference overrides "childclassid" unless it is exactly a single space.
     */
    public String getCurrentClass() {

        String clsid = getPref(a, "childclassid");
        if (!getPref(a, "tempclassId").equals(" "))
            clsid = getPref(a, "tempclassId");
        return clsid;
    }

    /**
     * getloc creates the topic folder before counting, so the listing below runs on a folder that
     * has just been made if it was missing.
     */
    public int getfilecount(String subjectcode, String chaptertopiccode) {
        return getFilesCount(getloc(subjectcode, chaptertopiccode)) + 0;
    }

    public int getFilesCount(String filepath) {
        File parentDir = new File(SDCardConfig.getUri(a) + "/" + filepath);
        return getFilesCount(parentDir);
    }

    /**
     * Counts regular files recursively, so files inside subfolders add to the topic total shown in
     * each row.
     */
    public int getFilesCount(File file) {
        File[] files = file.listFiles();
        int count = 0;
        for (File f : files) {
            if (f.isDirectory()) {
                count += getFilesCount(f);
            } else {
                count++;
            }
        }
        return count;
    }


    public List<MFile> getfilename(String subjectcode, String chaptertopiccode) {
        List<MFile> list = new ArrayList<>();
        list.addAll(getfilename(getloc(subjectcode, chaptertopiccode)));
        return list;
    }

    public List<MFile> getfilename(String filepath) {
        File parentDir = new File(SDCardConfig.getUri(a) + "/" + filepath);
        return getfilename(parentDir);
    }

    /**
     * Flattens every regular file in the folder tree into an MFile holding its name and the fixed
     * value "1", in the order listFiles returns them.
     */
    public List<MFile> getfilename(File file) {
        File[] files = file.listFiles();
        List<MFile> list = new ArrayList<>();
        for (File f : files) {
            if (f.isDirectory()) {
                list.addAll(getfilename(f));

            } else {
                list.add(new MFile(f.getName(), "1"));
                L.d("File name: " + f.getName());
            }
        }
        return list;
    }

    /**
     * Formats the downloaded part of totalBytes, using decimal units. For example, progress 50
     * with 3,000,000 bytes gives "1.5/3.0MB". 2,000 bytes at 50 percent gives "1.0/2.0Kb", and
     * totals below 1,000 are shown as raw byte counts.
     */
    private String getBytesDownloaded(int progress, long totalBytes) {
        long bytesCompleted = (progress * totalBytes) / 100;
        if (totalBytes >= 1000000) {
            return (String.format("%.1f", (float) bytesCompleted / 1000000) + "/" + String.format("%.1f", (float) totalBytes / 1000000))
                    + "MB";

        }
        if (totalBytes >= 1000) {
            return (String.format("%.1f", (float) bytesCompleted / 1000) + "/" + String.format("%.1f", (float) totalBytes / 1000)) + "Kb";

        } else {
            return bytesCompleted + "/" + totalBytes;

        }
    }

    /**
     * tempp is the list position of the row being downloaded and selects the topic for folder and
     * tracking data. tper is reset to 0 when a run starts and set to 100 as each file finishes or
     * is skipped.
     */
    int tper = 0, tempp = 0;

    /**
     * Sends any tracking records not yet reported when the list detaches, then releases the
     * download manager. Any exception is ignored, for example when no manager was ever created.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        try {
            if (!trackdownload.isEmpty()) {
                TrackEvent.DownloadTracker(a, AppController.get(a).getGson().toJson(trackdownload));
                trackdownload.clear();
            }
            downloadManager.release();
        } catch (Exception e) {

        }
    }
}
