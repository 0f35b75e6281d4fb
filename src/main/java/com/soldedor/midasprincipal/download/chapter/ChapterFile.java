/*
 * Holds one chapter file record read from JSON with Gson. Each field is bound to the JSON key
 * named in its @SerializedName, and @Expose keeps the field included when the Gson instance is
 * built to exclude unannotated fields. The getters and setters only read and write the fields,
 * with no checks or conversion.
 */
package com.soldedor.midasprincipal.download.chapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterFile {

    @Expose
    @SerializedName("subjectcode")
    private String subjectcode;
    @Expose
    @SerializedName("chaptertopiccode")
    private String chaptertopiccode;
    /**
     * Gson parses this into a float, so a missing key leaves 0.0 here while the String fields stay
     * null; this class does not fix a unit for the size.
     */
    @Expose
    @SerializedName("filesize")
    private float filesize;
    @Expose
    @SerializedName("filename")
    private String filename;
    @Expose
    @SerializedName("flashid")
    private String flashid;
    @Expose
    @SerializedName("subjectid")
    private String subjectid;
    @Expose
    @SerializedName("chapterid")
    private String chapterid;
    @Expose
    @SerializedName("chaptertopicid")
    private String chaptertopicid;
    @Expose
    @SerializedName("fileurl")
    private String fileurl;
    /**
     * Kept as raw JSON text rather than a boolean, so any meaning given to its value is left to
     * the code that reads it.
     */
    @Expose
    @SerializedName("isactive")
    private String isactive;
    /**
     * Also raw text, since this class does no date parsing.
     */
    @Expose
    @SerializedName("dataposteddatetime")
    private String dataposteddatetime;

    public String getSubjectcode() {
        return subjectcode;
    }

    public void setSubjectcode(String subjectcode) {
        this.subjectcode = subjectcode;
    }

    public String getChaptertopiccode() {
        return chaptertopiccode;
    }

    public void setChaptertopiccode(String chaptertopiccode) {
        this.chaptertopiccode = chaptertopiccode;
    }

    public float getFilesize() {
        return filesize;
    }

    /**
     * Accepts any float, including negative values or NaN, without validation.
     */
    public void setFilesize(float filesize) {
        this.filesize = filesize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFlashid() {
        return flashid;
    }

    public void setFlashid(String flashid) {
        this.flashid = flashid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getChaptertopicid() {
        return chaptertopicid;
    }

    public void setChaptertopicid(String chaptertopicid) {
        this.chaptertopicid = chaptertopicid;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getDataposteddatetime() {
        return dataposteddatetime;
    }

    public void setDataposteddatetime(String dataposteddatetime) {
        this.dataposteddatetime = dataposteddatetime;
    }


}
