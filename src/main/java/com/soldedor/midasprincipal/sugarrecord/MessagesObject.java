/*
 * Stores one messenger-list conversation as a Sugar ORM record, with one column per field. Rows
 * from the server are built with the no-argument constructor, filled through the setters and
 * saved, and the list reads them back through the getters. The uid constructor makes an unsaved
 * row that is only shown.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * One conversation of the messenger list, stored locally; columns userid and postdate are
 * queried by the list screen.
 */
public class MessagesObject extends SugarRecord {

    /**
     * Defaults to empty rather than null, so getUid() returns null only if null is passed to the
     * uid constructor.
     */
    private String uid = "";
    /**
     * Written through setUserid but has no getter here; it is read only as a column in queries.
     */
    private String userid;
    private String channel;
    private String channelid;
    private String date;
    private String time;
    private String message;
    private String mobile;
    /**
     * Stored as text, so ordering by this column compares strings character by character.
     */
    private String postdate;
    private String seen;
    private String senderimage;

    /**
     * Sugar ORM builds the rows it reads from the table through this no-argument constructor.
     */
    public MessagesObject() {
    }

    /**
     * A row built with a uid only is the list's loading placeholder ("load"); stored rows have none.
     */
    public MessagesObject(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getSeen() {
        return seen;
    }

    public String getSenderimage() {
        return senderimage;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setSenderimage(String senderimage) {
        this.senderimage = senderimage;
    }
}
