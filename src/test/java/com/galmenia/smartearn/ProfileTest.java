/*
 * Drives MainActivity's Profile tab under Robolectric against the records that Db's put and read
 * reach. Each test seeds records with put, opens the tab through profile(), taps a row with tap()
 * and turns the recorded intent into a running screen with Start.launch, because Robolectric only
 * records started activities. It checks that the rows start the right screens or share intents,
 * that the night-mode switch recreates the screen and survives a fresh application onCreate, and
 * that signed-in users get the invite and friends-commission screens with shortened links. Every
 * action is followed by idle before anything is asserted.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;


import com.galmenia.smartearn.Activities.PrivacyPolicy;
import com.galmenia.smartearn.Earnings.DailyReward;
import com.galmenia.smartearn.Fragments.ReferEarnActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.put;
import static com.galmenia.smartearn.Db.read;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

/** The Profile tab: its rows, night mode, inviting friends and the friends' commission. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs after every test because the night-mode tests change the process-wide AppCompat
     * default, and a later test would otherwise start in night mode.
     */
    @After
    public void defaultNightMode() {
        AppCompatDelegate.defaultNightMode = -100;
    }

    /**
     * Builds a User record whose coins and lifeTimeEarning are both lifeTime, and whose referred
     * flag is true exactly when referredBy is non-null, so a friend of the signed-in user is made
     * by passing that user's uid.
     */
    private static Map<String, Object> user(String uid, String name, int lifeTime, String referredBy) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("coins", lifeTime);
        user.put("lifeTimeEarning", lifeTime);
        user.put("referred", referredBy != null);
        user.put("referredBy", referredBy);
        return user;
    }

    /** Makes an account (which signs it in) with its User record and returns its uid. */
    private static String signedIn() {
        // Creating the account also signs it in, so currentUser is set on the next line.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@mail.example", "secret1");
        String uid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        // The screens read the signed-in user's record from this path, so it must exist before
        // profile() opens MainActivity.
        put("User/" + uid, user(uid, "Me", 40, null));
        return uid;
    }

    /** MainActivity with the Profile tab open. */
    private static ActivityController<MainActivity> profile() {
        // setup() runs create, start and resume, and idle then lets the tab content load before
        // the Profile tab is tapped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return profileTab(controller);
    }

    /** Opens the Profile tab of the controller's (possibly re-created) MainActivity. */
    private static ActivityController<MainActivity> profileTab(ActivityController<MainActivity> controller) {
        // Index 4 of the bottom navigation is the Profile tab in every test here.
        Start.tab(controller.get(), 4);
        return controller;
    }

    /**
     * Returns the next intent the tap started, or null if it started none; each call consumes that
     * intent, so two taps need two calls.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The short link the dynamic-link service gives for this long link. */
    private static String shortLink(String longLink) {
        Bundle parameters = new Bundle();
        parameters.putParcelable("dynamicLink", Uri.parse(longLink));
        // Goes through the same shortening path the app uses, so the expected text matches what
        // the screen shows without hard-coding a short link.
        return new FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl(parameters).shorten().getShortLink().toString();
    }

    /**
     * Walks the view tree depth first, adding a TextView's text before its children's, so row
     * texts come out in on-screen order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void profileRowsOpenHelpAppInfoPrivacyPolicyContactAndShare() throws Exception {
        // Stored before the activity starts so PrivacyPolicy finds the page address when it opens.
        put("Url/PrivacyPolicy/page", (Object) "https://policy.example/privacy");
        MainActivity activity = profile().get();
        // No account is signed in here, and in that state this layout is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginRelativeLAyout).getVisibility());

        assertEquals(Help.class.getName(), tap(activity, R.id.helpLayout).getComponent().getClassName());
        assertEquals(AppInfo.class.getName(), tap(activity, R.id.appInfoLayout).getComponent().getClassName());
        // tap() only yields the intent, so Start.launch creates the PrivacyPolicy screen to check
        // its title and the page its web view loaded.
        Activity policy = Start.launch(tap(activity, R.id.ppLayout));
        assertTrue(policy instanceof PrivacyPolicy);
        assertEquals("Privacy Policy", text(policy, R.id.titles));
        assertEquals("https://policy.example/privacy", shadowOf(((PrivacyPolicy) policy).webView).getLastLoadedUrl());

        // Contact starts a chooser; the mail intent itself is the chooser's EXTRA_INTENT.
        Intent mail = tap(activity, R.id.contactLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("helpdesk@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: "));
        // Signed out, the share row shares the store page; once someone is signed in, the same row
        // opens ReferEarnActivity instead.
        Intent share = tap(activity, R.id.shareLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.mjs.smartearn", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nightModeSwitchTurnsNightOnAndOffAndOutlastsARestart() throws Exception {
        ActivityController<MainActivity> controller = profile();
        Switch mode = controller.get().findViewById(R.id.switchMode);
        assertFalse(mode.isChecked());
        // The click recreates MainActivity, so the controller is read again after idle to check
        // the new instance's configuration.
        mode.performClick();
        idle();
        MainActivity recreated = controller.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Clearing the flag first means the next assertion can pass only if onCreate restores the
        // switch's choice itself.
        application.nightModeEnabled = false;
        application.onCreate();
        // Resetting the AppCompat default as well leaves onCreate as the only thing that can turn
        // night mode back on for the restarted activity.
        AppCompatDelegate.defaultNightMode = -100;
        ActivityController<MainActivity> restarted = profile();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        Switch again = restarted.get().findViewById(R.id.switchMode);
        assertTrue(again.isChecked());
        again.performClick();
        idle();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, restarted.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Running onCreate again after switching off proves the off state is kept too, not only
        // the on state.
        application.onCreate();
        assertFalse(application.nightModeEnabled);
    }

    /** True when the colour is dark (its brightest channel under half). */
    private static boolean dark(int color) {
        // Takes the brightest of the three channels: a colour of red 30, green 60, blue 200 has a
        // maximum of 200, which is not under 128, so it is not dark.
        return Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))) < 128;
    }

    /**
     * Native graphics mode is needed so Start.draw paints real pixels that getPixel can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightModeDrawsProfileAndDailyRewardDarkWithLightText() throws Exception {
        signedIn();
        ActivityController<MainActivity> controller = profile();
        controller.get().findViewById(R.id.switchMode).performClick();
        idle();
        // Tapping the Profile tab again after the recreation brings its rows back on the new
        // activity.
        MainActivity night = profileTab(controller).get();
        assertTrue(dark(Start.draw(night).getPixel(1075, 900))); // the window background beside the rows
        assertFalse(dark(((TextView) night.findViewById(R.id.allTime)).getCurrentTextColor()));
        // DailyReward is started straight from an intent while night mode is still on, to check
        // that it takes the dark theme too.
        Activity reward = Start.launch(new Intent(night, DailyReward.class));
        assertTrue(dark(Start.draw(reward).getPixel(1075, 900)));
        assertFalse(dark(((TextView) reward.findViewById(R.id.hc)).getCurrentTextColor()));

        // Turning the switch off recreates the activity again, so the background turns light and
        // the row text turns dark.
        night.findViewById(R.id.switchMode).performClick();
        idle();
        MainActivity day = profileTab(controller).get();
        assertFalse(dark(Start.draw(day).getPixel(1075, 900)));
        assertTrue(dark(((TextView) day.findViewById(R.id.allTime)).getCurrentTextColor()));
    }

    @Test
    public void inviteFriendsShowsAndSharesTheShortLinkOfTheUsersInvite() throws Exception {
        String uid = signedIn();
        MainActivity activity = profile().get();
        assertEquals("Invite Friends", text(activity, R.id.shareText));
        // Once an account is signed in, this row opens ReferEarnActivity instead of sharing the
        // store page.
        Intent refer = tap(activity, R.id.shareLayout);
        assertEquals(ReferEarnActivity.class.getName(), refer.getComponent().getClassName());

        // The long link ends with the signed-in uid after the store address, so each user gets a
        // different short link.
        String link = shortLink("https://example.page.link/?link=http://play.google.com/store/apps/details?id=com.mjs.smartearn?"
                + uid + "&apn=com.mjs.smartearn&st=Smart Earn&sd=Reward Coins 250&si=");
        Activity screen = Start.launch(refer);
        assertEquals(link, text(screen, R.id.referLink));
        Intent share = tap(screen, R.id.shareReferLink).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void friendsCommissionListsReferredFriendsWritesTheirTenthAndSharesTheShortLink() throws Exception {
        String uid = signedIn();
        // Two friends name the signed-in uid as referredBy; the third has no referrer and no
        // Commissions entry, so it must not be listed.
        put("User/f1", user("f1", "Asha", 120, uid));
        put("User/f2", user("f2", "Ravi", 55, uid));
        put("User/f3", user("f3", "Noor", 900, null));
        Map<String, Object> f1 = new HashMap<>();
        f1.put("uid", "f1");
        // The commission screen lists the friends under Commissions/<uid>/Friends and looks up
        // each one's User record by its uid field.
        put("Commissions/" + uid + "/Friends/f1", f1);
        Map<String, Object> f2 = new HashMap<>();
        f2.put("uid", "f2");
        put("Commissions/" + uid + "/Friends/f2", f2);

        Intent open = tap(profile().get(), R.id.referLayout);
        assertEquals(FriendsCommission.class.getName(), open.getComponent().getClassName());
        Activity screen = Start.launch(open);
        assertEquals("2 Friends Joined", text(screen, R.id.totalFriendsJoined));
        List<String> rows = new ArrayList<>();
        texts(screen.findViewById(R.id.friends_recyclerView), rows);
        // Each friend earns a tenth of lifeTimeEarning, rounded down: 120 gives 12 and 55 gives 5;
        // the message shows the rows when this fails.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Asha", "12", "Ravi", "5")));
        assertFalse(rows.contains("Noor"));
        // The screen writes the sum of the tenths, 12 + 5 = 17, to ReferralEarnings and shows the
        // same total.
        assertEquals(17L, ((Number) read("ReferralEarnings/" + uid + "/earning")).longValue());
        assertEquals("17", text(screen, R.id.totalCoins));

        Intent share = tap(screen, R.id.create_link).getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected link is built from a different long link than the invite screen's, so the
        // two screens share different short links.
        assertEquals(shortLink("https://coinrewards.page.link/?link=http://play.google.com/store/apps/details?id=com.example.coinrewards?"
                + uid + "&apn=com.mjs.smartearn&st=Coin Rewards&sd=Reward Coins 250&si="), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
