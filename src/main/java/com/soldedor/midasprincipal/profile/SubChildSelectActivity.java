/*
 * Lets a parent pick a child by fetching the child list from the server and showing it in a
 * RecyclerView. activityCreated hides the parent button, sets up the adapter over the childlist
 * field and calls getList. A successful response goes to filldata, which caches the raw JSON,
 * parses it and refills the list in place. When exactly one child comes back, filldata skips the
 * choice and opens the activity given by ReturnActivity.getC(). On a request error the spinner is
 * hidden and a toast shows the message.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.creation.CreationActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class SubChildSelectActivity extends BaseActivity {


    Button button_parent;
    RecyclerView child_list;
    ImageView cancel;
    ProgressBar loading_spinner;
    TextView message;

    ChildSelectAdapter adapter;
    /**
     * This list is shared with the adapter; filldata changes the same list and then notifies the
     * adapter, so it must not be replaced with a new list.
     */
    ArrayList<ChildObject> childlist = new ArrayList<>();


    @Override
    public void activityCreated() {
        pageTitle(" ", null, true);
        button_parent.setText(getPref("fullName"));
        // The parent button starts hidden, and nothing in this class shows it again.
        button_parent.setVisibility(View.GONE);
        message.setText("Select child: ");
        child_list.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new ChildSelectAdapter(getActivityContext(), childlist);
        child_list.setAdapter(adapter);
        getList();
    }

    private void getList() {
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getchild())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    // On error the spinner is hidden and the error message is shown.
                    @Override
                    public void OnError(String message, String detail, int code) {
                        loading_spinner.setVisibility(View.GONE);
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Called by the generated binder on a click; opens CreationActivity with asParent set to true
     * and closes this screen.
     */
    void button_parent() {
        Intent intent = new Intent(getActivityContext(), CreationActivity.class);
        intent.putExtra("asParent", true);
        startActivity(intent);
        finish();
    }

    void cancel() {
        finish();
    }


    private void filldata(String data) {
        // The raw response is cached under the per-user key before parsing, whatever its type.
        setPref(getOfflineTag(), data);
        Childlist.OZResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, Childlist.OZResponse.class);
        // The type is matched without regard to case, so "Success" also counts.
        if (response.getType().toLowerCase().equals("success")) {
            // removeAll with the list itself empties it while keeping the object the adapter
            // holds.
            childlist.removeAll(childlist);
            childlist.addAll(response.getResponse());
            adapter.notifyDataSetChanged();
            // An empty successful list leaves the spinner showing.
            if (!childlist.isEmpty()) {
                loading_spinner.setVisibility(View.GONE);
                // With one child, the choice is made for the user: the same tracking and class-key
                // copy as the non-parent path of MyAccountFragment.purchase_voucher, after which
                // this screen closes.
                if (childlist.size() == 1) {
                    //Directly go to menu
                    Intent intent = new Intent(getActivityContext(), ReturnActivity.getC());
                    TrackEvent.Tracker(getActivityContext(), "profilesubscription", "purchasenow");
                    setPref("coursetempclassid", getPref("childclassid"));
                    setPref("coursetempclassName", getPref("childtempclassName"));
                    startActivity(intent);
                    finish();
                }

            }

        } else {
            childlist.removeAll(childlist);
            adapter.notifyDataSetChanged();
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Per-user cache key; for example, userId "42" gives "childlist-42".
     */
    public String getOfflineTag() {
        return "childlist-" + getPref("userId");
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.creation_dialog;
    }
}
