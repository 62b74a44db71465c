/*
 * Tests the EPG panel fed from two sources: rows in the local epg table, and a network panel
 * answered by a JDK HttpServer on a loopback port. setUp reseeds the sample data and replaces the
 * epg table with six programmes placed in minutes around `now`, so expected labels come from the
 * same clock as the rows. serve() records each request URI in `asked` and answers with `reply` and
 * `status`. Tests change those two mid-run to make a load fail or come back empty. await() pumps
 * the main looper until a condition holds.
 */
package com.synolix.worldwidemediaxc;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.*;
import androidx.test.platform.app.InstrumentationRegistry;
import com.hunterdev.xciptv.R;
import com.sun.net.httpserver.HttpServer;
import com.synolix.worldwidemediaxc.util.Config;
import data.*;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EpgTest {
    /**
     * Taken once per test instance; at() and rec() offset every time from it, so the asserted
     * labels match the stored rows.
     */
    private final long now = System.currentTimeMillis();
    /**
     * A Vector, because the server thread appends while the test thread reads.
     */
    private final List<String> asked = new Vector<>();
    /**
     * Volatile along with reply, because the server thread reads values the test thread writes.
     */
    private volatile int status = 200;
    private volatile String reply;
    private HttpServer server;
    private PlayStreamEPGActivity a;

    @Before
    public void setUp() {
        SampleData.seed();
        sql("DELETE FROM epg");
        // Each row is channel suffix, start and end in minutes from now, and title; Early News has
        // already ended, Morning Show is on now, and Dawn Show starts 780 minutes (13 h) ahead.
        Object[][] rows = {{1, -90, -30, "Early News"}, {1, -30, 30, "Morning Show"}, {1, 30, 90, "Midday News"},
                {1, 660, 750, "Night Film"}, {1, 780, 840, "Dawn Show"}, {2, -10, 50, "Talk Hour"}};
        for (Object[] r : rows) {
            String f = "yyyyMMddHHmmss Z";
            sql("INSERT INTO epg VALUES (?, ?, ?, ?, ?)", "news" + r[0], at((int) r[1], f), at((int) r[2], f), r[3], "About " + r[3]);
        }
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void localEpgShowsTwelveHoursFromNowOnLaunchAndChannelSteps() {
        SampleData.store().putBoolean("ORT_isLoadLastLiveTVChannel", true); // full screen, where channel steps act
        launch();
        // The list has neither Early News, which has ended, nor Dawn Show, which starts past the
        // 12-hour window.
        assertEquals(List.of("Morning Show", "Midday News", "Night Film"), titles());
        assertEquals("NEWS ONE|Morning Show|" + span(-30, 30), header());
        assertEquals("About Morning Show", a.programDesc2Text.getText().toString());
        assertTrue(a.programDescText.getText().toString().contains("NEXT: Midday News " + span(30, 90)));
        // Setting "24" before the step makes the next header use HH:mm.
        SampleData.store().putString("ORT_TIME_FORMAT", "24");
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("NEWS TWO|Talk Hour|" + span(-10, 50, "HH:mm"), header());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        // World News has no epg rows, so the header shows the not-available string and an empty
        // time.
        assertEquals("WORLD NEWS|" + a.getString(R.string.xc_epg_not_available_for_this_channel) + "|", header());
    }

    @Test
    public void networkEpgShowsUpToSixteenUnendedProgrammesAndKeepsThemWhenALoadFails() throws Exception {
        // 23 records; Old News has ended, so 22 remain, of which only 16 are listed.
        String body = rec(-40, -10, "Old News") + rec(-10, 20, "Live Talk") + rec(20, 50, "Late Report");
        for (int i = 0; i < 20; i++) body += rec(50, 60, "P" + i);
        serve(body);
        // The channel name is URL-encoded, so its space becomes %20.
        assertTrue(asked.get(0).startsWith("/server/get_epg_info?token=tok&ch_name=News%20One&"));
        assertEquals(List.of("Live Talk", "Late Report", "P0"), titles().subList(0, 3));
        assertEquals(16, titles().size());
        assertEquals("News One|Live Talk|" + span(-10, 20), header());
        assertTrue(a.programDescText.getText().toString().contains(span(20, 50) + " Late Report"));
        // A 500 status makes the reload fail; the test waits for the onFailureJson log, and the
        // header keeps the earlier programmes.
        status = 500;
        a.findViewById(R.id.btn_right_cat).performClick();
        await(() -> ShadowLog.getLogsForTag("XCIPTV_TAG").stream().anyMatch(l -> l.msg.contains("onFailureJson")));
        assertEquals("News One|Live Talk|" + span(-10, 20), header());
        // Row 1 is Late Report; the dialog shows the title, a blank line, then the description.
        a.epgListView.performItemClick(null, 1, 1);
        assertEquals("Late Report\n\nAbout Late Report", dialogText());
    }

    @Test
    public void networkEpgOfAChannelStepAsksForTheNewChannelAndDropsTheOldNowAndNext() throws Exception {
        SampleData.store().putBoolean("ORT_isLoadLastLiveTVChannel", true);
        serve(rec(-10, 20, "Live Talk") + rec(20, 50, "Late Report"));
        // An empty reply for the next channel leaves "News Two||" and clears the old channel's
        // next programme from the description.
        reply = "";
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> header().equals("News Two||"));
        assertTrue(asked.get(asked.size() - 1).contains("ch_name=News%20Two&"));
        assertFalse(a.programDescText.getText().toString().contains("Late Report"));
    }

    @Test
    public void localEpgReloadsFifteenSecondsAfterCategoryStep() {
        // In touch mode the new list highlights no row, whose own EPG would replace the refresh.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        launch();
        a.findViewById(R.id.btn_right_cat).performClick();
        SampleData.idle();
        // The title changes only in the database; the header shows it only when the reload runs
        // between 14 s and 15 s after the step.
        sql("UPDATE epg SET title = ?", "Breaking News");
        idleMainLooper(14, SECONDS);
        assertTrue(header().contains("Morning Show"));
        idleMainLooper(1, SECONDS);
        assertEquals("NEWS ONE|Breaking News|" + span(-30, 30), header());
    }

    @Test
    public void networkEpgReloadsTenSecondsAfterCategoryStep() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Each reply replaces "#" with the request count, so Show 1 answers the launch load and
        // Show 2 the category step.
        serve(rec(-10, 20, "Show #"));
        a.findViewById(R.id.btn_right_cat).performClick();
        await(() -> header().contains("Show 2"));
        idleMainLooper(9, SECONDS);
        // The real sleep gives any request sent at 9 s time to reach the server thread before the
        // count is checked.
        Thread.sleep(300);
        assertEquals(2, asked.size());
        idleMainLooper(1, SECONDS);
        await(() -> header().contains("Show 3"));
        assertTrue(asked.get(2).contains("ch_name=News%20One"));
    }

    @Test
    public void epgRowClickShowsItsDetailsUntilOk() {
        launch();
        a.epgListView.performItemClick(null, 1, 1);
        assertEquals("Midday News\n\nAbout Midday News", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void launch() {
        // Launches on News One, stream 101, at position 0 of its category.
        a = SampleData.launch(SampleData.liveIntent(0, "News One", "101"));
    }

    private void key(int code) {
        // Sends the key as key-up, then idles so any work the key posts runs.
        a.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        SampleData.idle();
    }

    private List<Object> titles() {
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < a.epgListView.getCount(); i++) titles.add(((Map<?, ?>) a.epgListView.getItemAtPosition(i)).get("title"));
        return titles;
    }

    private String header() {
        return a.epgChannelText.getText() + "|" + a.epgTitleText.getText() + "|" + a.epgTimeText.getText();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title_xd)).getText().toString();
    }

    private static void sql(String sql, Object... args) {
        new EpgDatabase(getApplication()).getWritableDatabase().execSQL(sql, args);
    }

    /**
     * Joins two at() times with " - "; with no pattern given, at() uses "hh:mm a" in the US
     * locale.
     */
    private String span(int from, int to, String... pattern) {
        return at(from, pattern) + " - " + at(to, pattern);
    }

    private String at(int minutes, String... pattern) {
        return new SimpleDateFormat(pattern.length > 0 ? pattern[0] : "hh:mm a", Locale.US).format(new Date(now + minutes * 60000L));
    }

    /**
     * Builds one newline-separated key=value record; the reply body is a concatenation of these.
     */
    private String rec(int from, int to, String title) {
        String f = "yyyy/MM/dd HH:mm:ss";
        return "starttime=" + at(from, f) + "\nstoptime=" + at(to, f) + "\ntitle=" + title + "\ndescription=About " + title + "\n";
    }

    private void serve(String body) throws Exception {
        reply = body;
        // Port 0 makes the system pick a free port; getAddress().getPort() later reads the real
        // one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            asked.add(x.getRequestURI().toString());
            // A length of 0 makes HttpServer send a chunked body of any size.
            x.sendResponseHeaders(status, 0);
            x.getResponseBody().write(reply.replace("#", "" + asked.size()).getBytes());
            x.close();
        });
        server.start();
        // The server URL is stored encrypted in the profiles table, and whichPanel is set to
        // "ezserver" before the launch.
        String url = SampleData.encrypted("http://127.0.0.1:" + server.getAddress().getPort());
        new ProfileDatabase(getApplication()).getWritableDatabase().execSQL("UPDATE profiles SET server_url = ?", new Object[] {url});
        getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString("whichPanel", "ezserver").commit();
        launch();
        await(() -> !a.epgItems.isEmpty());
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds with 10 ms sleeps, about 5 s, idling the looper each time; the final
        // assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, Thread.sleep(10)) SampleData.idle();
        assertTrue(done.getAsBoolean());
    }
}
