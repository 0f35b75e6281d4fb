package com.soldedor.midasprincipal.subjectpackage.payment;

import android.graphics.drawable.Drawable;

/**
 * One payment option tile: its logo, its name and the type sent to the server (esewa, IME, …).
 */
public class PaymentObj {
    private Drawable ic;
    private String name;
    private String type;
    private String uid;

    public PaymentObj(Drawable ic, String name, String type) {
        this.ic = ic;
        this.name = name;
        this.type = type;
    }

    public Drawable getIc() {
        return ic;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
