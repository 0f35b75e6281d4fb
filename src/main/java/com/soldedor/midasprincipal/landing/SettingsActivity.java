/*
 * Shows and saves the app's settings: sound, vibrate and notification switches, plus
 * internal/external storage choices for two kinds of offline content. activityCreated fills the
 * titles and sets up both storage groups. It then decides from the "offlinemenu" preference which
 * content cards to show, and last sets up the three simple switches. Each switch gets its saved
 * state before its listener is attached, so restoring it fires no listener. After that, each
 * toggle is written straight to preferences. setTStorage and setQEStorage keep each storage pair
 * opposite.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.Titles;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.notification)
    SwitchCompat notification;
    @BindView(R.id.sound)
    SwitchCompat sound;
    @BindView(R.id.vibrate)
    SwitchCompat vibrate;
    @BindView(R.id.qeenable)
    SwitchCompat qeenable;
    @BindView(R.id.internal_storage)
    SwitchCompat internal_storage;
    @BindView(R.id.external_storage)
    SwitchCompat external_storage;
    @BindView(R.id.qeinternal_storage)
    SwitchCompat qeinternal_storage;
    @BindView(R.id.qeexternal_storage)
    SwitchCompat qeexternal_storage;
    @BindView(R.id.ext_view)
    RelativeLayout ext_view;
    @BindView(R.id.qeint)
    RelativeLayout qeint;
    @BindView(R.id.qeext)
    RelativeLayout qeext;
    @BindView(R.id.avtitle)
    TextView avtitle;
    @BindView(R.id.qetitle)
    TextView qetitle;
    @BindView(R.id.animatedvideoblock)
    CardView animatedvideoblock;
    @BindView(R.id.quizesblock)
    CardView quizesblock;

    boolean internal = false, external = false;

    @Override
    public int myLayout() {
        return R.layout.activity_settings;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Settings", null, true);
        avtitle.setText(Titles.getT(this));
        qetitle.setText(Titles.getQE(this));
        TstorageSettings();
        QEstorageSettings();
        // Both cards start hidden. Each is shown only if its token appears in the comma-separated
        // "offlinemenu" value. Tokens are trimmed and compared ignoring case, and unknown ones are
        // ignored. For example, " T ,qe" shows both cards, while "t" alone leaves the quiz card
        // hidden.
        animatedvideoblock.setVisibility(View.GONE);
        quizesblock.setVisibility(View.GONE);
        String[] menus = getPref("offlinemenu").split(",");
        for (String i : menus) {
            switch (i.toLowerCase().trim()) {
                case "t":
                    animatedvideoblock.setVisibility(View.VISIBLE);
                    break;
                case "qe":
                    quizesblock.setVisibility(View.VISIBLE);
                    break;
            }
        }
        soundSettings();
        vibrateSettings();
        notificationSettings();
    }

    private void soundSettings() {
        // Only a stored value of exactly "N" turns the switch off; any other value turns it on.
        if (getPref("isSOund").equals("N")) {
            sound.setChecked(false);
        } else {
            sound.setChecked(true);
        }
        // Attached after setChecked, so restoring the saved state does not rewrite the preference.
        // Each later toggle stores "Y" or "N".
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setPref("isSOund", "Y");
                } else {
                    setPref("isSOund", "N");
                }
            }
        });
    }

    /**
     * Same pattern as soundSettings, for the "isVibrate" preference: only "N" means off.
     */
    private void vibrateSettings() {
        if (getPref("isVibrate").equals("N")) {
            vibrate.setChecked(false);
        } else {
            vibrate.setChecked(true);
        }
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setPref("isVibrate", "Y");
                } else {
                    setPref("isVibrate", "N");
                }
            }
        });
    }

    /**
     * Same pattern, for "isNotification": only "N" means off, and changes are saved as "Y" or "N".
     */
    private void notificationSettings() {
        if (getPref("isNotification").equals("N")) {
            notification.setChecked(false);
        } else {
            notification.setChecked(true);
        }
        notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setPref("isNotification", "Y");
                } else {
                    setPref("isNotification", "N");
                }
            }
        });
    }

    private void TstorageSettings() {
        // Runs before the listeners are attached, so its setTStorage call restores the saved
        // choice without triggering any listener.
        changeTStorage();
        // The internal switch's state is inverted: turning it on means external off. setTStorage
        // flips the paired switch, which fires that switch's listener with the same meaning, and
        // the chain stops once nothing changes. Example: the user turns external on,
        // setTStorage(true) unchecks internal, internal's listener calls setTStorage(!false), and
        // no switch changes.
        internal_storage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setTStorage(!b);
            }
        });
        external_storage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setTStorage(b);
            }
        });
    }

    private void QEstorageSettings() {
        // Only a value equal to "y" after trimming and lowercasing counts as enabled; anything
        // else turns offline mode off.
        Boolean isOffline = getPref("enableofflinemode").toLowerCase().trim().equals("y");
        // Set before the listener is attached so that changeQEStorage runs once here.
        // changeQEStorage also rewrites "enableofflinemode" as a normalized "y" or "n".
        qeenable.setChecked(isOffline);
        changeQEStorage(isOffline);
        qeenable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeQEStorage(b);
            }
        });
        // Mirrors the internal/external pairing in TstorageSettings, with the internal switch
        // inverted.
        qeinternal_storage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setQEStorage(!b);
            }
        });
        qeexternal_storage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setQEStorage(b);
            }
        });
    }

    private void changeTStorage() {
        // With no external storage present, the external row is hidden, the internal switch is
        // disabled and internal is forced, which overwrites "isSdCard" with "n". When external
        // storage is present, the saved "isSdCard" choice is restored instead.
        if (SDCardConfig.isExtPresent(getActivityContext())) {
            ext_view.setVisibility(View.VISIBLE);
            internal_storage.setEnabled(true);
            setTStorage(getPref("isSdCard").toLowerCase().trim().equals("y"));
        } else {
            ext_view.setVisibility(View.GONE);
            internal_storage.setEnabled(false);
            setTStorage(false);
        }

    }

    // When offline mode is on, quizzes always use internal storage and the external option stays hidden
    private void changeQEStorage(Boolean isEnable) {
        if (isEnable) {
            setPref("enableofflinemode", "y");
            // Net effect of these three calls: the internal row is visible and the external row
            // hidden. Disabling the internal switch keeps the user from turning it off, and
            // setQEStorage(false) saves "n" to "sdcardofflinemode".
            qeext.setVisibility(View.VISIBLE);
            qeint.setVisibility(View.VISIBLE);
            qeext.setVisibility(View.GONE);
            qeinternal_storage.setEnabled(false);
            setQEStorage(false);
        } else {
            // Turning offline mode off hides both rows and leaves "sdcardofflinemode" unchanged.
            setPref("enableofflinemode", "n");
            qeext.setVisibility(View.GONE);
            qeint.setVisibility(View.GONE);
        }

    }

    /**
     * Saves the choice to "sdcardofflinemode" and checks exactly one switch of the pair.
     * setChecked fires a switch's listener only when its state actually changes, and that listener
     * calls back here with the same value.
     */
    public void setQEStorage(boolean b) {
        if (b) {
            L.d("Check--->QEY");
            setPref("sdcardofflinemode", "y");
            qeexternal_storage.setChecked(true);
            qeinternal_storage.setChecked(false);
        } else {
            L.d("Check--->QEN");
            setPref("sdcardofflinemode", "n");
            qeexternal_storage.setChecked(false);
            qeinternal_storage.setChecked(true);
        }
    }

    /**
     * Same contract as setQEStorage, for "isSdCard" and the other pair; here the internal switch
     * is set before the external one.
     */
    public void setTStorage(boolean b) {
        if (b) {
            L.d("Check--->TY");
            setPref("isSdCard", "y");
            external_storage.setChecked(true);
            internal_storage.setChecked(false);
        } else {
            L.d("Check--->TN");
            setPref("isSdCard", "n");
            internal_storage.setChecked(true);
            external_storage.setChecked(false);
        }
    }
}
