/*
 * Robolectric tests of the earn hub's reward screens for a signed-in referred user with 100 coins.
 * A test opens the hub's Earn tab, taps a tile, builds the screen that tap started and clicks its
 * collect control, then checks the text shown, the coins paid to the user and referrer, and the
 * repeating reminder alarm. The helpers chain: hub gives the tab, open turns a click into a
 * running screen after one second, collectTwice collects, closes and reopens to show a second
 * collect pays nothing, and close tears a screen down. Time moves by running the main looper
 * forward or advancing the system clock.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.galmenia.smartearn.Earnings.DailyReward;
import com.galmenia.smartearn.Earnings.EveryDayGift;
import com.galmenia.smartearn.Earnings.NotificationFallback;
import com.galmenia.smartearn.Earnings.OpenReward;
import com.galmenia.smartearn.Earnings.WatchVideo;
import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.Receivers.DailyRewardReceiver;
import com.galmenia.smartearn.Receivers.EverydayGiftReceiver;
import com.galmenia.smartearn.Receivers.NotificationReceiver;
import com.galmenia.smartearn.Receivers.OpenRewardReceiver;
import com.galmenia.smartearn.Receivers.WatchVideoReceiver;
import com.mjs.smartearn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.assertPaid;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.referredUser;
import static com.galmenia.smartearn.Db.user;

/** The earning screens of the earn hub, their reminders and the come-back reward, as a signed-in referred user runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.galmenia.smartearn") // its screens then read the device's clock, which the tests move on
public class EarningTest {

    /**
     * The signed-in user's uid, written fresh before each test.
     */
    private String uid;

    /**
     * Giving every source an empty media info lets the screens build their sound players;
     * referredUser then writes the 100-coin record that each assertPaid counts from.
     */
    @Before
    public void signInReferredUserWith100Coins() {
        // The device plays the coin sound R.raw.cc
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        uid = referredUser("Earner", "earner@example.com");
    }

    @Test
    public void dailyRewardPays15Every3HoursWithReminderAlarm() throws Exception {
        // shown holds the won text and the countdown read just after the first collect; the second
        // collect happens on a reopened screen.
        String[] shown = collectTwice(hub(), R.id.dailyRewardTile);
        assertEquals("You have Won 15 coins.", shown[0]);
        assertEquals("03 : 00 : 00", shown[1]);
        // A single 15 and 2 shows the second collect inside the 3 hours paid nothing.
        assertPaid(uid, 15, 2);
        // The reminder must repeat every 10800000 ms and first fire about that long from now.
        assertAlarm(DailyRewardReceiver.class, 3 * 3600000L);
    }

    @Test
    public void aUserAndReferrerWithoutCoinsOrEarningsYetArePaidFromZero() throws Exception {
        // Each round deletes both users' coin and lifetime fields, so the screen must count a
        // missing value as zero: daily reward then leaves 15 and 2, free coin 5 and 1, open reward
        // 10 and 1, watch video 20 and 2.
        Activity hub = hub();
        int[] tiles = {R.id.dailyRewardTile, R.id.earnFreeCoinTile, R.id.openRewardTile, R.id.watchVideoTile};
        int[] coins = {15, 5, 10, 20};
        int[] shares = {2, 1, 1, 2};
        for (int i = 0; i < tiles.length; i++) {
            for (String id : new String[]{uid, Db.REFERRER}) {
                // Writing null removes the field, so neither count exists when the collect runs.
                Db.put("User/" + id + "/coins", null);
                Db.put("User/" + id + "/lifeTimeEarning", null);
            }
            ActivityController<Activity> screen = open(hub, tiles[i]);
            screen.get().findViewById(R.id.collectRelativeLayout).performClick();
            idle();
            assertEquals(coins[i], user(uid).coins);
            assertEquals(coins[i], user(uid).lifeTimeEarning);
            assertEquals(shares[i], user(Db.REFERRER).coins);
            assertEquals(shares[i], user(Db.REFERRER).lifeTimeEarning);
            // Closing each screen before the next tile keeps one reward screen open at a time.
            close(screen);
        }
    }

    @Test
    public void everyDayGiftPaysItsRandomAmountEvery24HoursWithReminderAlarm() throws Exception {
        String[] shown = collectTwice(hub(), R.id.everyDayGiftTile);
        // Keeps only the digits of the won text, so "You have Won 23 coins." gives 23.
        int won = Integer.parseInt(shown[0].replaceAll("\\D", ""));
        // The gift's amount lies from 10 to 29; the referrer receives its integer tenth, so 23
        // pays 2.
        assertTrue(shown[0], won >= 10 && won <= 29);
        assertEquals("24 : 00 : 00", shown[1]);
        assertPaid(uid, won, won / 10);
        assertAlarm(EverydayGiftReceiver.class, 24 * 3600000L);
    }

    @Test
    public void freeCoinPays5Every15Minutes() throws Exception {
        String[] shown = collectTwice(hub(), R.id.earnFreeCoinTile);
        assertEquals("You have Won 5 coins.", shown[0]);
        assertEquals("00 : 15 : 00", shown[1]);
        assertPaid(uid, 5, 1);
    }

    @Test
    public void aCountdownThatEndsOnTheOpenScreenLetsItCollectAgain() throws Exception {
        Activity hub = hub();
        // The free coin screen (15 minutes) and the first free cash screen (30 minutes)
        Activity[] lists = {hub, open(hub, R.id.freeCashTile).get()};
        int[] tiles = {R.id.earnFreeCoinTile, R.id.c1};
        int[] minutes = {15, 30};
        for (int i = 0; i < tiles.length; i++) {
            ActivityController<Activity> screen = open(lists[i], tiles[i]);
            View collect = screen.get().findViewById(R.id.collectRelativeLayout);
            collect.performClick();
            idle();
            // Left and come back to while it runs, the screen goes on counting from where it was
            screen.pause().stop().restart().resume();
            // Running the looper through the whole wait, 15 or 30 minutes, lets the countdown end
            // while the screen is open, after which the label reads Collect again.
            idleFor(minutes[i] * 60 * 1000L);
            assertEquals("Collect", text(screen.get(), R.id.collectText));
            collect.performClick();
            idle();
            assertEquals("Collected", text(screen.get(), R.id.collectText));
            // Each tile is paid twice here: free coin pays 5 with share 1 each time, giving 10 and
            // 2, then the free cash row adds 10 and 2, giving 20 and 4.
            assertPaid(uid, 10 * (i + 1), 2 * (i + 1));
            close(screen);
        }
    }

    @Test
    public void watchVideoPays20Every24HoursWithReminderAlarm() throws Exception {
        String[] shown = collectTwice(hub(), R.id.watchVideoTile);
        assertEquals("You have Won 20 coins.", shown[0]);
        assertEquals("24 : 00 : 00", shown[1]);
        // 20 coins and share 2 once, so the reopened screen inside the 24 hours paid nothing.
        assertPaid(uid, 20, 2);
        assertAlarm(WatchVideoReceiver.class, 24 * 3600000L);
    }

    @Test
    public void openRewardPays10HourlyWithReminderAlarm() throws Exception {
        String[] shown = collectTwice(hub(), R.id.openRewardTile);
        assertEquals("You have Won 10 coins.", shown[0]);
        assertEquals("01 : 00 : 00", shown[1]);
        // 10 coins with share 1 once; the second collect inside the hour paid nothing.
        assertPaid(uid, 10, 1);
        assertAlarm(OpenRewardReceiver.class, 3600000L);
    }

    @Test
    public void spinPaysItsSectorsPrizeEvery12Hours() throws Exception {
        Activity hub = hub();
        ActivityController<Activity> screen = open(hub, R.id.spinWheelTile);
        View wheel = screen.get().findViewById(R.id.spinWheel);
        screen.get().findViewById(R.id.spin).performClick();
        // The wheel animation and its payout finish within these 4 seconds of looper time; the
        // toast holds only the number won.
        idleFor(4000);
        int prize = Integer.parseInt(ShadowToast.getTextOfLatestToast());
        assertPaid(uid, prize, prize / 10);
        assertEquals("Wait", text(screen.get(), R.id.spinText));
        // The countdown is 12 hours less the few seconds already run, so the pattern accepts
        // values from 11 : 50 : 00 to 12 : 09 : 59 rather than an exact second.
        assertTrue(text(screen.get(), R.id.time).matches("1[12] : [05]\\d : \\d\\d"));
        // The wheel stopped at 720 degrees plus a random angle; its 45 degree sector, counted from 0, gives the prize
        Transformation stop = new Transformation();
        // Sampling at a time far past the animation's end gives the final transform, since the
        // rotation stops at its last angle.
        wheel.getAnimation().getTransformation(Long.MAX_VALUE / 2, stop);
        float[] m = new float[9];
        stop.getMatrix().getValues(m);
        // The rotation's sine and cosine sit in the skew-y and scale-x cells, so atan2 recovers
        // the angle, folded into 0 to 359; e.g. sine 0.5 and cosine 0.866 give 30 degrees.
        long angle = (Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))) + 360) % 360;
        // The angle divided by 45 picks one of eight sectors, so 30 degrees gives sector 0 and a
        // prize of 20; the 720 full turns drop out in the modulo.
        assertEquals(new int[]{20, 5, 15, 30, 18, 12, 25, 10}[(int) angle / 45], prize);
        close(screen);

        // A second spin inside the 12 hours shows Wait and leaves both totals where the first spin
        // put them.
        ActivityController<Activity> again = open(hub, R.id.spinWheelTile);
        again.get().findViewById(R.id.spin).performClick();
        idleFor(4000);
        assertPaid(uid, prize, prize / 10);
        assertEquals("Wait", text(again.get(), R.id.spinText));
    }

    @Test
    public void freeCashFiveScreensPay5Each30Minutes() throws Exception {
        Activity freeCash = open(hub(), R.id.freeCashTile).get();
        int[] rows = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5};
        for (int i = 0; i < rows.length; i++) {
            String[] shown = collectTwice(freeCash, rows[i]);
            assertEquals("You have Won 5 coins.", shown[0]);
            assertEquals("00 : 30 : 00", shown[1]);
            // Each row pays 5 with share 1 and its second collect pays nothing, so after row i the
            // totals are 5(i+1) and i+1.
            assertPaid(uid, 5 * (i + 1), i + 1);
        }
    }

    @Test
    public void surpriseGiftsNineTilesPayTheirRandomAmountEvery90Minutes() throws Exception {
        Activity list = open(hub(), R.id.supriseGiftTile).get();
        int[] tiles = {R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4, R.id.gift5, R.id.gift6, R.id.gift7, R.id.gift8, R.id.gift9};
        int paid = 0;
        int share = 0;
        for (int tile : tiles) {
            String[] shown = collectTwice(list, tile);
            int won = Integer.parseInt(shown[0].replaceAll("\\D", ""));
            // Each tile's amount lies from 10 to 90; the running totals add the amount and its
            // integer tenth tile by tile.
            assertTrue(shown[0], won >= 10 && won <= 90);
            assertEquals("01 : 30 : 00", shown[1]);
            paid += won;
            share += won / 10;
            assertPaid(uid, paid, share);
        }
    }

    @Test
    public void daysScreensPayTheHubsWinningCoinsOnceAndHoldBackUntilCollected() throws Exception {
        Activity hub = hub();
        int[] tiles = {R.id.day1Tile, R.id.day2Tile, R.id.day3Tile, R.id.day4Tile, R.id.day5Tile, R.id.day6Tile, R.id.day7Tile};
        // Day n's screen offers the n-th amount, 5 up to 50 on day 7.
        int[] coins = {5, 10, 15, 20, 25, 30, 50};
        int paid = 0;
        int share = 0;
        for (int i = 0; i < tiles.length; i++) {
            ActivityController<Activity> screen = open(hub, tiles[i]);
            Activity day = screen.get();
            assertEquals("Day " + (i + 1), text(day, R.id.days_earning));
            assertEquals("You have won " + coins[i] + " coins", text(day, R.id.winCoinsText));
            // Back before collecting must show the toast asking for the reward first.
            day.findViewById(R.id.back).performClick();
            assertEquals("Collect Your Reward First.", ShadowToast.getTextOfLatestToast());
            day.findViewById(R.id.collectButton).performClick();
            idle();
            // Once collected the button is gone, and the totals grow by the day's coins and their
            // integer tenth, e.g. day 7 adds 50 and 5.
            assertEquals(View.GONE, day.findViewById(R.id.collectButton).getVisibility());
            paid += coins[i];
            share += coins[i] / 10;
            assertPaid(uid, paid, share);
            // Re-created, as on turning the device, the screen stays collected
            screen.recreate();
            // One second of looper time is run, as open does before a click works, then a click on
            // the re-created screen must leave the totals unchanged.
            idleFor(1000);
            screen.get().findViewById(R.id.collectButton).performClick();
            idle();
            assertPaid(uid, paid, share);
            close(screen);
        }
    }

    @Test
    public void offlineShowsNoInternetDialogAndCollectPaysNothing() throws Exception {
        Activity hub = hub();
        ActivityController<Activity> screen = open(hub, R.id.dailyRewardTile);
        // Removing the active network after the screen opened means the collect click itself meets
        // no connection.
        shadowOf(hub.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.get().findViewById(R.id.collectRelativeLayout).performClick();
        idle();
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        // The collect paid nothing while offline.
        assertPaid(uid, 0, 0);
        noInternet.findViewById(R.id.ok).performClick();
        // OK on the dialog finishes the reward screen.
        assertTrue(screen.get().isFinishing());

        // A screen opened offline shows it at once, and its spin pays nothing
        ActivityController<Activity> spin = open(hub, R.id.spinWheelTile);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        spin.get().findViewById(R.id.spin).performClick();
        idleFor(4000);
        assertPaid(uid, 0, 0);
        // The spin label never reaches Wait, so no countdown began.
        assertFalse("Wait".equals(text(spin.get(), R.id.spinText)));
    }

    @Test
    public void remindersPostNotificationsThatOpenTheirScreens() {
        Application application = RuntimeEnvironment.getApplication();
        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        // Each pair is a receiver and the screen its notification must open.
        Class<?>[][] receiverScreen = {{DailyRewardReceiver.class, DailyReward.class},
                {EverydayGiftReceiver.class, EveryDayGift.class}, {OpenRewardReceiver.class, OpenReward.class},
                {WatchVideoReceiver.class, WatchVideo.class}};
        for (Class<?>[] pair : receiverScreen) {
            // The list is copied before the broadcast so tapNewest can subtract it.
            List<Notification> before = new ArrayList<>(shadowOf(notifications).getAllNotifications());
            // The explicit broadcast reaches the receiver directly, with no alarm involved.
            application.sendBroadcast(new Intent(application, pair[0]));
            idle();
            Notification posted = tapNewest(before, notifications);
            assertEquals("Collect Your Coins.", shadowOf(posted).getContentTitle().toString());
            assertEquals("You have Pending Rewards! Collect Now.", shadowOf(posted).getContentText().toString());
            assertEquals(pair[1].getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void quizReminderFromAppStartOpensComeBackRewardPaidByTimeAway() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The daily reminder alarm exists before any screen opens here; it is fetched, checked for
        // a 24 hour interval and fired by hand.
        ShadowAlarmManager.ScheduledAlarm daily = assertAlarm(NotificationReceiver.class, 24 * 3600000L);
        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        List<Notification> before = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        shadowOf(application.getSystemService(AlarmManager.class)).fireAlarm(daily);
        idle();
        tapNewest(before, notifications);
        Intent tap = shadowOf(application).getNextStartedActivity();
        assertEquals(NotificationFallback.class.getName(), tap.getComponent().getClassName());

        // The tapped intent builds the come-back screen, which at once starts a view of the quiz
        // page and pays nothing on its first open.
        ActivityController<NotificationFallback> quiz = Robolectric.buildActivity(NotificationFallback.class, tap).setup();
        idle();
        Intent quizPage = shadowOf(quiz.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, quizPage.getAction());
        assertEquals("https://PUBLISHER_ID.win.qureka.com", quizPage.getDataString());
        assertPaid(uid, 0, 0);
        // Away 2, 4 and 6 minutes pays 10, 20 and 50 coins, a tenth to the referrer
        long[] awaySeconds = {120, 240, 360};
        int[] coins = {10, 20, 50};
        int paid = 0;
        for (int i = 0; i < coins.length; i++) {
            quiz.pause().stop();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(awaySeconds[i]));
            quiz.restart().resume();
            idle();
            paid += coins[i];
            assertPaid(uid, paid, paid / 10);
        }
        // Back within 90 seconds pays nothing; back goes home
        quiz.pause().stop();
        // Thirty seconds away is under the 90 seconds, so the totals stay 80 and 8.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        quiz.restart().resume();
        idle();
        assertPaid(uid, paid, paid / 10);
        quiz.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(quiz.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.get().isFinishing());
        // Opened again much later, the time since going back pays nothing
        quiz.pause().stop().destroy();
        // Thirty minutes pass between destroying the screen and building a new one from the same
        // intent; the new screen must pay nothing, leaving 80 and 8.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        Robolectric.buildActivity(NotificationFallback.class, tap).setup();
        idle();
        assertPaid(uid, paid, paid / 10);
    }

    /** The one notification posted since before; taps it. */
    private static Notification tapNewest(List<Notification> before, NotificationManager notifications) {
        // Subtracting the earlier list leaves only notifications posted since, and exactly one is
        // required.
        List<Notification> now = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        now.removeAll(before);
        assertEquals(1, now.size());
        try {
            // Sending the content intent records the activity start that the caller then reads
            // from the application.
            now.get(0).contentIntent.send();
        } catch (Exception e) {
            // A failed send becomes a test failure rather than a checked exception the tests would
            // have to declare.
            throw new AssertionError(e);
        }
        return now.get(0);
    }

    private static void idleFor(long millis) {
        // Runs the main looper forward by the given time, executing timers and delayed posts that
        // fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds the alarm whose pending intent targets the receiver class, checks that it repeats at
     * the interval and first fires that long from now within 5 seconds, and returns it so a caller
     * can fire it; no match fails the test.
     */
    private static ShadowAlarmManager.ScheduledAlarm assertAlarm(Class<?> receiver, long interval) {
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                assertEquals(interval, alarm.interval);
                assertEquals(ShadowSystem.currentTimeMillis() + interval, alarm.triggerAtTime, 5000);
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    /** Starts the app, signed in, and opens the Earn tab. */
    private static Activity hub() throws Exception {
        // Index 2 selects the Earn tab.
        return Start.tab(Start.launchApp(), 2);
    }

    /** Taps the view, opens the screen it starts and waits the second after which its collect button works. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from, int viewId) throws Exception {
        // The click only records the started intent; the screen is then built by hand from that
        // intent.
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // The class named in the intent's component is loaded and set up with that same intent, so
        // the screen sees its extras.
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        idleFor(1000);
        return screen;
    }

    private static void close(ActivityController<Activity> screen) {
        // Full teardown, then idle, so database writes and callbacks queued during it finish
        // before the next step.
        screen.pause().stop().destroy();
        idle();
    }

    /**
     * Opens the tile's screen, collects, leaves, opens it again and collects again; returns what the first screen
     * showed: the amount won and the countdown just after collecting.
     */
    private static String[] collectTwice(Activity hub, int tileId) throws Exception {
        ActivityController<Activity> first = open(hub, tileId);
        first.get().findViewById(R.id.collectRelativeLayout).performClick();
        idle();
        assertEquals("Collected", text(first.get(), R.id.collectText));
        // Read from the first screen right after collecting: hc holds the won text, timer the
        // countdown.
        String[] shown = {text(first.get(), R.id.hc), text(first.get(), R.id.timer)};
        close(first);
        // The reopened screen must also show Collected; the callers' assertPaid totals prove this
        // second click paid nothing.
        ActivityController<Activity> again = open(hub, tileId);
        again.get().findViewById(R.id.collectRelativeLayout).performClick();
        idle();
        assertEquals("Collected", text(again.get(), R.id.collectText));
        close(again);
        return shown;
    }
}
