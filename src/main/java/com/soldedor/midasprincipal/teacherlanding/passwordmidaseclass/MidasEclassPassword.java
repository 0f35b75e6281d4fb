/*
 * Pairs a presenter that requests a password from a voucher and serial with a view that receives
 * either the password or an error message.
 */
package com.soldedor.midasprincipal.teacherlanding.passwordmidaseclass;

import android.app.Activity;

public interface MidasEclassPassword {

    public interface Presenter{
        void generatePassword(Activity activity,String voucher,String serial);
    }

    public interface View{
        void onSuccess(String password);
        void onError(String errorMessage);
    }

}
