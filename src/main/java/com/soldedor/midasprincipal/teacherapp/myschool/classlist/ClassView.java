/*
 * View holder for one class row: binds its name label, applies the regular typeface, and exposes
 * the whole row as rview along with a name setter.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ClassView extends RecyclerView.ViewHolder
{
  TextView mname ;
  public View rview;
  public ClassView(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
    rview = itemView;
    // The row's context is cast to Activity, so the item view must be inflated from an Activity
    // context.
    mname.setTypeface(TypefaceHelper.getRegular(((Activity) rview.getContext())));
  }

  public void setName(String name)
  {
    mname.setText(name);
  }

}
