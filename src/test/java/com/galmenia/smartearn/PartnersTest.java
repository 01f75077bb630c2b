/*
 * Walks Home's partner tiles, their pinned shortcuts and download prompts, the PhonePe tile, the
 * quiz banner on three tabs and the Shop tab's sponsor cards. Addresses the screens read are
 * written into Firebase Realtime Database first. Tiles are found by walking the view tree, with
 * views doing the walk and tiles doing the filtering, so no list of ids is kept. Local HTTP
 * servers provide PNG bytes, and the shadows of DownloadManager, ShortcutManager, PackageManager
 * and WebView record what the app requested.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galmenia.smartearn.Db.idle;

/** The partner tiles, their shortcuts, the PhonePe tile and the quiz banner on Home, and the Shop tab's sponsor cards. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    @Test
    public void everyHomeTileOpensItsPartnerPageTitledByTheTileAtItsStoredAddress() throws Exception {
        Activity main = Start.launchApp();
        List<LinearLayout> tiles = tiles(main);
        // 79 is the expected number of partner tiles. The pin test expects the same number, so
        // adding or removing a tile changes both.
        assertEquals(79, tiles.size());
        Set<Class<?>> pages = new HashSet<>();
        for (LinearLayout tile : tiles) {
            tile.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<?> page = Class.forName(intent.getComponent().getClassName());
            // Each tile must open a distinct activity in the Activities package. The class name
            // serves as the failure message.
            assertTrue(page.getName(), pages.add(page) && page.getName().startsWith("com.galmenia.smartearn.Activities."));
            // The address is pushed under Url and the page's simple class name before the page is
            // launched, so it is already stored when the page starts.
            String address = "https://partner.example/" + page.getSimpleName();
            FirebaseDatabase.getInstance().getReference("Url").child(page.getSimpleName()).push().setValue((Object) address);
            Activity screen = Start.launch(intent);
            // The page title must equal the tile's label, and its WebView must have loaded the
            // address just stored.
            assertEquals(((TextView) tile.getChildAt(0)).getText(), ((TextView) screen.findViewById(R.id.titles)).getText());
            assertEquals(address, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void aDownloadOfferedByAPartnerPageAsksFirstThenQueuesIt() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager queue = shadowOf(downloads);
        // Kfc answers with its own app.dialog pair, Amazon with the shared one
        for (int id : new int[]{R.id.kfc, R.id.amazon}) {
            Activity screen = openTile(Start.launchApp(), id);
            // The tile id is part of the file name, so each round checks its own prompt and
            // destination.
            String file = "https://partner.example/files/offer" + id + ".apk";
            offerDownload(screen, file);
            shown("Download");
            // The dialog joins the question and the file name with no space between them.
            shown("Do you want to downloadoffer" + id + ".apk");
            // Cancelling must close the dialog. The queue size read afterwards is the base from
            // which the Yes round must add exactly one request.
            shown("Cancel").performClick();
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            int queued = queue.getRequestCount();

            offerDownload(screen, file);
            shown("Yes").performClick();
            idle();
            assertEquals(queued + 1, queue.getRequestCount());
            // The new request sits at index queued, right after those counted before.
            DownloadManager.Request request = queue.getRequest(queued);
            assertEquals(file, shadowOf(request).getUri().toString());
            // The destination must end in the Download folder, with the file name taken from the
            // URL's last segment.
            assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/offer" + id + ".apk"));
            // The download's notification must stay visible after it completes.
            assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        }
    }

    @Test
    public void longPressOnATilePinsItsShortcutOrSaysPinningIsUnsupported() throws Exception {
        Activity main = Start.launchApp();
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // When pinning is unsupported, a long press only toasts and pins nothing.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        main.findViewById(R.id.amazon).performLongClick();
        assertEquals("Launcher icon support does not support on this Device OS", ShadowToast.getTextOfLatestToast());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        main.findViewById(R.id.amazon).performLongClick();
        assertEquals("Amazon Shortcut Icon Created on the Home Screen", ShadowToast.getTextOfLatestToast());
        // Amazon's shortcut is the first pinned one. It has id #1, the amazon mipmap icon and an
        // ACTION_MAIN intent for the Amazon activity.
        ShortcutInfo amazon = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("#1", amazon.getId());
        assertEquals("Amazon", amazon.getShortLabel());
        assertEquals(R.mipmap.amazon, amazon.getIcon().getResId());
        assertEquals(com.galmenia.smartearn.Activities.Amazon.class.getName(), amazon.getIntent().getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, amazon.getIntent().getAction());
        // every tile pins a shortcut of its own
        Set<String> ids = new HashSet<>();
        // Long-pressing every tile must yield 79 distinct pairs of shortcut id and target class.
        // The set absorbs Amazon's earlier pin.
        for (LinearLayout tile : tiles(main)) {
            tile.performLongClick();
        }
        for (ShortcutInfo shortcut : shortcuts.getPinnedShortcuts()) {
            ids.add(shortcut.getId() + shortcut.getIntent().getComponent().getClassName());
        }
        assertEquals(79, ids.size());
    }

    @Test
    public void phonePeTileOpensTheLastStoredAddressAndNothingWhileThereIsNone() throws Exception {
        Activity main = Start.launchApp();
        main.findViewById(R.id.phonepay).performClick();
        // With no PhonePe address stored, a tap starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Two addresses are pushed. The tap must open the later one, so the tile uses the last
        // stored child.
        FirebaseDatabase.getInstance().getReference("Url").child("PhonePe").push().setValue((Object) "https://phonepe.example/old");
        FirebaseDatabase.getInstance().getReference("Url").child("PhonePe").push().setValue((Object) "https://phonepe.example/offer");
        idle();
        main.findViewById(R.id.phonepay).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://phonepe.example/offer", opened.getDataString());
    }

    @Test
    public void quizBannerOpensInACustomTabOrThroughTheFallbackOnHomeGamesAndProfile() throws Exception {
        Activity main = Start.launchApp();
        // pages[i] goes with tabs[i]. Home uses the partner-id placeholder host, while Games and
        // Profile share the 327 host.
        String[] pages = {"https://YOUR_QUREKA_PARTNER_ID.win.qureka.com/", "https://327.win.qureka.com/", "https://327.win.qureka.com/"};
        int[] tabs = {0, 1, 4};
        for (int i = 0; i < tabs.length; i++) {
            Start.tab(main, tabs[i]);
            main.findViewById(R.id.gif).performClick();
            // With no custom-tabs service installed, the banner falls back to a plain VIEW intent
            // with no package set.
            Intent fallback = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, fallback.getAction());
            assertEquals(pages[i], fallback.getDataString());
            assertNull(fallback.getPackage());
        }

        // Registering a service that answers the CustomTabsService action makes a custom-tab
        // browser visible. The same taps must then target its package, carry a session extra and
        // ask for title visibility 1.
        ComponentName browser = new ComponentName("org.browser.example", "org.browser.example.TabsService");
        shadowOf(main.getPackageManager()).addServiceIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForService(browser,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        for (int i = 0; i < tabs.length; i++) {
            Start.tab(main, tabs[i]);
            main.findViewById(R.id.gif).performClick();
            Intent tab = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i], tab.getDataString());
            assertEquals("org.browser.example", tab.getPackage());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
            assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
        }
    }

    @Test
    public void shopTabListsTheStoredSponsorCardsWithTheirImagesAndLinks() throws Exception {
        // A 3x2 PNG, so a width of 3 proves the served image replaced the one shown first.
        Bitmap png = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context at the root answers every path, so a.png, b.png and c.png all receive the
        // same bytes.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String images = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Two sponsor records are stored before launch. The card found first must open link a,
            // so cards appear in storage order.
            FirebaseDatabase.getInstance().getReference("Sponsors").push().setValue(Map.of("imageUrl", images + "a.png", "link", "https://sponsor.example/a"));
            FirebaseDatabase.getInstance().getReference("Sponsors").push().setValue(Map.of("imageUrl", images + "b.png", "link", "https://sponsor.example/b"));
            Activity main = Start.launchApp();
            Start.tab(main, 3);
            List<View> cards = new ArrayList<>();
            // Cards are picked by id from all views below the list, in tree order.
            for (View view : views(main.findViewById(R.id.recyclerView))) {
                if (view.getId() == R.id.cardView) {
                    cards.add(view);
                }
            }
            assertEquals(2, cards.size());
            for (int i = 0; i < 2; i++) {
                ImageView image = cards.get(i).findViewById(R.id.imageView);
                Drawable placeholder = image.getDrawable();
                // Waits up to 100 times 50 ms for the drawable to change from the one shown first.
                for (int wait = 0; wait < 100 && image.getDrawable() == placeholder; wait++) {
                    Thread.sleep(50);
                    idle();
                }
                assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
                cards.get(i).performClick();
                Intent opened = shadowOf(main).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(i == 0 ? "https://sponsor.example/a" : "https://sponsor.example/b", opened.getDataString());
            }
            // a card stored after the user has left the tab does not stop the app
            ((ViewGroup) main.findViewById(R.id.bottomnav)).getChildAt(0).performClick();
            // Stored after switching to Home. After idle the test passes only if nothing threw.
            FirebaseDatabase.getInstance().getReference("Sponsors").push().setValue(Map.of("imageUrl", images + "c.png", "link", "https://sponsor.example/c"));
            idle();
        } finally {
            server.stop(0);
        }
    }

    /** Home's partner tiles: every tile with a label except PhonePe's. */
    private static List<LinearLayout> tiles(Activity main) {
        List<LinearLayout> tiles = new ArrayList<>();
        for (View view : views(main.getWindow().getDecorView())) {
            // A tile is a LinearLayout with a click listener and exactly one child, which is a
            // TextView. PhonePe's tile is excluded by its id.
            if (view instanceof LinearLayout && view.hasOnClickListeners() && view.getId() != R.id.phonepay
                    && ((LinearLayout) view).getChildCount() == 1 && ((LinearLayout) view).getChildAt(0) instanceof TextView) {
                tiles.add((LinearLayout) view);
            }
        }
        return tiles;
    }

    /** The view and all views below it. */
    private static List<View> views(View root) {
        // Breadth-first, starting with the root. The list grows while it is walked, so the index
        // reaches the children that earlier groups appended.
        List<View> all = new ArrayList<>(List.of(root));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    all.add(group.getChildAt(c));
                }
            }
        }
        return all;
    }

    /** The view of the latest dialog that shows this text. */
    private static TextView shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing. Only TextViews that are shown count, and the first
        // match in tree order is returned.
        assertTrue(dialog.isShowing());
        for (View view : views(dialog.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the dialog");
    }

    private static Activity openTile(Activity main, int id) throws Exception {
        main.findViewById(id).performClick();
        // Launches the activity that the tap started.
        return Start.launch(shadowOf(main).getNextStartedActivity());
    }

    /** What a page does when it offers a file: the WebView hands it to the screen's download listener. */
    private static void offerDownload(Activity screen, String url) {
        // Calls the download listener the page set on its WebView, with an APK mime type and a
        // length of 1024, as the WebView itself would.
        shadowOf((WebView) screen.findViewById(R.id.webView)).getDownloadListener()
                .onDownloadStart(url, "Mozilla/5.0", null, "application/vnd.android.package-archive", 1024);
        idle();
    }

}
