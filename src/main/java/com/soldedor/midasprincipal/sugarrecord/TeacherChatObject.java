/*
 * Sugar ORM record for one cached chat row, used both for stored messages and for unsaved display
 * rows. Stored messages are built with the no-argument constructor and filled through setters. The
 * one- and two-argument constructors make the spinner and day-separator rows, and the
 * five-argument one makes a message row with its sender and same.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;

/**
 * Cached row of a teacher's chat channel. uid picks the row kind in ChatAdapter: "me" (own
 * message), "u" (someone else's), "date" (day separator) or "load" (spinner). The message type is
 * kept in messageType, the column the queries name.
 */
public class TeacherChatObject extends SugarRecord {
    /**
     * Has no default value, unlike the empty uid of the other records: a row from the no-argument
     * constructor has a null uid until setUid runs.
     */
    String uid;
    String message_id;
    /**
     * username, senderid and aproved start empty rather than null; the other string fields start
     * null.
     */
    String username = "";
    String message;
    String date;
    String time;
    String channelid;
    String senderid = "";
    /**
     * The getter and setter are named getMessage_type and setMessage_type, but the field, and so
     * the column, is messageType.
     */
    String messageType;
    String senderimage;
    String postdate;
    String aproved = "";
    String userid;
    String same;
    String status;

    public TeacherChatObject() {
    }

    public TeacherChatObject(String uid) {
        this.uid = uid;
    }

    /**
     * Sets date alongside uid, as a day-separator row needs; message and sender stay at their
     * defaults.
     */
    public TeacherChatObject(String uid, String date) {
        this.uid = uid;
        this.date = date;
    }

    /**
     * Fills the fields a message row shows without storing anything; message_id, date, time and
     * channelid stay null.
     */
    public TeacherChatObject(String uid, String message, String senderid, String username, String same) {
        this.uid = uid;
        this.message = message;
        this.senderid = senderid;
        this.username = username;
        this.same = same;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getMessage_type() {
        return messageType;
    }

    public void setMessage_type(String messageType) {
        this.messageType = messageType;
    }

    public String getSenderimage() {
        return senderimage;
    }

    public void setSenderimage(String senderimage) {
        this.senderimage = senderimage;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getAproved() {
        return aproved;
    }

    public void setAproved(String aproved) {
        this.aproved = aproved;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSame() {
        return same;
    }

    public void setSame(String same) {
        this.same = same;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
