package com.soldedor.midasprincipal.help;

/**
 * One FAQ entry of getAppHelp: a question (title) and its answer (content, HTML).
 */
public class FaqObject {

    private String title;
    private String content;

    public FaqObject(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
