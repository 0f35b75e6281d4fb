/*
 * One row of a forum thread. Most fields are read from an answer in JSON, and each has @Expose
 * with a @SerializedName. uid and speaking have neither and are set only in local code. Rows made
 * with the constructor carry just a uid, so every answer field stays null or 0. likes and
 * postliked are the only answer fields with setters, and toggleLike keeps the two in step.
 */
package com.soldedor.midasprincipal.forum.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a forum thread: an answer from getAnswers, or a local "hdetail"/"bdetail" row whose
 * content comes from ForumDetailActivity.current.
 */
public class ForumDetailObject {

    /**
     * Local only: "u" (student answer), "me" (teacher answer), "hdetail", "bdetail" or a loading
     * marker.
     */
    String uid = " ";
    /**
     * Plain local state with no serialized name, changed through setSpeaking.
     */
    Boolean speaking = false;

    @Expose
    @SerializedName("answerstoquestionsid")
    private String answerstoquestionsid;
    @Expose
    @SerializedName("questionsofstudentsid")
    private String questionsofstudentsid;
    @Expose
    @SerializedName("answerbyid")
    private String answerbyid;
    @Expose
    @SerializedName("answerbytype")
    private String answerbytype;
    @Expose
    @SerializedName("answertext")
    private String answertext;
    @Expose
    @SerializedName("qplaintext")
    private String qplaintext;
    @Expose
    @SerializedName("answerimage")
    private String answerimage;
    @Expose
    @SerializedName("answeraudio")
    private String answeraudio;
    @Expose
    @SerializedName("answervideolink")
    private String answervideolink;
    @Expose
    @SerializedName("videotype")
    private String videotype;
    @Expose
    @SerializedName("vsourcetype")
    private String vsourcetype;
    @Expose
    @SerializedName("thumburl")
    private String thumburl;
    @Expose
    @SerializedName("mediatype")
    private String mediatype;
    /**
     * An int that stays 0 when the JSON lacks it; toggleLike moves it up or down by one.
     */
    @Expose
    @SerializedName("likes")
    private int likes;
    /**
     * Holds "Y" or "N", read without case by toggleLike.
     */
    @Expose
    @SerializedName("postliked")
    private String postliked;
    @Expose
    @SerializedName("averagerating")
    private String averagerating;
    @Expose
    @SerializedName("totalrating")
    private String totalrating;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("userimage")
    private String userimage;
    @Expose
    @SerializedName("classname")
    private String classname;
    @Expose
    @SerializedName("organizationname")
    private String organizationname;
    @Expose
    @SerializedName("dataposteddatetime")
    private String dataposteddatetime;
    @Expose
    @SerializedName("topicname")
    private String topicname;
    @Expose
    @SerializedName("topicpattern")
    private String topicpattern;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The only constructor, and it takes an argument. Gson can't call it, so a parsed object skips
     * the field starters, and uid and speaking may start null until set.
     */
    public ForumDetailObject(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Boolean getSpeaking() {
        // Maps null to false, which covers a parsed object whose starter value was never set.
        return speaking == null ? false : speaking;
    }

    public void setSpeaking(Boolean speaking) {
        this.speaking = speaking;
    }

    public String getAnswerstoquestionsid() {
        return answerstoquestionsid;
    }

    public String getQuestionsofstudentsid() {
        return questionsofstudentsid;
    }

    public String getAnswerbyid() {
        return answerbyid;
    }

    public String getAnswerbytype() {
        return answerbytype;
    }

    public String getAnswertext() {
        return answertext;
    }

    public String getQplaintext() {
        return qplaintext;
    }

    public String getAnswerimage() {
        return answerimage;
    }

    public String getAnsweraudio() {
        return answeraudio;
    }

    public String getAnswervideolink() {
        return answervideolink;
    }

    public String getVideotype() {
        return videotype;
    }

    public String getVsourcetype() {
        return vsourcetype;
    }

    public String getThumburl() {
        return thumburl;
    }

    public String getMediatype() {
        return mediatype;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getPostliked() {
        return postliked;
    }

    public void setPostliked(String postliked) {
        this.postliked = postliked;
    }

    /** Flips the like and moves the count with it; a failed like request undoes the tap so. */
    public void toggleLike() {
        // Only "y" in any case counts as liked, so "Y" becomes "N" with likes 5 going to 4, and
        // any other value becomes "Y" with one more like.
        boolean liked = getPostliked().toLowerCase().equals("y");
        setPostliked(liked ? "N" : "Y");
        // Changes the count by exactly one in the same direction as the flag, so the two stay in
        // step over repeated taps.
        setLikes(getLikes() + (liked ? -1 : 1));
    }

    public String getAveragerating() {
        return averagerating;
    }

    public String getTotalrating() {
        return totalrating;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getClassname() {
        return classname;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getTopicpattern() {
        return topicpattern;
    }

    public String getStatus() {
        return status;
    }
}
