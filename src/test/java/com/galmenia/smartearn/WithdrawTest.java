/*
 * Drives the withdraw flow from MainActivity's Profile tab through the payment screens, the redeem
 * form and the success screen. Each test signs up a fresh user in signIn, seeds a User record with
 * putUser, opens screens with withdrawScreen and open, and then reads the records the app wrote
 * back through read. A REFERRER user always exists, so referral credit can be checked at zero or
 * after a paid withdrawal. The helpers text, texts and shown find views in activities, row lists
 * and dialogs.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.Models.WithDrawModelM;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.REFERRER;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.read;

/** Withdraw to Paytm or PayPal from Profile's withdraw row, the withdraw history, and the withdraw screens' guards. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Set in signIn before every test; putUser and the assertions build record paths from it.
     */
    private String uid;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("payee@example.com", "secret123");
        idle();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The referrer record starts at zero coins, so any credit a withdrawal gives it shows up
        // as an exact number.
        FirebaseDatabase.getInstance().getReference("User").child(REFERRER).setValue(new Earn("Referrer", "referrer@example.com", 0, REFERRER, 0, false, false, false,
                "Jan 01, 2026", "10:00 AM", null));
    }

    @Test
    public void paytmWithdrawalDeductsPaysCashBackWritesHistoryAndCreditsReferrer() throws Exception {
        // 40000 coins, referred by REFERRER and not disabled.
        putUser(40000, true, false);
        Activity paytm = withdrawScreen();
        assertEquals("40000", text(paytm, R.id.totalCoins));
        Activity redeem = open(paytm, R.id.redeem50);
        assertEquals("₹50", text(redeem, R.id.money));
        assertEquals("100 Coins CashBack", text(redeem, R.id.cashBackCoin));
        fill(redeem, "Ravi", "ravi@example.com", "9876543210");
        redeem.findViewById(R.id.withdraw).performClick();
        idle();

        assertTrue(ShadowToast.showedToast("Information sent"));
        assertEquals("100 Coins CashBack CashBack Coins added to your balance", ShadowToast.getTextOfLatestToast());
        // The tier takes 36000 coins and gives 100 back, and the same record goes to both
        // Withdraws and WithDrawHistory.
        String expected = "Ravi|ravi@example.com|9876543210|36000|100|Pending|Paytm|" + uid + "|₹50";
        assertEquals(expected, only("Withdraws"));
        assertEquals(expected, only("WithDrawHistory"));
        // The balance loses the tier price and gains the cash back: 40000 - 36000 + 100 = 4100,
        // while lifeTimeEarning only gains the 100.
        assertEquals(40000 - 36000 + 100, number("User/" + uid + "/coins"));
        assertEquals(40000 + 100, number("User/" + uid + "/lifeTimeEarning"));
        // Because this user is referred, the paid withdrawal also credits the referrer 10 coins,
        // both as balance and as lifetime earning.
        assertEquals(10, number("User/" + REFERRER + "/coins"));
        assertEquals(10, number("User/" + REFERRER + "/lifeTimeEarning"));
        // Passing 0 taps nothing and launches the success screen that the withdraw click itself
        // started.
        Activity success = open(redeem, 0);
        assertEquals("Paytm Successful", text(success, R.id.success));
    }

    @Test
    public void paypalWithdrawalFromThePaypalTabOfANotReferredUser() throws Exception {
        // The balance of 50000 exactly pays this tier, so it drops to 0 before the 500 cash back,
        // leaving 500.
        putUser(50000, false, false);
        Activity paypal = open(withdrawScreen(), R.id.paypalWithdraw);
        assertEquals("50000", text(paypal, R.id.totalCoins));
        Activity redeem = open(paypal, R.id.redeem0);
        fill(redeem, "Ann", "ann@example.com", "555-0100");
        redeem.findViewById(R.id.withdraw).performClick();
        idle();

        String expected = "Ann|ann@example.com|555-0100|50000|500|Pending|PayPal|" + uid + "|$1";
        assertEquals(expected, only("Withdraws"));
        assertEquals(expected, only("WithDrawHistory"));
        assertEquals(500, number("User/" + uid + "/coins"));
        assertEquals(50500, number("User/" + uid + "/lifeTimeEarning"));
        // The user has no referrer, so REFERRER stays at 0.
        assertEquals(0, number("User/" + REFERRER + "/coins"));
        assertEquals("PayPal Successful", text(open(redeem, 0), R.id.success));
    }

    @Test
    public void refusesTiersTheBalanceCannotPayAndEmptyFields() throws Exception {
        putUser(40000, true, false);
        Activity paytm = withdrawScreen();
        // 40000 coins cannot pay this tier, so it shows the toast and starts no screen; the tier
        // that 50000 just paid on the other screen is refused in the same way.
        paytm.findViewById(R.id.redeem100).performClick();
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paytm).getNextStartedActivity());
        Activity paypal = open(paytm, R.id.paypalWithdraw);
        paypal.findViewById(R.id.redeem0).performClick();
        assertEquals("Not Enough Coins", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paypal).getNextStartedActivity());

        Activity redeem = open(paytm, R.id.redeem50);
        int[] fields = {R.id.paytmName, R.id.activeEmail, R.id.activePaytmNo};
        String[] values = {"Ravi", "ravi@example.com", "9876543210"};
        // Each tap marks the first empty field as Required and the loop then fills it, so the taps
        // check name, then email, then phone in that order; the last fill is never followed by a
        // tap, so nothing is written.
        for (int i = 0; i < fields.length; i++) {
            redeem.findViewById(R.id.withdraw).performClick();
            idle();
            EditText field = redeem.findViewById(fields[i]);
            assertEquals("Required", String.valueOf(field.getError()));
            field.setText(values[i]);
        }
        assertNull(read("Withdraws"));
        assertNull(read("WithDrawHistory"));
        assertEquals(40000, number("User/" + uid + "/coins"));
        assertEquals(0, number("User/" + REFERRER + "/coins"));
    }

    @Test
    public void historyListsOnlyThisUsersRequestsNewestFirst() throws Exception {
        // Two rows belong to this user and one to someone else; pushing them in this order shows
        // that the list filters by userId and shows the last pushed first.
        putUser(0, false, false);
        history(uid, "₹50", "Paid");
        history("someone-else", "$500", "Pending");
        history(uid, "$2", "Pending");
        Activity list = open(withdrawScreen(), R.id.wh);
        android.view.View rows = list.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("$2", "₹50"), texts(rows, R.id.moneyWithdraw));
        assertEquals(Arrays.asList("Pending", "Paid"), texts(rows, R.id.withdrawerStatus));
        assertEquals(Arrays.asList(uid, uid), texts(rows, R.id.withdrawerUserID));
    }

    @Test
    public void withdrawUpdateBlocksBothScreensAndDisabledUserIsStopped() throws Exception {
        Map<String, Object> update = new HashMap<>();
        update.put("v", "2.9");
        update.put("url", "https://store.example/app");
        update.put("about", "New payouts");
        // Both withdraw screens watch this record: a v of 2.9 brings up the update dialog, and
        // lowering it to 2.8 takes it away.
        FirebaseDatabase.getInstance().getReference("Updates/WithDrawUpdate").setValue(update);
        putUser(0, false, true);
        Activity paytm = withdrawScreen();
        Activity paypal = open(paytm, R.id.paypalWithdraw);
        for (Activity screen : new Activity[]{paytm, paypal}) {
            Dialog dialog = shown(screen, R.id.version);
            assertNotNull(dialog);
            assertEquals("2.9", text(dialog.getWindow().getDecorView(), R.id.version));
            assertEquals("New payouts", text(dialog.getWindow().getDecorView(), R.id.about_update));
            // The dialog stays open after a back press, and its update button starts an intent
            // whose data is the record's url.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.update).performClick();
            assertEquals("https://store.example/app", shadowOf(screen).getNextStartedActivity().getDataString());
        }
        FirebaseDatabase.getInstance().getReference("Updates/WithDrawUpdate/v").setValue((Object) "2.8");
        idle();
        assertNull(shown(paytm, R.id.version));
        assertNull(shown(paypal, R.id.version));

        // The disabled flag from putUser shows a second dialog on the screen, and its OK button
        // finishes the screen.
        Dialog disabled = shown(paytm, R.id.ok);
        assertNotNull(disabled);
        disabled.findViewById(R.id.ok).performClick();
        assertTrue(paytm.isFinishing());

        // A closed withdraw screen shows no more update dialogs
        ActivityController<WithDrawPaytm> closed = Robolectric.buildActivity(WithDrawPaytm.class).setup();
        // After the screen is destroyed, a further change to v must not show a dialog on it.
        closed.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference("Updates/WithDrawUpdate/v").setValue((Object) "3.0");
        idle();
        assertNull(shown(closed.get(), R.id.version));
    }

    @Test
    public void shareMakesAShortLinkAndSharesIt() throws Exception {
        putUser(40000, false, false);
        Activity redeem = open(withdrawScreen(), R.id.redeem50);
        redeem.findViewById(R.id.share).performClick();
        idle();
        Intent chooser = shadowOf(redeem).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the form of the short link is checked: the expected host followed by 11 letters or
        // digits.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).matches("https://rewards-invite\\.example/[0-9A-Za-z]{11}"));
    }

    private void putUser(int coins, boolean referred, boolean disabled) {
        // coins and lifeTimeEarning both start at the given amount, and referredBy is REFERRER
        // only when referred is true.
        FirebaseDatabase.getInstance().getReference("User").child(uid).setValue(new Earn("Payee", "payee@example.com", coins, uid, coins, false, referred, disabled,
                "Jan 01, 2026", "10:00 AM", referred ? REFERRER : null));
        idle();
    }

    private static void history(String userId, String money, String status) {
        WithDrawModelM model = new WithDrawModelM();
        model.setName("Payee");
        model.setUserId(userId);
        model.setMoney(money);
        model.setStatus(status);
        // push() gives each row its own key in insertion order, which the history list relies on
        // for newest-first.
        FirebaseDatabase.getInstance().getReference("WithDrawHistory").push().setValue(model);
        idle();
    }

    /** Starts the app signed in, opens the Profile tab and taps its withdraw row. */
    private static Activity withdrawScreen() throws Exception {
        return open(Start.tab(Start.launchApp(), 4), R.id.withdrawLayout);
    }

    /** Taps the view (none for 0) and starts the screen that the tap (or the last action) started. */
    private static Activity open(Activity from, int viewId) throws Exception {
        // With viewId 0 no tap is made and the last intent the activity already started is used;
        // assertNotNull makes a missing start fail here instead of inside Start.launch.
        if (viewId != 0) from.findViewById(viewId).performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Start.launch(intent);
    }

    private static void fill(Activity redeem, String name, String email, String phone) {
        ((EditText) redeem.findViewById(R.id.paytmName)).setText(name);
        ((EditText) redeem.findViewById(R.id.activeEmail)).setText(email);
        ((EditText) redeem.findViewById(R.id.activePaytmNo)).setText(phone);
    }

    /**
     * Looks up ids in the decor view, so the same lookup also works on a dialog's window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id under root, in the order shown. */
    private static List<String> texts(android.view.View root, int id) {
        List<String> found = new ArrayList<>();
        // The root itself is included when it has the id, and a matching view that is not a
        // TextView fails on the cast.
        if (root.getId() == id) found.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The showing dialog of this screen that holds a view with this id, or null. */
    private static Dialog shown(Activity owner, int id) {
        // getShownDialogs also returns dialogs that were dismissed, so isShowing is checked as
        // well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != owner) context = ((ContextWrapper) context).getBaseContext();
            if (context == owner && dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    private static int number(String path) {
        return ((Number) read(path)).intValue();
    }

    /** The one record under the path, as name|email|phone|coins|cashBackCoins|status|method|userId|money. */
    @SuppressWarnings("unchecked")
    private static String only(String path) {
        // Fails unless exactly one record is under the path, whose key must equal its pushID.
        Map<String, Object> records = (Map<String, Object>) read(path);
        assertEquals(1, records.size());
        String key = records.keySet().iterator().next();
        Map<String, Object> r = (Map<String, Object>) records.get(key);
        assertEquals(key, r.get("pushID"));
        // date and time are only checked to be present, because their values depend on when the
        // test runs and are left out of the returned string.
        assertNotNull(r.get("date"));
        assertNotNull(r.get("time"));
        return r.get("name") + "|" + r.get("email") + "|" + r.get("phone") + "|" + r.get("coins") + "|"
                + r.get("cashBackCoins") + "|" + r.get("status") + "|" + r.get("method") + "|" + r.get("userId") + "|"
                + r.get("money");
    }
}
