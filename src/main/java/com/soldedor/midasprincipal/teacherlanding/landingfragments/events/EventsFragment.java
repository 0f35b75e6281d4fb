/*
 * Shows a calendar for a teacher's organisation next to a list of the events in the displayed
 * month. On activityCreated it builds the list adapter and requests events from the service,
 * passing a stored date preference. It saves each returned event as a local record, then reloads
 * the month from local storage; onResume and month changes also reload from storage. filterData is
 * the one path that refills the shared mlist, notifies the adapter and redraws the calendar
 * markers through addNewEvents. Tapping a day opens either the add-event screen or the detail
 * screen, depending on a stored management flag and the day's status.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments.events;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.biddu.com.adbs.Adbs;
import com.biddu.com.adbs.utils.Date;
import com.biddu.com.adbs.utils.EventDay;
import com.biddu.com.adbs.utils.SingleDayClick;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.notification.NotificationDetailActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherCalendarEventObject;
import com.soldedor.midasprincipal.teacherapp.calander.AddEventActivity;
import com.soldedor.midasprincipal.teacherapp.calander.CalendarEventAdapter;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsFragment extends BaseFragment {

    @BindView(R.id.adbs)
    Adbs calendar;
    @BindView(R.id.attListView)
    RecyclerView mListView;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    /**
     * Holds mlist itself, so every change to mlist must be followed by a matching adapter notify
     * call.
     */
    CalendarEventAdapter mAdapter;

    ProgressDialog pDialog;

    /**
     * Kept so that onStop can cancel a request that is still running.
     */
    SetRequest callreq;

    /**
     * Replaced with an empty list in activityCreated and null until then, so filterData,
     * hideloading and showloading must not run earlier.
     */
    ArrayList<TeacherCalendarEventObject> mlist=null;

    /**
     * Cleared by addNewEvents and refilled for the month shown; the whole list is passed to the
     * calendar on every setEvent call.
     */
    List<EventDay> events=new ArrayList<>();
    /**
     * Today's date converted by convertToNepali when the fragment is constructed; it is not
     * refreshed later and is used to reject past days.
     */
    Date mToday=new Date(Calendar.getInstance()).convertToNepali();

    @Override
    public int myLayout() {
        return R.layout.fragment_events;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    /**
     * mlist and mAdapter are created before loadData because its response handler refills them
     * through filterData.
     */
    @Override
    public void activityCreated() {
        mlist=new ArrayList<>();
        pDialog=new ProgressDialog(getActivityContext());
        mListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        mAdapter=new CalendarEventAdapter(mlist);
        mListView.setAdapter(mAdapter);
        loadData();
        calendarInitialize();
    }

    private void calendarInitialize()
    {
        calendar.initialize(getActivityContext(), new SingleDayClick() {
            @Override
            public void onDaySelected(EventDay dayContainerModel) {
                // Users whose management flag equals "y" (case-insensitive) may open the add
                // screen for today or later. All others can only open days whose status is
                // "schoolevent"; other taps do nothing.
                if(getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {

                    Calendar.getInstance().getTime();

                    final  int currentyear = mToday.year;
                    final int currentmonth = mToday.month;
                    final int currentday = mToday.day;

                    final  int selectedyear = dayContainerModel.getmDate().year;
                    final int selectedmonth = dayContainerModel.getmDate().month;
                    final int selectedday = dayContainerModel.getmDate().day;

                    L.d(" logger ==> "+mToday.getDaysTill(dayContainerModel.getmDate()));

                    // events can only be created for today or a future date
                    if(mToday.getDaysTill(dayContainerModel.getmDate())<1)
                    {
                        // When getDaysTill is below 1, the day is accepted only if year, month and
                        // day all equal today. For example, with today 2080-05-10, tapping
                        // 2080-05-10 opens the add screen, while tapping 2080-05-09 or 2080-04-10
                        // shows the snackbar.
                        if (currentyear == selectedyear) {
                            if (currentmonth == selectedmonth) {
                                if (currentday == selectedday) {
                                    AddEventFn(selectedyear, selectedmonth, selectedday, dayContainerModel, "default");
                                } else {
                                    SnackBar.View(getActivityContext(), rootView.findViewById(R.id.calender_parent), "Event can not be created for past.");
                                }
                            } else {
                                SnackBar.View(getActivityContext(), rootView.findViewById(R.id.calender_parent), "Event can not be created for past.");
                            }
                        } else {
                            SnackBar.View(getActivityContext(), rootView.findViewById(R.id.calender_parent), "Event can not be created for past.");
                        }
                    }
                    else {
                        // A getDaysTill of 1 or more goes straight to the add screen.
                        AddEventFn(selectedyear, selectedmonth, selectedday, dayContainerModel, "default");
                    }

                }
                else {
                    final int selectedyear = dayContainerModel.getmDate().year;
                    final int selectedmonth = dayContainerModel.getmDate().month;
                    final int selectedday = dayContainerModel.getmDate().day;

                    if(dayContainerModel.getStatus().equals("schoolevent")) {
                        AddEventFn(selectedyear, selectedmonth, selectedday, dayContainerModel, "schoolevent");
                    }
                }




            }

            @Override
            public void monthChanged(EventDay dayContainerModel) {
                // Reloads the list and the markers for the month the calendar now shows.
                filterData(dayContainerModel.getmDate().year,dayContainerModel.getmDate().month);
            }
        });
    }

/**
 * Takes the first active stored event for the org and day and passes its fields on. With no match
 * the extras stay as empty strings and a null image, so the add screen opens blank. Month and day
 * are zero-padded because the query compares text, so 3 must become "03".
 */
private void AddEventFn(int year, int month, int day,final EventDay dayContainerModel,String from){
    ArrayList<TeacherCalendarEventObject> arrayList=new ArrayList<TeacherCalendarEventObject>();

    String event_title="";
    String event_desc="";
    String event_id="";
    String isactive="";
    String event_image=null;
    String eventtype="";
    String xmonth=month+"";
    String xday=day+"";
    if(xmonth.length()==1){xmonth="0"+xmonth;}
    if(xday.length()==1){xday="0"+xday;}

    arrayList.addAll(SugarRecord.find(TeacherCalendarEventObject.class,"orgid=? and nepaliyear=? and nepalimonth = ? and nepaliday = ? and flag =?",new String[]{getPref(SharedValue.TeacherOrgId),year+"",xmonth,xday,"Y"},null,"nepaliday ASC","100"));
    if(!arrayList.isEmpty()){
        event_title=arrayList.get(0).getTitle();
        event_desc=arrayList.get(0).getDesc();
        event_id=arrayList.get(0).getE_id();
        isactive=arrayList.get(0).getFlag();
        event_image=arrayList.get(0).getImage();
        eventtype=arrayList.get(0).getType();
    }

    // School events open the detail screen with only date, title, description and image. Any other
    // source opens the add-event screen with the full record, including its id, flag and type.
    if(from.equals("schoolevent")){
        Intent i=new Intent(getActivityContext(),NotificationDetailActivity.class);
        i.putExtra("date",Checker.getDate(dayContainerModel.getmDate()));
        i.putExtra("title",event_title);
        i.putExtra("desc",event_desc);
        i.putExtra("from",from);
        i.putExtra("image",event_image);
        startActivity(i);
    }
    else{
        Intent i=new Intent(getActivityContext(),AddEventActivity.class);
        i.putExtra("selected_date",Checker.getDate(dayContainerModel.getmDate()));
        i.putExtra("year",dayContainerModel.getmDate().year);
        i.putExtra("month",dayContainerModel.getmDate().month);
        i.putExtra("day",dayContainerModel.getmDate().day);
        i.putExtra("event_title",event_title);
        i.putExtra("event_desc",event_desc);
        i.putExtra("event_id",event_id);
        i.putExtra("isactive",isactive);
        i.putExtra("image",event_image);
        i.putExtra("event_type",eventtype);
        startActivity(i);
    }
}

    /**
     * Rebuilds the calendar markers from mlist. Clearing and reloading first removes the previous
     * month's markers even when mlist is empty. It then adds one marker per entry, with the
     * drawable chosen by type; types other than holiday, event and schoolevent get no marker.
     * Integer.parseInt throws NumberFormatException on a non-numeric stored date part.
     */
    private void addNewEvents(){
        events.clear();
        calendar.setEvents(events);
        calendar.reload();
        for(int i=0;i<mlist.size();i++)
        {

            int xyear=Integer.parseInt(mlist.get(i).getNepaliyear());
            int xmonth=Integer.parseInt(mlist.get(i).getNepalimonth());
            int xday=Integer.parseInt(mlist.get(i).getNepaliday());
            if(mlist.get(i).getType().equals("holiday")){
                setEvent(xyear,xmonth,xday,R.drawable.red_circle,mlist.get(i).getType());
            }
            else if(mlist.get(i).getType().equals("event")){
                setEvent(xyear,xmonth,xday,R.drawable.nabin_circle2,mlist.get(i).getType());
            }
            else if(mlist.get(i).getType().equals("schoolevent")){
                setEvent(xyear,xmonth,xday,R.drawable.yellow_circle,mlist.get(i).getType());
            }
        }
    }

    /**
     * Appends to the shared events list, then pushes the whole list and reloads on every call, so
     * n entries cause n reloads.
     */
    public void setEvent(int year,int month,int day,int dr,String type)
    {
        events.add(new EventDay(new Date(year, month, day),dr,type));
        calendar.setEvents(events);
        calendar.reload();
    }

    private void loadData() {
        // Both callbacks check getActivityContext because the response can arrive after the
        // fragment is detached. A 500 status shows "Event not found." instead of the server's
        // message.
        callreq=new SetRequest().get(getActivityContext()).pdialog("Loading events...",false).set(AppController.getService1(getActivityContext()).getCalenderEvents(getPref("event_date_update"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if(getActivityContext()!=null) {
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String error_msg, String error_detail, int error_status) {
                if(getActivityContext()!=null) {
                    if(error_status==500)
                        Toast.makeText(getActivityContext(), "Event not found.", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivityContext(), error_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showerror(String error)
    {
        error_msg.setError(error);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Removes a trailing placeholder whose id is "load". After the removal, the notify position
     * equals the new size, which is the removed item's old index.
     */
    public void hideloading() {
        // remove loading indicator
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getE_id().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * Appends a "load" placeholder only when the last item is not one already, so repeated calls
     * add at most one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getE_id().equals("load")) {
                mlist.add(new TeacherCalendarEventObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeacherCalendarEventObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    /**
     * Parses a success response, saves each event as a local record tagged with the current org id
     * and type, then reloads the displayed month from storage. The list therefore shows only what
     * filterData's query selects, not the raw response. A missing key throws JSONException, which
     * is printed and skips the remaining events; records saved before it stay saved.
     */
    private void filldata(String data) {
        hideloading();
        try {

            JSONObject response=new JSONObject(data);
            if(response.getString("type").toLowerCase().equals("success")){
                JSONObject json=response.getJSONObject("response");
                // Stored before the events are parsed, so the stored date advances even if a later
                // event fails to parse.
                setPref(SharedValue.TeacherEventDateUpdate,json.getString("requestdate"));

                JSONArray jsonArray=json.getJSONArray("events");
                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject eventdetail=jsonArray.getJSONObject(i);
                    TeacherCalendarEventObject tc=new TeacherCalendarEventObject(
                            eventdetail.getString("eventmonth"),
                            eventdetail.getString("eventyear"),
                            eventdetail.getString("eventid"),
                            eventdetail.getString("eventtitle"),
                            eventdetail.getString("eventdescription"),
                            eventdetail.getString("eventdate"),
                            eventdetail.getString("weekday"),
                            eventdetail.getString("isactive"),
                            eventdetail.getString("eventday"),
                            eventdetail.getString("image"),
                            eventdetail.getString("eventyearbs"),
                            eventdetail.getString("eventmonthbs"),
                            eventdetail.getString("eventdaybs")
                    );
                    tc.setOrgid(getPref(SharedValue.TeacherOrgId));
                    tc.setType(eventdetail.getString("type"));
                    tc.save();
                }

                filterData(calendar.getYear(),calendar.getMonth());

            }
            else{
                // For a non-success type, the server's message is shown in a snackbar and nothing
                // is saved.
                SnackBar.View(getActivityContext(),rootView.findViewById(R.id.calender_parent),response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending request so its callbacks do less work after the fragment stops.
        if(callreq!=null)
            callreq.cancel();
    }

    /**
     * Zero-pads the month to match the stored text; for example, 4 becomes "04". Rows are ordered
     * by nepaliday and capped at 100. The error view is hidden when results exist but is never
     * shown here, so it keeps its previous visibility for an empty month.
     */
    public void filterData(int year,int month)
    {
        mlist.clear();
        String xmonth=month+"";
        if(xmonth.length()==1){xmonth="0"+xmonth;}

        L.d(" year == "+year+" month == "+xmonth);

        List<TeacherCalendarEventObject> result=SugarRecord.find(TeacherCalendarEventObject.class,"orgid=? and nepaliyear=? and nepalimonth = ? and flag =?",new String[]{getPref(SharedValue.TeacherOrgId),year+"",xmonth,"Y"},null,"nepaliday ASC","100");


        mlist.addAll(result);
        mAdapter.notifyDataSetChanged();
        if(!mlist.isEmpty()){
            error_msg.setVisibility(View.GONE);
        }
        addNewEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets a stored event count to "0" and reloads the displayed month from storage each
        // time the fragment resumes.
        setPref(SharedValue.TeacherEventCount,"0");
        filterData(calendar.getYear(),calendar.getMonth());
    }

    /**
     * Tapping the error view repeats the network load.
     */
    @OnClick(R.id.error_msg)
    public void error_msg(){
        loadData();
    }
}
