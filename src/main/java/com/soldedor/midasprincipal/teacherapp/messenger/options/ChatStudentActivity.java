/*
 * Lists the students of the class and section given in the launching intent so a recipient can be
 * picked, or sends to the whole group through all_btn. Pulling from the top reloads from page "0";
 * pulling from the bottom requests the page token the server last returned. A trailing row with id
 * "load" is shown while a request runs and removed when a result arrives. The first page's raw
 * response is cached in shared preferences under a key built from class and section, and that
 * cache fills the list when there is no network. All network and cached data go through filldata,
 * which parses rows and advances page.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class ChatStudentActivity extends BaseActivity {


	@BindView(R.id.attListView)
	RecyclerView mListView;
	@BindView(R.id.error_msg)
	TextView error_msg;
	@BindView(R.id.all_btn)
	TextView all_btn;
	@BindView(R.id.title_of)
	TextView title_of;
	@BindView(R.id.reload)
	SwipyRefreshLayout reload;
	UserAdapter mAdapter;
	/**
	 * Backing list shared with UserAdapter; the adapter is told of every change made here.
	 */
	ArrayList<CommonObject> mlist = null;
	String all_mobile_no = "";
	/**
	 * Next-page token: "0" means the first page, and an empty string stops bottom-pull loading.
	 */
	String page = "0";
	Call<JsonObject> call;

	@Override
	public void activityCreated() {
		pageTitle("Select Recipients", null, true);
		mlist = new ArrayList<>();
		// Builds a heading such as "Student of" from the type extra.
		title_of.setText(getIntent().getStringExtra("type") + " of");
		mListView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new UserAdapter(this, mlist);
		mListView.setAdapter(mAdapter);
		all_btn.setText(getIntent().getStringExtra("btn_txt"));
		all_mobile_no = getIntent().getStringExtra("mobile");
		// Starts the first load before the refresh listener is attached.
		loadData();
		reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				// A top pull resets to page "0", so filldata clears the list and refreshes the
				// cache.
				if (direction == SwipyRefreshLayoutDirection.TOP) {
					page = "0";
					loadData();
				} else {
					onScrolledToBottom();
				}
			}
		});

	}

	@OnClick(R.id.all_btn)
	public void all_btn() {
		Intent intent = new Intent(getActivityContext(), ChatActivity.class);
		intent.putExtra("title", all_btn.getText().toString());
		intent.putExtra("mobile", all_mobile_no);
		// "Student" uses channel prefix "CS", "Parent" uses "CP", and any other type sends an
		// empty channel.
		if (getIntent().getStringExtra("type").equals("Student")) {
			intent.putExtra("channel", Checker.createChannel(this,"CS", getIntent().getStringExtra("class_id"), getIntent().getStringExtra("section_id")));
		} else if (getIntent().getStringExtra("type").equals("Parent")) {
			intent.putExtra("channel", Checker.createChannel(this,"CP", getIntent().getStringExtra("class_id"), getIntent().getStringExtra("section_id")));
		} else {
			intent.putExtra("channel", "");
		}
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public Activity getActivityContext() {
		return this;
	}

	@Override
	public int myLayout() {
		return R.layout.activity_chat_student;
	}

	/**
	 * ScrollListener
	 **/
	private void onScrolledToBottom() {
		// An empty token only stops the spinner; any other value fetches that page.
		if (!page.equals("")) {
			loadData();
		}else{
			reload.setRefreshing(false);
		}
	}

	private void loadData() {
		// Offline, cached data is used only for page "0"; a bottom pull offline shows the
		// no-connection message, and only if the list is empty.
		if (NetworkChecker.isAvailable(this)) {
			reload.setRefreshing(true);
			showloading();
			requestRetroFit();
		} else {
			reload.setRefreshing(false);
			// Same key that filldata writes the first page to.
			String jsonData = SharedPreferencesHelper.getSharedPreferences(this,"option_student_list-"+getIntent().getStringExtra("class_id")+"-section-"+getIntent().getStringExtra("section_id"), "");
			if (page.equals("0") && !jsonData.equals("")) {
				filldata(jsonData);
			} else {
				showerror(getResources().getString(R.string.no_connection));
			}
		}
	}

	private void showerror(String msg) {
		// Shows the message only when the list is empty, so loaded rows are never hidden behind an
		// error.
		if (mlist.isEmpty()) {
			error_msg.setText(msg);
			error_msg.setVisibility(View.VISIBLE);
		}
	}

	public void hideloading() {
		if (mlist.size() > 0) {
			// Removes only a trailing "load" row; notifyItemRemoved uses the new size, which
			// equals the removed row's former index.
			if (mlist.get(mlist.size() - 1).getId().equals("load")) {
				mlist.remove(mlist.size() - 1);
				mAdapter.notifyItemRemoved(mlist.size());
			}
		}
	}

	public void showloading() {
		// Adds at most one "load" row, even when loadData runs again before the previous request
		// ends.
		if (mlist.size() > 0) {
			if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
				mlist.add(new CommonObject("load"));
				mAdapter.notifyItemInserted(mlist.size() - 1);
			}
		} else {
			mlist.add(new CommonObject("load"));
			mAdapter.notifyItemInserted(mlist.size() - 1);
		}


	}

	/**
	 * Kept so onStop can cancel the request still in flight.
	 */
	SetRequest callreq;
	private void requestRetroFit() {
		String cid = getIntent().getStringExtra("class_id");
		String sid = getIntent().getStringExtra("section_id");

		callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getStudentList("messenger",page,cid, sid)).start(new OnResponse() {
			@Override
			public void OnSuccess(JsonObject response) {
				if(getActivityContext()!=null) {
					reload.setRefreshing(false);
					filldata(response.toString());
				}
			}

			@Override
			public void OnError(String error, String type, int code) {
				if(getActivityContext()!=null) {
					reload.setRefreshing(false);
					hideloading();
					// With rows already shown the error stays hidden; with none, code 500 shows
					// the tap-to-reload text and any other code shows the server's error text.
					error_msg.setVisibility(View.GONE);
					if (mlist.isEmpty()) {
						if (code == 500) {
							error_msg.setText(R.string.tap_to_reload);
						} else {
							error_msg.setText(error);
						}
						error_msg.setVisibility(View.VISIBLE);
					} else {
						error_msg.setVisibility(View.GONE);
					}
				}
			}
		});
	}
	/**
	 * Shared by live responses and the offline cache, so both must use the same JSON shape.
	 */
	private void filldata(String response) {
		// Only page "0" is cached, since offline loading reads the cache only for that page.
		if(page.equals("0")){
			SharedPreferencesHelper.setSharedPreferences(this,"option_student_list-"+getIntent().getStringExtra("class_id")+"-section-"+getIntent().getStringExtra("section_id"),response);
		}
		error_msg.setVisibility(View.GONE);
		hideloading();
		try {
			ArrayList<CommonObject> blist = new ArrayList<>();
			JSONObject main = new JSONObject(response);
			if (main.getString("type").toLowerCase().equals("success")) {
				JSONObject object = main.getJSONObject("response");

				if (page.equals("0")) {
					// Clearing on page "0" makes a top pull replace the list instead of appending
					// to it.
					mlist.clear();
				}
				// Rows are added only when the returned nextpage differs from the current token;
				// for example page "0" with nextpage "1" adds the rows and sets page to "1", while
				// a response returning "1" again for page "1" adds nothing.
				if(!page.equals(object.getString("nextpage"))) {
					page = object.getString("nextpage");
					JSONArray array_det = object.getJSONArray("studentlist");
					for (int i = 0; i < array_det.length(); i++) {
						JSONObject object_m1 = array_det.getJSONObject(i);
						// The subtitle is "Roll No." followed by the rollno value.
						CommonObject recent_obj = new CommonObject(object_m1.getString("studentname"), object_m1.getString("image"), "Roll No." + object_m1.getString("rollno"));
						recent_obj.setId(object_m1.getString("studentid"));
						recent_obj.setClass_id(object_m1.getString("classid"));
						recent_obj.setClass_name(object_m1.getString("classname"));
						recent_obj.setSection_id(object_m1.getString("sectionid"));
						recent_obj.setSection_name(object_m1.getString("sectionname"));
						// Each row takes the screen's type extra, such as "Student" or "Parent".
						recent_obj.setType(getIntent().getStringExtra("type"));
						recent_obj.setSappuser(object_m1.getString("sappuser"));
						recent_obj.setPappuser(object_m1.getString("pappuser"));
						recent_obj.setSuserid(object_m1.getString("suserid"));
						recent_obj.setPuserid(object_m1.getString("puserid"));
						recent_obj.setMobile(object_m1.getString("studentmobileno"));
						recent_obj.setPmobile(object_m1.getString("guardianmobileno"));

						blist.add(recent_obj);
					}

                    mlist.addAll(blist);
                    mAdapter.notifyDataSetChanged();
                }
				// An empty result after parsing shows the server's message in place of a blank
				// list.
				if(mlist.isEmpty()){
					showerror(main.getString("message"));
				}

			} else {
				showerror(main.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Cancelling on stop keeps a late response from updating views after the screen is no
		// longer visible.
		if(callreq!=null){
			callreq.cancel();
		}
	}
}
