/*
 * Contract between the login screen and its presenter: the presenter runs teacher or parent logins
 * and reports success or an error back through the view callbacks.
 */
package com.soldedor.midasprincipal.auth.schoollogin;

import android.app.Activity;

interface Login {
    interface View{
        void OnTeacherLogin();
        void OnTeacherError(String message, String type);
        void OnParentLogin();
        void OnParentError(String message, String code);
    }

    interface Presenter{
        void TeacherLogin(Activity context, String username, String password);
        void ParentLogin(Activity context,String username,String password);
    }
}
