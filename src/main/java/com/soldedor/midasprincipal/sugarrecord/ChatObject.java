/*
 * Stores one chat row as a Sugar ORM record. The same class carries server messages, local
 * messages shown before sending completes, date separators and loading placeholders, and uid says
 * which kind a row is. userid and channelid have setters but no getters, and they tag each stored
 * row with its owner and channel.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * One row of a chat channel, stored locally by channelid and userid. uid tells the row kind:
 * "me", "u" (others), "date" (separator) or "load" (placeholder).
 */
public class ChatObject extends SugarRecord {

    /**
     * Adapters branch on this value, for example "me", "u", "date" or "load", to pick a row
     * layout.
     */
    private String uid;
    private String message_id;
    private String message;
    private String message_type;
    private String username;
    private String senderid;
    private String senderimage;
    private String date;
    private String time;
    private String postdate;
    private String status;
    /**
     * The spelling "aproved" is part of the field name and so of its column and JSON key.
     */
    private String aproved;
    /**
     * Set by the local-message constructor and its setter. Nothing in this class reads it.
     */
    private String same;
    /**
     * Setter only: the value is written into the stored row but is not read back through this
     * class.
     */
    private String userid;
    private String channelid;

    /**
     * Sugar ORM needs an empty constructor to rebuild rows it reads from the database.
     */
    public ChatObject() {
    }

    /**
     * Builds a row that carries only its kind, such as a "load" placeholder. All other fields stay
     * null.
     */
    public ChatObject(String uid) {
        this.uid = uid;
    }

    /**
     * A date separator row: uid "date" and the date it heads.
     */
    public ChatObject(String uid, String date) {
        this.uid = uid;
        this.date = date;
    }

    /**
     * A message shown at once, before the server has stored it.
     */
    public ChatObject(String uid, String message, String senderid, String username, String same) {
        this.uid = uid;
        this.message = message;
        this.senderid = senderid;
        this.username = username;
        this.same = same;
    }

    public String getUid() {
        return uid;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getUsername() {
        return username;
    }

    public String getSenderid() {
        return senderid;
    }

    public String getSenderimage() {
        return senderimage;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getAproved() {
        return aproved;
    }

    public String getSame() {
        return same;
    }

    /**
     * Setters let a row be filled field by field, for example when copying a server message before
     * saving it.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public void setSenderimage(String senderimage) {
        this.senderimage = senderimage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Setter only: postdate is stored but has no getter here.
     */
    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAproved(String aproved) {
        this.aproved = aproved;
    }

    public void setSame(String same) {
        this.same = same;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Sets the channel column that stored rows are grouped by.
     */
    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }
}
