package com.soldedor.midasprincipal.auth.teachersignup.newsingup.location;

/**
 * Gson model of one district of the teacher sign-up district list (getDistrict).
 */
public class LocationObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
