/*
 * Runs the Earn tab's partner tiles as a referred user who is created fresh before each test.
 * Covered are Tapjoy's connect success and failure, the offers API list and its details screen,
 * Pollfish and inBrain payouts, and TapResearch set-up at start. Screens are reached through open,
 * which builds whichever activity a tap recorded from its intent. The offers test serves two JSON
 * offers and a 7x5 icon from a local HTTP server, reached through the smartearn.api.baseUrl system
 * property. Static switches on the SDK classes are flipped for failure paths and always reset in
 * finally, so later tests see the defaults.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.PelraTia.PelratiaAndroidActivity;
import com.galmenia.smartearn.PelraTia.PelratiaAndroidItemDetailsActivity;
import com.inbrain.sdk.SurveysActivity;
import com.mjs.smartearn.R;
import com.sun.net.httpserver.HttpServer;
import com.tapjoy.Tapjoy;
import com.tapr.sdk.TapResearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.assertPaid;
import static com.galmenia.smartearn.Db.idle;
import static com.galmenia.smartearn.Db.referredUser;
import static com.galmenia.smartearn.Db.user;
import com.inbrain.sdk.InBrain;

/** The offer walls and surveys of the earn hub, as a signed-in referred user runs them. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallsTest {

    /**
     * The id referredUser returns. It is compared with the user id that Tapjoy and TapResearch
     * receive.
     */
    private String uid;

    @Before
    public void signInReferredUserWith100Coins() {
        // The device plays the coin sound R.raw.cc
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // This runs before every test, so each test starts from its own new referred user.
        uid = referredUser("Surveyor", "surveyor@example.com");
    }

    @Test
    public void tapjoyTileConnectsAndShowsTheOfferWallAndAFailedConnectionToastsTwice() throws Exception {
        Activity hub = hub();
        // The tap hands the uid to Tapjoy. A successful connect toasts Connected, then the
        // placement's ready message, and finally the show message, which must be the last toast.
        open(hub, R.id.tapjoyTile);
        assertEquals(uid, Tapjoy.userId);
        assertTrue(ShadowToast.showedToast("Connected"));
        assertTrue(ShadowToast.showedToast("onContentReady for placement OfferWall"));
        assertEquals("onContentShow for placement OfferWall", ShadowToast.getTextOfLatestToast());

        // With connect failing, exactly two more toasts appear, the last one being Connection
        // Failure. The count is taken relative to before because the toasts from the first open
        // remain counted.
        Tapjoy.connectSucceeds = false;
        try {
            int before = ShadowToast.shownToastCount();
            open(hub, R.id.tapjoyTile);
            assertEquals(before + 2, ShadowToast.shownToastCount());
            assertEquals("Connection Failure", ShadowToast.getTextOfLatestToast());
        } finally {
            Tapjoy.connectSucceeds = true;
        }
    }

    @Test
    public void offerWallListsTheApiOffersWithIconAndTitleAndTheirDetailsOpenTheClickUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // One-element arrays let the server lambdas share state with the test, since captured
        // locals must be effectively final.
        String[] asked = new String[1];
        boolean[] failing = {false};
        // Two offers in the offers API's answer, keyed as the models (data, creatives, lockers, pelratia_rewards) read them
        byte[] offers = ("{\"status\":\"success\",\"data\":[" + offer(101, "Word Quest", "1.55", "Android", base)
                + "," + offer(102, "Opinion Panel", "2.40", "Surveys", base) + "]}").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", icon);
        // Records the query string of each request. When failing is set, the answer is a 500 with
        // no body (length -1).
        server.createContext("/v2/offers", exchange -> {
            asked[0] = exchange.getRequestURI().getQuery();
            if (failing[0]) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, offers.length);
            exchange.getResponseBody().write(offers);
            exchange.close();
        });
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, icon.size());
            exchange.getResponseBody().write(icon.toByteArray());
            exchange.close();
        });
        server.start();
        // Points the app's API requests at the local server. The property is cleared in finally so
        // other tests use the default address.
        System.setProperty("smartearn.api.baseUrl", base + "v2/");
        try {
            PelratiaAndroidActivity wall = (PelratiaAndroidActivity) open(hub(), R.id.offersTile);
            // The rows are read from the first child of the wall's recyclerView field.
            ViewGroup rows = (ViewGroup) wall.recyclerView.getChildAt(0);
            // The list and its icons arrive asynchronously. The loop therefore waits 10 ms at a
            // time, up to 500 times, until two rows exist and row 1 shows the 7-pixel-wide served
            // icon.
            for (int i = 0; i < 500 && (rows.getChildCount() < 2 || iconWidth(rows, 1) != 7); i++) {
                Thread.sleep(10);
                idle();
            }
            // The request must carry exactly this query: affiliate id, api key, categories
            // 1,4,12,16 and country IN, in this order.
            assertEquals("aff=YOUR_AFFILIATE_ID&api_key=YOUR_API_KEY&categories=1,4,12,16&countries=IN", asked[0]);
            assertFalse(wall.progressDialog.isShowing());
            assertEquals(2, rows.getChildCount());
            assertEquals("Word Quest", text(rows.getChildAt(0), R.id.anchor_name));
            // Row 0 shows the plain anchor under anchor_name. Row 1 shows the pelratia_rewards
            // anchor under pelratia_reward_anchor_name.
            assertEquals("Opinion Panel: 500 points", text(rows.getChildAt(1), R.id.pelratia_reward_anchor_name));
            assertEquals(7, iconWidth(rows, 1)); // the served icon, not the placeholder

            // The row's own click starts the details screen. open with id 0 then skips tapping and
            // builds the activity that was just recorded.
            rows.getChildAt(1).findViewById(R.id.click).performClick();
            Activity details = open(wall, 0);
            assertEquals(PelratiaAndroidItemDetailsActivity.class, details.getClass());
            assertEquals("Opinion Panel: 500 points", text(details, R.id.name));
            assertEquals("Answer 10 questions", text(details, R.id.requirements));
            assertEquals("Opinion Panel", text(details, R.id.anchorText));
            assertEquals("Take Survey", text(details, R.id.categoryText));
            assertEquals("28000", text(details, R.id.coins)); // payout 2.40 rounded to 2, x 14000
            details.findViewById(R.id.click).performClick();
            Intent click = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, click.getAction());
            // The details button opens the offer's click_url, which is base plus click/102.
            assertEquals(base + "click/102", click.getDataString());

            // An error answer closes the spinner and lists nothing
            failing[0] = true;
            PelratiaAndroidActivity empty = (PelratiaAndroidActivity) open(hub(), R.id.offersTile);
            for (int i = 0; i < 500 && empty.progressDialog.isShowing(); i++) {
                Thread.sleep(10);
                idle();
            }
            assertFalse(empty.progressDialog.isShowing());
            assertEquals(0, ((ViewGroup) empty.recyclerView.getChildAt(0)).getChildCount());
        } finally {
            // Always undone, even when an assertion fails, so later tests do not talk to a stopped
            // server.
            System.clearProperty("smartearn.api.baseUrl");
            server.stop(0);
        }
    }

    @Test
    public void pollfishCompletedSurveyPays1000AndReferrer100() throws Exception {
        Activity hub = hub();
        // The tile shows a waiting dialog, which is captured now and must be closed once pending
        // work has run.
        hub.findViewById(R.id.pollfishTile).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(waiting.isShowing());
        // The user is paid 1000 and the referrer 100, the amounts named in the test.
        assertPaid(uid, 1000, 100);
    }

    @Test
    public void inBrainSurveyPays300AndReferrer100AndWithoutSurveysShowsNotAvailable() throws Exception {
        Activity hub = hub();
        hub.findViewById(R.id.inBrainTile).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        idle();
        // The tile must start inBrain's SurveysActivity, and closing the survey is reported by the
        // toast Survey Closed.
        assertEquals(SurveysActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(waiting.isShowing());
        assertEquals("Survey Closed", ShadowToast.getTextOfLatestToast());
        assertPaid(uid, 300, 100);

        // With no surveys, the toast says Not Available, no activity starts and the dialog is
        // closed. The payouts stay at 300 and 100, so nothing more was paid.
        InBrain.surveysAvailable = false;
        try {
            Activity none = hub();
            none.findViewById(R.id.inBrainTile).performClick();
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(none).getNextStartedActivity());
            assertPaid(uid, 300, 100);
        } finally {
            InBrain.surveysAvailable = true;
        }
    }

    @Test
    public void tapResearchIsConfiguredAtStartWithTheSignedInUsersId() {
        // The app starts again with the user still signed in
        RuntimeEnvironment.getApplication().onCreate();
        // TapResearch receives the placeholder API token together with the signed-in uid.
        assertEquals("YOUR_TAPRESEARCH_API_TOKEN", TapResearch.getInstance().apiToken);
        assertEquals(uid, TapResearch.getInstance().userIdentifier);
    }

    /**
     * Builds one offer object. Its click, preview and icon addresses all sit under base, so they
     * point at the local server. The reward anchor is the anchor followed by ": 500 points", the
     * text the wall row and the details title show.
     */
    private static String offer(int id, String anchor, String payout, String category, String base) {
        return "{\"id\":" + id + ",\"name\":\"" + anchor + " - IN\",\"anchor\":\"" + anchor + "\",\"requirements\":\"Complete\","
                + "\"epc\":\"0.05\",\"type\":\"CPA\",\"payout\":\"" + payout + "\",\"click_url\":\"" + base + "click/" + id + "\","
                + "\"preview_url\":\"" + base + "preview/" + id + "\",\"multiple_conversions_allowed\":false,\"mobile_only\":true,"
                + "\"user_agent\":[\"Android\"],\"categories\":[\"" + category + "\",\"Free\"],\"tools\":[],\"countries\":[\"IN\"],"
                + "\"creatives\":{\"icon\":\"" + base + "icon.png\"},"
                + "\"lockers\":{\"epc\":\"0.05\",\"desktop_average_epc\":\"0.01\",\"mobile_average_epc\":\"0.06\"},"
                + "\"pelratia_rewards\":{\"cpm\":\"2.10\",\"anchor\":\"" + anchor + ": 500 points\","
                + "\"requirements\":\"Answer 10 questions\",\"description\":\"Share your opinion\"}}";
    }

    /** Starts the app, signed in, and opens the Earn tab. */
    private static Activity hub() throws Exception {
        // Tab index 2 is Earn, the third of Home, Games, Earn, Shop and Profile.
        return Start.tab(Start.launchApp(), 2);
    }

    /** Taps the view (none for 0) and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, int viewId) throws Exception {
        // Id 0 means the click has already happened, as after a row's own click listener.
        if (viewId != 0) {
            from.findViewById(viewId).performClick();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Builds the started activity with the recorded intent so its extras reach onCreate, and
        // runs it through Robolectric's setup up to resumed and visible.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        idle();
        return screen;
    }

    private static int iconWidth(ViewGroup rows, int row) {
        ImageView icon = rows.getChildAt(row).findViewById(R.id.icon);
        // Returns the bitmap width, so the served 7-pixel icon can be told apart from whatever was
        // shown before it.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, so an id anywhere on the screen is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

}
