package com.soldedor.midasprincipal.auth.schoollogin;

import android.app.Activity;

interface Login {
    interface View{
        void OnTeacherLogin();
        void OnTeacherError(String code, String message);
        void OnParentLogin();
        void OnParentError(String code, String message);
    }

    interface Presenter{
        void TeacherLogin(Activity context, String username, String password);
        void ParentLogin(Activity context,String username,String password);
    }
}
