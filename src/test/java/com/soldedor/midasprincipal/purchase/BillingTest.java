package com.soldedor.midasprincipal.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.billing.NewBillingActivity;
import com.soldedor.midasprincipal.billing.academicyear.AcademicYearList;
import com.soldedor.midasprincipal.billing.pay.SchoolPayActivity;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.ReportFilter;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent's bills of the chosen child (Aarav, 801), and the staff's month filter. */
public class BillingTest extends PurchaseTestBase {

    AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** Taps the landing tab with the title. */
    static void tab(Activity landing, String title) {
        TabLayout tabs = landing.findViewById(R.id.teacher_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The parent logs in (skipping the walkthrough as the user would) and lands on the school-parent home. */
    Activity parentHome() {
        Activity next = loginAs("9856000001", "parent1");
        assertEquals(SchoolLandingActivity.class, next.getClass());
        return next;
    }

    // The home's Billing tab: bill summary (next due, total due, paid this year, history)
    @Test
    public void billSummary() {
        Activity a = parentHome();
        tab(a, "Billing");
        awaitShows(a, "NRs.5500");
        assertShows(a, "(As on Ashadh, 2081)");
        assertShows(a, "NRs.2500");
        assertShows(a, "NRs.5000");
        row((RecyclerView) a.findViewById(R.id.historypayment), 0);
        assertShows(a, "Chaitra 2080");
        click(a.findViewById(R.id.totalduepay));
        Intent pay = awaitStart(SchoolPayActivity.class);
        assertEquals("NRs.5500", pay.getStringExtra("dueamnt"));
    }

    // Bills and receipts of the year, then another academic year. No screen of the app shows
    // this fragment (the Billing tab shows ParentBill), so it is hosted here as a pager page would be.
    @Test
    public void billsByYear() {
        pref("billingacademicyear", "2081");
        pref("billingacademicyearid", "6");
        AppCompatActivity a = host(new NewBillingActivity());
        awaitShows(a, "Shrawan");
        assertShows(a, "Due Amount: 5500");
        awaitShows(a, "Jestha (paid 2081-02-15)");

        click(a.findViewById(R.id.year_picker));
        ShadowActivity.IntentForResult toYears = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AcademicYearList.class.getName(), toYears.intent.getComponent().getClassName());
        Activity years = follow(toYears.intent);
        awaitShows(years, "Academic Year 2080");
        click(row((RecyclerView) years.findViewById(R.id.recyclerView), 0).findViewById(R.id.searchName));
        shadowOf(a).receiveResult(toYears.intent, shadowOf(years).getResultCode(), null);
        awaitShows(a, "Chaitra");
        assertShows(a, "Due Amount: 0");
        assertShows(a, "Academic Year 2080");
    }

    // Month filter of an academic year: staff Billing tab -> its title -> a year -> the months
    @Test
    public void monthFilter() {
        Activity a = loginStaff("9846000001", "principal1");
        tab(a, "Billing");
        await(() -> a.findViewById(R.id.slider_title) != null);
        click(a.findViewById(R.id.slider_title));
        Activity years = follow(awaitStart(ReportFilter.class));
        awaitShows(years, "Academic Year 2080");
        click(row((RecyclerView) years.findViewById(R.id.recyclerView), 0).findViewById(R.id.searchName));
        Dialog months = ShadowDialog.getLatestDialog();
        await(() -> texts(months.getWindow().getDecorView()).contains("Baisakh"));
        assertTrue(texts(months.getWindow().getDecorView()).contains("Academic Year 2080"));
        assertEquals("5", SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), "billingacademicyearid", ""));
    }
}
