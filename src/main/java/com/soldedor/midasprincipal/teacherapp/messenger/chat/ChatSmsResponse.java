/*
 * Records the outcome of an SMS send in a ChatActivity's chat, with the same steps as the SMS
 * dialog's confirm button there. On success it shows a toast. Online, it adds a pending "txtsms"
 * row to the activity's list and posts it through requestChatMessage; offline, it appends the
 * entry to the queued JSON in TeacherChatOfflineData and calls smsData. It works directly on the
 * activity's package-visible fields, so it must run on the UI thread while those views are bound.
 * On error only a toast is shown.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.widget.Toast;

import com.soldedor.midasprincipal.sugarrecord.TeacherChatObject;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponseSms;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChatSmsResponse
  implements OnResponseSms
{

  ChatSmsResponse(ChatActivity chatactivity)
  {
    activity = chatactivity;
  }

  @Override
  public void OnSuccess(String result)
  {
    Toast.makeText(activity.getActivityContext(), "SMS successfully sent.", Toast.LENGTH_SHORT).show();
    final Calendar c = Calendar.getInstance();
    SimpleDateFormat post_date_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    // Server-format timestamp, used as futureDate when online and as messagepostdate when offline.
    String forMate_post_date_time = post_date_time.format(c.getTime());
    if (NetworkChecker.isAvailable(activity))
    {
      String situation = "n";
      if (activity.mlist.size() >= 1)
      {
        final Calendar c1 = Calendar.getInstance();
        // situation is "y" when the last row's username is "me". A date change adds a "Today" row
        // and resets situation to "n".
        if (activity.mlist.get(activity.mlist.size() - 1).getUsername().equals("me"))
          situation = "y";
        if (!activity.mlist.get(activity.mlist.size() - 1).getDate().equals(DateFormat.getDateInstance().format(c1.getTime()).toString()))
        {
          situation = "n";
          activity.mlist.add(new TeacherChatObject("date", "Today"));
        }
      } else
      {
        activity.mlist.add(new TeacherChatObject("date", "Today"));
      }
      final Calendar c1 = Calendar.getInstance();
      SimpleDateFormat df = new SimpleDateFormat("h:mm a");
      String formattedDate = df.format(c1.getTime());
      TeacherChatObject msgdata = new TeacherChatObject("me", activity.msg.getText().toString(), "", "me", situation);
      msgdata.setDate(DateFormat.getDateInstance().format(c1.getTime()));
      msgdata.setTime(formattedDate);
      msgdata.setStatus("y");
      msgdata.setMessage_type("txtsms");
      activity.mlist.add(msgdata);
      activity.mAdapter.notifyDataSetChanged();
      activity.mListView.scrollToPosition(activity.mlist.size() - 1);
      // The pending row is the last one, so its index is the list size minus one.
      activity.requestChatMessage("txtsms", forMate_post_date_time, activity.mlist.size() - 1);
    } else
    {
      String offlineval = activity.getPref(SharedValue.TeacherChatOfflineData);
      String orgid = activity.getPref(SharedValue.TeacherOrgId);
      String userid = activity.getPref(SharedValue.TeacherUserId);
      JSONArray ary;
      // An empty or unparsable queue starts a new array.
      if (!offlineval.equals(""))
      {
        try
        {
          ary = new JSONArray(offlineval);
        }
        catch (Exception ex) {
          ary = new JSONArray();
        }
      }
      else {
        ary = new JSONArray();
      }
      try {
        JSONObject object = new JSONObject();
        object.put("messagetype", "txtsms");
        object.put("messagepostdate", forMate_post_date_time);
        object.put("channel", activity.getIntent().getStringExtra("channel"));
        object.put("orgid", orgid);
        object.put("senderid", userid);
        object.put("displayname", activity.maintitle);
        object.put("message", activity.msg.getText().toString());
        ary.put(object);

      } catch (JSONException e) {
        e.printStackTrace();
      }
      activity.setPref(SharedValue.TeacherChatOfflineData, ary.toString());
      // smsData saves a local row and clears the input, so the text has to be copied into the
      // queue before this call.
      activity.smsData();
    }
  }

  @Override
  public void OnError(String errormsg, String errordetail, int errorcode)
  {
    Toast.makeText(activity.getActivityContext(), "Sending SMS failed.", Toast.LENGTH_SHORT).show();
  }

  /**
   * The activity whose list, adapter and input field this handler updates.
   */
  final ChatActivity activity;
}
