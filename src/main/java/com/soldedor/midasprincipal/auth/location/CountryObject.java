package com.soldedor.midasprincipal.auth.location;

/**
 * Gson model of one country of the school-country list (getCountry).
 */
public class CountryObject {

    private String countryid;
    private String countryname;

    public String getCountryid() {
        return countryid;
    }

    public String getCountryname() {
        return countryname;
    }
}
