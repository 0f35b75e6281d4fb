/*
 * Holds one staff leave request as Gson reads it from JSON: who asked, from and to which dates,
 * why, and its current status. All values are strings; status is the only field with a setter, so
 * it is the one value that can change after parsing.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one staff leave request.
 */
public class LeaveRequestResponse {
    @SerializedName("leaverequestid")
    @Expose
    String leaverequestid;
    @SerializedName("firstname")
    @Expose
    String firstname;
    @SerializedName("lastname")
    @Expose
    String lastname;
    @SerializedName("profileimage")
    @Expose
    String profileimage;
    @SerializedName("fromdate")
    @Expose
    String fromdate;
    @SerializedName("todate")
    @Expose
    String todate;
    @SerializedName("reason")
    @Expose
    String reason;
    /**
     * Raw status string; LeaveRequestAdapter treats it as actionable only when it equals "pending"
     * ignoring case.
     */
    @SerializedName("status")
    @Expose
    String status;

    public String getLeaverequestid() {
        return leaverequestid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public String getFromdate() {
        return fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores whatever string is passed, such as "approved" or "declined" after a successful
     * decision.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
