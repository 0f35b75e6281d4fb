package com.soldedor.midasprincipal.eclass.summary;

/**
 * Gson model of a chapter summary (HTML).
 */
public class SummaryObject {
    private String summary;

    public String getSummary() {
        return summary;
    }
}
