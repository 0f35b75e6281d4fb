package com.soldedor.midasprincipal.eclass.unlock;

/**
 * The shops that take cash-on-delivery requests; a row's bell sends the request to the shop. Its
 * "Info" is the page on purchasing a voucher.
 */
public class CashOnDelivery extends ShopListActivity {

    @Override
    public Boolean isCod() {
        return true;
    }

    @Override
    public String infoTitle() {
        return "Purchase Voucher";
    }

    @Override
    public void activityCreated() {
        super.activityCreated();
        setTitle("Cash on Delivery");
    }
}
