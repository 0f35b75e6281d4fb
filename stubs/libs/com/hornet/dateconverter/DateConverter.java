// Stand-in for date_picker_converter com.hornet.dateconverter (JitPack only, not served here): converts AD <-> BS
// for real, with the one BS month table of this build (com.biddu.com.adbs.utils.DateUtils,
// BS 2000-2090). Inputs take 1-based months; the returned Model has a 0-based month.
// Dates outside the table throw IllegalArgumentException.
package com.hornet.dateconverter;

import com.biddu.com.adbs.utils.DateUtils;

public class DateConverter {

    public DateConverter() {
    }

    /** AD year, month (1-12), day -> BS Model. */
    public Model getNepaliDate(int year, int month, int day) {
        long epochDay = DateUtils.epochDay(year, month, day);
        int[] bs = DateUtils.epochDayToBs(epochDay);
        return new Model(bs[0], bs[1] - 1, bs[2], dayOfWeek(epochDay));
    }

    /** BS year, month (1-12), day -> AD Model. */
    public Model getEnglishDate(int year, int month, int day) {
        long epochDay = DateUtils.bsToEpochDay(year, month, day);
        int[] ad = DateUtils.epochDayToAd(epochDay);
        return new Model(ad[0], ad[1] - 1, ad[2], dayOfWeek(epochDay));
    }

    /** 1 = Sunday ... 7 = Saturday (1970-01-01 was a Thursday). */
    private static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7L) + 1;
    }
}
