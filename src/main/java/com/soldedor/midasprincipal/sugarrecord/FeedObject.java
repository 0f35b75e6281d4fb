/*
 * Holds one feed post as a Sugar ORM record whose fields are filled from JSON by Gson, matching
 * each key named in @SerializedName. Every field is kept as a String except likes, so counts and
 * ratings such as commentcount and totalrating arrive and are stored as text. Only mycreationsid
 * carries @Unique, so the table keeps at most one row per creation id. The uid field has no Gson
 * annotations and is set only through the constructors or setUid.
 */
package com.soldedor.midasprincipal.sugarrecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class FeedObject extends SugarRecord {

    @Expose
    @SerializedName("averagerating")
    private String averagerating;
    @Expose
    @SerializedName("gradeandsection")
    private String gradeandsection;
    @Expose
    @SerializedName("schooldistrict")
    private String schooldistrict;
    @Expose
    @SerializedName("schoolname")
    private String schoolname;
    @Expose
    @SerializedName("studentname")
    private String studentname;
    @Expose
    @SerializedName("studentid")
    private String studentid;
    @Expose
    @SerializedName("profileimage")
    private String profileimage;
    @Expose
    @SerializedName("postimagefile")
    private String postimagefile;
    @Expose
    @SerializedName("postsoundfile")
    private String postsoundfile;
    @Expose
    @SerializedName("postvideofile")
    private String postvideofile;
    @Expose
    @SerializedName("posteddatetime")
    private String posteddatetime;
    @Expose
    @SerializedName("dataposteddatetime")
    private String dataposteddatetime;
    @Expose
    @SerializedName("posttext")
    private String posttext;
    /**
     * Sugar ORM puts a unique constraint on this column, so two saved rows cannot share a creation
     * id; this is the field to dedupe feed posts on.
     */
    @Expose
    @SerializedName("mycreationsid")
    @Unique
    private String mycreationsid;
    @Expose
    @SerializedName("displayto")
    private String displayto;

    @Expose
    @SerializedName("totalrating")
    private String totalrating;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("approved")
    private String approved;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("creationcategory")
    private String creationcategory;

    @Expose
    @SerializedName("thumburl")
    private String thumburl;

    /**
     * The only numeric field; when the JSON omits "likes" it stays null, so callers unboxing
     * getLikes() must check for null first.
     */
    @Expose
    @SerializedName("likes")
    private Integer likes;

    @Expose
    @SerializedName("commentcount")
    private String commentcount;

    @Expose
    @SerializedName("postliked")
    private String postliked;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("userid")
    private String userid;
    String uid = "";

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("vsourcetype")
    private String vsourcetype;

    /**
     * Sugar ORM needs a public no-argument constructor to build rows it reads back; running it
     * also applies the uid initializer.
     */
    public FeedObject(){}
    /**
     * Sets type here as well as uid; type is otherwise filled from the "type" JSON key.
     */
    public FeedObject(String uid,String type){
        this.uid = uid;
        this.type = type;
    }

    /**
     * Leaves type null until set from JSON or setType.
     */
    public FeedObject(String uid){
        this.uid = uid;
    }

    public String getVsourcetype() {
        return vsourcetype;
    }

    public void setVsourcetype(String vsourcetype) {
        this.vsourcetype = vsourcetype;
    }

    public String getTotalrating() {
        return totalrating;
    }

    public void setTotalrating(String totalrating) {
        this.totalrating = totalrating;
    }

    public String getAveragerating() {
        return averagerating;
    }

    public void setAveragerating(String averagerating) {
        this.averagerating = averagerating;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public void setDataposteddatetime(String dataposteddatetime) {
        this.dataposteddatetime = dataposteddatetime;
    }

    public String getStudentname() {
        return studentname;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getPostliked() {
        return postliked;
    }

    public void setPostliked(String postliked) {
        this.postliked = postliked;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getMycreationsid() {
        return mycreationsid;
    }

    public void setMycreationsid(String mycreationsid) {
        this.mycreationsid = mycreationsid;
    }

    public String getGradeandsection() {
        return gradeandsection;
    }

    public void setGradeandsection(String gradeandsection) {
        this.gradeandsection = gradeandsection;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchooldistrict() {
        return schooldistrict;
    }

    public void setSchooldistrict(String schooldistrict) {
        this.schooldistrict = schooldistrict;
    }

    public String getPosttext() {
        return posttext;
    }

    public void setPosttext(String posttext) {
        this.posttext = posttext;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public void setProfileimage(String profileimage) {
        this.profileimage = profileimage;
    }

    public String getPostimagefile() {
        return postimagefile;
    }

    public String getPostsoundfile() {
        return postsoundfile;
    }

    public String getPostvideofile() {
        return postvideofile;
    }

    /**
     * May return null, as the field is a boxed Integer with no default.
     */
    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public void setPostimagefile(String postimagefile) {
        this.postimagefile = postimagefile;
    }

    public void setPostsoundfile(String postsoundfile) {
        this.postsoundfile = postsoundfile;
    }

    public void setPostvideofile(String postvideofile) {
        this.postvideofile = postvideofile;
    }

    public String getDisplayto() {
        return displayto;
    }

    public void setDisplayto(String displayto) {
        this.displayto = displayto;
    }

    public String getPosteddatetime() {
        return posteddatetime;
    }

    public void setPosteddatetime(String posteddatetime) {
        this.posteddatetime = posteddatetime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns "" for objects built with the no-argument constructor, unless setUid has changed it.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCreationcategory() {
        return creationcategory;
    }

    public void setCreationcategory(String creationcategory) {
        this.creationcategory = creationcategory;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    /**
     * source and vsourcetype are stored and returned as given; nothing in this class reads or
     * checks their values.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
