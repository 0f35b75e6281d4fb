package com.soldedor.midasprincipal.auth.studentsignup;

/**
 * Gson model of storeStudentInfoToLog's reply: code "15" means no parent step is needed;
 * supportid identifies the logged registration in the following steps.
 */
public class SupportCodeObject {

    private String code;
    private String supportid;

    public String getCode() {
        return code;
    }

    public String getSupportid() {
        return supportid;
    }
}
