/*
 * Maps each app section to its display title, choosing Devanagari text or an English default. Most
 * lookups read the stored "landingcat" preference through getPref, upper-case it, and return
 * localized text for K, CC or NK, or English otherwise. The overloads taking landingCat run the
 * same switch on the given value without reading preferences. getLC keys on AppType.getType()
 * instead, and several getters return fixed English text.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;

public class Titles {
    /**
     * The category is read again on every call, so a changed preference shows up on the next
     * lookup; upper-casing first means "nk" also picks the localized title.
     */
    public static String getHH(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "बिज्ञ संग सल्लाह";
            default:
                return "Homework Help";
        }
    }

    /**
     * Runs the same switch on a caller-supplied value; a null landingCat throws
     * NullPointerException at toUpperCase.
     */
    public static String getHH(Activity activity, String landingCat) {

        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "बिज्ञ संग सल्लाह";
            default:
                return "Homework Help";
        }
    }

    /**
     * This getter and the other fixed-text ones below take an Activity they never read, and return
     * the same text for every category.
     */
    public static String getMC(Activity ignoredActivity) {
        return "Creations & Reviews";
    }

    public static String getMS(Activity ignoredActivity) {
        return "School Activities";
    }

    public static String getPE(Activity ignoredActivity) {
        return "Practice Exams QA";
    }

    public static String getR(Activity ignoredActivity) {
        return "Reference Links";
    }

    public static String getT(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "श्रव्यदुष्य";
            default:
                return "Animated Video Lessons";
        }
    }

    public static String getT(Activity ignoredActivity, String landingCat) {

        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "श्रव्यदुष्य";
            default:
                return "Animated Video Lessons";
        }
    }

    public static String getTO(Activity ignoredActivity) {
        return "Teachers Online";
    }

    /**
     * Index 0 is a blank placeholder, so Sun through Sat sit at 1 to 7, the same numbering as
     * java.util.Calendar's DAY_OF_WEEK. A new array is built on each call.
     */
    public static String[] getDays()
    {
        return new String[]
                {
                        " ",
                        "Sun",
                        "Mon",
                        "Tue",
                        "Wed",
                        "Thr",
                        "Fri",
                        "Sat",
                };
    }

    public static String getLC(Activity activity)
    {
        // The type is matched as returned, without upper-casing, so only "C" or "K" picks the
        // localized title. A null type throws NullPointerException in the switch.
        String appType = AppType.getType();
        switch (appType)
        {
            case "C":
            case "K":
                return "\u091f\u094d\u092f\u0942\u091f\u094b\u0930\u093f\u092f\u0932";
            default:
                return "Tutorial Classes";
        }
    }

    public static String getLC(Activity ignoredActivity, String appType)
    {

        // Upper-cases first, so "c" or "k" select the localized title here, unlike the
        // one-argument form.
        switch (appType.toUpperCase())
        {
            case "C":
            case "K":
                return "\u091f\u094d\u092f\u0942\u091f\u094b\u0930\u093f\u092f\u0932";
            default:
                return "Tutorial Classes";
        }
    }

    public static String getQE(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "ज्ञानको जाच";
            default:
                return "Quizzes & Exercises";
        }
    }

    public static String getQE(Activity ignoredActivity, String landingCat) {

        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return "ज्ञानको जाच";
            default:
                return "Quizzes & Exercises";
        }
    }

    public static String getSubject(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        // CC, K and NK each have their own case; the returned strings keep their leading spaces,
        // and NK's trailing one, as written.
        switch (landingCat.toUpperCase()) {
            case "CC":
                return  " पशुका प्रकारहरू";
            case "K":
                return " \u092c\u093e\u0932\u0940";
            case "NK":
                return " पशुका प्रकारहरू ";
            default:
                return "Subjects";
        }
    }

    public static String getAskQuestion(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        // K and CC share one string; NK returns the same words with a leading space.
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
                return  "प्रश्न सोध्नुहोस";
            case "NK":
                return " प्रश्न सोध्नुहोस";
            default:
                return "Ask a question";
        }
    }

    public static String getPostQuestion(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
                return  "प्रश्न सोध्नुहोस";
            case "NK":
                return  " प्रश्न सोध्नुहोस";
            default:
                return "Post your question";
        }
    }

    public static String getPostQuestionHere(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return  " आफ्नो प्रश्न यहाँ सोध्नुहोस";
            default:
                return "Post your question here";
        }
    }

    public static String getEditQuestion(Activity activity) {
        String landingCat = getPref(activity, "landingcat");
        // For the three localized categories this returns the same text as getPostQuestionHere;
        // only the English default differs.
        switch (landingCat.toUpperCase()) {
            case "K":
            case "CC":
            case "NK":
                return  " आफ्नो प्रश्न यहाँ सोध्नुहोस";
            default:
                return "Edit your question";
        }
    }

    /**
     * Every preference-driven title reads its category here, with "" as the default argument. An
     * empty value upper-cases to "", which matches no case, so the English text is returned.
     */
    public static String getPref(Activity activity, String key)
    {
        return SharedPreferencesHelper.getSharedPreferences(activity, key, "");
    }
}
