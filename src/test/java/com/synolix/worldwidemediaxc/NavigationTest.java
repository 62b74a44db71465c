/*
 * Covers channel and category navigation on the live screen: channel steps by key and button,
 * category steps through the side list including Recent Search and Favorites, list clicks and long
 * clicks, the delayed EPG of a highlighted row, and focus handoff from the category button. setUp
 * gives every stream an icon of "logo" plus its id, so assertPlaying can check position, name, id,
 * logo, stream URL and EPG header with one concatenated string. Most steps go through click() or
 * the UserActions helpers, which idle so that posted work finishes before the asserts.
 */
package com.synolix.worldwidemediaxc;

import static android.view.KeyEvent.*;
import static com.synolix.worldwidemediaxc.UserActions.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.util.Config;

import data.ContentDatabase;
import data.ProfileDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private PlayStreamEPGActivity a;
    private ListView list;

    @Before
    public void setUp() {
        SampleData.seed();
        // SQLite's || joins strings, so stream 101 gets "logo101".
        sql("UPDATE live_streams SET stream_icon = ? || stream_id", "logo");
    }

    private void launch() {
        a = launchNewsOne();
        list = a.channelListView;
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        SampleData.idle();
    }

    private static void sql(String statement, Object... values) {
        new ContentDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(statement, values);
    }

    private static String url(String id) {
        return SampleData.SERVER + "/live/user/pass/" + id + ".m3u8";
    }

    /**
     * The expected pieces are joined in the same order as the activity fields they are compared
     * with.
     */
    private void assertPlaying(int position, String name, String id, String epgTitle) {
        assertEquals(position + name + id + "logo" + id + url(id) + name.toUpperCase() + epgTitle,
                a.channelPosition + a.programNameText.getText().toString() + a.streamId + a.channelLogoUrl
                        + a.simplePlayer.mediaSource.a.c.a + a.epgChannelText.getText() + a.epgTitleText.getText());
    }

    private String shown() {
        StringBuilder text = new StringBuilder(a.catNameText.getText() + ":");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            text.append(' ').append(((Map<?, ?>) list.getAdapter().getItem(i)).get("name"));
        }
        return text.toString();
    }

    /**
     * Checks the first three visible rows: "*" where the favourite icon is shown, "-" where it is
     * not.
     */
    private String favMarks() {
        String marks = "";
        for (int i = 0; i < 3; i++) {
            marks += list.getChildAt(i).findViewById(R.id.img_row_ch_fav).isShown() ? "*" : "-";
        }
        return marks;
    }

    @Test
    public void channelKeysAndButtonsStepInFullScreen() {
        launch();
        // tap() goes full screen first, where DPAD_DOWN and the channel buttons step the playing
        // channel.
        tap(a);
        key(a, KEYCODE_DPAD_DOWN);
        assertPlaying(1, "News Two", "102", "Talk Hour");
        // btn_ch_down steps the same way as DPAD_DOWN, position 1 to 2; World News has no EPG.
        click(R.id.btn_ch_down);
        assertPlaying(2, "World News", "103", "EPG not available for this channel");
        key(a, KEYCODE_DPAD_UP);
        assertPlaying(1, "News Two", "102", "Talk Hour");
        click(R.id.btn_ch_up);
        assertPlaying(0, "News One", "101", "Morning Show");
    }

    @Test
    public void stepsStayInTheListAndPlayDirectSourcesOnVlc() {
        // With a direct_source set, VLC plays that URL for stream 103 instead of the server URL.
        sql("UPDATE live_streams SET direct_source = ? WHERE stream_id = ?", "http://cdn.example/world.ts", "103");
        SampleData.store().putString("ORT_WHICH_PLAYER", "VLC");
        launch();
        // In the split view DPAD_DOWN leaves stream 101 playing.
        key(a, KEYCODE_DPAD_DOWN);
        assertEquals("101", a.streamId);
        list.performItemClick(null, 1, 1);
        assertEquals(url("102"), a.vlcPlayer.media.uri.toString());
        // A second click on the playing row goes full screen, where the two downs reach 103.
        list.performItemClick(null, 1, 1);
        key(a, KEYCODE_DPAD_DOWN);
        key(a, KEYCODE_DPAD_DOWN);
        assertEquals("http://cdn.example/world.ts", a.vlcPlayer.media.uri.toString());
        // Three ups from 103 give 102, then 101, then stay at 101 rather than wrapping.
        for (int i = 0; i < 3; i++) {
            key(a, KEYCODE_DPAD_UP);
        }
        assertEquals(url("101"), a.vlcPlayer.media.uri.toString());
        assertTrue(a.vlcPlayer.isPlaying());
    }

    @Test
    public void categoryKeysAndButtonsStepWithTheSideList() {
        // Only profile "1"'s favourite (201) is listed, so Favorites shows Sport One and not News
        // Two.
        sql("INSERT INTO favorites VALUES (?, ?), (?, ?)", "1", "201", "2", "102");
        // One recent entry, Sport Two (202), which the Recent Search category lists.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("recent_channels", "[{\"name\":\"Sport Two\",\"stream_id\":\"202\"}]").commit();
        launch();
        key(a, KEYCODE_DPAD_RIGHT);
        click(R.id.btn_right_cat);
        assertEquals("Sports: Sport One Sport Two", shown());
        click(R.id.btn_left_cat);
        assertEquals("News: News One News Two World News", shown());
        key(a, KEYCODE_DPAD_LEFT);
        assertEquals("Recent Search: Sport Two", shown());
        click(R.id.btn_left_cat);
        key(a, KEYCODE_DPAD_LEFT);
        assertEquals("Favorites: Sport One", shown());
        // After tap() goes full screen, btn_right_cat no longer changes the category.
        tap(a);
        click(R.id.btn_right_cat);
        assertEquals("Favorites: Sport One", shown());
    }

    @Test
    public void listClickPlaysTheChannelOrGoesFullScreen() {
        launch();
        list.performItemClick(null, 1, 1);
        SampleData.idle();
        assertPlaying(1, "News Two", "102", "Talk Hour");
        assertEquals("1", a.sideListState);
        list.performItemClick(null, 1, 1);
        assertEquals("0", a.sideListState);
        assertEquals(View.GONE, a.epgHolderLayout.getVisibility());
    }

    @Test
    public void longPressTogglesTheProfilesFavourite() {
        sql("INSERT INTO favorites VALUES (?, ?)", "2", "101");
        launch();
        // Row 1 (News Two) gains the favourite mark for the active profile; profile "2"'s mark on
        // 101 never shows, and the second long press removes it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle(100);
        assertEquals("-*-", favMarks());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle(100);
        assertEquals("---", favMarks());
    }

    @Test
    public void highlightShowsItsEpgOnceItRests() {
        launch();
        // A second selection within a second restarts the wait; the highlighted row's EPG replaces
        // the list between 1 s and 1.6 s after the row rests, while the header stays on the
        // playing channel.
        list.setSelection(2);
        idle(1000);
        list.setSelection(1);
        idle(1000);
        assertEquals("Morning Show", a.epgItems.get(0).get("title"));
        idle(600);
        assertEquals("Talk Hour", a.epgItems.get(0).get("title"));
        assertEquals("NEWS ONE Morning Show", a.epgChannelText.getText() + " " + a.epgTitleText.getText());
        idle(1600);
        assertEquals(1, list.getSelectedItemPosition());
        assertEquals("Talk Hour", a.epgItems.get(0).get("title"));
    }

    @Test
    public void onTheNetworkPanelTheHighlightAsksForItsEpg() throws Exception {
        // A raw socket reads only each request line; accept() waits at most 10 s.
        ServerSocket server = new ServerSocket(0);
        server.setSoTimeout(10000);
        new ProfileDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("UPDATE profiles SET server_url = ?",
                new Object[] {SampleData.encrypted("http://127.0.0.1:" + server.getLocalPort())});
        SampleData.store().putString("ORT_WHICH_PANEL", "ezserver");
        launch();
        list.setSelection(1);
        idle(1600);
        String request = "";
        // accept() times out, failing the test, unless the highlighted channel's EPG is requested
        while (!request.contains("ch_name=News%20Two")) {
            try (Socket socket = server.accept()) {
                request = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
            }
        }
        server.close();
    }

    @Test
    public void focusOnTheCategoryButtonGoesToTheList() {
        launch();
        View button = a.findViewById(R.id.btn_cat_up_down);
        // Making the button focusable in touch mode lets requestFocus succeed, and focus then
        // passes to the channel list.
        button.setFocusableInTouchMode(true);
        assertTrue(button.requestFocus());
        assertFalse(button.isFocused());
        assertTrue(list.hasFocus());
    }
}
