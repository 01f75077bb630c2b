/*
 * Robolectric tests of the games tab and the hub's game catalogue for a signed-in referred user
 * with 100 coins. Each test launches MainActivity from the package's launch intent, switches tabs
 * by clicking bottom navigation items, and turns each recorded activity start into a real screen
 * through open before checking web view addresses, dialogs and database payouts. Game addresses
 * and the update record are written before the app reads them, and the catalogue is served by a
 * local HTTP server whose address goes through a system property that is always cleared
 * afterwards. Time away is made by advancing the system clock between stop and restart.
 */
package com.galmenia.smartearn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.assertPaid;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.referredUser;
import static com.galmenia.smartearn.Db.user;

/** The games tab (Gamezop, the 52 web games, the game update) and the earn hub's game catalogue, as a referred user runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.auth") // the games tab reads the emulated clock
public class GamesTest {

    /**
     * The signed-in user's uid, written fresh before each test.
     */
    private String uid;

    @Before
    public void signInReferredUserWith100Coins() {
        // The device plays the coin sound R.raw.cc
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // referredUser writes the 100-coin record that each assertPaid counts from.
        uid = referredUser("Player", "player@example.com");
    }

    @Test
    public void gamezopPlayOpensCustomTabAndPays100OnceWhenBackAfterAMinute() throws Exception {
        // A service answering the Custom Tabs action is registered, so the play button finds a
        // Custom Tabs browser and addresses its intent to that browser's package.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.TabsService");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(browser);
        packages.addIntentFilterForService(browser, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        ActivityController<MainActivity> main = gamesTab();
        main.get().findViewById(R.id.play).performClick();
        Intent tab = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", tab.getDataString());
        assertEquals("com.example.browser", tab.getPackage());

        // 30 seconds away pays nothing, 60 seconds pays 100 with 10 to the referrer, and a later
        // 120 seconds pays no more, so the reward is paid once.
        leaveAndComeBack(main, 30);
        assertPaid(uid, 0, 0);
        leaveAndComeBack(main, 60);
        assertPaid(uid, 100, 10);
        leaveAndComeBack(main, 120);
        assertPaid(uid, 100, 10);
    }

    @Test
    public void eachOfThe52TilesOpensItsGameTitledByItsTileAtItsStoredAddress() throws Exception {
        // Each entry holds the view id name, the game class name and the title, split by colons;
        // entries are split by vertical bars.
        String[] tiles = ("jumpyjumpy:JumpyJumpy:Jumpy Jumpy|crazyball3d:CrazyBall3D:Crazy Ball 3D|waterslide:WaterSlide:Water Slide|"
                + "cricketfrvr:CricketFRVR:Cricket FRVR|basketBallFrVr:BasketballFRVR:BasketBall FRVR|crushStack:CrushStack:Crush Stack|"
                + "ludoWorld:LudoWorld:Ludo World|chopchop:ChopChop:Chop Chop|uno:UNO:UNO|BallPool:BallPool:8 Ball Pool|"
                + "candymatch:CandyMatch:Candy Match|archery3d:Archery3D:Archery 3D|bouncebounce:BounceBounce:Bounce Bounce|"
                + "bubbleShooter:BubbleShooter:Bubble Shooter|flipBottle:FlipBottle:Flip Bottle|stackhit3d:StackHit3D:Stack Hit 3D|"
                + "ludoclub:LudoClub:Ludo Club|runrace:RunRace:Run Race|ludoKing:LudoKing:Ludo King|pianomusic:PianoMusic:Piano Music|"
                + "chess:Chess:Chess|bowmania:BowMania:Bow Mania|worldblitz:WorldBlitz:World Blitz|pinball:Pinball:Pinball|"
                + "killerAssassin:KillerAssassin:Killer Assassin|funrace:FunRace:Fun Race|hexfrvr:HexFRVR:Hex FRVR|"
                + "monsterbash:MonsterBash:Monster Bash|makejuice:MakeJuice:Make Juice|ninjahits:NinjaHits:Ninja Hits|quiz:Quiz:Quiz|"
                + "spinbottle:SpinBottle:Spin Bottle|cubeShift:CubeShift:Cube Shift|chessclub:ChessClub:Chess Club|"
                + "ballhope:BallHope:Ball Hope|grumpyGorilla:GrumpyGorilla:Grumpy Gorilla|towerRush:TowerRush:Tower Rush|"
                + "escapeRun:EscapeRun:Escape Run|penguinSkip:PenguinSkip:Penguin Skip|superBowling:SuperBowling:Super Bowling|"
                + "dunkBrush:DunkBrush:Dunk Brush|zombiesJump:ZombiesJump:Zombies Jump|sharkDash:SharkDash:Shark Dash|"
                + "fallingThrough:FallingThrough:Falling Through|bombBall:BombBall:Bomb Ball|ShadowRun:ShadowRunner:Shadow Run|"
                + "pillarHopper:PillarHopper:Pillar Hopper|flySafe:FlySafe:Fly Safe|motoxm:MotoXM:Moto X3M|colorRush:ColorRush:Color Rush|"
                + "highwayriderextreme:HighwayRider:Highway Rider Extreme|dart:Dart:Dart").split("\\|");
        assertEquals(52, tiles.length);
        for (String tile : tiles) {
            String game = tile.split(":")[1];
            // Every game's address is stored under Games, keyed by class name, before the tab
            // opens, so each screen can load its own.
            FirebaseDatabase.getInstance().getReference("Games").child(game).child("url").setValue((Object) ("https://games.example/" + game));
        }
        Activity main = gamesTab().get();
        for (String tile : tiles) {
            String[] parts = tile.split(":");
            // The view id is found by reflection on R.id from the first field, e.g. crazyball3d.
            main.findViewById(R.id.class.getField(parts[0]).getInt(null)).performClick();
            ActivityController<Activity> game = open(main);
            // The screen's class is the second field within the Games package, its title the third
            // field, and its loaded address the stored one.
            assertEquals("com.galmenia.smartearn.Games." + parts[1], game.get().getClass().getName());
            assertEquals(parts[2], text(game.get(), R.id.titles));
            assertEquals("https://games.example/" + parts[1], shadowOf(webView(game.get())).getLastLoadedUrl());
            game.pause().stop().destroy();
        }
    }

    @Test
    public void leavingAGamePays10AndReferrer1OnlyAfterTheMinuteTimer() throws Exception {
        Activity main = gamesTab().get();
        main.findViewById(R.id.crazyball3d).performClick();
        Activity early = open(main).get();
        // Back shows the exit dialog; cancel must hide it again.
        early.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        idleFor(1200);
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        early.onBackPressed();
        // Only 58.2 seconds of looper time run before exit, under the minute, so leaving finishes
        // the screen and pays nothing.
        idleFor(57000);
        exit.findViewById(R.id.exit).performClick();
        idle();
        assertTrue(early.isFinishing());
        assertPaid(uid, 0, 0);

        main.findViewById(R.id.crazyball3d).performClick();
        Activity played = open(main).get();
        // A full minute runs before close, so the exit that follows pays 10 and 1 to the referrer.
        idleFor(60000);
        played.findViewById(R.id.close).performClick();
        idleFor(1200);
        // A quick second tap on exit pays nothing more
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        idle();
        assertTrue(played.isFinishing());
        assertPaid(uid, 10, 1);
    }

    @Test
    public void downloadPromptOfAGameAndOfTheGamezopFallbackEnqueuesOnlyOnYes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = gamesTab().get();
        main.findViewById(R.id.dart).performClick();
        // The game screen's download listener must prompt before enqueuing.
        assertDownloadPrompt(open(main).get());
        // Without a Custom Tabs browser, Gamezop opens in the app's own web view
        main.findViewById(R.id.play).performClick();
        Activity gamezop = open(main).get();
        assertEquals(GameWebview.class, gamezop.getClass());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", shadowOf(webView(gamezop)).getLastLoadedUrl());
        assertDownloadPrompt(gamezop);
    }

    @Test
    public void catalogueListsTheApiGamesAndAPlayedGamesClaimPays100AndReferrer10() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address, so base carries the
        // real port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The first game has every field the details screen passes on; the second only a name and
        // address.
        byte[] body = ("[{\"gname\":\"Tower Rush\",\"gUrl\":\"" + base + "tower\",\"gDesc\":\"Build high\",\"category\":\"Arcade\","
                + "\"wall\":\"" + base + "wall.png\",\"gPlayer\":\"120\",\"creation_date\":\"2026-01-01\"},"
                + "{\"gname\":\"Fly Safe\",\"gUrl\":\"" + base + "fly\"}]").getBytes(StandardCharsets.UTF_8);
        // A one-element flag the handler reads on each request, so the same server can answer 500
        // in the test's later part.
        boolean[] failing = {false};
        server.createContext("/games", exchange -> {
            if (failing[0]) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The catalogue's requests go to base through this property; the finally block clears it
        // and stops the server whatever the outcome.
        System.setProperty("smartearn.api.baseUrl", base);
        try {
            ActivityController<MainActivity> main = launchMain();
            Start.tab(main.get(), 2);
            main.get().findViewById(R.id.gamesTile).performClick();
            Activity catalogue = open(main.get()).get();
            ViewGroup rows = (ViewGroup) ((ViewGroup) catalogue.findViewById(R.id.recyclerView)).getChildAt(0);
            // The fetch runs off the main thread, so the loop sleeps and idles up to 500 times,
            // about 5 seconds, until rows appear.
            for (int i = 0; i < 500 && rows.getChildCount() == 0; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(2, rows.getChildCount());
            assertEquals("Tower Rush", text(rows.getChildAt(0), R.id.game_name));
            assertEquals("Fly Safe", text(rows.getChildAt(1), R.id.game_name));

            rows.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
            // peek leaves the intent queued, so the open below can still take it.
            Intent details = shadowOf(catalogue).peekNextStartedActivity();
            Map<String, String> extras = new TreeMap<>();
            // A TreeMap makes toString list the seven extras in key order, so one string compares
            // them all.
            for (String key : new String[]{"desc", "url", "name", "thumbnail", "creation", "gPlayed", "category"}) {
                extras.put(key, details.getStringExtra(key));
            }
            assertEquals("{category=Arcade, creation=2026-01-01, desc=Build high, gPlayed=120, name=Tower Rush, thumbnail=" + base
                    + "wall.png, url=" + base + "tower}", extras.toString());
            ActivityController<Activity> screen = open(catalogue);
            screen.get().findViewById(R.id.play).performClick();
            Activity game = open(screen.get()).get();
            assertEquals("Tower Rush", text(game, R.id.titles));
            assertEquals(base + "tower", shadowOf(webView(game)).getLastLoadedUrl());

            // Pausing and resuming the details screen once the game is open brings up the reward
            // dialog within a second.
            screen.pause().resume();
            idleFor(1000);
            Dialog reward = ShadowDialog.getLatestDialog();
            assertTrue(reward.isShowing());
            reward.findViewById(R.id.claim).performClick();
            idle();
            // Claiming finishes the details screen and pays 100 and 10.
            assertTrue(screen.get().isFinishing());
            assertPaid(uid, 100, 10);

            // An error answer closes the spinner and lists nothing
            failing[0] = true;
            main.get().findViewById(R.id.gamesTile).performClick();
            AtmeGames empty = (AtmeGames) open(main.get()).get();
            // The same bounded wait, this time for the spinner to close after the 500 answer.
            for (int i = 0; i < 500 && empty.progressDialog.isShowing(); i++) {
                Thread.sleep(10);
                idle();
            }
            assertFalse(empty.progressDialog.isShowing());
            assertEquals(0, ((ViewGroup) ((ViewGroup) empty.findViewById(R.id.recyclerView)).getChildAt(0)).getChildCount());
        } finally {
            System.clearProperty("smartearn.api.baseUrl");
            server.stop(0);
        }
    }

    @Test
    public void gameUpdateShowsItsBlockingDialogUntilTheVersionIsCurrent() throws Exception {
        // Version 2.9 is stored before the tab opens, so the dialog shows at once; lowering it to
        // 2.8 while it shows must close it.
        Map<String, Object> update = new HashMap<>();
        update.put("v", "2.9");
        update.put("about", "New games");
        update.put("url", "https://example.com/update");
        FirebaseDatabase.getInstance().getReference("Updates").child("GameUpdate").setValue(update);
        Activity main = gamesTab().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.9", text(dialog.getWindow().getDecorView(), R.id.version));
        assertEquals("New games", text(dialog.getWindow().getDecorView(), R.id.about_update));
        dialog.findViewById(R.id.update).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://example.com/update", store.getDataString());

        // The dialog follows the stored value live, so this change alone closes it.
        FirebaseDatabase.getInstance().getReference("Updates").child("GameUpdate").child("v").setValue((Object) "2.8");
        idle();
        assertFalse(dialog.isShowing());
    }

    private void assertDownloadPrompt(Activity activity) {
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
        int before = shadowOf(downloads).getRequestCount();
        // The download listener fires twice, answered Cancel and then Yes; only Yes adds a
        // request, so the count grows by exactly one.
        for (String answer : new String[]{"Cancel", "Yes"}) {
            shadowOf(webView(activity)).getDownloadListener().onDownloadStart("https://games.example/files/level.zip",
                    "GameAgent", "attachment; filename=level.zip", "application/zip", 10);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            View window = prompt.getWindow().getDecorView();
            assertNotNull(find(window, "Download"));
            assertNotNull(find(window, "Do you want to downloadlevel.zip"));
            find(window, answer).performClick();
            assertFalse(prompt.isShowing());
        }
        assertEquals(before + 1, shadowOf(downloads).getRequestCount());
    }

    /**
     * findViewsWithText matches case-insensitively on contained text, so each hit is checked for
     * equal text; null when none matches.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static ActivityController<MainActivity> launchMain() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())).setup();
        idle();
        return main;
    }

    /** Starts the app and opens the Games tab. */
    private static ActivityController<MainActivity> gamesTab() {
        ActivityController<MainActivity> main = launchMain();
        ((ViewGroup) main.get().findViewById(R.id.bottomnav)).getChildAt(1).performClick();
        idleFor(2500);
        return main;
    }

    /** Opens the screen the last tap started. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getPackageManager().resolveActivity(intent, 0)); // the manifest declares it
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        // Idles once, not for a second as the earning tests do, so the game timers start at zero
        // looper time.
        idle();
        return screen;
    }

    /** Leaves the app for the given seconds and comes back to it. */
    private static void leaveAndComeBack(ActivityController<MainActivity> main, int seconds) {
        // The reward counts system clock time between stop and restart, so the clock is moved
        // instead of the looper.
        main.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        main.restart().start().resume();
        idle();
    }
}
