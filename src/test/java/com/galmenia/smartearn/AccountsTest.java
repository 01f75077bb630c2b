/*
 * Robolectric tests that drive MainActivity and its dialogs through real clicks, then check
 * toasts, field errors and database values read back by path. Helpers make Firebase accounts, seed
 * User records with put, and find a showing dialog by a view id it holds, so one form can be
 * tested both on the register screen and in the referral dialog. Because making an account signs
 * it in, tests clear currentUser before opening a screen that must start signed out. Clicks are
 * followed by idle() so queued work completes before assertions run.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.put;
import static com.galmenia.smartearn.Db.read;

/** Accounts, sign-up from a referral link, the home balance, and the update and disabled dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * A non-null link becomes the intent data, which is how the referral tests deliver an invite
     * link carrying the referrer's uid as its query; null opens the screen with no data.
     */
    private static MainActivity open(String link) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (link != null) intent.setData(Uri.parse(link));
        return (MainActivity) Start.launch(intent);
    }

    /** Makes an account (which signs it in) and returns its uid. */
    private static String account(String email, String password) {
        // The returned task is ignored and the uid is read straight from currentUser, so this
        // relies on creation having signed the new account in by the next line.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        return ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
    }

    /**
     * Seeds a User record: lifeTimeEarning starts equal to coins, the fixed date and time are what
     * the UserID screen test expects joined as "Mar 05, 2024 at 10:15 AM", and disabled drives the
     * blocked-account dialog.
     */
    private static Map<String, Object> user(String uid, String name, int coins, boolean disabled) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("coins", coins);
        user.put("lifeTimeEarning", coins);
        user.put("date", "Mar 05, 2024");
        user.put("time", "10:15 AM");
        user.put("disabled", disabled);
        return user;
    }

    /**
     * performClick runs the listener at once; idle() then lets any work queued by it finish before
     * the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * root may be an activity's decor view or a dialog's, so the same helper fills both the
     * register screen and the referral dialog.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog shown(int id) {
        // isShowing skips dialogs in the list that have since closed; the first showing match is
        // returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /**
     * Result data fed back through receiveResult as the Google sign-in answer, with the token,
     * address and display name as extras.
     */
    private static Intent googleResult(String idToken, String email, String name) {
        return new Intent().putExtra("idToken", idToken).putExtra("email", email).putExtra("displayName", name);
    }

    /**
     * Opens with no link, then presses the login layout and then the reg button to reach the email
     * register form.
     */
    private static MainActivity registerScreen() throws Exception {
        MainActivity activity = open(null);
        click(activity, R.id.loginRelativeLAyout);
        click(activity, R.id.reg);
        return activity;
    }

    @Test
    public void registerFromRegisterScreenWritesUserWith250Coins() throws Exception {
        MainActivity activity = registerScreen();
        type(activity.getWindow().getDecorView(), R.id.email, "ann@example.com");
        type(activity.getWindow().getDecorView(), R.id.password, "secret1");
        type(activity.getWindow().getDecorView(), R.id.username, "Ann");
        click(activity, R.id.register);

        assertTrue(ShadowToast.showedToast("Registration Successful"));
        String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        assertEquals("Ann", read("User/" + uid + "/name"));
        assertEquals(250L, ((Number) read("User/" + uid + "/coins")).longValue());
        // The date must equal the activity's own currentDate field, and a zero ReferralEarnings
        // entry is created even without a referrer.
        assertEquals(activity.currentDate, read("User/" + uid + "/date"));
        assertNotNull(read("User/" + uid + "/time"));
        assertEquals(0L, ((Number) read("ReferralEarnings/" + uid + "/earning")).longValue());
        assertNotNull("earn hub shown", activity.findViewById(R.id.dailyRewardTile));
    }

    @Test
    public void registerRefusesEmptyFieldsAndUsedAddress() throws Exception {
        account("used@example.com", "secret1");
        // account() signed the used address in, so currentUser is cleared to open the register
        // screen signed out.
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = registerScreen();
        View root = activity.getWindow().getDecorView();
        // Each press fails on the first empty field in the order email, password, username, so
        // fields are filled one at a time to reach each error.
        click(activity, R.id.register);
        assertEquals("Please enter email id", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        type(root, R.id.email, "used@example.com");
        click(activity, R.id.register);
        assertEquals("Enter password", ((EditText) activity.findViewById(R.id.password)).getError().toString());
        type(root, R.id.password, "secret2");
        click(activity, R.id.register);
        assertEquals("Enter Username", ((EditText) activity.findViewById(R.id.username)).getError().toString());
        type(root, R.id.username, "Bob");
        // With all fields filled, the taken address fails at sign-up and the malformed one after
        // it; neither leaves a user signed in.
        click(activity, R.id.register);
        assertEquals("Email already registered. Register with new email.", ShadowToast.getTextOfLatestToast());
        type(root, R.id.email, "bob.example.com");
        click(activity, R.id.register);
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void signInFromLoginScreen() throws Exception {
        account("cy@example.com", "right1");
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open(null);
        // Opening without a link must not show the referral dialog, found here by its register
        // button.
        assertNull("no referral dialog without a link", shown(R.id.register));
        click(activity, R.id.loginRelativeLAyout);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.email, "cy@example.com");
        // A wrong password shows Login Failed and keeps the user signed out; the right one then
        // signs in and opens the earn hub.
        type(root, R.id.password, "wrong");
        click(activity, R.id.loginC);
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().currentUser);

        type(root, R.id.password, "right1");
        click(activity, R.id.loginC);
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertNotNull(FirebaseAuth.getInstance().currentUser);
        assertNotNull("earn hub shown", activity.findViewById(R.id.dailyRewardTile));
    }

    @Test
    public void forgotPasswordSendsResetOnlyForKnownAddress() throws Exception {
        account("dee@example.com", "secret1");
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open(null);
        click(activity, R.id.loginRelativeLAyout);
        type(activity.getWindow().getDecorView(), R.id.email, "dee@example.com");
        // Only the known address gets the fixed success toast; an unknown one gets a toast
        // starting "Failure: " followed by text not checked here.
        click(activity, R.id.forgot_password);
        assertEquals("Verification email is sent check....", ShadowToast.getTextOfLatestToast());

        type(activity.getWindow().getDecorView(), R.id.email, "nobody@example.com");
        click(activity, R.id.forgot_password);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failure: "));
    }

    @Test
    public void googleSignInFromLoginCreatesUserOnceAndKeepsIt() throws Exception {
        // Runs the same Google sign-in twice: the first creates the User record with 250 coins,
        // then coins are set to 900, and the second round must still read 900, proving an existing
        // record is not rewritten.
        for (int time = 0; time < 2; time++) {
            FirebaseAuth.getInstance().currentUser = null;
            MainActivity activity = open(null);
            click(activity, R.id.loginRelativeLAyout);
            click(activity, R.id.google);
            ShadowActivity shadow = shadowOf(activity);
            // The sign-in request is answered by hand with RESULT_OK and the Google result built
            // above.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            shadow.receiveResult(request.intent, Activity.RESULT_OK, googleResult("token-eve", "eve@example.com", "Eve"));
            idle();

            String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            assertEquals("Eve", read("User/" + uid + "/name"));
            assertEquals(time == 0 ? 250L : 900L, ((Number) read("User/" + uid + "/coins")).longValue());
            // After sign-in the activity restarts MainActivity and finishes itself, in both
            // rounds.
            assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            put("User/" + uid + "/coins", 900);
        }
    }

    @Test
    public void googleSignUpFromRegisterWithReferralLinkCreditsReferrer() throws Exception {
        String referrer = account("ref@example.com", "secret1");
        // The referrer is seeded with 100 coins; after the friend joins, both coins and
        // lifeTimeEarning must read 125.
        put("User/" + referrer, user(referrer, "Ref", 100, false));
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open("https://example.page.link/invite?" + referrer);
        Dialog dialog = shown(R.id.register);
        View root = dialog.getWindow().getDecorView();
        type(root, R.id.email, "ref@example.com");
        type(root, R.id.password, "x");
        type(root, R.id.username, "x");
        dialog.findViewById(R.id.register).performClick(); // a used address closes the dialog
        idle();
        // The link's referrer must survive the closed dialog, so a Google sign-up from the plain
        // register screen still records referredBy and a Commissions entry.
        click(activity, R.id.loginRelativeLAyout);
        click(activity, R.id.reg);
        click(activity, R.id.google);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                googleResult("token-fay", "fay@example.com", "Fay"));
        idle();

        String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        assertEquals(250L, ((Number) read("User/" + uid + "/coins")).longValue());
        assertEquals(referrer, read("User/" + uid + "/referredBy"));
        assertEquals(uid, read("Commissions/" + referrer + "/Friends/" + uid + "/uid"));
        assertEquals(125L, ((Number) read("User/" + referrer + "/coins")).longValue());
        assertEquals(125L, ((Number) read("User/" + referrer + "/lifeTimeEarning")).longValue());
    }

    @Test
    public void referralLinkDialogRegistersByEmailAndCreditsReferrer() throws Exception {
        String referrer = account("gus@example.com", "secret1");
        put("User/" + referrer, user(referrer, "Gus", 100, false));
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open("https://example.page.link/invite?" + referrer);
        // Opening the link toasts "Sign Up " plus the uid taken from the link, before the dialog
        // is used.
        assertTrue(ShadowToast.showedToast("Sign Up " + referrer));
        Dialog dialog = shown(R.id.register);
        View root = dialog.getWindow().getDecorView();
        type(root, R.id.email, "hal@example.com");
        type(root, R.id.password, "secret2");
        type(root, R.id.username, "Hal");
        dialog.findViewById(R.id.register).performClick();
        idle();

        // A successful email sign-up closes the dialog and marks the new user referred, with
        // referredBy and a Friends entry under the referrer.
        assertFalse(dialog.isShowing());
        String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        assertEquals("Hal", read("User/" + uid + "/name"));
        assertEquals(250L, ((Number) read("User/" + uid + "/coins")).longValue());
        assertEquals(Boolean.TRUE, read("User/" + uid + "/referred"));
        assertEquals(referrer, read("User/" + uid + "/referredBy"));
        assertEquals(uid, read("Commissions/" + referrer + "/Friends/" + uid + "/uid"));
        // Starting from the seeded 100, the referrer must end at 375 coins and 375 lifeTimeEarning
        // on this email path.
        assertEquals(375L, ((Number) read("User/" + referrer + "/coins")).longValue());
        assertEquals(375L, ((Number) read("User/" + referrer + "/lifeTimeEarning")).longValue());
    }

    @Test
    public void referralLinkDialogRegistersWithGoogleAndCreditsReferrer() throws Exception {
        String referrer = account("ida@example.com", "secret1");
        put("User/" + referrer, user(referrer, "Ida", 100, false));
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open("https://example.page.link/invite?" + referrer);
        // The dialog is found by its Google button this time, which starts the sign-in request
        // answered below.
        Dialog dialog = shown(R.id.google);
        dialog.findViewById(R.id.google).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                googleResult("token-jo", "jo@example.com", "Jo"));
        idle();

        String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        assertEquals("Jo", read("User/" + uid + "/name"));
        assertEquals(250L, ((Number) read("User/" + uid + "/coins")).longValue());
        assertEquals(referrer, read("User/" + uid + "/referredBy"));
        assertEquals(uid, read("Commissions/" + referrer + "/Friends/" + uid + "/uid"));
        assertEquals(125L, ((Number) read("User/" + referrer + "/coins")).longValue());
        assertEquals(125L, ((Number) read("User/" + referrer + "/lifeTimeEarning")).longValue());
        // As with the login-screen Google path, success restarts MainActivity and finishes this
        // one.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referralLinkDialogRefusesUsedAddressWithoutLeavingTheSpinner() throws Exception {
        // No User record is seeded for the referrer here, and every attempt below must end with
        // nobody signed in.
        String referrer = account("kim@example.com", "secret1");
        FirebaseAuth.getInstance().currentUser = null;
        MainActivity activity = open("https://example.page.link/invite?" + referrer);
        Dialog dialog = shown(R.id.register);
        View root = dialog.getWindow().getDecorView();
        dialog.findViewById(R.id.register).performClick();
        idle();
        // Empty fields give the same field error as on the register screen.
        assertEquals("Please enter email id", ((EditText) root.findViewById(R.id.email)).getError().toString());

        type(root, R.id.email, "kim@example.com");
        type(root, R.id.password, "secret2");
        type(root, R.id.username, "Kim");
        dialog.findViewById(R.id.register).performClick();
        idle();
        // The used-address toast wording differs from the register screen's, and the progress
        // spinner must be dismissed after each failure rather than left showing.
        assertEquals("Email already registered.Register with new one.", ShadowToast.getTextOfLatestToast());
        assertFalse("progress spinner closed", activity.progressDialog.isShowing());
        type(root, R.id.email, "kim.example.com");
        dialog.findViewById(R.id.register).performClick();
        idle();
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        assertFalse("progress spinner closed", activity.progressDialog.isShowing());
        assertNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void userIdScreenShowsAccountDetails() throws Exception {
        String uid = account("lee@example.com", "secret1");
        put("User/" + uid, user(uid, "Lee", 250, false));
        MainActivity activity = open(null);
        // Tab 4 holds the userIdLayout row that starts the UserID activity.
        Start.tab(activity, 4);
        click(activity, R.id.userIdLayout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserID.class.getName(), started.getComponent().getClassName());

        // The captured intent is launched directly so its screen can be checked; createdON joins
        // the seeded date and time with " at ".
        Activity screen = Start.launch(started);
        assertEquals("Lee", ((TextView) screen.findViewById(R.id.userName)).getText().toString());
        assertEquals("lee@example.com", ((TextView) screen.findViewById(R.id.userEmail)).getText().toString());
        assertEquals(uid, ((TextView) screen.findViewById(R.id.userID)).getText().toString());
        assertEquals("Mar 05, 2024 at 10:15 AM", ((TextView) screen.findViewById(R.id.createdON)).getText().toString());

        // Signed out, the screen opens without details
        FirebaseAuth.getInstance().currentUser = null;
        screen = Start.launch(started);
        // With no current user the uid field keeps empty text.
        assertEquals("", ((TextView) screen.findViewById(R.id.userID)).getText().toString());
    }

    @Test
    public void homeShowsAndFollowsCoins() throws Exception {
        String uid = account("max@example.com", "secret1");
        put("User/" + uid, user(uid, "Max", 300, false));
        MainActivity activity = open(null);
        TextView coins = activity.findViewById(R.id.totalCoins);
        // The coin row must be visible and show the seeded 300.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coinRelativeLayout).getVisibility());
        assertEquals("300", coins.getText().toString());
        // Writing 450 updates the text without reopening, so the screen follows the coins node
        // live rather than reading it once.
        put("User/" + uid + "/coins", 450);
        assertEquals("450", coins.getText().toString());
    }

    @Test
    public void updateDialogsShowForOtherVersionAndCloseForSame() throws Exception {
        // The same map seeds both update kinds; later puts change only the stored v, so
        // NormalUpdate below still gets v 3.0.
        Map<String, Object> must = new HashMap<>();
        must.put("v", "3.0");
        must.put("url", "https://example.com/app");
        must.put("about", "Bug fixes");
        put("Updates/MustUpdate", must);
        // Built straight with buildActivity and setup rather than through open and Start.launch.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = main.get();
        Dialog dialog = shown(R.id.version);
        assertEquals("3.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("Bug fixes", ((TextView) dialog.findViewById(R.id.about_update)).getText().toString());
        // Back press must not close the forced update dialog; only changing v to 2.8 removes it.
        dialog.onBackPressed();
        assertTrue("forced update cannot be closed", dialog.isShowing());
        put("Updates/MustUpdate/v", "2.8");
        assertFalse(dialog.isShowing());

        put("Updates/NormalUpdate", must);
        dialog = shown(R.id.version);
        // The normal dialog closes on back press, yet a later v change to 3.1 shows it again and
        // 2.8 removes it without finishing the activity.
        dialog.onBackPressed();
        assertFalse("normal update can be closed", dialog.isShowing());
        put("Updates/NormalUpdate/v", "3.1");
        assertTrue(shown(R.id.version).isShowing());
        put("Updates/NormalUpdate/v", "2.8");
        assertNull(shown(R.id.version));
        assertFalse(activity.isFinishing());

        // Once the main screen is closed, a new version shows no dialog
        main.pause().stop().destroy();
        put("Updates/MustUpdate/v", "3.2");
        assertNull(shown(R.id.version));
    }

    @Test
    public void disabledUserGetsDialogOnGamesTab() throws Exception {
        String uid = account("ned@example.com", "secret1");
        put("User/" + uid, user(uid, "Ned", 250, true));
        MainActivity activity = open(null);
        // Tab 1 is where the disabled flag is acted on: a dialog with an ok button appears.
        Start.tab(activity, 1);
        Dialog dialog = shown(R.id.ok);
        assertNotNull(dialog);
        // Back press cannot dismiss it; ok finishes the activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());

        // Clearing the flag live closes the dialog, so the screen keeps listening to the user
        // record.
        put("User/" + uid + "/disabled", false);
        assertFalse(dialog.isShowing());
    }
}
