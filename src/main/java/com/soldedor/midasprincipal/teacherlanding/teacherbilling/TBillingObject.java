/*
 * Holds one class's billing summary as Gson reads it from the report response. It carries the
 * class id and name, unpaid and paid values, bill and received amounts, and a list of sections.
 * Every scalar stays a String exactly as sent, so callers must parse any numbers themselves.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionObject;

import java.util.List;

public class TBillingObject {

    @SerializedName("classid")
    @Expose
    String classid;
    @SerializedName("unpaid")
    @Expose
    String unpaid;
    /**
     * The JSON key "paid" fills the field paid_students, so the getter name and the JSON name
     * differ.
     */
    @SerializedName("paid")
    @Expose
    String paid_students;
    @SerializedName("classname")
    @Expose
    String classname;
    @SerializedName("billamount")
    @Expose
    String billamount;
    @SerializedName("receivedamount")
    @Expose
    String receivedamount;
    /**
     * Stays null when the response has no "sections" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("sections")
    @Expose
    private List<SectionObject> sections = null;


    public List<SectionObject> getSections() {
        return sections;
    }

    public void setSections(List<SectionObject> sections) {
        this.sections = sections;
    }


    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getPaid_students() {
        return paid_students;
    }

    public void setPaid_students(String paid_students) {
        this.paid_students = paid_students;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getBillamount() {
        return billamount;
    }

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

    public String getReceivedamount() {
        return receivedamount;
    }

    public void setReceivedamount(String receivedamount) {
        this.receivedamount = receivedamount;
    }
}
