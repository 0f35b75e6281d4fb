/*
 * Gson fills each private field from the JSON key of the same name, since no SerializedName is
 * given, and the getters only read them back. Besides the topic's own ids and codes it carries its
 * chapter, class and subject ids, a float progress, an int videocount and the list of its MFile
 * entries.
 */
package com.soldedor.midasprincipal.download.topic;

import com.soldedor.midasprincipal.download.topic.data.MFile;

import java.util.List;

/**
 * Gson model of one topic of a chapter with its video files.
 */
public class TopicObject {
    private String uid;
    private String topicname;
    private float progress;
    private int videocount;
    private String subjectcode;
    private String chaptertopiccode;
    private String chaptertopicid;
    private String chapterid;
    private String classid;
    private String subjectid;
    /**
     * Null when the JSON has no files key, so callers must check before iterating.
     */
    private List<MFile> files;

    public String getUid() {
        return uid;
    }

    public String getTopicname() {
        return topicname;
    }

    public float getProgress() {
        return progress;
    }

    public int getVideocount() {
        return videocount;
    }

    public String getSubjectcode() {
        return subjectcode;
    }

    public String getChaptertopiccode() {
        return chaptertopiccode;
    }

    public String getChaptertopicid() {
        return chaptertopicid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String getClassid() {
        return classid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public List<MFile> getFiles() {
        return files;
    }
}
