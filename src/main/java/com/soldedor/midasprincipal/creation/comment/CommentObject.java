package com.soldedor.midasprincipal.creation.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentObject {
    @SerializedName("comment") @Expose
    private String comment;
    @SerializedName("userimage") @Expose
    private String userimage;

    String uid = "";

    @SerializedName("commentedbyuserid") @Expose
    private String commentedbyuserid;
    @SerializedName("commentid") @Expose
    private String commentid;
    @SerializedName("commenteddatetime") @Expose
    private String commenteddatetime;
    @SerializedName("username") @Expose
    private String username;

    @SerializedName("school") @Expose
    private String school;
    @SerializedName("usertype") @Expose
    private String usertype;
    @SerializedName("mediatype") @Expose
    private String mediatype;
    @SerializedName("postimagefile") @Expose
    private String postimagefile;
    @SerializedName("postsoundfile") @Expose
    private String postsoundfile;
    @SerializedName("postvideofile") @Expose
    private String postvideofile;
    @SerializedName("thumburl") @Expose
    private String thumburl;
    @SerializedName("source") @Expose
    private String source;

    /**
     * The "" default only applies to instances built through the constructor. An instance Gson
     * creates without running it can still hold null here.
     */
    @SerializedName("vsourcetype") @Expose
    private String vsourcetype = "";

    public String getVsourcetype(){
        return vsourcetype;
    }
    public void setVsourcetype(String vsourcetype){this.vsourcetype = vsourcetype;}


    public String getSchool(){
        return school;
    }
    public void setSchool(String school){this.school = school;}

    public String getUsername(){
        return username;
    }
    public void setUsername(String username){this.username = username;}

    public String getUserimage(){
        return userimage;
    }
    public void setUserimage(String userimage){this.userimage = userimage;}

    public String getCommentid(){
        return commentid;
    }
    public void setCommentid(String commentid){this.commentid = commentid;}

    public String getComment(){
        return comment;
    }
    public void setComment(String comment){this.comment = comment;}

    public String getCommenteddatetime(){
        return commenteddatetime;
    }
    public void setCommenteddatetime(String commenteddatetime){this.commenteddatetime = commenteddatetime;}

    public String getUsertype(){
        return usertype;
    }
    public void setUsertype(String usertype){this.usertype = usertype;}

    /**
     * This is the only constructor, so there is no no-arg constructor.
     */
    public CommentObject(String uid){
        this.uid = uid;
    }
    /**
     * Never returns null. A null given to the constructor or setUid reads back as "".
     */
    public String getUid(){
        if(uid == null){
            return "";
        }else {
            return uid;
        }
    }
    public String getThumburl(){
        return thumburl;
    }
    public void setThumburl(String thumburl){this.thumburl = thumburl;}
    public void setUid(String uid){this.uid = uid;}

    public String getMediatype(){
        return mediatype;
    }
    public void setMediatype(String mediatype){this.mediatype = mediatype;}
    public String getPostimagefile(){
        return postimagefile;
    }
    public void setPostimagefile(String postimagefile){this.postimagefile = postimagefile;}

    public String getPostsoundfile(){
        return postsoundfile;
    }
    public void setPostsoundfile(String postsoundfile){this.postsoundfile = postsoundfile;}

    public String getPostvideofile(){
        return postvideofile;
    }
    public void setPostvideofile(String postvideofile){this.postvideofile = postvideofile;}

    public String getSource(){
        return source;
    }
    public void setSource(String source){this.source = source;}

    public String getCommentedbyuserid(){
        return commentedbyuserid;
    }
    public void setCommentedbyuserid(String commentedbyuserid){this.commentedbyuserid = commentedbyuserid;}


}
