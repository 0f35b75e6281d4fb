/*
 * Shows the latest position of each school bus as plain text. On creation it asks the GPS service
 * for locations using the stored bus user name and password, and shows a progress bar while
 * waiting. It then prints one block per bus, the "No bus location found." message, or the
 * no-connection string.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.SharedValue;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * School bus tracking: logs in to the GPS service with the school's bus account (prefs
 * Bus-user-name / Bus-Password) and lists where each bus was last seen.
 */
public class SchoolBusActivity extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_bus)
    TextView tv_bus;

    @Override
    public void activityCreated() {
        pageTitle("School Bus", null, true);
        loadBuses();
    }

    private void loadBuses() {
        // The progress bar is hidden again on every outcome, in both onResponse and onFailure.
        progress.setVisibility(View.VISIBLE);
        AppController.getService(getActivityContext())
                .getgps(getPref(SharedValue.BUSUSERNAME), getPref(SharedValue.BUSPASSWORD))
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        progress.setVisibility(View.GONE);
                        // Retrofit leaves body null for a non-success HTTP status, so an error
                        // reply lands here just like an empty list.
                        if (response.body() == null || response.body().size() == 0) {
                            tv_bus.setText("No bus location found.");
                            return;
                        }
                        StringBuilder text = new StringBuilder();
                        for (JsonElement element : response.body()) {
                            JsonObject bus = element.getAsJsonObject();
                            // Each bus becomes four lines and a blank line: name, "Location: 27.7,
                            // 85.3", "Speed: 40 km/h", then "Updated: " with its time. Any missing
                            // field shows as empty text.
                            text.append(value(bus, "vehiclename")).append("\n")
                                    .append("Location: ").append(value(bus, "latitude")).append(", ").append(value(bus, "longitude")).append("\n")
                                    .append("Speed: ").append(value(bus, "speed")).append(" km/h\n")
                                    .append("Updated: ").append(value(bus, "datetime")).append("\n\n");
                        }
                        // Trimming drops the blank lines left after the last bus.
                        tv_bus.setText(text.toString().trim());
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        tv_bus.setText(getString(R.string.no_connection));
                    }
                });
    }

    private String value(JsonObject bus, String key) {
        // A key that is absent or JSON null gives an empty string instead of throwing from
        // getAsString, so partial records still print.
        return bus.has(key) && !bus.get(key).isJsonNull() ? bus.get(key).getAsString() : "";
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_bus;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
