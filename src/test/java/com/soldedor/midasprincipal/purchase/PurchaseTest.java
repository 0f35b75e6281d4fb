/*
 * Exercises the purchase screens: package and rate choice for a child, custom subject choice,
 * payment tiles, NTC code checks, the HBL card page, banking partners, shops and cash on delivery,
 * vouchers, activation codes and the address form. Helpers chain the screens so tests can begin
 * further along: packages() opens Aarav's packages, unlock() picks the full course and one-year
 * rate, and payScreen() goes on to the payment tiles. Results of screens started for a result are
 * handed back by hand with receiveResult. Outcomes are checked both on screen and in store tables;
 * unpaid and refused paths must leave purchases "pending" and subscriptions equal to the saved
 * copy.
 */
package com.soldedor.midasprincipal.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.PurchaseTypeActivity;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterActivity;
import com.soldedor.midasprincipal.eclass.activation.CostListActivity;
import com.soldedor.midasprincipal.eclass.activation.SubscriptionActivity;
import com.soldedor.midasprincipal.eclass.activation.code.EnterCodeActivity;
import com.soldedor.midasprincipal.eclass.unlock.CashOnDelivery;
import com.soldedor.midasprincipal.eclass.unlock.ShopListActivity;
import com.soldedor.midasprincipal.eclass.unlock.UnlockEclassActivity;
import com.soldedor.midasprincipal.eclass.unlock.VoucherPurchaseInfoActivity;
import com.soldedor.midasprincipal.eclass.unlock.bankingpartner.BankingPartner;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.profile.SubChildSelectActivity;
import com.soldedor.midasprincipal.subjectpackage.ActivityPackageRate;
import com.soldedor.midasprincipal.subjectpackage.ActivitySubjectPackage;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.subjectpackage.VDCActivity;
import com.soldedor.midasprincipal.subjectpackage.VdcListingActivity;
import com.soldedor.midasprincipal.subjectpackage.payment.HblWebView;
import com.soldedor.midasprincipal.subjectpackage.payment.NTCPayActivity;
import com.soldedor.midasprincipal.subjectpackage.payment.PayConfirmActivity;
import com.soldedor.midasprincipal.subjectpackage.subjectselect.SelectSubjectActivity;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.voucher.VoucherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends PurchaseTestBase {

    /** The landing drawer's purchase entry: the parent picks Aarav, and his class's packages show. */
    ActivitySubjectPackage packages() {
        // The drawer's purchase entry opens the child picker; the button inside the row showing
        // Aarav Thapa is tapped, not the row itself.
        Activity pick = drawer(R.id.nav_pur, SubChildSelectActivity.class);
        click(rowShowing((RecyclerView) pick.findViewById(R.id.child_list), "Aarav Thapa").findViewById(R.id.button_child));
        ActivitySubjectPackage packages = (ActivitySubjectPackage) follow(awaitStart(ActivitySubjectPackage.class));
        // Waiting for this text makes sure the package rows exist before callers check boxes by
        // position.
        awaitShows(packages, "Class 1 single subject");
        return packages;
    }

    /** Packages -> the full course (801) -> one year (Rs.4000) -> the payment options. */
    UnlockEclassActivity unlock() {
        ActivitySubjectPackage packages = packages();
        ((CompoundButton) row((RecyclerView) packages.findViewById(R.id.subject_list), 0).findViewById(R.id.check_box)).setChecked(true);
        click(packages.findViewById(R.id.btn_next));
        // Row 0 of the package list is the full course (801); on its rate screen, row 1 of the
        // months list is the one-year rate that payScreen later shows as Rs.4000.
        Activity rates = follow(awaitStart(ActivityPackageRate.class));
        ((CompoundButton) row((RecyclerView) rates.findViewById(R.id.months_list), 1).findViewById(R.id.check_box)).setChecked(true);
        click(rates.findViewById(R.id.btn_next));
        return (UnlockEclassActivity) follow(awaitStart(UnlockEclassActivity.class));
    }

    /**
     * Taps the wallet option of the unlock screen and returns the screen that lists the payment
     * tiles.
     */
    PayConfirmActivity payScreen() {
        UnlockEclassActivity u = unlock();
        click(u.findViewById(R.id.wallet));
        return (PayConfirmActivity) follow(awaitStart(PayConfirmActivity.class));
    }

    /** Taps a payment tile: 0 NTC, 1 IME, 2 eSewa, 3 Khalti, 4 HBL, 5 NPay. */
    void tapTile(PayConfirmActivity pay, int position) {
        // The click goes to the tile's image view, so the row at the given position must have that
        // child.
        click(row((RecyclerView) pay.findViewById(R.id.mlistview), position).findViewById(R.id.img));
    }

    JsonObject lastPurchase() {
        // Rows are in the store's order, so the last row is the purchase most recently written;
        // null when there is none.
        List<JsonObject> rows = store().rows("purchases");
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The next screen of the class started for a result (earlier starts are passed over). */
    ShadowActivity.IntentForResult awaitForResult(Activity a, Class<?> cls) {
        // A one-element array lets the lambda store its match, since a lambda may only capture
        // effectively final locals.
        final ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // Each poll drains the queue of for-result starts, dropping screens of other classes;
            // a match stays in r[0] and ends the wait, while an empty queue leaves r[0] null and
            // the poll reports false.
            while ((r[0] = shadowOf(a).getNextStartedActivityForResult()) != null)
                if (r[0].intent.getComponent().getClassName().equals(cls.getName())) return true;
            return false;
        });
        return r[0];
    }

    /** The message of the shown alert once it starts with the text (progress dialogs come and go). */
    String awaitDialogMessage(String start) {
        // The latest alert may be a ProgressDialog, which extends AlertDialog, so the wait also
        // requires a showing dialog whose message starts with the given text.
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && shadowOf(d).getMessage() != null && shadowOf(d).getMessage().toString().startsWith(start);
        });
        // Reads the message again after the wait, from whatever alert is latest at that point.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Fetches the URL with a plain GET, so tests can check what a web view was pointed at.
     */
    static String body(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The "\A" delimiter only matches at the very start of input, so next() returns the whole
        // body; an empty body makes hasNext false and gives "".
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    // Drawer purchase -> child -> packages -> rates -> custom subjects -> payment options
    @Test
    public void buyCustomPackage() {
        ActivitySubjectPackage packages = packages();
        ((CompoundButton) row((RecyclerView) packages.findViewById(R.id.subject_list), 1).findViewById(R.id.check_box)).setChecked(true);
        // Row 1 is the single-subject package (802), which asks for its subjects after the rate.
        click(packages.findViewById(R.id.btn_next));

        Activity rates = follow(awaitNext());
        // Row 0 of the months list is the three-month option at Rs.450, checked next.
        awaitShows(rates, "3 Months");
        assertShows(rates, "Rs.450");
        ((CompoundButton) row((RecyclerView) rates.findViewById(R.id.months_list), 0).findViewById(R.id.check_box)).setChecked(true);
        click(rates.findViewById(R.id.btn_next));

        // For this package the rate screen leads to subject choice, not straight to the payment
        // options.
        Intent toSubjects = awaitNext();
        assertEquals(SelectSubjectActivity.class.getName(), toSubjects.getComponent().getClassName());
        Activity subjects = follow(toSubjects);
        awaitShows(subjects, "Mathematics");
        ((CompoundButton) row((RecyclerView) subjects.findViewById(R.id.mlistView), 0).findViewById(R.id.check_subject)).setChecked(true);
        click(subjects.findViewById(R.id.next_btn));

        Intent toPay = awaitNext();
        assertEquals(UnlockEclassActivity.class.getName(), toPay.getComponent().getClassName());
        // The checked subject id is sent after a leading comma, as in ",33".
        assertEquals(",33", toPay.getStringExtra("subjects"));
        // Day count and rate travel as strings; "450" matches the Rs.450 shown on the rate screen.
        assertEquals("93", toPay.getStringExtra("no_of_days"));
        assertEquals("450", toPay.getStringExtra("rate"));
    }

    // Two packages checked open two rate screens; the one underneath still buys its own package
    @Test
    public void twoPackagesEachRateScreenKeepsItsPackage() {
        ActivitySubjectPackage packages = packages();
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.subject_list);
        ((CompoundButton) row(list, 0).findViewById(R.id.check_box)).setChecked(true);
        ((CompoundButton) row(list, 1).findViewById(R.id.check_box)).setChecked(true);
        // With two packages checked, two rate screens are started; both are followed so each one
        // is created.
        click(packages.findViewById(R.id.btn_next));
        Activity under = follow(awaitStart(ActivityPackageRate.class));
        Activity top = follow(awaitStart(ActivityPackageRate.class));
        // The screen started first carries package 802 and the second 801, so the full course ends
        // up on top.
        assertEquals("802", under.getIntent().getStringExtra("package_id"));
        assertEquals("801", top.getIntent().getStringExtra("package_id"));
        awaitShows(top, "Rs.500");
        awaitShows(under, "Rs.450");

        // the user backs out of the full course and takes three months of the single subject
        top.finish();
        ((CompoundButton) row((RecyclerView) under.findViewById(R.id.months_list), 0).findViewById(R.id.check_box)).setChecked(true);
        click(under.findViewById(R.id.btn_next));
        Intent toSubjects = awaitStart(SelectSubjectActivity.class);
        // The screen underneath must still send its own package id and code, not those of the
        // screen opened after it.
        assertEquals("802", toSubjects.getStringExtra("package_id"));
        assertEquals("JPS-C1-ONE-3M", toSubjects.getStringExtra("pkg_code"));
    }

    // The custom package takes exactly its number of subjects
    @Test
    public void customPackageRefusesWrongSubjectCount() {
        ActivitySubjectPackage packages = packages();
        ((CompoundButton) row((RecyclerView) packages.findViewById(R.id.subject_list), 1).findViewById(R.id.check_box)).setChecked(true);
        click(packages.findViewById(R.id.btn_next));
        Activity rates = follow(awaitStart(ActivityPackageRate.class));
        ((CompoundButton) row((RecyclerView) rates.findViewById(R.id.months_list), 0).findViewById(R.id.check_box)).setChecked(true);
        click(rates.findViewById(R.id.btn_next));
        SelectSubjectActivity subjects = (SelectSubjectActivity) follow(awaitStart(SelectSubjectActivity.class));
        awaitShows(subjects, "English");
        // With no subject checked the tap is refused with a toast.
        click(subjects.findViewById(R.id.next_btn));
        assertEquals("Please select subject", ShadowToast.getTextOfLatestToast());
        RecyclerView list = (RecyclerView) subjects.findViewById(R.id.mlistView);
        ((CompoundButton) row(list, 0).findViewById(R.id.check_subject)).setChecked(true);
        ((CompoundButton) row(list, 1).findViewById(R.id.check_subject)).setChecked(true);
        // Two subjects are checked against a package that takes one, so the count check refuses
        // it.
        click(subjects.findViewById(R.id.next_btn));
        assertEquals("Please select exactly 1 subject", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may start a screen.
        assertNull(next(subjects));
    }

    // eSewa, Khalti and IME Pay stand-ins answer cancelled/unpaid: the purchase stays unconfirmed
    @Test
    public void walletPaymentsStayUnpaid() {
        // Counts the confirmPurchase requests made so far; the count must be the same at the end,
        // so no path here may confirm.
        int confirms = count(server().requests(), "confirmPurchase");
        PayConfirmActivity pay = payScreen();
        // Price and duration come from the one-year rate row picked in unlock().
        assertShows(pay, "Price :       Rs.4000");
        assertShows(pay, "Duration :   This Academic Year");

        tapTile(pay, 2);
        ShadowActivity.IntentForResult esewa = awaitForResult(pay, ESewaPaymentActivity.class);
        // Builds the eSewa screen from the intent that was started and hands its result code and
        // intent back to the payment screen, which answers with the cancel toast.
        Activity wallet = Robolectric.buildActivity(ESewaPaymentActivity.class, esewa.intent).setup().get();
        shadowOf(pay).receiveResult(esewa.intent, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        assertEquals("Transaction Canceled", ShadowToast.getTextOfLatestToast());
        // The first purchase row, written when the tile was tapped, must still be pending.
        assertEquals("pending", store().rows("purchases").get(0).get("status").getAsString());

        // Clearing the toast keeps the eSewa toast from satisfying the Khalti wait below.
        ShadowToast.reset();
        tapTile(pay, 3);
        await(() -> "Transaction Canceled".equals(ShadowToast.getTextOfLatestToast()));
        // The Khalti tap writes its own purchase row with type KHALTI.
        assertEquals("KHALTI", lastPurchase().get("type").getAsString());

        tapTile(pay, 1);
        // The IME tap is done once its purchase row, typed IME, is the last one written.
        await(() -> "IME".equals(lastPurchase().get("type").getAsString()));
        // Lets outstanding work finish before every purchase row, the subscriptions and the
        // confirm count are checked.
        settle();
        for (JsonObject p : store().rows("purchases")) assertEquals("pending", p.get("status").getAsString());
        assertEquals(saved.get("subscriptions"), store().rows("subscriptions"));
        assertEquals(confirms, count(server().requests(), "confirmPurchase"));
    }

    /** The code NTC sent by SMS, once the app has NTC's reply (its "Loading ..." is gone): the code's check sends that reply's id. */
    String ntcCode() {
        // Waits for both the stored code and the end of every showing ProgressDialog, so the code
        // dialog is the latest one when the caller picks it up.
        await(() -> !store().rows("ntcotps").isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        // Only the first ntcotps row is read; each test starts a single code request.
        return store().rows("ntcotps").get(0).get("otp").getAsString();
    }

    // NTC sends a code by SMS; the right code is taken but NTC charges nothing
    @Test
    public void ntcPaymentStaysUnpaid() {
        PayConfirmActivity pay = payScreen();
        tapTile(pay, 0);
        ShadowActivity.IntentForResult toNtc = awaitForResult(pay, NTCPayActivity.class);
        Activity ntc = follow(toNtc.intent);
        ((EditText) ntc.findViewById(R.id.number)).setText("9841234567");
        click(ntc.findViewById(R.id.continues));
        String otp = ntcCode();
        // The code must also have gone out by SMS, in a text containing "is " and the code.
        assertTrue(store().rows("sms").toString().contains("is " + otp));

        // The code entry dialog is the latest dialog once ntcCode returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(otp);
        click(dialog.findViewById(R.id.btn_code));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The right code is accepted, but the toast reports that nothing was charged.
        assertEquals("NTC did not charge Rs.4000 to 9841234567. Nothing was paid.", ShadowToast.getTextOfLatestToast());
        // The NTC screen stays open and the purchase stays pending.
        assertTrue(!ntc.isFinishing());
        assertEquals("pending", lastPurchase().get("status").getAsString());
    }

    // Refusal: a wrong NTC code
    @Test
    public void ntcRefusesWrongCode() {
        PayConfirmActivity pay = payScreen();
        tapTile(pay, 0);
        Activity ntc = follow(awaitForResult(pay, NTCPayActivity.class).intent);
        ((EditText) ntc.findViewById(R.id.number)).setText("9841234567");
        click(ntc.findViewById(R.id.continues));
        String otp = ntcCode();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(otp.equals("111111") ? "222222" : "111111");
        click(dialog.findViewById(R.id.btn_code));
        await(() -> "Invalid code".equals(ShadowToast.getTextOfLatestToast()));
        // The stored code stays unverified, "N", after the wrong entry.
        assertEquals("N", store().rows("ntcotps").get(0).get("verified").getAsString());
    }

    // Refusal: a number NTC does not serve gets NTC's answer, and no code is asked for
    @Test
    public void ntcRefusesANumberOfAnotherNetwork() {
        PayConfirmActivity pay = payScreen();
        tapTile(pay, 0);
        Activity ntc = follow(awaitForResult(pay, NTCPayActivity.class).intent);
        ((EditText) ntc.findViewById(R.id.number)).setText("9801234567");
        // 9801234567 is refused by NTC, so no code is stored or asked for.
        click(ntc.findViewById(R.id.continues));
        TextView error = ntc.findViewById(R.id.txt_error);
        await(() -> "Not an NTC number".equals(String.valueOf(error.getText())));
        assertTrue(error.isShown());
        // Looks for any showing dialog with a code field; there must be none.
        assertTrue("no code dialog", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.et_code) != null));
        assertTrue(store().rows("ntcotps").isEmpty());
    }

    // The HBL card page takes nothing; coming back, the server refuses the purchase and the app says so
    @Test
    public void hblPaymentStaysUnpaid() throws Exception {
        PayConfirmActivity pay = payScreen();
        // The HBL option is tapped by its own view id here, not through tapTile.
        click(pay.findViewById(R.id.hbl));
        ShadowActivity.IntentForResult toHbl = awaitForResult(pay, HblWebView.class);
        HblWebView hbl = (HblWebView) follow(toHbl.intent);
        String txn = lastPurchase().get("txncode").getAsString();
        String url = shadowOf((android.webkit.WebView) hbl.findViewById(R.id.webcontent)).getLastLoadedUrl();
        // The card page URL is built from URLs.host and the txncode of the purchase row written by
        // the tap.
        assertEquals(URLs.host + "account/api/hblpay/?txncode=" + txn, url);
        // Fetches that page over HTTP to check it reports that nothing was charged.
        assertTrue(body(url).contains("Nothing was charged."));

        // Pressing back sets the HBL screen's result, which is then handed back to the payment
        // screen by hand.
        hbl.onBackPressed();
        shadowOf(pay).receiveResult(toHbl.intent, shadowOf(hbl).getResultCode(), shadowOf(hbl).getResultIntent());
        // The server refuses the unpaid transaction and the app shows the message naming its
        // txncode.
        assertEquals("Payment not received for transaction " + txn + ". The package is not activated.", awaitDialogMessage("Payment"));
        assertEquals("pending", lastPurchase().get("status").getAsString());
    }

    // Confirmation path: test code plays the paying wallet and the gateway's report
    @Test
    public void paidPurchaseOpensTheSubjects() {
        PayConfirmActivity pay = payScreen();
        tapTile(pay, 2);
        ShadowActivity.IntentForResult esewa = awaitForResult(pay, ESewaPaymentActivity.class);
        JsonObject purchase = lastPurchase();
        // The test itself writes a COMPLETE gateway payment of 4000 for the purchase's txncode,
        // then returns RESULT_OK with an eSewa confirmation JSON for the same product and amount.
        JsonObject payment = new JsonObject();
        payment.addProperty("txncode", purchase.get("txncode").getAsString());
        payment.addProperty("status", "COMPLETE");
        payment.addProperty("amount", "4000");
        store().insert("gatewaypayments", payment);
        Intent result = new Intent().putExtra("com.esewa.android.sdk.paymentConfirmation",
                "{\"productId\":\"JPS-C1-FULL-1Y\",\"totalAmount\":\"4000\",\"transactionDetails\":{\"status\":\"COMPLETE\"}}");
        shadowOf(pay).receiveResult(esewa.intent, Activity.RESULT_OK, result);

        // A successful confirmation shows an alert titled "Thank you!" listing the course's
        // subjects.
        assertTrue(awaitDialogMessage("Class 1").startsWith("Class 1 full course (Mathematics, English) is active until"));
        assertEquals("Thank you!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The purchase row was read before the result came back, so this checks that the same row
        // object now reads "confirmed".
        assertEquals("confirmed", purchase.get("status").getAsString());
        // Starts at 0, so the check below fails if no QE row for subject 31 of student 801 is
        // found.
        long expiry = 0;   // English QE of Aarav had expired
        for (JsonObject e : store().where("subscriptions", "studentuserid", "801"))
            if (e.get("subjectid").getAsString().equals("31") && e.get("subscriptiontype").getAsString().equals("QE")) expiry = e.get("expirydate").getAsLong();
        assertTrue(expiry > System.currentTimeMillis());
    }

    // Banking partners
    @Test
    public void bankingPartners() {
        UnlockEclassActivity u = unlock();
        click(u.findViewById(R.id.banking));
        Activity banks = follow(awaitNext());
        assertEquals(BankingPartner.class, banks.getClass());
        // The bank's name, branch and account lines must be listed.
        awaitShows(banks, "Machhapuchchhre Bank, Lakeside, Pokhara");
        assertShows(banks, "Janapriya e-class  A/C 01908700120011");
    }

    // Retailer shops with the map, and a cash-on-delivery request; their voucher info pages
    @Test
    public void shopsAndCashOnDelivery() throws Exception {
        UnlockEclassActivity u = unlock();
        click(u.findViewById(R.id.shop_voucher));
        ShopListActivity shops = (ShopListActivity) follow(awaitNext());
        awaitShows(shops, "Bagar Book House");
        // Tapping the second shop row shows its map coordinates on the same screen.
        row((RecyclerView) shops.findViewById(R.id.shop_list), 1).performClick();
        assertShows(shops, "Map: 28.242, 83.988");
        click(shops.findViewById(R.id.app_bar_menu));
        VoucherPurchaseInfoActivity info = (VoucherPurchaseInfoActivity) follow(awaitStart(VoucherPurchaseInfoActivity.class));
        assertShows(info, "Voucher Shops");
        // The menu's info page loads URLs.voucherShopwebview; its body is fetched to check the
        // page's heading.
        String url = shadowOf((android.webkit.WebView) info.findViewById(R.id.voucher_purchase_view)).getLastLoadedUrl();
        assertEquals(URLs.voucherShopwebview, url);
        assertTrue(body(url).contains("<h1>Vouchershop</h1>"));

        // Goes back to the unlock screen held since the start of the test to open the
        // cash-on-delivery shops.
        click(u.findViewById(R.id.sellerbtn));
        Activity cod = follow(awaitNext());
        assertEquals(CashOnDelivery.class, cod.getClass());
        awaitShows(cod, "Fewa Stationers");
        RecyclerView list = (RecyclerView) cod.findViewById(R.id.shop_list);
        // Only one shop offers cash on delivery.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.request_cod));
        // Confirming in the dialog writes a request row for shop 831 and student 801.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes_button));
        await(() -> !store().rows("codrequests").isEmpty());
        JsonObject req = store().rows("codrequests").get(0);
        assertEquals("831", req.get("shopid").getAsString());
        assertEquals("801", req.get("studentuserid").getAsString());

        click(cod.findViewById(R.id.app_bar_menu));
        // The same info screen opens from here with the voucher-purchase page and its own title.
        VoucherPurchaseInfoActivity buy = (VoucherPurchaseInfoActivity) follow(awaitStart(VoucherPurchaseInfoActivity.class));
        assertShows(buy, "Purchase Voucher");
        url = shadowOf((android.webkit.WebView) buy.findViewById(R.id.voucher_purchase_view)).getLastLoadedUrl();
        assertEquals(URLs.purchaseVouchervweview, url);
        assertTrue(body(url).contains("<h1>Purchasevoucher</h1>"));
    }

    // Redeem a voucher from the drawer's voucher entry
    @Test
    public void redeemVoucher() {
        PurchaseTypeActivity p = (PurchaseTypeActivity) drawer(R.id.nav_voucher, PurchaseTypeActivity.class);
        ((EditText) p.findViewById(R.id.voucher)).setText("JPS-V-1001");
        click(p.findViewById(R.id.btn_send));
        Activity success = follow(awaitNext());
        assertShows(success, "Voucher accepted. Class 1 full course (Mathematics, English) is active until");
        // The accepted voucher is marked used and student 801 then has 12 subscription rows.
        assertEquals("used", store().find("evouchers", "vouchercode", "JPS-V-1001").get("status").getAsString());
        assertEquals(12, store().where("subscriptions", "studentuserid", "801").size());
    }

    // Voucher refusals: too short, unknown and already used codes
    @Test
    public void voucherRefusals() {
        PurchaseTypeActivity p = (PurchaseTypeActivity) drawer(R.id.nav_voucher, PurchaseTypeActivity.class);
        TextView error = (TextView) p.findViewById(R.id.txt_error);
        ((EditText) p.findViewById(R.id.voucher)).setText("ab");
        click(p.findViewById(R.id.btn_send));
        // "ab" is refused at once, with no wait, while the two codes below are answered by the
        // server and need await.
        assertEquals("Invalid Voucher Number", error.getText().toString());
        ((EditText) p.findViewById(R.id.voucher)).setText("JPS-V-9999");
        click(p.findViewById(R.id.btn_send));
        await(() -> "Invalid voucher code".equals(error.getText().toString()));
        ((EditText) p.findViewById(R.id.voucher)).setText("JPS-V-1002");
        click(p.findViewById(R.id.btn_send));
        await(() -> "This voucher has already been used".equals(error.getText().toString()));
        // None of the refused codes may change the subscriptions.
        assertEquals(saved.get("subscriptions"), store().rows("subscriptions"));
    }

    // The voucher screen sign-up ends on (with the message extra the sign-up passes) sends the code again
    @Test
    public void resendVoucher() {
        // Starts the voucher screen directly, with the message extra that sign-up passes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class).putExtra("message", "Enter your voucher code");
        VoucherActivity v = start(VoucherActivity.class, i);
        click(v.findViewById(R.id.voucher_again));
        await(() -> "Voucher code sent to 9856000001".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the latest SMS row, which must carry the voucher code.
        JsonObject sms = store().rows("sms").get(store().rows("sms").size() - 1);
        assertEquals("Your e-class voucher code is JPS-V-1001", sms.get("text").getAsString());
    }

    /**
     * As Nisha (student 804, Class 1) in the student app, with no subscription yet: her subject list
     * (the landing's quiz tile) reports subject status "2", so its "next" button opens the subject choice.
     */
    Activity chooseSubjects() {
        // Switches to a student session for user 804 with app type "S" before the landing is
        // built.
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), "isparent", false);
        pref("userId", "804");
        pref("tempchildid", "804");
        pref("username", "nisha1004");
        appType("S");
        LandingActivity landing = start(LandingActivity.class);
        click(rowShowing((RecyclerView) landing.findViewById(R.id.rv_new_listings), "Quizzes & Exercises"));
        Activity subjects = follow(awaitStart(com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity.class));
        awaitShows(subjects, "Mathematics");
        // Status "2" is stored when the subject list loads, and the next button then offers
        // activation with a code.
        assertEquals("2", SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), "substatus", ""));
        assertEquals("Activate subjects with a code", ((TextView) subjects.findViewById(R.id.nxtbtn)).getText().toString());
        click(subjects.findViewById(R.id.nxtbtn));
        // This SelectSubjectActivity is the eclass one, a different class from the imported
        // subjectpackage one, hence the full name.
        return follow(awaitStart(com.soldedor.midasprincipal.eclass.selectsubject.SelectSubjectActivity.class));
    }

    // Chosen subjects -> cost list -> activation code; the subscriptions page from there
    @Test
    public void activateWithCode() throws Exception {
        Activity choose = chooseSubjects();
        awaitShows(choose, "English");
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.mlistView);
        ((CompoundButton) rowShowing(list, "English").findViewById(R.id.check_subject)).setChecked(true);
        click(choose.findViewById(R.id.next_btn));
        CostListActivity costs = (CostListActivity) follow(awaitStart(CostListActivity.class));
        // The chosen subject goes to the cost list as ",31".
        assertEquals(",31", costs.getIntent().getStringExtra("ids"));
        awaitShows(costs, "12 Months");
        assertShows(costs, "Rs.1200");
        click(costs.findViewById(R.id.next_btn));
        EnterCodeActivity enter = (EnterCodeActivity) follow(awaitNext());
        ((EditText) enter.findViewById(R.id.code)).setText("ACT-31-7002");
        click(enter.findViewById(R.id.next_btn));
        Activity done = follow(awaitNext());
        assertShows(done, "English is activated until");
        // Activation leaves student 804 with 6 subscription rows.
        assertEquals(6, store().where("subscriptions", "studentuserid", "804").size());

        click(done.findViewById(R.id.app_bar_menu));
        SubscriptionActivity s = (SubscriptionActivity) follow(awaitStart(SubscriptionActivity.class));
        String url = shadowOf((android.webkit.WebView) s.findViewById(R.id.myWebView)).getLastLoadedUrl();
        // The subscriptions page is loaded with the auth code as a query parameter.
        assertEquals(URLs.subscription + "?authcode=auth901", url);
        assertTrue(body(url).contains("<h1>Subscription</h1>"));

        // Nisha's code is hers alone: Aarav's trial English still offers the full course
        pref("userId", "801");
        // Back to Aarav (801) to check that Nisha's activation did not open his English course.
        pref("tempchildid", "801");
        LandingActivity landing = start(LandingActivity.class);
        click(rowShowing((RecyclerView) landing.findViewById(R.id.rv_new_listings), "Animated Video Lessons"));
        Activity subjects = follow(awaitStart(com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity.class));
        click(rowShowing((RecyclerView) subjects.findViewById(R.id.mlistView), "English"));
        // The dialog's cancel button is the continue-trial choice.
        click(subjects.getWindow().getDecorView().findViewById(R.id.cancel));   // CONTINUE TRIAL
        Activity chapters = follow(awaitStart(DownloadChapterActivity.class));
        assertEquals("Buy the full course to open every chapter.", ((TextView) chapters.findViewById(R.id.purchase_btn)).getText().toString());
    }

    // Refusal: a wrong activation code opens nothing
    @Test
    public void activationRefusesWrongCode() {
        Activity choose = chooseSubjects();
        ((CompoundButton) rowShowing((RecyclerView) choose.findViewById(R.id.mlistView), "Mathematics").findViewById(R.id.check_subject)).setChecked(true);
        click(choose.findViewById(R.id.next_btn));
        CostListActivity costs = (CostListActivity) follow(awaitStart(CostListActivity.class));
        awaitShows(costs, "12 Months");
        click(costs.findViewById(R.id.next_btn));
        EnterCodeActivity enter = (EnterCodeActivity) follow(awaitStart(EnterCodeActivity.class));
        EditText code = (EditText) enter.findViewById(R.id.code);
        // This code was accepted for subject 31, but Mathematics is chosen here, so it is refused
        // as not matching.
        code.setText("ACT-31-7002");
        click(enter.findViewById(R.id.next_btn));
        await(() -> code.getError() != null);
        assertEquals("This code is not for the chosen subjects", code.getError().toString());
        // An unknown code gives a different error.
        code.setText("ACT-00-0000");
        click(enter.findViewById(R.id.next_btn));
        await(() -> "Invalid activation code".equals(String.valueOf(code.getError())));
        // Neither refused code may start a screen.
        assertNull(next(enter));
    }

    // With no address on record, the packages screen asks for it first; a municipality of the district is picked
    @Test
    public void saveAddress() {
        // An empty flag means no address on record, so the packages screen opens the address form.
        pref("haslocationdetails", "");
        Activity pick = drawer(R.id.nav_pur, SubChildSelectActivity.class);
        click(rowShowing((RecyclerView) pick.findViewById(R.id.child_list), "Aarav Thapa").findViewById(R.id.button_child));
        follow(awaitStart(ActivitySubjectPackage.class));
        VDCActivity vdc = (VDCActivity) follow(awaitStart(VDCActivity.class));
        assertShows(vdc, "Kaski");
        click(vdc.findViewById(R.id.nagarpalika));
        ShadowActivity.IntentForResult toList = awaitForResult(vdc, VdcListingActivity.class);
        Activity listing = follow(toList.intent);
        awaitShows(listing, "Annapurna Rural Municipality");
        ListView list = (ListView) listing.findViewById(R.id.searchList);
        // Clicks the second item (position 1, id 1) of the municipality list.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The listing's result is handed back by hand to fill the municipality field.
        shadowOf(vdc).receiveResult(toList.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
        assertEquals("Annapurna Rural Municipality", ((EditText) vdc.findViewById(R.id.nagarpalika)).getText().toString());
        ((EditText) vdc.findViewById(R.id.ward_no)).setText("6");
        click(vdc.findViewById(R.id.confirm_vdc));
        // Saving closes the form; the stored row must then hold municipality 2702 and ward 6.
        await(vdc::isFinishing);
        JsonObject saved = store().find("studentvdc", "studentuserid", "801");
        assertNotNull(saved);
        assertEquals("2702", saved.get("vdcid").getAsString());
        assertEquals("6", saved.get("wardno").getAsString());
        // Saving also sets the flag to "Y", so the form is not asked for again.
        assertEquals("Y", SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), "haslocationdetails", ""));
    }
}
