package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

/**
 * One student's attendance over the chosen period: days present, late and absent out of the
 * school days (total).
 */
public class MultipleAttDetailObject {
    String student_name;
    String rollno;
    String image;
    String present;
    String late;
    String absent;
    String total;

    public String getStudent_name() {
        return student_name;
    }

    public String getRollno() {
        return rollno;
    }

    public String getImage() {
        return image;
    }

    public String getPresent() {
        return present;
    }

    public String getLate() {
        return late;
    }

    public String getAbsent() {
        return absent;
    }

    public String getTotal() {
        return total;
    }
}
