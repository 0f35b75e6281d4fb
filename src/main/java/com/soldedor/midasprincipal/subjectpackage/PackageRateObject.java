package com.soldedor.midasprincipal.subjectpackage;

/**
 * Gson model of one rate of a package (getPackageRates): the shown amount, the payable rate
 * (prate), the days it lasts and the package code. checked is the user's pick on the list.
 */
public class PackageRateObject {
    private String amount;
    private String prate;
    private String noofdays;
    private String pkgcode;
    private String months;
    private Boolean checked = false;

    public String getAmount() {
        return amount;
    }

    public String getPrate() {
        return prate;
    }

    public String getNoofdays() {
        return noofdays;
    }

    public String getPkgcode() {
        return pkgcode;
    }

    public String getMonths() {
        return months;
    }

    public Boolean getChecked() {
        return checked != null && checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
