package com.soldedor.midasprincipal.util.datepicker;

/**
 * Date picked in CustomDatePicker: the date in the picker's calendar and the same day in the
 * other calendar (AD/BS).
 */
public interface OnDateSelect {
    void onSelect(String date, String otherDate);
}
