/*
 * Holds one class of an exam routine as Gson reads it: the class id, its name and its list of
 * exams.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one class of an exam routine, with its exams.
 */
public class RoutineResponse {
    @SerializedName("classid")
    @Expose
    String classid;
    @SerializedName("classname")
    @Expose
    String classname;
    /**
     * Starts as an empty list, so if the JSON has no "exam" key, getExam returns an empty list
     * rather than null.
     */
    @SerializedName("exam")
    @Expose
    List<Exam> exam = new ArrayList<>();

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public List<Exam> getExam() {
        return exam;
    }
}
