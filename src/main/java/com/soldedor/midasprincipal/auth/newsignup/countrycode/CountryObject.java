package com.soldedor.midasprincipal.auth.newsignup.countrycode;

/**
 * Gson model of one country of the dialling-code list (getCountryList): isdcode is the code
 * sent as countrycode, e.g. "+977".
 */
public class CountryObject {

    private String countryname;
    private String isocode;
    private String isdcode;

    public String getCountryname() {
        return countryname;
    }

    public String getIsocode() {
        return isocode;
    }

    public String getIsdcode() {
        return isdcode;
    }
}
