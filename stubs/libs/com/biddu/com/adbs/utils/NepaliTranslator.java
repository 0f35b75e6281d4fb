// Stand-in for the Nepali calendar module com.biddu.com.adbs (no public release): writes numbers
// in Devanagari digits and names the BS months.
package com.biddu.com.adbs.utils;

public class NepaliTranslator {

    private static final String[] MONTHS = {
            "\u092C\u0948\u0936\u093E\u0916", // Baisakh
            "\u091C\u0947\u0920", // Jestha
            "\u0905\u0938\u093E\u0930", // Asar
            "\u0938\u093E\u0909\u0928", // Shrawan
            "\u092D\u0926\u094C", // Bhadra
            "\u0905\u0938\u094B\u091C", // Ashwin
            "\u0915\u093E\u0930\u094D\u0924\u093F\u0915", // Kartik
            "\u092E\u0902\u0938\u093F\u0930", // Mangsir
            "\u092A\u0941\u0938", // Poush
            "\u092E\u093E\u0918", // Magh
            "\u092B\u093E\u0917\u0941\u0928", // Falgun
            "\u091A\u0948\u0924" // Chaitra
    };

    /**
     * Every ASCII digit of number replaced by its Devanagari digit, e.g. "2081" gives "२०८१".
     */
    public static String getNumber(String number) {
        if (number == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(number.length());
        for (char c : number.toCharArray()) {
            sb.append(c >= '0' && c <= '9' ? (char) ('\u0966' + (c - '0')) : c);
        }
        return sb.toString();
    }

    /**
     * The name of a BS month, 1 = Baisakh ... 12 = Chaitra.
     */
    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }
}
