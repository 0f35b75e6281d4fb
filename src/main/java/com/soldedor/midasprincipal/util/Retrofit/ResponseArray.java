/*
 * Generic Gson model of a reply that carries a list. Each field maps to the JSON member named in
 * its annotation. @Expose only matters when the Gson instance is set to skip fields without it. T
 * is the element type given by the Retrofit call's declared type, so Gson builds a List of T from
 * "response". Members a reply lacks stay null. The class has only getters, so Gson fills it and
 * callers only read it.
 */
package com.soldedor.midasprincipal.util.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;

import java.util.List;

/**
 * Gson envelope of a reply whose "response" is a list: {"type", "message", "response": [...]}
 * plus the extra members some list replies carry (paging, sync keys, flags).
 */
public class ResponseArray<T> {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no response member.
     */
    @SerializedName("response")
    @Expose
    private List<T> response;
    /**
     * The paging value is kept as the string the server sent.
     */
    @SerializedName("page")
    @Expose
    private String page;
    @SerializedName("requestdate")
    @Expose
    private String requestdate;
    @SerializedName("postkey")
    @Expose
    private String postkey;
    @SerializedName("activeflag")
    @Expose
    private String activeflag;
    @SerializedName("allpsubs")
    @Expose
    private String allpsubs;
    @SerializedName("psubsmessage")
    @Expose
    private String psubsmessage;
    @SerializedName("subjectmessage")
    @Expose
    private String subjectmessage;
    @SerializedName("subjectstatus")
    @Expose
    private String subjectstatus;
    @SerializedName("errorcode")
    @Expose
    private String errorcode;
    /**
     * A single forum question carried alongside the list.
     */
    @SerializedName("question")
    @Expose
    private ForumObject question;
    @SerializedName("sqisavailable")
    @Expose
    private String sqisavailable;
    /**
     * A statistics list whose element type is fixed and does not depend on T.
     */
    @SerializedName("allstat")
    @Expose
    private List<PtsObject> allstat;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResponse() {
        return response;
    }

    public String getPage() {
        return page;
    }

    public String getRequestdate() {
        return requestdate;
    }

    public String getPostkey() {
        return postkey;
    }

    public String getActiveflag() {
        return activeflag;
    }

    public String getAllpsubs() {
        return allpsubs;
    }

    public String getPsubsmessage() {
        return psubsmessage;
    }

    public String getSubjectmessage() {
        return subjectmessage;
    }

    public String getSubjectstatus() {
        return subjectstatus;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public ForumObject getQuestion() {
        return question;
    }

    public String getSqisavailable() {
        return sqisavailable;
    }

    public List<PtsObject> getAllstat() {
        return allstat;
    }
}
