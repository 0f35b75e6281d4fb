/*
 * Gson model for one academic year entry, pairing the year id sent back to the server with the
 * label shown to the user. The SerializedName keys fix the JSON field names independently of the
 * Java names.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AYearObject {

    @SerializedName("ayearid")
    @Expose
    private String ayearid;
    @SerializedName("ayear")
    @Expose
    private String ayear;

    public String getAyearid() {
        return ayearid;
    }

    public void setAyearid(String ayearid) {
        this.ayearid = ayearid;
    }

    public String getAyear() {
        return ayear;
    }

    public void setAyear(String ayear) {
        this.ayear = ayear;
    }
}
