/*
 * Holds one bill entry returned by the billing detail request, with every value kept as a string.
 * Gson fills the fields from the JSON keys named in SerializedName. Expose also marks them for a
 * Gson instance that only handles exposed fields. Of these fields, prepareData reads only
 * studentname, image, billamount and paid when it builds display rows.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TBillingDetailResponse {

    @SerializedName("billmasterid")
    @Expose
    private String billmasterid;
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * Passed on unchanged as the student's display name.
     */
    @SerializedName("studentname")
    @Expose
    private String studentname;
    /**
     * Passed to the row's setImage; the row view decides how it is loaded.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("billdatead")
    @Expose
    private String billdatead;
    @SerializedName("billdatebs")
    @Expose
    private String billdatebs;
    @SerializedName("billno")
    @Expose
    private String billno;
    /**
     * Shown exactly as received and never parsed into a number, so any formatting comes from the
     * server.
     */
    @SerializedName("billamount")
    @Expose
    private String billamount;
    @SerializedName("monthname")
    @Expose
    private String monthname;
    /**
     * Compared as text: exactly "Y" means paid and any other value is grouped as pending.
     * Neighbouring entries are compared on this value to split the groups.
     */
    @SerializedName("paid")
    @Expose
    private String paid;
    @SerializedName("receiveddatead")
    @Expose
    private String receiveddatead;
    @SerializedName("receiveddatebs")
    @Expose
    private String receiveddatebs;

    public String getBillmasterid() {
        return billmasterid;
    }

    public void setBillmasterid(String billmasterid) {
        this.billmasterid = billmasterid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBilldatead() {
        return billdatead;
    }

    public void setBilldatead(String billdatead) {
        this.billdatead = billdatead;
    }

    public String getBilldatebs() {
        return billdatebs;
    }

    public void setBilldatebs(String billdatebs) {
        this.billdatebs = billdatebs;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillamount() {
        return billamount;
    }

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

    public String getMonthname() {
        return monthname;
    }

    public void setMonthname(String monthname) {
        this.monthname = monthname;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getReceiveddatead() {
        return receiveddatead;
    }

    public void setReceiveddatead(String receiveddatead) {
        this.receiveddatead = receiveddatead;
    }

    public String getReceiveddatebs() {
        return receiveddatebs;
    }

    public void setReceiveddatebs(String receiveddatebs) {
        this.receiveddatebs = receiveddatebs;
    }
}
