/*
 * JSON model of one e-class subject: its name, image, progress, paid and live state, and the
 * subscriptions that gate it. Most fields are only read. subjecttype and select can also be set
 * after parsing, and select records whether the subject is picked in SelectSubjectAdapter.
 */
package com.soldedor.midasprincipal.eclass.subject;

import com.soldedor.midasprincipal.util.SubjectPermission;

import java.util.List;

/**
 * Gson model of one e-class subject with the subscriptions that gate it.
 */
public class EclassSubjectObject {
    private String uid;
    private String subjectname;
    private String image;
    private String qaprogress;
    /**
     * A float; it stays 0 when the JSON lacks it.
     */
    private float progress;
    private String islive;
    /**
     * A wrapper Boolean, so it is null, not false, when the JSON leaves it out.
     */
    private Boolean ispaiduser;
    private String fullpaid;
    private String subjecttype;
    private List<SubjectPermission> subscription;
    private String message;
    private int minpechapters;
    private String paidsubject;
    private String subjectmessage;
    private String subjectid;
    private String classid;
    private String classname;
    private String[] hiddenin;
    /**
     * Selection state set by SelectSubjectAdapter's check box; null until the box is first
     * toggled.
     */
    private Boolean select;

    public String getUid() {
        return uid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getImage() {
        return image;
    }

    public String getQaprogress() {
        return qaprogress;
    }

    public float getProgress() {
        return progress;
    }

    public String getIslive() {
        return islive;
    }

    public Boolean getIspaiduser() {
        return ispaiduser;
    }

    public String getFullpaid() {
        return fullpaid;
    }

    public String getSubjecttype() {
        return subjecttype;
    }

    /**
     * The only field besides select with a setter, so the subject type can be changed after
     * parsing.
     */
    public void setSubjecttype(String subjecttype) {
        this.subjecttype = subjecttype;
    }

    public List<SubjectPermission> getSubscription() {
        return subscription;
    }

    public String getMessage() {
        return message;
    }

    public int getMinpechapters() {
        return minpechapters;
    }

    public String getPaidsubject() {
        return paidsubject;
    }

    public String getSubjectmessage() {
        return subjectmessage;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String[] getHiddenin() {
        return hiddenin;
    }

    /**
     * Can return null; callers compare with Boolean.TRUE so null reads as not selected.
     */
    public Boolean getSelect() {
        return select;
    }

    /**
     * Takes a primitive, so once set the flag is never null again.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
