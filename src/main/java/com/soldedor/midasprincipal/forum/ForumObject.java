/*
 * Holds one forum question as read from the server's JSON through Gson's @Expose/@SerializedName
 * fields, and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed order of 30 string slots: the int counters are written as decimal
 * text and parsed back, and the rest go as strings. Fields without annotations are client-side
 * state: uid marks placeholder rows, speaking and checked track list UI, and showteacher defaults
 * to "Y". The only one of these that crosses a parcel is showteacher; lastdate has JSON
 * annotations but is not parcelled either. toggleLike keeps postliked and likescount in step.
 */
package com.soldedor.midasprincipal.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumObject implements Parcelable{

    /**
     * Defaults to a single space for rows built from JSON or a parcel; the String constructor sets
     * it to a marker such as "load", which ForumSearch uses to tell its loading-spinner row apart
     * from real questions.
     */
    String uid=" ";

    @Expose
    @SerializedName("questionsofstudentsid")
    private String questionsofstudentsid;

    @Expose
    @SerializedName("studentname")
    private String studentname;

    @Expose
    @SerializedName("studentimage")
    private String studentimage;

    @Expose
    @SerializedName("classname")
    private String classname;

    @Expose
    @SerializedName("questiontext")
    private String questiontext;

    /**
     * Stored as orgname but read from and written to the JSON key "organizationname".
     */
    @Expose
    @SerializedName("organizationname")
    private String orgname;

    @Expose
    @SerializedName("dataposteddatetime")
    private String dataposteddatetime;

    @Expose
    @SerializedName("likescount")
    private int likescount;

    @Expose
    @SerializedName("comments")
    private int comments;

    @Expose
    @SerializedName("mediatype")
    private String mediatype;

    @Expose
    @SerializedName("questionimage")
    private String questionimage;

    @Expose
    @SerializedName("questionvideo")
    private String questionvideo;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("postedbyuserid")
    private String postedbyuserid;

    @Expose
    @SerializedName("queueno")
    private String queueno;

    @Expose
    @SerializedName("hasanswer")
    private String hasanswer;

    @Expose
    @SerializedName("views")
    private int views;

    @Expose
    @SerializedName("timer")
    private String timer;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("averagerating")
    private String averagerating;

    @Expose
    @SerializedName("totalrating")
    private String totalrating;

    @Expose
    @SerializedName("postliked")
    private String postliked;

    @Expose
    @SerializedName("lastdate")
    private String lastdate;

    @Expose
    @SerializedName("hasteacheranswer")
    private String hasteacheranswer;

    @Expose
    @SerializedName("messagetostudent")
    private String messagetostudent;

    /**
     * The field is capitalised but its JSON key is lower case "isviewed"; the annotation, not the
     * field name, decides the mapping.
     */
    @Expose
    @SerializedName("isviewed")
    private String Isviewed;

    @Expose
    @SerializedName("isnepali")
    private String isnepali;

    @Expose
    @SerializedName("liveanstime")
    private String liveanstime;

    @Expose
    @SerializedName("vsourcetype")
    private String vsourcetype;

    /**
     * Not mapped to JSON, so it keeps "Y" after Gson parsing unless a setter changes it; it is
     * still parcelled in slot 27.
     */
    private String showteacher = "Y";

    public String getIslocked() {
        return islocked;
    }

    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }

    /**
     * Declared after its accessors but mapped and parcelled like the rest, in the last slot, 29.
     */
    @Expose
    @SerializedName("islocked")
    private String islocked;

    public String getVsourcetype() {
        return vsourcetype;
    }

    public void setVsourcetype(String vsourcetype) {
        this.vsourcetype = vsourcetype;
    }

    public String getShowteacher() {
        return showteacher;
    }

    public void setShowteacher(String showteacher) {
        this.showteacher = showteacher;
    }

    /**
     * Client-only list state that is not parcelled, so a copy rebuilt from a Parcel starts with
     * both flags false.
     */
    private Boolean speaking=false,checked=false;


    public ForumObject(){

    }

    /**
     * Reads back the array that writeToParcel wrote; each index here must match the position of
     * the same field in that array, and the size 30 must equal the number of values written. A
     * field added to one side therefore needs the same slot and the same count on the other.
     */
    public ForumObject(Parcel in) {

        String[] in_array = new String[30];
        in.readStringArray(in_array);

        this.questionsofstudentsid = in_array[0];
        this.studentname = in_array[1];
        this.studentimage = in_array[2];
        this.classname = in_array[3];
        this.questiontext = in_array[4];
        this.orgname = in_array[5];
        this.dataposteddatetime = in_array[6];

        // Slots 7, 8 and 16 come from int fields written with "" + value, so they always hold
        // decimal text such as "12" that parseInt accepts.
        this.likescount = Integer.parseInt(in_array[7]);
        this.comments = Integer.parseInt(in_array[8]);
        this.mediatype = in_array[9];
        this.questionimage = in_array[10];

        this.questionvideo = in_array[11];
        this.status = in_array[12];
        this.postedbyuserid = in_array[13];
        this.queueno = in_array[14];
        this.hasanswer = in_array[15];

        this.views = Integer.parseInt(in_array[16]);
        this.timer = in_array[17];
        this.rating = in_array[18];
        this.averagerating = in_array[19];
        this.totalrating = in_array[20];

        this.postliked = in_array[21];
        this.hasteacheranswer = in_array[22];
        this.messagetostudent = in_array[23];
        this.Isviewed = in_array[24];
        this.isnepali = in_array[25];
        this.liveanstime = in_array[26];
        this.showteacher = in_array[27];
        this.vsourcetype = in_array[28];
        this.islocked = in_array[29];
    }

    /**
     * Builds a placeholder row that carries only the uid marker; every other field stays null or
     * zero.
     */
    public ForumObject(String uid) {
        this.uid = uid;
    }


    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of this array defines the slot layout that the Parcel constructor reads by
        // index. The int counters are turned into strings with "" + value, so a likescount of 5
        // travels as "5".
        parcel.writeStringArray(new String[] { this.questionsofstudentsid,
                this.studentname,
                this.studentimage,
                this.classname,
                this.questiontext,
                this.orgname,
                this.dataposteddatetime,

                "" + this.likescount,
                "" + this.comments,
                this.mediatype,
                this.questionimage,

                this.questionvideo,
                this.status,
                this.postedbyuserid,
                this.queueno,
                this.hasanswer,

                "" + this.views,
                "" + this.timer,
                "" + this.rating,
                "" + this.averagerating,
                "" + this.totalrating,

                "" + this.postliked,
                "" + this.hasteacheranswer,
                "" + this.messagetostudent,
                "" + this.Isviewed,
                "" + this.isnepali,

                "" + this.liveanstime,
                this.showteacher,
                this.vsourcetype,
                this.islocked});
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getIsviewed() {
        return Isviewed;
    }

    public void setIsviewed(String isviewed) {
        Isviewed = isviewed;
    }

    public String getPostedbyuserid() {
        return postedbyuserid;
    }

    public void setPostedbyuserid(String postedbyuserid) {
        this.postedbyuserid = postedbyuserid;
    }

    public String getQueueno() {
        return queueno;
    }

    public void setQueueno(String queueno) {
        this.queueno = queueno;
    }

    public String getHasanswer() {
        return hasanswer;
    }

    public void setHasanswer(String hasanswer) {
        this.hasanswer = hasanswer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Android calls createFromParcel to rebuild an object sent through an Intent or Bundle, and
     * newArray when it needs a typed array.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ForumObject createFromParcel(Parcel parcel) {
            return new ForumObject(parcel);
        }

        @Override
        public ForumObject[] newArray(int i) {
            return new ForumObject[i];
        }
    };

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public String getQuestionimage() {
        return questionimage;
    }

    public void setQuestionimage(String questionimage) {
        this.questionimage = questionimage;
    }

    public String getQuestionvideo() {
        return questionvideo;
    }

    public void setQuestionvideo(String questionvideo) {
        this.questionvideo = questionvideo;
    }

    public String getQuestionsofstudentsid() {
        return questionsofstudentsid;
    }

    public void setQuestionsofstudentsid(String questionsofstudentsid) {
        this.questionsofstudentsid = questionsofstudentsid;
    }

    public String getPostliked() {
        return postliked;
    }

    public void setPostliked(String postliked) {
        this.postliked = postliked;
    }

    /** Flips the like and moves the count with it; a failed like request undoes the tap so. */
    public void toggleLike() {
        // The check ignores case, so "y" and "Y" both count as liked and any other value counts as
        // not liked. postliked must be non-null here. For example, "Y" with 5 likes becomes "N"
        // with 4, and "n" with 5 becomes "Y" with 6. The flag is always written back in upper
        // case.
        boolean liked = getPostliked().toLowerCase().equals("y");
        setPostliked(liked ? "N" : "Y");
        setLikescount(getLikescount() + (liked ? -1 : 1));
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public void setStudentimage(String studentimage) {
        this.studentimage = studentimage;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getQuestiontext() {
        return questiontext;
    }

    public void setQuestiontext(String questiontext) {
        this.questiontext = questiontext;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public void setDataposteddatetime(String dataposteddatetime) {
        this.dataposteddatetime = dataposteddatetime;
    }

    /**
     * toggleLike reads and writes the count through this getter and setter pair.
     */
    public int getLikescount() {
        return likescount;
    }

    public void setLikescount(int likescount) {
        this.likescount = likescount;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAveragerating() {
        return averagerating;
    }

    public void setAveragerating(String averagerating) {
        this.averagerating = averagerating;
    }

    public String getTotalrating() {
        return totalrating;
    }

    public void setTotalrating(String totalrating) {
        this.totalrating = totalrating;
    }

    public String getHasteacheranswer() {
        return hasteacheranswer;
    }

    public void setHasteacheranswer(String hasteacheranswer) {
        this.hasteacheranswer = hasteacheranswer;
    }

    public String getMessagetostudent() {
        return messagetostudent;
    }

    public void setMessagetostudent(String messagetostudent) {
        this.messagetostudent = messagetostudent;
    }

    public Boolean getSpeaking() {
        return speaking;
    }

    public void setSpeaking(Boolean speaking) {
        this.speaking = speaking;
    }

    /**
     * There is no matching setter; isnepali is filled only by Gson or by the Parcel constructor.
     */
    public String getIsnepali() {
        return isnepali;
    }

    public String getLiveanstime() {
        return liveanstime;
    }

    public void setLiveanstime(String liveanstime) {
        this.liveanstime = liveanstime;
    }
}
