/*
 * Robolectric tests of the home screen All_Result, the settings pages it opens and SecondActivity,
 * run against the Backend rule's local HTTP server. Each test registers the answers it needs,
 * builds the activity and, where a reply matters, runs the main looper with Backend.await until
 * the view or toast it expects appears. It then asserts on view text, toasts or the intents that
 * the shadow activity recorded. NUMBERS, NAMES, KEYS and text are shared with
 * ResultDetailActivityTest and StartApp.
 */
package com.jalrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllResultTest {
    /**
     * The three arrays are parallel: index i is the same game in each, in the order of the data
     * fields in RESULTS.
     */
    static final int[] NUMBERS = {R.id.no, R.id.sharee_no, R.id.fbno, R.id.gb_no, R.id.galino, R.id.dsno, R.id.dl_no};
    static final int[] NAMES = {R.id.name, R.id.shree_name, R.id.fbname, R.id.gbname, R.id.galiname, R.id.dsname,
            R.id.dl_name};
    static final String[] KEYS = {"maha_laxmi", "shree_ganesh", "Fb", "gb", "gali", "ds", "dl"};
    /**
     * The seven values run 11 to 77 in KEYS order, and %s takes the time, so one template serves
     * both the clock-time and the odd-time cases.
     */
    private static final String RESULTS = "{\"status\":true,\"data\":{\"maha_laxmi\":\"11\",\"shree_ganesh\":\"22\","
            + "\"Fb\":\"33\",\"gb\":\"44\",\"gali\":\"55\",\"ds\":\"66\",\"dl\":\"77\",\"date\":\"16-12-2026\",\"time\":\"%s\"}}";

    @Rule
    public final Backend backend = new Backend();

    /**
     * The settings answer is always registered, and status is the only part that varies. With
     * results null the result URL stays unregistered, so Backend replies 404 to it.
     */
    private All_Result launch(String status, String results) {
        backend.answer(GlobalData.SETTINGS_URL, "{\"success\":true,\"about_us\":\"http://127.0.0.1/about\","
                + "\"info\":\"http://127.0.0.1/info\",\"status\":\"" + status + "\"}");
        if (results != null) {
            backend.answer(GlobalData.GET_RESULT, results);
        }
        // setup() runs creation through resume and returns before any reply is handled, so callers
        // await what they check.
        return Robolectric.buildActivity(All_Result.class).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void homeShowsTheLatestResults() throws Exception {
        All_Result home = launch("0", String.format(RESULTS, "11:50"));
        Backend.await(() -> text(home.findViewById(R.id.no)).length() > 0);

        String[] labels = {"SSK BIN", "RHD LINE", "NIGHT DDF", "SURES BALLI", "TYYU RIDER", "ROHI KALM", "BALLAW KING"};
        for (int i = 0; i < 7; i++) {
            // Worked case: i = 2 expects "33" in R.id.fbno beside the label "NIGHT DDF".
            assertEquals((i + 1) * 11 + "", text(home.findViewById(NUMBERS[i])));
            assertEquals(labels[i], text(home.findViewById(NAMES[i])));
        }
        assertEquals("11:50", text(home.findViewById(R.id.cureenttime)));
        // For the time 11:50 the screen is expected to announce the next result as 12:05.
        assertEquals("New Result- 12:05", text(home.findViewById(R.id.time)));
        assertTrue(home.findViewById(R.id.marqueeText).isSelected());
    }

    @Test
    public void homeErrorPaths() throws Exception {
        // Toasts accumulate across the three launches in this test, so each step waits for the
        // count to reach 1, 2 and then 3. The expected text keeps its trailing space.
        launch("0", null);
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Your Internet Slow ", ShadowToast.getTextOfLatestToast());

        launch("0", "{\"status\":false}");
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        // Dropping the "dl" field is expected to raise "Parsing error" and to leave the first
        // number empty, with no partial fill.
        All_Result home = launch("0", String.format(RESULTS, "11:50").replace("\"dl\":\"77\",", ""));
        Backend.await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Parsing error", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home.findViewById(R.id.no)));

        // A time that is not a clock time is expected to appear as it came.
        All_Result late = launch("0", String.format(RESULTS, "late"));
        Backend.await(() -> text(late.findViewById(R.id.no)).length() > 0);
        assertEquals("late", text(late.findViewById(R.id.time)));
    }

    @Test
    public void demoModeShowsTheDemoScreen() throws Exception {
        All_Result home = launch("1", String.format(RESULTS, "11:50"));
        // findViewById gives null once the content view lacks R.id.cureenttime, which marks the
        // demo screen.
        Backend.await(() -> home.findViewById(R.id.cureenttime) == null);
        // asked holds each request path, and the list's text is searched, so any request to
        // new_all_result fails the test.
        assertFalse(backend.asked.toString().contains("new_all_result"));
    }

    @Test
    public void cardsAndDrawerItemsOpenTheirHistory() {
        All_Result home = launch("0", null);
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        int[] cards = {R.id.maha_lxmi, R.id.shree_ganesh, R.id.fb, R.id.gb, R.id.gali, R.id.ds, R.id.delhibazzer};
        int[] items = {R.id.nav_maha_laxmi, R.id.nav_shree_ganesh, R.id.nav_fb, R.id.nav_gb, R.id.nav_gali,
                R.id.nav_ds, R.id.nav_delhi};
        for (int i = 0; i < 7; i++) {
            // The card click and the drawer choice both queue an intent, and the inner loop pops
            // them in order, checking the target and the game key in "name".
            home.findViewById(cards[i]).performClick();
            drawer.getMenu().performIdentifierAction(items[i], 0);
            for (int opened = 0; opened < 2; opened++) {
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertEquals(ResultDetailActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(KEYS[i], intent.getStringExtra("name"));
            }
        }
    }

    @Test
    public void shareIconAndDrawerItemShareTheApp() {
        All_Result home = launch("0", null);
        home.findViewById(R.id.share).performClick();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The icon and the drawer item each queue a chooser, so the loop checks two with the same
        // wrapped send intent.
        for (int opened = 0; opened < 2; opened++) {
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(GlobalData.DESCRIPTION + GlobalData.SHARE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aboutAndInformationOpenTheSettingsPages() throws Exception {
        // INFO_URL is static, so clearing it first lets the await below tell when this launch's
        // settings reply has been stored.
        GlobalData.INFO_URL = "";
        All_Result home = launch("2", null);
        Backend.await(() -> GlobalData.INFO_URL.equals("http://127.0.0.1/info"));
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        String[][] pages = {{"About Us", "http://127.0.0.1/about"}, {"information", "http://127.0.0.1/info"}};
        int[] items = {R.id.nav_about, R.id.nav_info};
        for (int i = 0; i < 2; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // Building from the recorded intent passes its "name" and "url" extras just as a real
            // start would.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((Toolbar) page.findViewById(R.id.tolbar)).getTitle());
            // The shadow WebView records the URL it was asked to load.
            assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    /** Runs the drawer's slide as frames would: Robolectric draws nothing, so nothing scrolls it. */
    private static void slide(DrawerLayout drawerLayout) {
        // Sixty steps of 16 ms give about one second of simulated time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll steps the drawer's settle animation, which would otherwise stay where
            // it started.
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void toolbarToggleOpensTheDrawerAndAChoiceClosesIt() {
        All_Result home = launch("0", null);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toggle is an ImageButton child of the toolbar, so each such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        slide(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Ten items: the seven games plus share, about and info, all used in the other tests.
        assertEquals(10, drawer.getMenu().size());

        drawer.getMenu().performIdentifierAction(R.id.nav_gb, 0);
        slide(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void secondActivityShowsTheLayoutAndLoadsNothing() throws Exception {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // The pause gives any request time to reach the server, and idle then runs whatever the
        // main looper holds, so an empty asked list means nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(second.findViewById(R.id.no)));
        assertTrue(backend.asked.isEmpty());
    }
}
