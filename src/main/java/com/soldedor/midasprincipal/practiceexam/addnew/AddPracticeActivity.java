/*
 * Shows how many chapters were chosen and lets the user pick a total mark of 50, 75 or 100 before
 * starting a practice exam. On creation it reads the "title" and comma-joined "ids" extras, works
 * out the chapter count, and shows more mark options as the count grows. Pressing next reads the
 * checked radio button and launches PracticeExamWebActivity, passing the ids on unchanged.
 */
package com.soldedor.midasprincipal.practiceexam.addnew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.practiceexam.PracticeExamWebActivity;

public class AddPracticeActivity extends BaseActivity {

    @BindView(R.id.marks)
    RadioGroup marks;
    @BindView(R.id.fifty)
    RadioButton fifty;
    @BindView(R.id.seventyfive)
    RadioButton seventyfive;
    @BindView(R.id.hundred)
    RadioButton hundred;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.chapno)
    TextView chapno;
    @BindView(R.id.titletext)
    TextView titletext;

    @Override
    public void activityCreated() {
        pageTitle("New Practice Exam",null,true);
        titletext.setText(getIntent().getStringExtra("title"));
        // ids start with a leading comma, so the first element is empty
        String ids[]=getIntent().getStringExtra("ids").split(",");
        // Subtracting one drops the empty first element: for example, ",3,7" splits to ["", "3",
        // "7"], which has length 3 and gives a count of 2.
        int cnt=ids.length-1;
        chapno.setText("No. of Chapters:  "+cnt);
        // The thresholds use the array length, not the count. A length of 3 or less means at most
        // two chapters and only 50 marks, three or four chapters add 75, and five or more show all
        // three options.
        if(ids.length<=3){
            fifty.setVisibility(View.VISIBLE);
            seventyfive.setVisibility(View.GONE);
            hundred.setVisibility(View.GONE);
        }else if(ids.length<=5){
            fifty.setVisibility(View.VISIBLE);
            seventyfive.setVisibility(View.VISIBLE);
            hundred.setVisibility(View.GONE);
        }else{
            fifty.setVisibility(View.VISIBLE);
            seventyfive.setVisibility(View.VISIBLE);
            hundred.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        // super runs first, then the activity closes.
        super.endActivity();
        finish();
    }

    @OnClick(R.id.next_btn)
    public void next_btn() {
        // Hidden buttons cannot be checked, so only visible options reach here. With nothing
        // checked, the id falls to default and a toast asks for a choice.
        switch (marks.getCheckedRadioButtonId()) {
            case R.id.fifty:
                openexam("50");
                break;
            case R.id.seventyfive:
                openexam("75");
                break;
            case R.id.hundred:
                openexam("100");
                break;
            default:
                Toast.makeText(this, "Please select marks", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The mark is sent as a string, the master id is sent empty, and the ids keep their leading
     * comma as received.
     */
    private void openexam(String marks) {
        Intent intent=new Intent(this, PracticeExamWebActivity.class);
        intent.putExtra("ids",getIntent().getStringExtra("ids"));
        intent.putExtra("mark",marks);
        intent.putExtra("practiceexammasterid","");
        startActivity(intent);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_add_practice;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
