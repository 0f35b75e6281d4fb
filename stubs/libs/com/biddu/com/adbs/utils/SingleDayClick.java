// Stand-in for the Nepali calendar module com.biddu.com.adbs (no public release): the listener
// of the Adbs calendar: a tapped day and a month change.
package com.biddu.com.adbs.utils;

public interface SingleDayClick {

    void onDaySelected(EventDay day);

    void monthChanged(EventDay day);
}
