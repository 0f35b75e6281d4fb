/*
 * Sugar ORM record for one channel of the teacher's inbox. It is filled from server data through
 * the setters and read back through the getters. Unlike MessagesObject, it has a getter for userid
 * and a setter for every field except uid.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

/**
 * Cached channel summary of the teacher's message inbox: one row per channel (channelid is
 * unique, so a channel sent again replaces its stored row) with its last message.
 */
public class TeacherMessagesObject extends SugarRecord {
    /**
     * Stays empty unless the uid constructor sets it; there is no setter, so a stored row keeps
     * the empty value.
     */
    String uid = "";
    /**
     * The unique constraint covers channelid alone; userid is not part of it.
     */
    @Unique
    String channelid;
    String channel;
    String message;
    String mobile;
    String date;
    String time;
    String seen;
    String senderimage;
    /**
     * Kept as text, so sorting by it compares strings.
     */
    String postdate;
    String userid;

    public TeacherMessagesObject() {
    }

    /**
     * Sets only uid; every other field, channelid included, stays null.
     */
    public TeacherMessagesObject(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
