package com.soldedor.midasprincipal;

/**
 * Gson model of one walkthrough slide (getwalkthrough, and the walkthrough list of checkUpdates).
 * type names the feature the slide shows; header and footer are HTML texts.
 */
public class SliderDataObject {

    private String type;
    private String header;
    private String footer;

    public SliderDataObject(String type, String header, String footer) {
        this.type = type;
        this.header = header;
        this.footer = footer;
    }

    public String getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }
}
