/*
 * Holds one month as Gson reads it: an id string to send and a name string to show.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one month of the academic year.
 */
public class MonthObject {
    @SerializedName("monthid")
    @Expose
    String monthid;
    @SerializedName("monthname")
    @Expose
    String monthname;

    public String getMonthid() {
        return monthid;
    }

    public String getMonthname() {
        return monthname;
    }
}
