package com.soldedor.midasprincipal.childlist;

import android.app.Activity;

import com.soldedor.midasprincipal.profile.ChildObject;

import java.util.List;

/**
 * The child picker's screen and the part that loads the parent's children for it.
 */
public interface ChildListInterface {

    interface View {
        void OnError(String type, String message);

        void OnSuccess(List<ChildObject> response, String status);
    }

    interface Presenter {
        void getChildList(Activity activity);
    }
}
