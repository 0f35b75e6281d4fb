/*
 * Binds each homework to a row with its subject, teacher, text, status and submit date. A download
 * button appears only when the file value is non-blank. A tap asks HomeworkFragment's shared
 * permissionHelper for permission. If granted, download saves the file named by the URL's last
 * path segment into Download/Midas/Homework under Checker.getFileLocation(); if denied, a toast is
 * shown. Toasts also report the start, completion and failure of each download.
 */
package com.soldedor.midasprincipal.homework;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.Checker;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;

/**
 * The homework of one date, one row per subject. A homework with an attachment shows a download
 * button that saves the file under Download/Midas/Homework, where the downloads screen lists it.
 */
public class HomeworkListingAdapter extends BaseAdapter<HomeworkObject> {

    /**
     * Null until the first download, then kept and reused for every later download from this
     * adapter.
     */
    ThinDownloadManager downloadManager;

    public HomeworkListingAdapter(ArrayList<HomeworkObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homework, parent, false);
        return new HomeworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeworkViewHolder view = (HomeworkViewHolder) holder;
        final HomeworkObject data = mItemList.get(position);
        view.setSubject(data.getSubjectname(), data.getSubjectcode());
        view.setTeacher(data.getTeachername());
        view.setHomework(data.getHomework());
        view.setStatus(data.getStatus());
        view.setDate(data.getSubmitdate());
        // The value is trimmed, so a file value of only spaces counts as empty and hides the
        // button. The trimmed value is also the URL that gets downloaded.
        final String file = Checker.NullChecker(data.getFile()).trim();
        view.download_btn.setVisibility(file.isEmpty() ? View.GONE : View.VISIBLE);
        view.download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static helper on HomeworkFragment must already be set when a button is
                // tapped. download runs only from the granted callback.
                HomeworkFragment.permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        download(file);
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A refusal by the user and a refusal by the system show the same toast,
                        // and neither starts a download.
                        Toast.makeText(a, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        Toast.makeText(a, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void download(String url) {
        // mkdirs creates any missing parent folders. Its result is ignored, so a folder that
        // already exists is fine.
        File folder = new File(Checker.getFileLocation() + "/Download/Midas/Homework/");
        folder.mkdirs();
        Uri uri = Uri.parse(url);
        // The file name is the URL's last path segment: a URL ending in /files/hw1.pdf saves as
        // hw1.pdf, so two files with the same name map to the same target.
        File target = new File(folder, uri.getLastPathSegment());
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager(1);
        }
        Toast.makeText(a, "Downloading...", Toast.LENGTH_SHORT).show();
        // The request runs asynchronously. The listener reports only completion and failure, by
        // toast, and ignores progress updates.
        downloadManager.add(new DownloadRequest(uri)
                .setDestinationURI(Uri.fromFile(target))
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        Toast.makeText(a, "Saved in Download/Midas/Homework", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        Toast.makeText(a, "Download failed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                }));
    }
}
