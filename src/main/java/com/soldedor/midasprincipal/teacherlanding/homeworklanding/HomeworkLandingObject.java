/*
 * Carries one row of the homework landing list: class and subject names and ids, student counts,
 * flags, an optional list of SectionObject entries and an optional list of ScrolltoObject entries.
 * Each constructor fills a different subset of fields and leaves the rest null, so which getters
 * return data depends on how the row was built. The no-argument constructor followed by setters is
 * the other way to fill a row. Getters return the stored references directly, lists included.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import com.soldedor.midasprincipal.teacherlanding.sections.SectionObject;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;

import java.util.List;

public class HomeworkLandingObject {
    /**
     * Both lists default to null, not to an empty list. Code that iterates them must check for
     * null when the row came from a constructor that does not set them.
     */
    List<SectionObject> sectionObjectList = null;
    List<ScrolltoObject> scrollto = null;
    String class_id;
    /**
     * Every constructor that takes arguments sets this field; it is read back only through
     * getChanger.
     */
    String changer;
    String class_name;
    String condition;
    String subject_name;
    String subject_id;
    /**
     * Counts are kept as strings exactly as supplied; nothing in this class parses them.
     */
    String total_student;
    String submitted;
    String passed;
    String failed;
    String ismanual;
    /**
     * A boxed Boolean that stays null unless setAllowhw is called, since no constructor sets it.
     */
    Boolean allowhw;
    String hwmasterid;
    /**
     * Leaves every field null so the row can be filled by setters.
     */
    public HomeworkLandingObject(){

    }

    public Boolean getAllowhw() {
        return allowhw;
    }

    public void setAllowhw(Boolean allowhw) {
        this.allowhw = allowhw;
    }

    public String getIsmanual() {
        return ismanual;
    }

    public void setIsmanual(String ismanual) {
        this.ismanual = ismanual;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    /**
     * Fills the pass and fail figures and total_student, but leaves condition, the ids, submitted,
     * ismanual, hwmasterid and scrollto null.
     */
    public HomeworkLandingObject(String changer, String class_name, String passed, String failed,String subject_name, List<SectionObject> sectionObjectList, String total_student) {
        this.changer = changer;
        this.class_name = class_name;
        this.passed = passed;
        this.failed = failed;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
        this.total_student = total_student;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTotal_student() {
        return total_student;
    }

    public void setTotal_student(String total_student) {
        this.total_student = total_student;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    /**
     * Sets only changer, the two names, condition and the sections.
     */
    public HomeworkLandingObject(String changer, String class_name, String condition, String subject_name, List<SectionObject> sectionObjectList) {
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
    }

    /**
     * Adds ismanual to the five-argument form; scrollto stays null with this constructor.
     */
    public HomeworkLandingObject(String changer, String class_name, String condition, String subject_name, List<SectionObject> sectionObjectList, String ismanual) {
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
        this.ismanual = ismanual;
        this.scrollto = scrollto;
    }

    /**
     * Same as the ismanual form, but also stores scrollto.
     */
    public HomeworkLandingObject(String changer, String class_name, String condition, String subject_name, List<SectionObject> sectionObjectList, String ismanual, List<ScrolltoObject> scrollto) {
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
        this.ismanual = ismanual;
        this.scrollto = scrollto;
    }

    /**
     * Takes the scrollto list first. This parameter order is what tells it apart from the other
     * overloads, so arguments must follow it exactly.
     */
    public HomeworkLandingObject(List<ScrolltoObject> scrollto, String changer, String class_name, String condition, String subject_name, List<SectionObject> sectionObjectList) {
        this.scrollto = scrollto;
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
    }

    /**
     * The fullest constructor: it sets the ids, counts, ismanual and hwmasterid, but leaves
     * passed, failed, allowhw and scrollto null.
     */
    public HomeworkLandingObject(String changer, String class_name, String condition, String subject_name, List<SectionObject> sectionObjectList, String ismanual, String class_id, String subject_id, String total_student, String submitted,String hwmasterid) {
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.sectionObjectList = sectionObjectList;
        this.ismanual = ismanual;
        this.class_id = class_id;
        this.subject_id = subject_id;
        this.total_student = total_student;
        this.submitted = submitted;
        this.hwmasterid = hwmasterid;
    }

    /**
     * Starts with class_id and has no condition parameter, so condition stays null. passed,
     * failed, ismanual and hwmasterid are not set either.
     */
    public HomeworkLandingObject(String class_id, String changer, String class_name, String subject_name, String subject_id, String total_student, String submitted, List<SectionObject> sectionObjectList) {
        this.class_id = class_id;
        this.changer = changer;
        this.class_name = class_name;
        this.condition = condition;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.total_student = total_student;
        this.submitted = submitted;
        this.sectionObjectList = sectionObjectList;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getChanger() {
        return changer;
    }

    public void setChanger(String changer) {
        this.changer = changer;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Returns the same list object that was stored, which may be null, so changes made through it
     * affect this row.
     */
    public List<SectionObject> getSectionObjectList() {
        return sectionObjectList;
    }

    public void setSectionObjectList(List<SectionObject> sectionObjectList) {
        this.sectionObjectList = sectionObjectList;
    }

    public List<ScrolltoObject> getScrollto() {
        return scrollto;
    }

    public void setScrollto(List<ScrolltoObject> scrollto) {
        this.scrollto = scrollto;
    }

    public String getHwmasterid() {
        return hwmasterid;
    }

    public void setHwmasterid(String hwmasterid) {
        this.hwmasterid = hwmasterid;
    }
}
