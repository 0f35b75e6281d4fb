/*
 * Holds a forum teacher's public profile as plain strings. It has only getters, with no setters
 * and no constructor that takes values, so fields are filled by whatever writes them directly,
 * such as reflection-based JSON mapping.
 */
package com.soldedor.midasprincipal.profile.teacher;

/**
 * Public profile of a teacher who answered in the forum.
 */
public class TeacherProfileObject {

    private String profileimage;
    private String firstname;
    private String lastname;
    private String education;
    /**
     * Kept as text: nothing here checks that it is a number.
     */
    private String numberofyearsofteaching;
    private String teachingsubjects;
    private String currentschool;
    /**
     * At most two past schools fit, stored as ids rather than names.
     */
    private String pastschoolid1;
    private String pastschoolid2;

    public String getProfileimage() {
        return profileimage;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEducation() {
        return education;
    }

    public String getNumberofyearsofteaching() {
        return numberofyearsofteaching;
    }

    public String getTeachingsubjects() {
        return teachingsubjects;
    }

    public String getCurrentschool() {
        return currentschool;
    }

    public String getPastschoolid1() {
        return pastschoolid1;
    }

    public String getPastschoolid2() {
        return pastschoolid2;
    }
}
