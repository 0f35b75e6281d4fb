/*
 * Two static soft-keyboard helpers for an Activity. The toggle helper hangs a global-layout
 * listener on the content view. On each layout pass it compares the window's visible frame with
 * the root view's height to decide whether the keyboard is up, and it reports only changes.
 * hideKeyboard asks the input method service to close the keyboard for the window of the focused
 * view, or of the content view when nothing has focus.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft-keyboard helpers: a show/hide listener (from the content view's visible height) and hiding
 * the keyboard.
 */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /**
     * Calls the listener whenever the keyboard opens or closes (more than 15% of the screen
     * covered counts as open).
     */
    public static void addKeyboardToggleListener(Activity activity, final SoftKeyboardToggleListener listener) {
        // The layout listener is attached to this view and is never removed here, so it stays for
        // as long as the view tree does.
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Null until the first layout pass, so the first pass always reports the state, even
            // when the keyboard is closed.
            private Boolean wasVisible = null;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                // Example: with a 2000 px screen and a visible bottom of 1200, 800 px are covered,
                // which is more than 300, so the keyboard counts as visible. A height of zero (not
                // laid out yet) counts as hidden.
                boolean isVisible = screenHeight > 0 && (screenHeight - visible.bottom) > screenHeight * 0.15;
                if (wasVisible == null || wasVisible != isVisible) {
                    wasVisible = isVisible;
                    listener.onToggleSoftKeyboard(isVisible);
                }
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // Fallback: any view of the window supplies the same window token.
            focus = activity.findViewById(android.R.id.content);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
