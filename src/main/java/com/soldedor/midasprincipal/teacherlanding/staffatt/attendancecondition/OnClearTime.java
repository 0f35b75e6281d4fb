package com.soldedor.midasprincipal.teacherlanding.staffatt.attendancecondition;

/**
 * AttendanceConditionDialog's "clear time" choice.
 */
public interface OnClearTime {
    void onClearTime();
}
