package com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition;

/**
 * AttendanceConditionDialog's "set current time" choice.
 */
public interface OnSetCurrentTime {
    void onCurrentTime();
}
