/*
 * Holds the views of one answer-option row in the MCQ list: the option text field, the
 * correct-answer checkbox and an image. The image is bound through ButterKnife, while the text
 * field and checkbox are looked up directly with findViewById. rview keeps the whole row view.
 * setOption and setCheckBox copy one option's values into these views.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class McqAnsViewHolder extends RecyclerView.ViewHolder {
    public View rview;


    /**
     * Left package-private so the binder class in this package can assign it.
     */
    @BindView(R.id.img_mcq)
    ImageView img_mcq;


    public CheckBox cb_correct;
    public EditText et_mcq_option;

    public McqAnsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        et_mcq_option  = (EditText) itemView.findViewById(R.id.et_mcq_option);
        cb_correct= (CheckBox) itemView.findViewById(R.id.cb_correct);
        this.rview = itemView;
    }

    public void setOption(String option) {
        et_mcq_option.setText(option);

    }
    /**
     * "Y" checks the box. Any other value, including "N", unchecks it, and a null value throws.
     */
    public void setCheckBox(String iscorrect) {
        if (iscorrect.equals("Y")){
            cb_correct.setChecked(true);
        }else{
            cb_correct.setChecked(false);
        }
    }

}
