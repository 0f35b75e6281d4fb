package com.soldedor.midasprincipal.teacheronline.videonchat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one subject-chat message. uid is set locally: "me" for the user's own messages,
 * "u" for others. messagetype is text, image (message holds the image URL) or loading.
 */
public class VChatObject {
    @SerializedName("message")
    @Expose
    String message;
    @SerializedName("messagetype")
    @Expose
    String messagetype;
    @SerializedName("postedtime")
    @Expose
    String postedtime;
    @SerializedName("dataposteddatetime")
    @Expose
    String dataposteddatetime;
    @SerializedName("senderuserid")
    @Expose
    String senderuserid;
    String uid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getPostedtime() {
        return postedtime;
    }

    public void setPostedtime(String postedtime) {
        this.postedtime = postedtime;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public String getSenderuserid() {
        return senderuserid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
