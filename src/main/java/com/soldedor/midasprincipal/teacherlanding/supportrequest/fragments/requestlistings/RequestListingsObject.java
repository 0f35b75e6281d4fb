package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one past support request: its text, status (p pending, s solved) and date.
 */
public class RequestListingsObject {
    @SerializedName("remark")
    @Expose
    String remark;
    @SerializedName("status")
    @Expose
    String status;
    @SerializedName("posteddate")
    @Expose
    String posteddate;

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getPosteddate() {
        return posteddate;
    }
}
