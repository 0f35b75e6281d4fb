/*
 * Shows one row per staff member, with name, photo and in/out time buttons, and lets the user mark
 * or cancel check-in and check-out. Binding reads each StaffAttObj, paints alternating row colours
 * and fills in any recorded times. Tapping an unset time button sends a save request. Tapping a
 * set one opens AttendanceConditionDialog, which offers to stamp the current time locally or to
 * cancel through the server. requestAttendance sends the user id, the shared
 * StaffAttFragment.date_filter and an action string, and only on a "success" reply updates both
 * the StaffAttObj and the holder, keeping model and buttons in step.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition.AttendanceConditionDialog;
import com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition.OnClearTime;
import com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition.OnSetCurrentTime;
import com.soldedor.midasprincipal.teacherlanding.staffatt.fragments.StaffAttFragment;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

public class StaffAdapter extends BaseAdapter<StaffAttObj> {
    Activity activity;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The list is kept by reference in mItemList, and in/out times are changed on its items in
     * place, so whoever passed the list sees the same updated objects.
     */
    public StaffAdapter(List<StaffAttObj> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // viewType is not consulted, so every holder created here is a StaffAttView for the
            // staff row layout.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_staff_attendance, parent, false);
            return new StaffAttView(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if(holder1 instanceof StaffAttView) {
            final StaffAttView holder = (StaffAttView) holder1;
            final StaffAttObj obj = mItemList.get(position);
            int _bgColor;
            // Even positions get gray and odd ones white, giving striped rows: position 0 is gray,
            // position 3 is white.
            if (position % 2 == 0) {
                _bgColor = R.color.bg_gray;
            } else {
                _bgColor = android.R.color.white;
            }

            holder.itemView.setBackgroundResource(_bgColor);
            // The name is first and last name joined by a space, and the second argument is the
            // 1-based row number, so position 0 passes 1.
            holder.setName(obj.getFirstname() + " " + obj.getLastname(), position + 1);
            holder.staff_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStaffProfile(obj.getFirstname() + " " + obj.getLastname(), obj.getProfileimage(), obj.getMobileno(),
                            obj.getIn_time(), obj.getOut_time());
                }
            });
            // With recycling off this holder is not rebound to another staff member, so its
            // checked flags and green backgrounds cannot carry over to a different row; this
            // method only ever sets them, never clears them.
            holder.setIsRecyclable(false);

            // A null in-time leaves the button as the layout defines it. A non-null one shows the
            // time, turns the button green and marks the holder checked in, so the next tap opens
            // the condition dialog instead of sending a new check-in.
            if (obj.getIn_time() != null) {
                holder.in_time.setText(obj.getIn_time());
                holder.in_time.setBackgroundResource(R.drawable.block_button_green);
                holder.checked_in = true;
            }
            // Same handling for the out-time button and the checked_out flag.
            if (obj.getOut_time() != null) {
                holder.out_time.setText(obj.getOut_time());
                holder.out_time.setBackgroundResource(R.drawable.block_button_green);
                holder.checked_out = true;
            }

            holder.setImage(obj.getProfileimage());

            holder.in_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An unchecked button records check-in on the server; once checked in, a tap
                    // opens the dialog with a set-current-time callback and a clear callback.
                    if (!holder.checked_in){
                        requestAttendance(holder, obj, "in");
                    } else {
                        new AttendanceConditionDialog(activity, obj.getFirstname(), new OnSetCurrentTime() {
                            @Override
                            public void onCurrentTime() {
                                // This only rewrites the button text and the model's in-time; no
                                // request is sent. The model copies the button text, so both hold
                                // the same formatted string.
                                holder.in_time.setText(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                                obj.setIn_time(holder.in_time.getText().toString());
                            }
                        }, new OnClearTime() {
                            @Override
                            public void onClearTime() {
                                // Clearing goes through the server as "incancel", and the button
                                // reverts only after a success reply.
                                requestAttendance(holder, obj, "incancel");
                            }
                        });
                    }

                }
            });

            holder.out_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the in-time button, using checked_out and the "out" and
                    // "outcancel" actions.
                    if (!holder.checked_out) {
                        requestAttendance(holder, obj, "out");
                    } else {
                        new AttendanceConditionDialog(activity, obj.getFirstname(), new OnSetCurrentTime() {
                            @Override
                            public void onCurrentTime() {
                                holder.out_time.setText(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                                obj.setOut_time(holder.out_time.getText().toString());
                            }
                        }, new OnClearTime() {
                            @Override
                            public void onClearTime() {
                                requestAttendance(holder, obj, "outcancel");
                            }
                        });
                    }
                }
            });
        }else if (holder1 instanceof LoadingHolder) {
            ((LoadingHolder) holder1).progressBar.setIndeterminate(true);
        }
    }
    // Methods to show the teacher's profile upon clicking a row
    private void showStaffProfile(String tname, String img_url, String mobile, String in_time, String out_time) {
        // A new dialog is built on every tap from the profile layout, and its views are looked up
        // inside the dialog, not in the row.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_staff_profile);
        TextView teacher_name = (TextView)dialog.findViewById(R.id.tv_teacher_name);
        TextView contact = (TextView)dialog.findViewById(R.id.tv_contact);
        TextView tv_in_time = (TextView)dialog.findViewById(R.id.tv_in_time);
        TextView tv_out_time = (TextView)dialog.findViewById(R.id.tv_out_time);
        TextView btn_ok = (TextView)dialog.findViewById(R.id.tv_ok);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.teacher_img);

        teacher_name.setText(tname);
        contact.setText(mobile);

        // Glide loads the photo asynchronously, centre-cropped into a circle, and shows
        // default_user until it arrives.
        Glide.with(activity).load(img_url).apply(RequestOptions.centerCropTransform().circleCrop().
                placeholder(R.drawable.default_user)).into(imageView);
        // Null times leave the layout's default text in the dialog.
        if (in_time != null) tv_in_time.setText(in_time);
        if (out_time != null) tv_out_time.setText(out_time);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The action string "in" is one of "in", "out", "incancel" or "outcancel". SetRequest sends it
     * with a progress dialog, together with the staff user id and the date held in the static
     * StaffAttFragment.date_filter.
     */
    private void requestAttendance(final StaffAttView holder, final StaffAttObj obj, final String in){
        new SetRequest().get(activity).pdialog().set(AppController.get(activity).getService1().saveStaffAttendance(obj.getUserid(),StaffAttFragment.date_filter,
                in)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                // Nothing is updated when the adapter has no activity.
                if (activity==null) return;
                // Only a reply whose "type" is "success" changes anything. Any other type leaves
                // the model and the buttons as they were.
                if (result.get("type").getAsString().equals("success")) {
                    switch (in) {
                        case "in":
                            // The recorded time is the device's current time, not a value from the
                            // reply. Turning the button green and setting the flag makes the next
                            // tap open the condition dialog.
                            obj.setIn_time(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                            holder.in_time.setText(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                            holder.in_time.setBackgroundResource(R.drawable.block_button_green);
                            holder.checked_in = true;
                            break;
                        case "out":
                            obj.setOut_time(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                            holder.out_time.setText(CustomDatePicker.formatCurrentTime(System.currentTimeMillis()));
                            holder.out_time.setBackgroundResource(R.drawable.block_button_green);
                            holder.checked_out = true;
                            break;
                        case "incancel":
                            // Cancelling restores the "IN" label and plain background, nulls the
                            // model's in-time and clears the flag, so the next tap sends a fresh
                            // check-in.
                            holder.in_time.setText("IN");
                            holder.in_time.setBackgroundResource(R.drawable.block_button);
                            obj.setIn_time(null);
                            holder.checked_in = false;
                            break;
                        case "outcancel":
                            // Same reset for check-out, back to the "OUT" label.
                            holder.out_time.setText("OUT");
                            holder.out_time.setBackgroundResource(R.drawable.block_button);
                            obj.setOut_time(null);
                            holder.checked_out = false;
                            break;
                    }


                }
            }

            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                // A failure shows a "Failed" alert with the error message. OK only closes it and
                // the row is left unchanged, so tapping the button again retries.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Failed")
                        .setMessage(errorMessage)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per list item; an empty list shows no rows.
        return mItemList.size();
    }

}
