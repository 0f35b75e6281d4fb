/*
 * Fills the profile header from stored preferences, choosing fields by the isparent flag, then
 * hosts MyAccountFragment in account_container. For a parent the second line shows parentMobile
 * and the fourth childname; for a student they show username and orgName. The change password
 * button opens the parent or student screen by the same flag. Only a student sees the my_profile
 * button, which opens ChildProfile with the student's own studentCode and userId.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;

/**
 * First tab of the profile: the signed-in user's own details, the way to change the password,
 * for a student the full (editable) student profile, and below them the account page
 * (MyAccountFragment, where subscriptions are bought).
 */
public class ParentProfile extends BaseFragment {

    @Override
    public int myLayout() {
        return R.layout.fragment_parent_profile;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // Read once and captured by both click handlers, so a later change to the preference does
        // not alter what this fragment's buttons open.
        final boolean isparent = getisPref("isparent");
        ((TextView) rootView.findViewById(R.id.user_name)).setText(getPref("fullName"));
        ((TextView) rootView.findViewById(R.id.mobile)).setText(isparent ? getPref("parentMobile") : getPref("username"));
        ((TextView) rootView.findViewById(R.id.email)).setText(getPref("emailId"));
        ((TextView) rootView.findViewById(R.id.school)).setText(isparent ? getPref("childname") : getPref("orgName"));
        String image = getPref("userImage");
        // A blank userImage is swapped for "1" before loading; the circle-cropped default_user
        // placeholder shows until a load completes.
        Glide.with(this).load(image.trim().isEmpty() ? "1" : image)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_user))
                .into((ImageView) rootView.findViewById(R.id.user_image));

        rootView.findViewById(R.id.change_pword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), isparent ? ChangePasswordParentActivity.class : ChangePasswordStudentActivity.class));
            }
        });
        Button my_profile = (Button) rootView.findViewById(R.id.my_profile);
        my_profile.setVisibility(isparent ? View.GONE : View.VISIBLE);
        my_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChildProfile.class)
                        .putExtra("studentcode", getPref("studentCode"))
                        .putExtra("userid", getPref("userId")));
            }
        });
        // replace, rather than add, keeps a rerun of activityCreated from stacking a second
        // account fragment in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.account_container, new MyAccountFragment()).commit();
    }
}
