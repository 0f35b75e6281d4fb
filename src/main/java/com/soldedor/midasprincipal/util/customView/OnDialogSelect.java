package com.soldedor.midasprincipal.util.customView;

/**
 * Answer of a SmallDialog / SwipDialog: onSuccess for "yes", onCancel for "no".
 */
public interface OnDialogSelect {
    void onSuccess();
    void onCancel();
}
