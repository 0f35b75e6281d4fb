/*
 * Abstract fragment that inflates the subclass layout, binds its views and then calls
 * activityCreated. It tracks paging visibility hints in three flags. If the fragment is shown
 * while already resumed, fragmentIsVisible fires at once. If it is shown before its view exists,
 * the call waits until onCreateView. When it is hidden after having been shown, fragmentGone
 * fires. The preference wrappers return defaults while the fragment has no activity.
 */
package com.soldedor.midasprincipal.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

public abstract class BaseFragment extends Fragment implements ComponentCallbacks2 {
    /**
     * Set to true only when a visible hint arrives while the fragment is resumed, meaning
     * fragmentIsVisible has already fired.
     */
    private boolean fragmentResume = false;
    /**
     * Marks a visible hint that arrived before resume, so onCreateView still needs to call
     * fragmentIsVisible.
     */
    private boolean fragmentVisible = false;
    /**
     * Set to true by any visible hint, so a hidden hint that comes before the fragment has ever
     * been shown does not call fragmentGone.
     */
    private boolean fragmentOnCreated = false;
    public View rootView;

    public BaseFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(myLayout(), container, false);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, rootView);
        // fragmentIsVisible runs here before activityCreated, so it cannot rely on work that
        // activityCreated does.
        if (!fragmentResume && fragmentVisible) {
            fragmentIsVisible();
        }

        activityCreated();

        return rootView;
    }

    /**
     * Empty override, so trim callbacks do nothing here.
     */
    @Override
    public void onTrimMemory(int i) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            fragmentIsVisible();
        } else if (isVisibleToUser) {
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        } else if (!isVisibleToUser && fragmentOnCreated) {
            fragmentVisible = false;
            fragmentResume = false;
            fragmentGone();
        }
    }

    public abstract int myLayout();

    public abstract void activityCreated();

    public abstract Activity getActivityContext();

    public void fragmentGone() {

    }

    public void fragmentIsVisible() {

    }


    public String getText(EditText et) {
        return et.getText().toString();
    }

    public String getPref(String str) {
        // Returns an empty string instead of failing when getActivityContext() is null, for
        // example after the fragment is detached.
        return getActivityContext() != null ? SharedPreferencesHelper.getSharedPreferences(getActivityContext(), str, "") : "";
    }

    public Boolean getisPref(String str) {
        Boolean defaultValue = false;
        if (getActivityContext() != null) {
            return SharedPreferencesHelper.getisSharedPreferences(getActivityContext(), str, defaultValue);
        }
        return defaultValue;
    }

    public void setPref(String key, String value) {
        // The write is silently skipped when there is no activity.
        if (getActivityContext() != null)
            SharedPreferencesHelper.setSharedPreferences(getActivityContext(), key, value);
    }


}
