/*
 * Holds one account ledger entry as Gson reads it; every amount and the date stay strings. Getters
 * cover five of the six fields.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one ledger entry of a student's account.
 */
public class AccountObject {
    @SerializedName("voucherdate")
    @Expose
    String voucherdate;
    /**
     * Parsed like the others but given no getter; it is reachable only from code in this package.
     */
    @SerializedName("startkey")
    @Expose
    String startkey;
    @SerializedName("reciepttype")
    @Expose
    String reciepttype;
    @SerializedName("dramount")
    @Expose
    String dramount;
    @SerializedName("cramount")
    @Expose
    String cramount;
    @SerializedName("balance")
    @Expose
    String balance;

    public String getVoucherdate() {
        return voucherdate;
    }

    public String getReciepttype() {
        return reciepttype;
    }

    public String getDramount() {
        return dramount;
    }

    public String getCramount() {
        return cramount;
    }

    public String getBalance() {
        return balance;
    }
}
