package com.soldedor.midasprincipal.util.customView;

/**
 * Called when a LoaderDialog is cancelled by the user.
 */
public interface Oncancledialog {
    void onCancel();
}
