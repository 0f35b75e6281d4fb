/*
 * Serves these purchase calls from the in-process store alone: no request leaves the server, a
 * one-time code or voucher text only becomes a row of the "sms" table, and subscriptions are
 * granted only through grant, which is called after a confirmed payment, a voucher or an
 * activation code.
 */
package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Purchases, vouchers and bills: subject packages and their rates, a purchase started
 * (confirmSubscription) and confirmed (confirmPurchase), the NTC one-time code, banking partners,
 * retailer shops and cash-on-delivery requests, voucher redemption and resend, activation codes,
 * the student's address (VDC), and the parent's bills and receipts. Seed: data/purchase.json.
 *
 * Payment hosts (eSewa, Khalti, IME Pay, NTC, HBL, NPay) are not reachable here: what a host
 * reports as paid is the table "gatewaypayments" (txncode, status "COMPLETE", amount), which
 * nothing in the server or the app writes. A purchase is confirmed, and its subscription
 * recorded, only when that table holds the payment, so every purchase stays unconfirmed unless
 * test code records the payment.
 */
public class PurchaseHandler extends Handler {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final List<String> GATEWAYS = Arrays.asList("esewa", "ime", "npay", "khalti", "hbl", "ntc");
    final Random random = new Random();

    @Override
    protected void register() {
        on("elearning/packages/getPackages", this::packages);
        on("elearning/packages/getPackageRates", this::rates);
        on("elearning/packages/getPackageSubjects", this::packageSubjects);
        on("elearning/packages/confirmSubscription", this::startPurchase);
        on("elearning/packages/sendntcotp", this::ntcOtp);
        on("elearning/packages/verifyotp", this::ntcVerify);
        on("elearning/packages/confirmPurchase", this::confirmPurchase);
        on("account/api/hblpay", this::hblPage);
        on("school/retailer/getBankPartners", r -> list("banks", "No banking partners yet"));
        on("school/retailer/getShopList", this::shops);
        on("school/codnotify/storeStudentRequest", this::codRequest);
        on("setup/setup/parent_register/assignVoucher", this::assignVoucher);
        on("setup/setup/parent_register/resendVoucher", this::resendVoucher);
        on("elearning/eclassorder/studentApi/getEclassPackages", this::costs);
        on("elearning/studentApp/unlockSubject", this::unlockSubject);
        on("setup/setup/student_register/getVdc", this::vdcs);
        on("elearning/packages/setStudentVdc", this::setVdc);
        on("school/billing/guardian_api/getAyear", r -> Reply.success("Academic years", pickAll(store.rows("ayears"), "ayearid", "ayear")));
        on("school/billing/guardian_api/getBills", r -> bills(r, "bills"));
        on("school/billing/guardian_api/getReceipts", r -> bills(r, "receipts"));
        on("school/billing/guardian_api/getPaymentDetails", this::paymentDetails);
    }

    // ---- helpers ----

    Reply list(String table, String empty) {
        List<JsonObject> rows = store.rows(table);
        return rows.isEmpty() ? Reply.error(empty) : Reply.success("", rows);
    }

