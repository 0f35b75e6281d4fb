package com.soldedor.midasprincipal.eclass.activation;

/**
 * Gson model of one cost option of the chosen subjects (getEclassPackages): the period and its
 * price.
 */
public class CostObject {
    private String month;
    private String rs;

    public String getMonth() {
        return month;
    }

    public String getRs() {
        return rs;
    }
}
