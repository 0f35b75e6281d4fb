/*
 * Third registration screen: it copies its intent extras into public static fields, records itself
 * as the running instance, and shows one condition fragment in content_frame chosen by the cndn
 * code. The static fields and getInstace give other classes a way to reach these values and this
 * activity without passing arguments. Each new instance overwrites all of them, and onDestroy
 * clears only the instance reference.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet.ConditionFive;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet.ConditionFour;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet.ConditionOne;
import com.soldedor.midasprincipal.auth.teachersignup.newsingup.conditionfragmnet.ConditionThree;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.KeyboardUtils;

import butterknife.BindView;

public class NewSignUpConditionActivity extends BaseActivity {

    @BindView(R.id.footer)
    TextView footer;
    /**
     * Returns the instance most recently created. It is null until one has run activityCreated,
     * and again once that instance is destroyed.
     */
    public static NewSignUpConditionActivity getInstace(){
        return  signupRunningInstance;
    }
    private static NewSignUpConditionActivity signupRunningInstance;
    /**
     * These fields are shared by every instance and kept after this screen closes. The next
     * activityCreated overwrites them all, with null wherever an extra is absent.
     */
    public static String  cndn,orgname,districtid,orgaddress,orgid,mobile,support,fname,lname,email,password;

    @Override
    public void activityCreated() {
        // Set first so the instance is reachable through getInstace before any fragment is opened
        // below.
        signupRunningInstance=NewSignUpConditionActivity.this;
        pageTitle("Register",null,true);
        cndn=getIntent().getStringExtra("cndn");
         orgname=getIntent().getStringExtra("orgname");
         districtid=getIntent().getStringExtra("districtid");
         orgaddress=getIntent().getStringExtra("orgaddress");
         orgid=getIntent().getStringExtra("orgid");
         mobile=getIntent().getStringExtra("mobile");
         support=getIntent().getStringExtra("support");
         fname=getIntent().getStringExtra("fname");
         lname=getIntent().getStringExtra("lname");
         email=getIntent().getStringExtra("email");
         password=getIntent().getStringExtra("password");
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    footer.setVisibility(View.GONE);
                } else {
                    // With cndn 1, the footer stays hidden after the keyboard closes; this reads
                    // the intent again instead of the static field.
                    if(!getIntent().getStringExtra("cndn").equals("1"))
                        footer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Codes 3 or 10 show ConditionThree, 4 shows ConditionFour, 5 or 7 shows ConditionFive,
        // and any other code shows ConditionOne. For example, code 2 from the mobile screen lands
        // on ConditionOne. cndn must be present, or the equals call throws.
        if(cndn.equals("3") || cndn.equals("10"))
            openFragment(new ConditionThree(),0,0);
        else {
            if (cndn.equals("4")){
                openFragment(new ConditionFour(), 0, 0);
            } else if(cndn.equals("5") || cndn.equals("7")) {
                openFragment(new ConditionFive(), 0, 0);
            } else {
                openFragment(new ConditionOne(),0,0);
        }
        }


    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_sign_up_condition;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // This check keeps a newer instance's reference intact when an older instance is destroyed
        // after the newer one was created.
        if (signupRunningInstance == this)
            signupRunningInstance = null;
        super.onDestroy();
    }
    /**
     * A null fragment is ignored; otherwise it replaces whatever fragment sits in content_frame,
     * with 0 meaning no custom animation.
     */
    public void  openFragment(Fragment fragment, int enter, int exit){
        if(fragment==null)
            return;
        getSupportFragmentManager().beginTransaction().setCustomAnimations(enter,exit).replace(R.id.content_frame, fragment).commit();

    }

}