    static JsonArray pickAll(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(pick(o, fields));
        return out;
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Ids of a ",12,15"-style list. */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty() && !out.contains(s.trim())) out.add(s.trim());
        return out;
    }

    static int num(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The student the request is about: the given user id, else the Childid header, else Userid. */
    JsonObject student(Request r, String userid) {
        for (String id : new String[]{userid, r.childId(), r.userId()}) {
            JsonObject s = id == null || id.trim().isEmpty() ? null : store.find("students", "userid", id.trim());
            if (s != null) return s;
        }
        return null;
    }

    String subjectName(String subjectid) {
        JsonObject s = store.find("esubjects", "subjectid", subjectid);
        if (s == null) s = store.find("subjects", "subjectid", subjectid);
        return s == null ? subjectid : str(s, "subjectname");
    }

    static String duration(int days) {
        if (days == 365) return "This Academic Year";
        if (days % 31 == 0) return days / 31 + (days == 31 ? " Month" : " Months");
        return days + " Days";
    }

    /**
     * Records the student's subscription of each subject for each e-class mode until now + days
     * (the subject list computes the student's gates and paid flags from these rows). Returns the expiry date.
     */
    LocalDate grant(JsonObject student, List<String> subjects, List<String> types, int days, String source, String ref) {
        long expiry = System.currentTimeMillis() + days * DAY;
        synchronized (store) {
            for (String subjectid : subjects) {
                for (String type : types) {
                    store.delete("subscriptions", s -> str(s, "studentuserid").equals(str(student, "userid"))
                            && str(s, "subjectid").equals(subjectid) && str(s, "subscriptiontype").equals(type));
                    store.insert("subscriptions", obj("studentuserid", str(student, "userid"), "subjectid", subjectid,
                            "subscriptiontype", type, "expirydate", String.valueOf(expiry), "source", source, "ref", ref));
                }
            }
        }
        return LocalDate.now().plusDays(days);
    }

    String names(List<String> subjects) {
        StringBuilder b = new StringBuilder();
        for (String s : subjects) b.append(b.length() == 0 ? "" : ", ").append(subjectName(s));
        return b.toString();
    }

    // ---- packages ----

    Reply packages(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("packages", "classid", schoolClass(callerClass(r, r.field("classid"))))) {
            JsonObject o = pick(p, "packageid", "packagename", "iscustom", "noofsubjects", "features");
            StringBuilder list = new StringBuilder();
            for (String s : strings(p, "subjects")) list.append(list.length() == 0 ? "" : "<br>").append(subjectName(s));
            o.addProperty("subjectlist", list.toString());
            out.add(o);
        }
        return out.size() == 0 ? Reply.error("No packages for this course yet") : Reply.success("", out);
    }

    /** The school class id of a class id as the app sends it (the child list gives e-class ids). */
    String schoolClass(String id) {
        JsonObject c = store.find("classes", "eclassid", id);
        return store.find("classes", "classid", id) == null && c != null ? str(c, "classid") : id;
    }

    Reply rates(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject rate : store.where("packagerates", "packageid", r.field("packageid"))) {
            JsonObject o = pick(rate, "amount", "prate", "noofdays", "pkgcode");
            o.addProperty("months", duration(num(str(rate, "noofdays"))));
            out.add(o);
        }
        return out.size() == 0 ? Reply.error("No rates for this package") : Reply.success("", out);
    }

    /** The class id as the app sends it, else (no class picked) the class of the caller's child or of the calling student. */
    String callerClass(Request r, String classid) {
        return classid.isEmpty() ? studentClass(r) : classid;
    }

    Reply packageSubjects(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.where("esubjects", "classid", schoolClass(callerClass(r, r.field("Classid"))))) {
            JsonObject o = pick(s, "subjectid", "subjectname", "classid", "classname", "image");
            o.addProperty("uid", str(s, "subjectid"));
            o.add("hiddenin", new JsonArray());
            out.add(o);
        }
        return out.size() == 0 ? Reply.error("No subjects for this course") : Reply.success("", out);
    }

    // ---- a purchase through a payment host ----

    /** Starts a purchase: checks package, period and subjects, and hands out its transaction code. */
    Reply startPurchase(Request r) {
        String type = r.field("type");
        if (!GATEWAYS.contains(type.toLowerCase(Locale.ROOT))) return Reply.error("Unknown payment method");
        JsonObject pack = store.find("packages", "packageid", r.field("packageid"));
        if (pack == null) return Reply.error("Unknown package");
        JsonObject rate = store.filter("packagerates", x -> str(x, "packageid").equals(str(pack, "packageid"))
                && str(x, "noofdays").equals(r.field("noofdays"))).stream().findFirst().orElse(null);
        if (rate == null) return Reply.error("This package has no such period");
        JsonObject student = student(r, r.field("studentuserid"));
        if (student == null) return Reply.error("Choose the student first");
        if (!str(student, "classid").equals(str(pack, "classid"))) return Reply.error("This package is not for the student's class");
        List<String> subjects = strings(pack, "subjects");
        if (str(pack, "iscustom").equalsIgnoreCase("Y")) {
            List<String> chosen = ids(r.param("subjects"));
            int nos = num(str(pack, "noofsubjects"));
            if (chosen.isEmpty()) return Reply.error("Choose the subjects of the package");
            if (!subjects.containsAll(chosen)) return Reply.error("A chosen subject is not in this package");
            if (nos == 5 ? chosen.size() < 5 : chosen.size() != nos) return Reply.error("Choose " + (nos == 5 ? "at least " : "exactly ") + nos + (nos == 1 ? " subject" : " subjects"));
            subjects = chosen;
        }
        JsonObject merchant = store.first("merchant");
        String txncode = "TXN" + store.nextId("purchases");
        store.insert("purchases", obj("txncode", txncode, "type", type, "env", r.field("env"), "packageid", str(pack, "packageid"),
                "studentuserid", str(student, "userid"), "subjects", String.join(",", subjects), "noofdays", str(rate, "noofdays"),
                "amount", str(rate, "prate"), "status", "pending"));
        JsonObject paycred = pick(merchant, "env", "merchantcode", "merchantname", "module", "apiuser", "password");
        return Reply.success("Transaction started", obj("txncode", txncode, "busicode", str(merchant, "busicode"), "paycred", paycred));
    }

    JsonObject paid(String txncode) {
        return store.filter("gatewaypayments", p -> str(p, "txncode").equals(txncode) && str(p, "status").equals("COMPLETE"))
                .stream().findFirst().orElse(null);
    }

    /** NTC sends a one-time code by SMS to the number that is to pay. */
    Reply ntcOtp(Request r) {
        JsonObject purchase = store.find("purchases", "txncode", r.field("txncode"));
        if (purchase == null || !str(purchase, "status").equals("pending")) return Reply.error("Unknown transaction");
        if (!r.field("busicode").equals(str(store.first("merchant"), "busicode"))) return Reply.error("Unknown merchant");
        String mdn = r.field("mdn");
        if (!mdn.matches("9(84|85|86|74|75|76)\\d{7}")) return Reply.error("Not an NTC number");
        // The code comes from java.util.Random in this process and is only stored, in "ntcotps"
        // and as an "sms" row, so nothing is sent to the number.
        String otp = String.format("%06d", random.nextInt(1000000));
        String trid = "TR" + store.nextId("ntcotps");
        store.insert("ntcotps", obj("trid", trid, "txncode", str(purchase, "txncode"), "mdn", mdn, "otp", otp, "verified", "N"));
        store.insert("sms", obj("smsid", store.nextId("sms"), "from", "NTC", "to", mdn,
                "text", "Your code to pay Rs." + str(purchase, "amount") + " is " + otp, "type", "otp"));
        return Reply.success("Code sent to " + mdn, trid);
    }

    /** Checks the code; the payment counts only once NTC reports the amount charged. */
    Reply ntcVerify(Request r) {
        JsonObject otp = store.filter("ntcotps", o -> str(o, "trid").equals(r.field("trid")) && str(o, "txncode").equals(r.field("txncode"))
                && str(o, "mdn").equals(r.field("mdn"))).stream().findFirst().orElse(null);
        if (otp == null) return Reply.error("Request a new code");
        if (!str(otp, "otp").equals(r.field("otp"))) return Reply.error("Invalid code");
        otp.addProperty("verified", "Y");
        JsonObject purchase = store.find("purchases", "txncode", str(otp, "txncode"));
        if (paid(str(otp, "txncode")) == null) {
            return Reply.error("NTC did not charge Rs." + str(purchase, "amount") + " to " + str(otp, "mdn") + ". Nothing was paid.");
        }
        return Reply.success("Payment verified", str(otp, "txncode"));
    }

    /** Records the subscription when the payment host reports the transaction paid. */
    Reply confirmPurchase(Request r) {
        JsonObject purchase = store.find("purchases", "txncode", r.field("txncode"));
        if (purchase == null) return Reply.error("Unknown transaction");
        if (str(purchase, "status").equals("confirmed")) return Reply.error("This transaction is already confirmed");
        purchase.addProperty("tresponse", r.param("tresponse", ""));
        JsonObject payment = paid(str(purchase, "txncode"));
        if (payment == null || num(str(payment, "amount")) < num(str(purchase, "amount"))) {
            return Reply.error("Payment not received for transaction " + str(purchase, "txncode") + ". The package is not activated.");
        }
        JsonObject pack = store.find("packages", "packageid", str(purchase, "packageid"));
        JsonObject student = store.find("students", "userid", str(purchase, "studentuserid"));
        List<String> subjects = ids(str(purchase, "subjects"));
        LocalDate until = grant(student, subjects, strings(pack, "types"), num(str(purchase, "noofdays")), "purchase", str(purchase, "txncode"));
        purchase.addProperty("status", "confirmed");
        return Reply.success(str(pack, "packagename") + " (" + names(subjects) + ") is active until " + until + ".",
                obj("txncode", str(purchase, "txncode"), "packageid", str(pack, "packageid"), "expirydate", until.toString()));
    }

    /** The bank's card page for a transaction: card payments cannot be taken here. */
    Reply hblPage(Request r) {
        JsonObject purchase = store.find("purchases", "txncode", r.field("txncode"));
        String what = purchase == null ? "Unknown transaction." : "Transaction " + str(purchase, "txncode") + ", Rs." + str(purchase, "amount") + ".";
        return Reply.html("<html><head><title>HBL card payment</title></head><body><h1>HBL card payment</h1><p>" + StandInServer.esc(what)
                + "</p><p>Card payments are not available. Nothing was charged.</p></body></html>");
    }

    // ---- banks, shops, cash on delivery ----

    Reply shops(Request r) {
        boolean cod = r.field("iscod").equalsIgnoreCase("true");
        String district = r.field("districtid");
        List<JsonObject> rows = store.filter("retailers", s -> (!cod || str(s, "cod").equals("1"))
                && (district.isEmpty() || str(s, "districtid").equals(district)));
        double lat = parse(r.field("latitude"));
        double lng = parse(r.field("longitude"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            rows.sort((a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : rows) {
            JsonObject o = pick(s, "shopid", "shopname", "address", "mobile", "cod");
            o.add("latitude", s.get("latitude"));
            o.add("longitude", s.get("longitude"));
            out.add(o);
        }
        return out.size() == 0 ? Reply.error(cod ? "No shop near you takes cash-on-delivery requests" : "No shops near you") : Reply.success("", out);
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static double dist(JsonObject shop, double lat, double lng) {
        double dl = shop.get("latitude").getAsDouble() - lat, dg = shop.get("longitude").getAsDouble() - lng;
        return dl * dl + dg * dg;
    }

    Reply codRequest(Request r) {
        JsonObject shop = store.find("retailers", "shopid", r.field("CoDid"));
        if (shop == null) return Reply.error("Unknown shop");
        if (!str(shop, "cod").equals("1")) return Reply.error(str(shop, "shopname") + " does not take cash-on-delivery requests");
        JsonObject student = student(r, r.field("id"));
        boolean location = r.field("LocationAccess").equalsIgnoreCase("true");
        store.insert("codrequests", "requestid", obj("shopid", str(shop, "shopid"), "studentuserid", student == null ? "" : str(student, "userid"),
                "userid", r.userId(), "mobile", r.mobile(), "locationaccess", location ? "Y" : "N",
                "latitude", location ? r.header("Lat") : "", "longitude", location ? r.header("Lng") : ""));
        return Reply.success("Your request has been sent to " + str(shop, "shopname") + ". The shop will call you"
                + (r.mobile().isEmpty() ? "." : " at " + r.mobile() + "."), "");
    }

    // ---- vouchers ----

    Reply assignVoucher(Request r) {
        String code = r.field("vouchercode");
        JsonObject voucher = store.filter("evouchers", v -> str(v, "vouchercode").equalsIgnoreCase(code)).stream().findFirst().orElse(null);
        if (code.isEmpty() || voucher == null) return Reply.error("Invalid voucher code");
        if (str(voucher, "status").equals("used")) return Reply.error("This voucher has already been used");
        JsonObject student = student(r, null);
        if (student == null) return Reply.error("Choose the student first");
        JsonObject pack = store.find("packages", "packageid", str(voucher, "packageid"));
        if (!str(student, "classid").equals(str(pack, "classid"))) return Reply.error("This voucher is not for the student's class");
        List<String> subjects = strings(pack, "subjects");
        LocalDate until = grant(student, subjects, strings(pack, "types"), num(str(voucher, "noofdays")), "voucher", str(voucher, "vouchercode"));
        voucher.addProperty("status", "used");
        voucher.addProperty("usedby", str(student, "userid"));
        return Reply.success("Voucher accepted. " + str(pack, "packagename") + " (" + names(subjects) + ") is active until " + until + ".",
                obj("subjectid", subjects.get(0), "subjectname", subjectName(subjects.get(0))));
    }

    /** Sends the caller's unused voucher code again by SMS. */
    Reply resendVoucher(Request r) {
        String mobile = r.mobile();
        JsonObject parent = store.find("parents", "userid", r.userId());
        if (mobile.isEmpty() && parent != null) mobile = str(parent, "mobileno");
        String to = mobile;
        JsonObject voucher = store.filter("evouchers", v -> !to.isEmpty() && str(v, "issuedto").equals(to) && !str(v, "status").equals("used"))
                .stream().findFirst().orElse(null);
        if (voucher == null) return Reply.error("No unused voucher was issued to this account");
        store.insert("sms", obj("smsid", store.nextId("sms"), "from", "JPS", "to", to, "text", "Your e-class voucher code is " + str(voucher, "vouchercode"), "type", "voucher"));
        return Reply.success("Voucher code sent to " + to, "");
    }

    // ---- activation by code ----

    Reply costs(Request r) {
        List<String> subjects = ids(r.param("subjects"));
        int monthly = 0;
        for (String s : subjects) {
            JsonObject c = store.find("activationcosts", "subjectid", s);
            if (c != null) monthly += num(str(c, "monthly"));
        }
        if (monthly == 0) return Reply.error("Choose at least one subject");
        JsonArray out = new JsonArray();
        for (int months : new int[]{1, 3, 6, 12}) out.add(obj("month", months + (months == 1 ? " Month" : " Months"), "rs", String.valueOf(monthly * months)));
        return Reply.success("", out);
    }

    Reply unlockSubject(Request r) {
        String code = r.field("unlockcode");
        JsonObject unlock = store.filter("unlockcodes", u -> str(u, "unlockcode").equalsIgnoreCase(code)).stream().findFirst().orElse(null);
        if (code.isEmpty() || unlock == null) return Reply.error("Invalid activation code");
        if (str(unlock, "status").equals("used")) return Reply.error("This activation code has already been used");
        if (!ids(r.param("subjectid")).contains(str(unlock, "subjectid"))) return Reply.error("This code is not for the chosen subjects");
        JsonObject student = student(r, null);
        if (student == null) return Reply.error("Choose the student first");
        if (!str(student, "classid").equals(str(unlock, "classid"))) return Reply.error("This code is not for the student's class");
        List<String> subject = new ArrayList<>();
        subject.add(str(unlock, "subjectid"));
        LocalDate until = grant(student, subject, Arrays.asList("T", "PE", "QE", "LC", "HH", "TO"), num(str(unlock, "noofdays")), "code", str(unlock, "unlockcode"));
        unlock.addProperty("status", "used");
        unlock.addProperty("usedby", str(student, "userid"));
        return Reply.success(subjectName(str(unlock, "subjectid")) + " is activated until " + until + ".", "");
    }

    // ---- the student's address ----

    Reply vdcs(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.where("vdcs", "districtid", r.field("districtid"))) out.add(pick(v, "id", "vdcname"));
        return out.size() == 0 ? Reply.error("Choose the district first") : Reply.success("", out);
    }

    Reply setVdc(Request r) {
        JsonObject district = store.find("districts", "id", r.field("districtid"));
        if (district == null) return Reply.error("Choose the district");
        JsonObject student = student(r, r.field("studentuserid"));
        if (student == null) return Reply.error("Choose the student first");
        if (r.field("devcommittee").isEmpty()) return Reply.error("Enter the municipality/VDC");
        int ward = num(r.field("wardno"));
        if (ward < 1 || ward > 40 || !r.field("wardno").matches("\\d+")) return Reply.error("Invalid ward number");
        JsonObject vdc = store.find("vdcs", "id", r.field("vdcid"));
        if (vdc != null && !str(vdc, "districtid").equals(str(district, "id"))) return Reply.error("The municipality/VDC is not in " + str(district, "name"));
        store.delete("studentvdc", "studentuserid", str(student, "userid"));
        store.insert("studentvdc", obj("studentuserid", str(student, "userid"), "districtid", str(district, "id"), "vdcid", r.field("vdcid"),
                "devcommittee", r.field("devcommittee"), "wardno", String.valueOf(ward)));
        return Reply.success("Address saved", obj("id", str(district, "id"), "name", str(district, "name")));
    }

    // ---- bills ----

    String ayearid(Request r) {
        String id = r.field("ayearid");
        if (!id.isEmpty()) return id;
        JsonObject current = store.find("ayears", "current", "1");
        return current == null ? "" : str(current, "ayearid");
    }

    static int sum(List<JsonObject> rows) {
        int total = 0;
        for (JsonObject o : rows) total += num(str(o, "amount"));
        return total;
    }

    Reply bills(Request r, String table) {
        JsonObject student = student(r, r.field("userid"));
        if (student == null) return Reply.error("Choose the student first");
        String year = ayearid(r);
        List<JsonObject> bills = store.filter("bills", b -> str(b, "userid").equals(str(student, "userid")) && str(b, "ayearid").equals(year));
        List<JsonObject> receipts = store.filter("receipts", b -> str(b, "userid").equals(str(student, "userid")) && str(b, "ayearid").equals(year));
        List<JsonObject> rows = table.equals("bills") ? bills : receipts;
        if (rows.isEmpty()) return Reply.error(table.equals("bills") ? "No bills for this year" : "No payments for this year");
        JsonArray data = new JsonArray();
        for (JsonObject o : rows)
            data.add(obj("monthname", table.equals("bills") ? str(o, "monthname") : str(o, "monthname") + " (paid " + str(o, "date") + ")",
                    "amount", str(o, "amount")));
        return Reply.success("", obj("dueamount", String.valueOf(Math.max(0, sum(bills) - sum(receipts))), "data", data));
    }

    /** The selected child's next due bill, total due, total paid this year and payment history. */
    Reply paymentDetails(Request r) {
        JsonObject student = student(r, null);
        if (student == null) return Reply.error("Choose the student first");
        String sid = str(student, "userid");
        JsonObject current = store.find("ayears", "current", "1");
        List<JsonObject> bills = store.where("bills", "userid", sid);
        bills.sort((a, b) -> {
            int y = Integer.compare(num(str(a, "ayearid")), num(str(b, "ayearid")));
            return y != 0 ? y : Integer.compare(num(str(a, "monthid")), num(str(b, "monthid")));
        });
        List<JsonObject> receipts = store.where("receipts", "userid", sid);
        int paid = sum(receipts);
        JsonObject next = obj("billamount", 0, "monthname", "", "ayear", "");
        int covered = paid;
        for (JsonObject b : bills) {
            int amount = num(str(b, "amount"));
            if (covered >= amount) {
                covered -= amount;
                continue;
            }
            JsonObject year = store.find("ayears", "ayearid", str(b, "ayearid"));
            next = obj("billamount", amount - covered, "monthname", str(b, "monthname"), "ayear", year == null ? "" : str(year, "ayear"));
            break;
        }
        JsonArray history = new JsonArray();
        int paidThisYear = 0;
        for (JsonObject p : receipts) {
            JsonObject year = store.find("ayears", "ayearid", str(p, "ayearid"));
            history.add(obj("title", str(p, "monthname") + " " + (year == null ? "" : str(year, "ayear")), "date", str(p, "date"), "amount", str(p, "amount")));
            if (current != null && str(p, "ayearid").equals(str(current, "ayearid"))) paidThisYear += num(str(p, "amount"));
        }
        return Reply.success("", obj("history", history, "nextdue", next, "totaldue", obj("totaldue", Math.max(0, sum(bills) - paid)),
                "totalpaid", obj("totalpaid", paidThisYear, "ayear", current == null ? "" : str(current, "ayear"))));
    }
}
