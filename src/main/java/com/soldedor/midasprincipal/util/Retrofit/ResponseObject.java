/*
 * Generic Gson model of a reply whose response member is one object of type T, for example the
 * StudentDeatilObject that LoginFileHandle writes to a file. Members a reply lacks stay null, and
 * since there are only getters, all values come from Gson.
 */
package com.soldedor.midasprincipal.util.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.midasprincipal.SliderDataObject;

import java.util.List;

/**
 * Gson envelope of a reply whose "response" is one object: {"type", "message", "response"} plus
 * the extra members some replies carry.
 */
public class ResponseObject<T> {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private T response;
    @SerializedName("support")
    @Expose
    private String support;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("bypass")
    @Expose
    private String bypass;
    /**
     * A slide data list with a fixed element type, separate from T.
     */
    @SerializedName("walkthrough")
    @Expose
    private List<SliderDataObject> walkthrough;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }

    public String getSupport() {
        return support;
    }

    public String getCode() {
        return code;
    }

    public String getBypass() {
        return bypass;
    }

    public List<SliderDataObject> getWalkthrough() {
        return walkthrough;
    }
}
