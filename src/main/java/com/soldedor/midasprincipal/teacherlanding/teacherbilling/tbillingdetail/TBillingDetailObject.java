/*
 * Holds one row of a class's bill list, built by hand and never parsed, with every value a string.
 * Which fields matter depends on changer: a header row needs only a status, while a student row
 * also carries the name, image and amount.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

/**
 * One row of a class's bills list: changer "1" is a Paid / Due Pending header, "2" a student.
 */
public class TBillingDetailObject {
    String student_name;
    String status;
    String changer;
    String image;
    String amount;

    /**
     * The arguments go in the order name, status, changer, image, amount, and each is stored
     * unchecked, so null is allowed.
     */
    public TBillingDetailObject(String student_name, String status, String changer, String image, String amount) {
        this.student_name = student_name;
        this.status = status;
        this.changer = changer;
        this.image = image;
        this.amount = amount;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStatus() {
        return status;
    }

    public String getChanger() {
        return changer;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }
}
