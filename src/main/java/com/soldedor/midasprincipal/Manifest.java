/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.soldedor.midasprincipal;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.soldedor.midasprincipal.nepaladarshasecondary.permission.C2D_MESSAGE";
    }
}
