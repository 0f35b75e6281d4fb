/*
 * Maps navigation targets to fixed activity classes: landing, school login and the subject package
 * screen. The Activity arguments are ignored, so each method returns the same class on every call.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;

import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.subjectpackage.ActivitySubjectPackage;
import com.soldedor.midasprincipal.teacherlanding.beforelanding.BeforeLandingActivity;

public class ReturnActivity {

    public static Class<?> getLanding(Activity c) {
        return BeforeLandingActivity.class;
    }

    public static Class<?> getLogin(Activity c) {
        return SchoolLoginActivity.class;
    }

    public static Class<?> getC() {
        return ActivitySubjectPackage.class;
    }

}
