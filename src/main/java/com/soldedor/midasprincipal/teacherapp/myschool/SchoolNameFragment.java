/*
 * Shows a screen with one button that slides in AddSubjectFragment, replacing this fragment in the
 * content frame. It needs no setup once the activity is created.
 */
package com.soldedor.midasprincipal.teacherapp.myschool;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.myschool.addsubject.AddSubjectFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class SchoolNameFragment extends BaseFragment {
    @BindView(R.id.setclass)
    Button setclass;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

    }

    @OnClick(R.id.setclass)
    public void setclass(){
        openFragment(new AddSubjectFragment(), R.anim.enter_from_right, R.anim.exit_to_left);
    }


    public void openFragment(final Fragment fragment, int enter_anim, int out) {
        if (fragment == null)
            return;
        // Plain commit() throws an IllegalStateException if the activity has already saved its
        // state. This is safe here only because the click happens while the screen is visible.
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(enter_anim, out)
                .replace(R.id.content_frame, fragment).commit();

    }

    @Override
    public int myLayout() {
        return R.layout.fragment_schoolname;
    }
}
