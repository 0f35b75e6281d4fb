package com.soldedor.midasprincipal.util.customView.scrollto;

/**
 * Receives the list position picked in a ScrollDialog.
 */
public interface GoToPos {
    void trigger(int pos);
}
