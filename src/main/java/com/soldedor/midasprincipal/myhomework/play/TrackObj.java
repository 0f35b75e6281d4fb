package com.soldedor.midasprincipal.myhomework.play;

import java.util.List;

/**
 * One answered homework question, sent as JSON with submitHomework: the question, its type, the
 * time spent (ms), the student's MCQ option ids or true/false answer.
 */
public class TrackObj {
    private String qid;
    private String qtype;
    private String duration;
    private List<String> mcqcorrectanswer;
    private List<String> mcqanswer;
    private boolean tfanswer;

    public TrackObj(String qid, String qtype) {
        this.qid = qid;
        this.qtype = qtype;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMcqcorrectanswer(List<String> mcqcorrectanswer) {
        this.mcqcorrectanswer = mcqcorrectanswer;
    }

    public void setMcqanswer(List<String> mcqanswer) {
        this.mcqanswer = mcqanswer;
    }

    public void setTfanswer(boolean tfanswer) {
        this.tfanswer = tfanswer;
    }
}
