/*
 * Shows the notification list, with pull-to-refresh at the top and load-more at the bottom. On
 * create it clears the launcher badge, reads the new-notification count from the intent, builds
 * the presenter and wires the adapter to finallist. Each resume and each top pull resets lastdate
 * and reloads the first page, while a bottom pull fetches the next page only when a cursor exists.
 * The presenter answers through OnSuccessRequest or OnErrorRequest, which stop the spinner and
 * then either merge the rows or show the error view.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationActivity extends BaseActivity implements Notification.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.attListView)
    RecyclerView attListView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipyRefreshLayout reload;

    NotificationAdapter attAdapter;

    NotificationPresenter notificationPresenter;
    /**
     * Defaults to 0 when the intent extra is absent or not a number; it is passed unchanged with
     * every page request.
     */
    int new_notifications;
    ArrayList<Offerlist> finallist = new ArrayList<>();
    /**
     * " " means no cursor. refresh sets it, and OnSuccessRequest then replaces the rows instead of
     * appending. Each loaded page moves it to the post time of that page's last row.
     */
    String lastdate=" ";

    @Override
    public int myLayout() {
        return R.layout.activity_notification;
    }

    @Override
    public void activityCreated() {
        pageTitle("Notifications", null, true);
        ShortcutBadger.removeCount(this);
        notificationPresenter = new NotificationPresenter(this);
        //get notification count
        getnotificationCount();
        setupRecyclerView();
    }
    private void setupRecyclerView() {
        attListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter keeps this same list object, so clearing or adding to finallist and then
        // calling notifyDataSetChanged is what updates the screen.
        attAdapter = new NotificationAdapter(finallist, this);
        attListView.setAdapter(attAdapter);
        reload.setOnRefreshListener(this);
    }

    private void getnotificationCount() {
        try {
            Intent offerCount = getIntent();
            // A missing extra gives null, so parseInt throws and the catch sets 0.
            new_notifications = Integer.parseInt(offerCount.getStringExtra("new_notification"));
        }catch (Exception e){
            new_notifications = 0;
        }
    }

    @Override
    public void OnErrorRequest(String type, String errorMessage) {
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        // The error shows only when the list is empty; if earlier rows exist, a failed page leaves
        // them on screen with the error hidden.
        if (finallist.isEmpty()) {
            error_msg.setType(type);
            showerror(errorMessage);
        } else{
            error_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnSuccessRequest(ArrayList<Offerlist> list,String empty) {
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        if (lastdate.equals(" "))
           finallist.clear();
        finallist.addAll(list);
        // The presenter's lastdate field becomes the cursor for the next bottom pull.
        lastdate = notificationPresenter.lastdate;
        if (finallist.isEmpty())
            showerror(empty);
        attAdapter.notifyDataSetChanged();
    }

    private void showerror(String empty) {
        error_msg.setError(empty);
        error_msg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the refresh layout's queue, so it runs after onResume returns; every return to
        // the screen reloads from the first page.
        reload.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP)
            refresh();
        else if (direction == SwipyRefreshLayoutDirection.BOTTOM)
            onScrolledToBottom();
    }

    public void refresh(){
        reload.setRefreshing(true);
        lastdate=" ";
        loadData();
    }

    public void onScrolledToBottom() {
        // With no cursor there is no next page, so the bottom pull just stops the spinner.
        if(!lastdate.equals(" "))
            loadData();
        else
            reload.setRefreshing(false);

    }

    private void loadData() {
        // A user id is sent only when the app type is "SS"; otherwise null is sent.
        notificationPresenter.getNotificationList(getActivityContext(),new_notifications, AppType.getType().equals("SS")?getPref("tempuserid"):null,getPref("orgId"), lastdate);
    }
}
