/*
 * Shows a list of retailer records as rows with a name and an address, and gives each row three
 * actions: a phone call, a cash-on-delivery request, and a tap that moves the map camera. The call
 * button asks for CALL_PHONE at runtime before starting a direct call. The bell opens a confirm
 * dialog whose location checkbox asks for fine location and reads saved coordinates, then sends
 * the request through req with the checkbox state and shop id. Listeners from every row share the
 * dialog, permission helper, coordinate fields and activity fields, so each click overwrites what
 * the last one left. The three show*Access methods explain a refusal and offer a shortcut to
 * system settings.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.Toaster;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

import retrofit2.Call;

/**
 * mItemList and a are not declared here, so they are inherited from BaseAdapter; every row, dialog
 * and permission request works through them.
 */
public class ShopListAdapter extends BaseAdapter<RetailerObj> {
    ProgressDialog pDialog;
    public LocationManager locationManager;
    Call<ResponseObject<String>> call;
    /**
     * One dialog field serves all rows, so each bell tap replaces it and the Yes and No handlers
     * dismiss whichever dialog was opened last.
     */
    Dialog dialog;
    public PermissionHelper permissionHelper;
    /**
     * Coordinates of the most recently tapped row; the pair (0, 0) is treated as "no location" and
     * leaves the map alone.
     */
    double lg = 0, lt = 0;
    /**
     * Filled from the "clat" and "clong" preferences only when location permission is granted and
     * the GPS provider is on.
     */
    String longitude = "", latitude = "";

    /**
     * The list becomes the adapter's data as given, and the activity is what inflates dialogs,
     * supplies system services and starts activities.
     */
    public ShopListAdapter(Activity context, List<RetailerObj> itemList) {
        mItemList = itemList;
        a = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would throw when the holder is added.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shop_list, parent, false);
        return new ShopListView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        pDialog = new ProgressDialog(a);
        locationManager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // Holders of any other type get no data or listeners.
        if (!(holder instanceof ShopListView)) return;

        ShopListView view = (ShopListView) holder;
        view.setShop_name(mItemList.get(position).getShopname());
        view.setShop_address(mItemList.get(position).getAddress());
        // A mobile string must be longer than six characters for the call button to show: "98765"
        // (length 5) hides it. INVISIBLE keeps the button's space, so rows stay aligned. A null
        // mobile throws a NullPointerException here.
        if (mItemList.get(position).getMobile().length() > 6) view.mcall.setVisibility(View.VISIBLE);
        else
            view.mcall.setVisibility(View.INVISIBLE);

        view.mcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so the listener still points at this row's record when it
                // fires. The permission is checked again after it is granted because ACTION_CALL
                // fails without CALL_PHONE.
                new PermissionHelper(a, new String[]{Manifest.permission.CALL_PHONE}, 100).request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (ActivityCompat.checkSelfPermission(a, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The number is trimmed before building the URI, so " 9800000000 "
                            // becomes "tel:9800000000".
                            intent.setData(Uri.parse("tel:" + mItemList.get(position).getMobile().trim()));
                            a.startActivity(intent);
                        }
                    }

                    // A plain refusal does nothing. Only a refusal the system makes on the user's
                    // behalf shows the settings prompt.
                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        showCallAccess();
                    }
                });

            }
        });

        // Only a cod value that trims to "1" shows the bell. Any other value hides it in the else
        // branch, so a recycled holder that last showed a COD shop does not keep its bell.
        if (mItemList.get(position).getCod().trim().equals("1")) {
            view.showBell();
            view.request_cod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutInflater factory = a.getLayoutInflater();
                    dialog = new Dialog(a);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.request_cod_view);
                    final CheckBox location = (CheckBox) dialog.findViewById(R.id.location_box);
                    Button yes_button = (Button) dialog.findViewById(R.id.yes_button);
                    Button no_button = (Button) dialog.findViewById(R.id.no_button);
                    // Checking the box starts the location permission flow and unchecking does
                    // nothing. req later receives the checkbox state itself, whether or not
                    // permission or GPS was obtained.
                    location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                permissionHelper = new PermissionHelper(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
                                        // Permission alone is not enough: the GPS provider must be
                                        // enabled before the saved coordinates are read; otherwise
                                        // the user is sent to location settings.
                                        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                        if (statusOfGPS) {
                                            latitude = getPref(a, "clat");
                                            longitude = getPref(a, "clong");
                                        } else showGPSAccess();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        showLocationAccess();
                                    }

                                    @Override
                                    public void onPermissionDeniedBySystem() {
                                        showLocationAccess();
                                    }
                                });
                            }
                        }
                    });
                    yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // isChecked is read when Yes is tapped, so unchecking the box after a
                            // grant still sends false.
                            req(location.isChecked(), mItemList.get(position).getShopid());
                        }
                    });
                    no_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        } else view.request_cod.setVisibility(View.INVISIBLE);

        // The tap moves the ShopListActivity map through its static setCamera. Any exception while
        // reading the record is swallowed so a bad row does not crash the list. For example (lat
        // 27.7, long 0) still moves the camera, but (0, 0) does not.
        view.rView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lg = mItemList.get(position).getLongitude();
                    lt = mItemList.get(position).getLatitude();
                    if ((lg != 0 || lt != 0)) {
                        ShopListActivity.setCamera(new LatLng(lt, lg));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the COD call from the checkbox flag and shop id and runs it through SetRequest with a
     * "Loading ..." label. On success the JSON is parsed into StringResponse and its message is
     * shown through Toaster. On error a server code of 200 shows the returned status, and any
     * other code shows a generic failure toast.
     */
    private void req(boolean isChecked, String shopId) {
        new SetRequest().get(a).pdialog("Loading ...", false).set(AppController.getService1(a).sendCoDReq(isChecked, shopId, null)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                ResponseClass.StringResponse responseObject = AppController.get(a).getGson().fromJson
                        (jsonObject.toString(), ResponseClass.StringResponse.class);

                Toaster.makeLongToast(a, responseObject.getMessage(), 13000);
            }

            @Override
            public void OnError(String status, String errorBody, int serverCode) {
                if (serverCode == 200) {
                    Toast.makeText(a, status, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(a, "Request sent failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Positive opens this app's details page in system settings, built from a's package name,
     * where the call permission can be granted by hand. Cancel only closes the dialog.
     */
    public void showCallAccess() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(a);
        builder.setMessage("Please allow call permission to make a phone call.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", a.getPackageName(), null));
                a.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * Opens the system location-source settings so GPS can be switched on; the GPS check runs
     * again only when the checkbox is ticked once more.
     */
    public void showGPSAccess() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(a);
        builder.setMessage("Please enable your Location to find the nearest shop.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                a.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * Same settings shortcut as showCallAccess, used when the location permission is refused in
     * either way.
     */
    public void showLocationAccess() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(a);
        builder.setMessage("Please allow location permission to find the nearest shop.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", a.getPackageName(), null));
                a.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }
}
