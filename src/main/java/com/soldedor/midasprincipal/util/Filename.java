package com.soldedor.midasprincipal.util;

/**
 * Names of the hand-off files written under &lt;storage&gt;/madata.
 */
public class Filename {

    public static String gettopicfilename() {
        return "topicinfo.txt";
    }
}
