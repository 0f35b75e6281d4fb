/*
 * Lets a parent choose who to act as: themselves, or one of the children fetched from the service.
 * The parent button opens CreationActivity as the parent. Taps on child rows are handled by
 * CreationOptAdapter, which also opens CreationActivity. The fetched JSON is parsed into the list
 * object that the adapter shares, and the raw text is also cached in preferences under a per-user
 * key.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.profile.Childlist;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class CreationDialog extends BaseActivity {
    @BindView(R.id.button_parent)
    Button button_parent;
    @BindView(R.id.child_list)
    RecyclerView child_list;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    /**
     * This same instance is handed to the adapter, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    ArrayList<ChildObject> childlist = new ArrayList<>();
    CreationOptAdapter adapter;

    @Override
    public void activityCreated() {
        // The title is a single space, so the bar shows no visible text.
        pageTitle(" ", null, true);
        // The parent button is labelled with the stored full name of the signed-in user.
        button_parent.setText(getPref("fullName"));
        child_list.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new CreationOptAdapter(getActivityContext(), childlist);
        child_list.setAdapter(adapter);

        // Called after the adapter is attached, so filldata can notify an adapter that already
        // exists.
        getList();

    }

    private void getList() {
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getchild())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null)
                            filldata(object.toString());
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // On error the spinner is hidden and the list is left as it was.
                            loading_spinner.setVisibility(View.GONE);
                            Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.button_parent)
    void button_parent() {
        Intent i = new Intent(getActivityContext(), CreationActivity.class);
        // The flag is true here, while the adapter launches the same screen with false when a
        // child is picked.
        i.putExtra("asParent", true);
        startActivity(i);
        // Finishing the dialog means the back button from CreationActivity does not return to this
        // chooser.
        finish();
    }

    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    private void filldata(String res) {
        // The raw response is cached before parsing and whatever its type, so even a failure reply
        // overwrites the cache for this user.
        setPref(getOfflineTag(), res);
        Childlist.OZResponse result = AppController.get(getActivityContext()).getGson()
                .fromJson(res, Childlist.OZResponse.class);
        // The request has finished, so the spinner is hidden whatever the outcome.
        loading_spinner.setVisibility(View.GONE);
        // The type is compared case-insensitively, so "Success" and "SUCCESS" both count as
        // success.
        if (result.getType().toLowerCase().equals("success")) {
            // removeAll with the list itself empties it in place, keeping the instance the adapter
            // holds.
            childlist.removeAll(childlist);
            childlist.addAll(result.getResponse());
            adapter.notifyDataSetChanged();

            // The spinner was already hidden above, also when there are no children.
            if (!childlist.isEmpty()) {
                loading_spinner.setVisibility(View.GONE);
            }

        } else {
            // On failure the rows are cleared, so children from an earlier load do not stay on
            // screen beside the error toast.
            childlist.removeAll(childlist);
            adapter.notifyDataSetChanged();
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public String getOfflineTag() {
        // The key is per user; for example, userId "42" gives "childlist-42".
        return "childlist-" + getPref("userId");
    }

    @Override
    public int myLayout() {
        return R.layout.creation_dialog;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
