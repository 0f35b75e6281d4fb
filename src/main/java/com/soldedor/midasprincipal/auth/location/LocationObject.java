package com.soldedor.midasprincipal.auth.location;

/**
 * Gson model of one district (getDistrict). vdcname, when given, is the name shown instead.
 */
public class LocationObject {

    private String id;
    private String name;
    private String vdcname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVdcname() {
        return vdcname;
    }
}
