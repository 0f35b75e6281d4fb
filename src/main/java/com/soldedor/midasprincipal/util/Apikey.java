package com.soldedor.midasprincipal.util;

/**
 * The key sent as the "Apikey" header, and whether the running app type is a teacher one.
 */
public class Apikey {

    /**
     * Returns the same constant on every call.
     */
    public static String getkey() {
        return "YOUR_API_KEY";
    }

    /**
     * True for the teacher app types "T" (e-learning teacher) and "CT" (school teacher/principal).
     */
    public static boolean isTeacher() {
        return AppType.getType().equals("T") || AppType.getType().equals("CT");
    }
}
