/*
 * Holds one row of a homework list. Butter Knife binds its views in the constructor, and the
 * setters then fill them from strings. Every string passes through Checker.NullChecker before use.
 * setSubject, setDate and setTeacher build two-part text with setFont, where the first part uses
 * the regular typeface and the second uses the light one. Typefaces come from the item view's
 * context cast to Activity, so the row must be inflated with an Activity context.
 */
package com.soldedor.midasprincipal.homework;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class HomeworkViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.homework)
    TextView homework;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.submit_date)
    TextView submit_date;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.download_btn) ImageView download_btn;
    @BindView(R.id.status)
    TextView status;
    View rootView;

    public HomeworkViewHolder(View itemView) {
        super(itemView);
        // Binding has to happen before the next lines touch the homework field, because the field
        // is null until then.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        homework.setTypeface(TypefaceHelper.getRegular(((Activity) rootView.getContext())));
        // Tapping the text toggles between collapsed (5 lines) and expanded
        homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On SDK 16 and lower, every tap sets 1000 lines, so the text never collapses
                // again.
                if(Build.VERSION.SDK_INT > 16){
                    // Any max-lines value other than exactly 5 is treated as expanded, so that tap
                    // collapses the text to 5 lines.
                    if(homework.getMaxLines() == 5){
                        homework.setMaxLines(1000);
                    }else{
                        homework.setMaxLines(5);
                    }
                }else{
                    homework.setMaxLines(1000);
                }
            }
        });
    }

    public void setHomework(String homework) {
        this.homework.setText(Checker.NullChecker(homework));
    }

    /**
     * For subject "Math" and code "M1", the result is "Math (M1)", with "Math" in the regular
     * typeface and " (M1)" in the light one.
     */
    public void setSubject(String subject, String code) {
        this.subject.setText(setFont( Checker.NullChecker(subject),
                                 " ("+Checker.NullChecker(code)+")"));
    }

    public void setStatus(String status){
        // The color is reset to green on every call, so a recycled row does not keep the red from
        // an earlier "not submitted" row.
        this.status.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.green1));
        // The status is lowercased, so "E" and "e" both match. Any code other than e, a, g or n
        // falls through to the red default.
        switch (Checker.NullChecker(status).toLowerCase()){
            case "e":
                this.status.setText("Sumbitted (Excellent)");
                break;
            case "a":
                this.status.setText("Sumbitted (Average)");
                break;
            case "g":
                this.status.setText("Sumbitted (Good)");
                break;
            case "n":
                this.status.setText("Not Submitted");
                this.status.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.red));
                break;
            default:
                this.status.setText("Not Sumbitted");
                this.status.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.red));
                break;
        }
    }

    public void setDate(String date) {
        // The row is hidden for a null or empty date, but the label text is still set below.
        if(Checker.NullChecker(date ).isEmpty()){
            this.submit_date.setVisibility(View.GONE);
        }else{
            this.submit_date.setVisibility(View.VISIBLE);
        }
        this.submit_date.setText(setFont("Submission Date: ", Checker.NullChecker(date)));
    }

    public void setTeacher(String teacher) {
        this.teacher.setText(setFont("Teacher: ", Checker.NullChecker(teacher)));
    }


    /**
     * For regular "Teacher: " (9 chars) and light "abc", the regular span covers [0,9) and the
     * light span covers [9,12). EXCLUSIVE_EXCLUSIVE means text typed at either edge is not pulled
     * into a span. Both arguments must be non-null because their lengths are read.
     */
    public Spannable setFont(String regular, String light){
        Spannable spannable = new SpannableString(regular + light);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getRegular(((Activity) rootView.getContext()))), 0, regular.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getLight(((Activity) rootView.getContext()))), regular.length(), regular.length() + light.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
