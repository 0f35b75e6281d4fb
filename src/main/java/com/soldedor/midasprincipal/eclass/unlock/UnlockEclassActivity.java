/*
 * Shows a "Payment Options" screen with five entries, each opening another screen. Four of them
 * (shop voucher, wallet, banking and seller) put a "from" extra naming the destination, then copy
 * the purchase details this activity was started with through passData. The purchase-voucher entry
 * records a tracking event and opens PurchaseTypeActivity with no extras. The click handlers are
 * wired by the generated ViewBinder.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.soldedor.midasprincipal.PurchaseTypeActivity;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.SubjectActivateObject;
import com.soldedor.midasprincipal.eclass.unlock.bankingpartner.BankingPartner;
import com.soldedor.midasprincipal.subjectpackage.payment.PayConfirmActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TrackEvent;

public class UnlockEclassActivity extends BaseActivity {
    LinearLayout shop_voucher, wallet, sellerbtn, banking;
    RelativeLayout purchase_voucher;
    public static int REQUEST_CODE_PAYMENT = 999;
    ProgressDialog pDialog;
    /**
     * The intent field is shared by the handlers and passData. Each handler must assign it before
     * calling passData, or the extras go into a stale or null intent.
     */
    Intent intent;

    @Override
    public int myLayout() {
        return R.layout.activity_unlock_eclass;
    }

    @Override
    public Activity getActivityContext() {
        return UnlockEclassActivity.this;
    }

    @Override
    public void activityCreated() {
        // Also creates the progress dialog once, when the activity is created.
        pageTitle("Payment Options", null, true);
        pDialog = new ProgressDialog(this);
    }

    @Override
    public void endActivity() {
        finish();
    }


    @OnClick(R.id.shop_voucher)
    void shop_voucher() {
        intent = new Intent(UnlockEclassActivity.this, ShopListActivity.class);
        // The "from" extra carries the name of the destination screen, for example
        // "ShopListActivity" here.
        intent.putExtra("from", "ShopListActivity");
        passData();
        startActivity(intent);
    }

    @OnClick(R.id.purchase_voucher)
    void purchase_voucher() {
        // Only this entry logs a tracking event, under the category "unlockeclass" with the action
        // "voucher".
        TrackEvent.Tracker(getActivityContext(), "unlockeclass", "voucher");

        intent = new Intent(this, PurchaseTypeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.wallet)
    void ime_icon() {

        intent = new Intent(UnlockEclassActivity.this, PayConfirmActivity.class);
        intent.putExtra("from", "PayConfirmActivity");
        passData();
        startActivity(intent);
    }

    @OnClick(R.id.banking)
    void banking() {

        intent = new Intent(UnlockEclassActivity.this, BankingPartner.class);
        intent.putExtra("from", "BankingPartner");
        passData();
        startActivity(intent);
    }

    @OnClick(R.id.sellerbtn)
    void sellerbtn() {

        intent = new Intent(UnlockEclassActivity.this, CashOnDelivery.class);
        intent.putExtra("from", "CashOnDelivery");
        passData();
        startActivity(intent);
    }

    public class Responses extends ResponseObject<SubjectActivateObject> {
    }

    /**
     * Copies thirteen string extras from the starting intent into intent under the same keys. A
     * key that is missing, or is not stored as a String, arrives as null because getStringExtra
     * returns null in both cases.
     */
    public void passData() {
        intent.putExtra("subjects", getIntent().getStringExtra("subjects"));
        intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
        intent.putExtra("class_name", getIntent().getStringExtra("class_name"));
        intent.putExtra("mobile_no", getIntent().getStringExtra("mobile_no"));
        intent.putExtra("rate", getIntent().getStringExtra("rate"));
        intent.putExtra("prate", getIntent().getStringExtra("prate"));
        intent.putExtra("packagename", getIntent().getStringExtra("packagename"));
        intent.putExtra("package_id", getIntent().getStringExtra("package_id"));
        intent.putExtra("student_user_id", getIntent().getStringExtra("student_user_id"));
        intent.putExtra("no_of_days", getIntent().getStringExtra("no_of_days"));
        intent.putExtra("pkg_code", getIntent().getStringExtra("pkg_code"));
        intent.putExtra("iscustom", getIntent().getStringExtra("iscustom"));
        intent.putExtra("nos", getIntent().getStringExtra("nos"));
    }
}
