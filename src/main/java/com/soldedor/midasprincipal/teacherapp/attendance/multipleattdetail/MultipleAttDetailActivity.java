/*
 * Shows a two-column grid of per-student attendance summaries for a class section over a period
 * taken from the launching intent, and lets the user re-sort the grid or export it to a CSV file.
 * On creation it sets the title, prepares the grid and adapter, builds the presenter, reads the
 * extras and then asks the presenter for data. The presenter answers through onRequestDataSuccess
 * or onRequestDataError, which switch between the progress, error and list views. mlist is shared
 * by reference with the adapter and with the export call. The sort choice and swipe-to-refresh
 * both rerun requestData with the current filter fields.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aditya.filebrowser.FileBrowser;
import com.cocosw.bottomsheet.BottomSheet;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleAttDetailActivity extends BaseActivity implements MultipleAttDetailContractor.View {
    @BindView(R.id.error_view)
    ErrorView error_view;
    MultipleAttDetailPresenter multipleAttDetailPresenter;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_recycler)
    RecyclerView recyclerView;
    /**
     * The same list object goes to the adapter in setupViews, so it must be refilled in place;
     * assigning a new list would leave the grid showing the old rows.
     */
    List<MultipleAttDetailObject> mlist = new ArrayList<>();
    MultipleAttDetailAdapter adapter;
    /**
     * Filter values passed unchanged to the presenter; order stays null until a sort option is
     * picked, and any extra that is missing stays null as well.
     */
    String classid, duration, startdat, enddate, syear, smonth, sectionid, order, datetype;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        // Order matters: setupViews needs the bound views, and both the presenter and the extras
        // must be ready before requestData sends the filter fields.
        setupViews();
        multipleAttDetailPresenter = new MultipleAttDetailPresenter(this, this);
        receivingIntents();
        requestData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is set before requestData is called, so that method leaves the centre
                // progress bar hidden and only the swipe spinner shows.
                swiper.setRefreshing(true);
                requestData();
            }
        });

    }

    private void receivingIntents() {
        classid = getIntent().getStringExtra("classid");
        duration = getIntent().getStringExtra("duration");
        startdat = getIntent().getStringExtra("startdate");
        enddate = getIntent().getStringExtra("enddate");
        syear = getIntent().getStringExtra("syear");
        smonth = getIntent().getStringExtra("smonth");
        sectionid = getIntent().getStringExtra("section_id");
        // datetype is read here and later passed through to the request like the other filters.
        datetype = getIntent().getStringExtra("datetype");

        // fall back to the "date" extra when no start date was passed
        if (startdat == null)
        {
            startdat = getIntent().getStringExtra("date");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_export_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_filter:
                // The sheet item that is picked sets the sort column and reloads the data; any
                // other id leaves order unchanged and sends no request.
                new BottomSheet.Builder(getActivityContext()).title("Sort in").sheet(R.menu.menu_sort).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menu_alphabetical:
                                order = "studentname";
                                requestData();
                                break;
                            case R.id.menu_roll:
                                order = "rollno";
                                requestData();
                                break;

                        }
                    }
                }).show();
                break;
            case R.id.action_export:
                // Storage write permission is asked for first; only when it is granted does the
                // confirmation appear, and confirming exports the rows currently held in mlist
                // under the screen title.
                new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100).request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        new SmallDialog(getActivityContext(), "Are you sure you want to export this attendance to CSV file?", new OnDialogSelect() {
                            @Override
                            public void onSuccess() {
                                multipleAttDetailPresenter.exportToCsvFile(mlist, getIntent().getStringExtra("title"));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();

                    }

                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {

                    }
                });

                break;
        }


        // Both handled items still fall through here, so the superclass result is returned for
        // every menu item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the error view and the list while loading. The centre progress bar shows only when no
     * swipe refresh is under way, so the two loading indicators do not appear together.
     */
    private void requestData() {
        error_view.setVisibility(View.GONE);
        if (!swiper.isRefreshing())
            progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        multipleAttDetailPresenter.requestData(sectionid, startdat, enddate, duration, syear, smonth, classid, order, datetype);
    }

    private void setupViews() {
        // Two cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MultipleAttDetailAdapter(mlist, getActivityContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestDataSuccess(List<MultipleAttDetailObject> arraylist) {
        // Turns off both loading indicators, because requestData may have shown either one.
        swiper.setRefreshing(false);
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Clearing and refilling keeps the adapter's list reference; an empty result gives an
        // empty grid, not the error view.
        mlist.clear();
        mlist.addAll(arraylist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDataError(String error, String type) {
        swiper.setRefreshing(false);
        progress.setVisibility(View.GONE);
        error_view.setVisibility(View.VISIBLE);
        error_view.setError(error);
        error_view.setType(type);
    }

    @Override
    public void showExportedDialog(String path) {
        // Popup showing the saved file path, with OK to close it and Open to browse the export
        // folder.
        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.layout_export_dialog);
        TextView tvText = dialog.findViewById(R.id.tv_text);
        TextView tvLocation = dialog.findViewById(R.id.tv_location);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnOpen = dialog.findViewById(R.id.btn_open);
        tvLocation.setText(path);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivityContext(), FileBrowser.class);
                // The browser starts in the same folder that the presenter builds its export paths
                // in.
                intent.putExtra("INITIAL_DIRECTORY", new File(Checker.getFileLocation() + "/Download/Midas/attendance/").getAbsolutePath());
                startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public Activity getActivityContext() {
        // The activity itself is the context used for dialogs, the adapter, the bottom sheet and
        // the file-browser intent.
        return MultipleAttDetailActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_multiple_att_detail;
    }
}
