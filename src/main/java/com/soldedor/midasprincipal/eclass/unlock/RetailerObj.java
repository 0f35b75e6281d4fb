/*
 * JSON model of one retailer shop, listed by ShopListActivity with its name, address, phone and
 * map position.
 */
package com.soldedor.midasprincipal.eclass.unlock;

/**
 * Gson model of one retailer shop selling vouchers (getShopList). cod "1" = takes
 * cash-on-delivery requests.
 */
public class RetailerObj {
    private String shopid;
    private String shopname;
    private String address;
    private String mobile;
    /**
     * Kept as a string; "1" marks a shop that takes cash-on-delivery requests.
     */
    private String cod;
    /**
     * Latitude and longitude stay 0 when missing, and ShopListActivity treats 0, 0 as no position.
     */
    private double latitude;
    private double longitude;

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCod() {
        return cod;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
