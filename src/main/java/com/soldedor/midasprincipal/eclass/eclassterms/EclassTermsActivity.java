/*
 * Shows a message passed in the launching intent and lets the user either skip ahead or go to an
 * unlock screen, closing itself after either choice. The title, subject id and message all come
 * from intent extras. The skip path picks its destination from the "tempSel" shared preference and
 * forwards the subject id and title. Loading, error and normal states are switched by toggling the
 * visibility of the spinner, the error text and the message view.
 */
package com.soldedor.midasprincipal.eclass.eclassterms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.practiceexam.list.PracticeListActivity;
import com.soldedor.midasprincipal.teacheronline.TeacheOnlineSearchActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

public class EclassTermsActivity extends BaseActivity {

    @BindView(R.id.msg)
    TextView msg;

    @BindView(R.id.error_msg)
    TextView error_msg;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @BindView(R.id.skip_btn)
    Button skip_btn;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);
        initialize();
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.skip_btn)
    public void skip(){

        // The stored "tempSel" section decides which screen comes next
        Intent intent = new Intent();
        // Each branch rereads "tempSel" with an empty default, so a missing or unknown value
        // matches no code and falls through to the chapter screen. For example, "PE" opens the
        // practice list, while any value other than "TO", "PE" or "HH" opens
        // EclassChapterActivity.
        if (SharedPreferencesHelper.getSharedPreferences(getActivityContext(),"tempSel","").equals("TO")) {
            intent.setClass(getActivityContext(), TeacheOnlineSearchActivity.class);
        }
        else if (SharedPreferencesHelper.getSharedPreferences(getActivityContext(),"tempSel","").equals("PE")) {
            try {
                // Only the practice list receives "minchap", and getIntExtra gives 0 when the
                // extra is absent.
                intent.putExtra("minchap", getIntent().getIntExtra("minchap", 0));
            }catch (Exception ignored){}
            intent.setClass(getActivityContext(), PracticeListActivity.class);
        }
        else if (SharedPreferencesHelper.getSharedPreferences(getActivityContext(),"tempSel","").equals("HH")) {
            intent.setClass(getActivityContext(), ForumActivity.class);
        }
        else {
            intent.setClass(getActivityContext(), EclassChapterActivity.class);
        }
        intent.putExtra("Subjectid",getIntent().getStringExtra("Subjectid"));
        // Every skip path sends an empty "chapterid", so no chapter id is carried over from this
        // screen.
        intent.putExtra("chapterid","");
        intent.putExtra("title",getIntent().getStringExtra("title"));
        startActivity(intent);
        // finish removes this screen after the next one is started, so Back does not return to it.
        finish();

    }

    @OnClick(R.id.unlock_btn)
    public void unlock_btn(){
        Intent intent = new Intent();
        // The destination is whatever class ReturnActivity.getC returns. Only the subject id and
        // title are forwarded here, with no "chapterid".
        intent.setClass(this, ReturnActivity.getC());
        intent.putExtra("Subjectid",getIntent().getStringExtra("Subjectid"));
        intent.putExtra("title",getIntent().getStringExtra("title"));
        startActivity(intent);
        finish();
    }

    private void initialize(){
        msg.setText(getIntent().getStringExtra("message"));
    }

    public void showloading(){
        // The loading state hides both the error text and the message, so only the spinner shows.
        loading_spinner.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        msg.setVisibility(View.GONE);
    }
    public Boolean isloading(){
        // Loading is judged purely by the spinner being VISIBLE, so it returns false for both GONE
        // and INVISIBLE.
        if (loading_spinner.getVisibility() == View.VISIBLE){
            return true;
        }else
            return false;
    }

    public void hideloading(){
        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        msg.setVisibility(View.VISIBLE);
    }


    public void showerror() {
        // The text is always the no-connection string, whatever caused the error.
        error_msg.setText(getResources().getString(R.string.no_connection));
        loading_spinner.setVisibility(View.GONE);
        error_msg.setVisibility(View.VISIBLE);
        msg.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_eclass_terms;
    }
}
