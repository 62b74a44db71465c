/*
 * Plays a live channel, a movie or a series episode, either full screen or in a preview box beside
 * a channel list and programme guide. The ORT_WHICH_PLAYER setting picks ExoPlayer or LibVLC, and
 * ORT_WHICH_CAT picks the content kind. onCreate reads the intent extras and preferences, wires
 * the views, loads channels and categories for live kinds, then starts playback through initPlayer
 * or startVlcPlayback. Keys, taps and broadcasts are routed through viewMode, sideListState and
 * controlsLocked to channel, category, volume, seek and ad actions. Guide rows come from the local
 * EPG database in showChannelEpg or from a network reply parsed in parseEpgData. Overlays hide on
 * Handler/Runnable timers that each schedule method replaces and cancelPendingTasks removes before
 * teardown.
 */
package com.synolix.worldwidemediaxc;

import a4.d2;
import a4.e1;
import a4.g1;
import a4.h2_2;
import a4.i2_2;
import a4.r1;
import a4.t1;
import a4.u1;

import a6.u;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ControlsHideTask;
import androidx.lifecycle.e0_2;

import c6.f0;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hunterdev.xciptv.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import data.ContentDatabase;
import data.EpgDatabase;
import data.ProfileDatabase;
import data.RecordingDatabase;
import data.WatchedDatabase;

import db.model.EpgProgram;

import e5.h0_2;
import e5.v_2;

import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import m7.ChannelLists;

import models.Channel;
import models.Profile;

import network.ResponseListener;
import network.VolleyGetRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;

import player.DataSourceFactories;

import prefs.PreferenceStore;

import store.PrefsProvider;

import ui.AudioFocusListener;
import ui.AudioOrCustomSubtitleClickListener;
import ui.BackFocusListener;
import ui.ChannelClickListener;
import ui.ChannelListAdapter;
import ui.CustomSubtitleFocusListener;
import ui.EpgListAdapter;
import ui.EpisodeBackOrSubtitleClickListener;
import ui.FavoriteLongClickListener;
import ui.ForwardFocusListener;
import ui.FromStartClickListener;
import ui.InfoDialogOkListener;
import ui.LocalEpgClickListener;
import ui.MessageDialogOkListener;
import ui.NetworkEpgClickListener;
import ui.NextEpisodeOrCategoryClickListener;
import ui.PreviousCategoryClickListener;
import ui.ProgressOrEpgReloadTask;
import ui.ResumeClickListener;
import ui.RewindFocusListener;
import ui.SeekBarFocusListener;
import ui.SubtitleFocusListener;
import ui.VideoOrCategoryFocusListener;
import ui.VolumeHideOrHighlightTask;
import ui.ZoomFocusListener;
import ui.ZoomOrVideoTrackClickListener;

import y5.c$c;

import z5.AnnounceHideTask;

/**
 * ResponseListener lets VolleyGetRequest deliver the EPG reply to onResponse and failures to
 * onError. The player and category settings are read from PrefsProvider at each use rather than
 * cached, so values that onCreate writes take effect for every later call.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l {
    public static final String THEME = "yes";
    /**
     * Set once, in the static initializer, from Methods.getLogoIcon when the class is first
     * loaded.
     */
    public static final String logoIcon;

    static {
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        logoIcon = Methods.getLogoIcon();
    }

    public TextView announceText;
    /**
     * Last source built by buildMediaSource; startExoPlayback and the player error handler in
     * initPlayer each replace it before passing it to simplePlayer.g0.
     */
    public v_2 mediaSourceHolder;
    public TextView catNameText;
    /**
     * Built fresh in initPlayer and handed to trackSelector; refreshTrackSelectorParameters copies
     * the selector's current value back here.
     */
    public c$c trackSelectorParameters;
    public ImageButton backButton;
    public TextView fastForwardText;
    public StyledPlayerView adPlayerView;
    public SurfaceView surfaceView;
    public FrameLayout annLayout;
    /**
     * Separate player created by each playAd call and shown in adPlayerView; it is null outside an
     * ad break because onPlaybackEnded and releasePlayers clear it.
     */
    public d2 adPlayer;
    public FrameLayout seekBarHolder;
    public FrameLayout adOverlayHolder;
    public FrameLayout videoSeekBarHolder;
    public FrameLayout chUpDownLayout;
    public ImageButton playButton;
    public FrameLayout playerViewHolder;
    public ImageButton forwardButton;
    public ContentDatabase database;
    public ImageButton rewindButton;
    public WatchedDatabase seriesStore;
    public ImageButton zoomButton;
    public RecordingDatabase recorder;
    public ImageButton subtitleButton;
    /**
     * Timestamp from Methods.getTimestamp, taken by loadEpgInfo just before the request and
     * compared against each programme's stop time in parseEpgData.
     */
    public String epgDateKey;
    public Profile profile;
    public ImageButton customSubButton;
    /**
     * Index into channelsJson of the playing channel. nextChannel and previousChannel move it by
     * one, and refreshChannelList uses it as the list selection.
     */
    public int channelPosition;
    public ImageButton audioButton;
    public GestureDetector gestureDetector;
    public ImageButton videoButton;
    /**
     * Handler/task pair for the announcement banner; showAnn removes the old task through the old
     * handler before installing a new pair.
     */
    public Handler announceHandler;
    public ImageButton recordButton;
    /**
     * Each Handler field is paired with one task field. The schedule methods build a new
     * main-looper Handler every time, and a pending task can only be removed through the Handler
     * instance it was posted on, so the pair must always be replaced together.
     */
    public Handler fastForwardHandler;
    public FrameLayout mediaControlLayout;
    public Button playNextButton;
    public Handler highlightHandler;
    public TextView startTimeText;
    public FrameLayout playNextLayout;
    public AnnounceHideTask announceTask;
    public TextView endTimeText;
    /**
     * Hides the fast-forward text; posted 10 s after each scheduleHideTask call.
     */
    public ma.FastForwardHideTask fastForwardHideTask;
    public TextView programNameText;
    public VolumeHideOrHighlightTask highlightTask;
    public TextView programDescText;
    public TextView programDesc2Text;
    /**
     * Registered in onCreate for the PlayStreamEPGActivity_finish_alert action and unregistered in
     * onDestroy; it turns remote commands into the same volume, seek and playback calls the keys
     * use.
     */
    public RemoteCommandReceiver remoteReceiver;
    /**
     * Real display height in pixels, measured in onCreate; full-screen and VLC window sizes use
     * it.
     */
    public int screenHeight;
    public TextView channelEpgText;
    /**
     * Real display width in pixels; every split-layout size in showEpgView and applyVlcAspectRatio
     * is a fraction of it.
     */
    public int screenWidth;
    public SeekBar videoSeekBar;
    public SeekBar audioVolumeBar;
    public SeekBar videoVolumeBar;
    /**
     * Runs progressTask; replaced by each scheduleProgressTask call.
     */
    public Handler progressHandler;
    public Handler controlsHandler;
    public StyledPlayerView playerView;
    public ImageView channelIconView;
    public Handler volumeHandler;
    public String channelLogoUrl;
    /**
     * Posted with no delay by scheduleProgressTask for VOD and series playback; removed in
     * cancelPendingTasks and playNextEpisode.
     */
    public ProgressOrEpgReloadTask progressTask;
    public SharedPreferences prefs;
    /**
     * Typed as Runnable because two task kinds share it: resetControlsTimer posts a
     * ControlsHideTask after 5 s and the back button posts a BackControlsHideTask after 100 ms.
     */
    public Runnable controlsTask;
    public SharedPreferences.Editor prefsEditor;
    public VolumeHideOrHighlightTask volumeHideTask;
    /**
     * Rows from Methods.getRecentChannels, used as the channel list when the category id is 99998.
     */
    public ArrayList<HashMap<String, String>> recentChannels;
    public String channelName;
    public Handler epgHandler;
    /**
     * Holds whichever EPG refresh was posted last: a ProgressOrEpgReloadTask from parseEpgData or
     * a LocalEpgRefreshTask from showChannelEpg.
     */
    public Runnable epgRefreshRunnable;
    /**
     * URL of the stream being played; nextChannel, previousChannel and playNextEpisode rebuild it,
     * and the ExoPlayer error handler replays it.
     */
    public String streamUrl;
    public String programDesc;
    /**
     * "1" while the channel list panel is shown and "0" while it is hidden. Channel up and down
     * act only at "0"; category left and right act only at "1".
     */
    public String sideListState;
    /**
     * Last volume read or set. ExoPlayer values run from 0 to 1 and VLC values from 0 to 100, so
     * the unit depends on ORT_WHICH_PLAYER.
     */
    public float currentVolume;
    public String streamId;
    /**
     * Minutes, as text, before the announcement hides; showAnn multiplies the parsed value by
     * 60000.
     */
    public String announceDurationMin;
    public String dialogMessage;
    /**
     * Rows for ChannelListAdapter, built by CategoryLoadTask with the same keys as channelsJson.
     */
    public ArrayList<HashMap<String, String>> filteredChannels;
    public ArrayList<HashMap<String, String>> epgItems;
    /**
     * JSON copy of the current category's channel rows; nextChannel and previousChannel read name,
     * stream_icon, stream_id, epg_channel_id and direct_source from it by channelPosition.
     */
    public JSONArray channelsJson;
    public JSONArray categoriesJson;
    public ListView channelListView;
    public ListView epgListView;
    /**
     * Parallel to categoryNames and indexed by categoryIndex. CategoryLoadTask treats id 99999 as
     * favourites and 99998 as recent channels.
     */
    public String[] categoryIds;
    public String[] categoryNames;
    public FrameLayout sideListLayout;
    public FrameLayout channelInfoLayout;
    public EpgListAdapter epgAdapter;
    /**
     * Created in onCreate only when the vadse preference is "yes", so the null checks around it
     * cover the ads-off case.
     */
    public h4.c_2 adsLoader;
    public FrameLayout epgHolderLayout;
    public TextView epgChannelText;
    public FrameLayout customSubHolder;
    public d2 simplePlayer;
    public TextView epgTitleText;
    public FrameLayout topLayer;
    public a6.j.a dataSourceFactory;
    public TextView epgTimeText;
    /**
     * Display density, used to turn dp margins into pixels; at density 2.0 a 2 dp margin is 4 px.
     */
    public float density;
    public y5.c_2 trackSelector;
    public ProgressBar progressBar;
    public y5.a.b bandwidthMeter;
    public ImageView recordingLogo;
    public a4.m renderersFactory;
    /**
     * Same object as this; used as the Context for dialogs, Glide and database helpers, including
     * from inner classes.
     */
    public final PlayStreamEPGActivity activityRef = this;
    /**
     * Channel name sent as ch_name by loadEpgInfo; updated when the channel changes and on the
     * first category load.
     */
    public String epgChannel = "";
    /**
     * Cleared by the first CategoryLoadTask result, which copies channelName into epgChannel only
     * that once.
     */
    public boolean firstLoad = true;
    public boolean controlsShown = true;
    /**
     * "buffering" or "playing" come from the ExoPlayer state callback and "paused" from the pause
     * commands. The play-pause key and the remote play and pause commands test it for "paused".
     */
    public String playbackStateText = "stopped";
    /**
     * Seek target in milliseconds: the seek bar counts seconds, so progress 90 gives 90000.
     */
    public int seekTargetMs = 0;
    /**
     * Index into categoryNames and categoryIds; nextCategory and previousCategory keep it between
     * 0 and length minus 1.
     */
    public int categoryIndex = 0;
    public ArrayList<Channel> channelList = new ArrayList<>();
    /**
     * "yes" while the fast-forward text is on screen; the play and stop commands then only hide
     * that text and do not toggle playback.
     */
    public String fastForwardTextShown = "no";
    /**
     * Stored position read from ContentDatabase by startExoPlayback or startVlcPlayback before the
     * row is deleted.
     */
    public int resumePosition = 0;
    /**
     * Zoom index. For VLC, applyZoomMode maps 0 to 4 onto aspect and scale settings; for ExoPlayer
     * it goes to playerView.setResizeMode. onCreate sets 3 for ExoPlayer and 4 for VLC unless a
     * saved value exists.
     */
    public int resizeMode = 0;
    /**
     * Largest buffer in milliseconds passed to the load control in initPlayer; onCreate replaces
     * it with the plyer_exo_buffer preference when that is present.
     */
    public int maxBufferMs = 40000;
    /**
     * The three caching fields start as bare numbers. onCreate replaces them with whole option
     * strings such as --live-caching=N when plyer_vlc_buffer is set, and startVlcPlayback passes
     * them on as given.
     */
    public String liveCachingMs = "300";
    public String fileCachingMs = "300";
    public String networkCachingMs = "300";
    /**
     * "no" makes the next start with a stored position show the resume dialog. Any other value
     * skips the dialog once, resumes straight away and resets the field to "no".
     */
    public String resumePromptState = "no";
    /**
     * "epg" in the split layout and "full" after showFullScreen; startVlcPlayback sizes the VLC
     * window from it.
     */
    public String viewMode = "epg";
    public ArrayList<Channel> channelSearchResults = new ArrayList<>();
    /**
     * Sort mode passed to every channel query; "default" unless Methods.useDefaultSort is false,
     * in which case ChannelListActivity.sortMode is copied.
     */
    public String channelFilter = "default";
    public MediaPlayer vlcPlayer = null;
    /**
     * Set by category changes. When true, the next EPG fill clears it and posts a delayed refresh
     * instead of re-selecting the channel list.
     */
    public boolean epgRequested = false;
    /**
     * "no" for normal VOD. Trailers skip the stored-position lookup and, on exit, saveProgress.
     */
    public String isTrailer = "no";
    /**
     * When true, startVlcPlayback adds a recording entry and a sout option that writes the stream
     * to an MP4 file while it is shown.
     */
    public boolean recordingEnabled = false;
    /**
     * ExoPlayer source choice for buildMediaSource: "" lets the content type decide, while "hls"
     * and "other" force one source kind. startExoPlayback resets it and the error handler in
     * initPlayer cycles it.
     */
    public String sourceType = "";
    public String userAgent = Config.defaultUserAgent;
    /**
     * Number of programmes kept by parseEpgData so far; counts 0 and 1 fill the now and next
     * lines. loadEpgInfo resets it.
     */
    public int epgItemCount = 0;
    public String nowTimeRange = "";
    public String nextTimeRange = "";
    public String nextTitle = "";
    public String nowTitle = "";
    /**
     * While true, every volume step method returns without change; playNextEpisode clears it.
     */
    public boolean isSwitching = false;
    public boolean mediaControlsUp = false;
    /**
     * Stream id whose text fields were last filled; the programme text is refreshed only when
     * streamId differs from it.
     */
    public String lastStreamId = "";
    public String currentCategoryName = "";
    /**
     * When false, ExoPlayer buffering does not show progressBar.
     */
    public boolean autoHideControls = true;
    /**
     * Ad tag URL picked by playAd from the category's pre-, mid- or post-roll URL plus
     * analyticsQuery.
     */
    public String playUrl = "";
    /**
     * The six ad tag URLs are read from preferences in onCreate when ads are on and stay empty
     * otherwise.
     */
    public String vodPreRollUrl = "";
    public String vodMidRollUrl = "";
    public String vodPostRollUrl = "";
    public String seriesPreRollUrl = "";
    public String seriesMidRollUrl = "";
    public String seriesPostRollUrl = "";
    /**
     * Query parameters built in onCreate and appended to each ad tag URL.
     */
    public String analyticsQuery = "";
    public int vodMidRollInterval = 7;
    public int seriesMidRollInterval = 7;
    public int postRollLeadSeconds = 20;
    /**
     * Once true, resumeOrStart plays the main stream instead of a pre-roll ad. startExoPlayback
     * and startVlcPlayback set it when a stored position or a trailer is found, playAd sets it for
     * a pre-roll, and playNextEpisode clears it.
     */
    public boolean resumePending = false;
    public boolean episodeReady = false;
    /**
     * True from the start of an ad until onPlaybackEnded. While it is set, the media keys, the
     * centre key, the remote seek and playback commands and, with ads on, the back button do
     * nothing.
     */
    public boolean controlsLocked = false;
    /**
     * Makes initPlayer build the player only once, so later calls just restart the stream.
     * playNextEpisode clears it to force a rebuild.
     */
    public boolean playerInitialized = false;
    /**
     * Attached to topLayer in onCreate; passes every touch to gestureDetector so
     * TapGestureListener decides what a tap does.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            return PlayStreamEPGActivity.this.gestureDetector.onTouchEvent(event);
        }
    };
    // Receives program and message broadcasts and handles them on the UI thread
    public BroadcastReceiver programReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            runOnUiThread(new c4.MessageShowTask(PlayStreamEPGActivity.this, intent, 1));
        }
    };

    /**
     * Tears down the ad player and returns to the main stream; it is called from the ad player's
     * listener in playAd. controlsLocked is cleared first so keys and remote commands act
     * again. Both the ad player and adsLoader are released before the main view is shown.
     */
    public static void onPlaybackEnded(PlayStreamEPGActivity activity) {
        activity.controlsLocked = false;
        if (activity.adPlayer != null) {
            if (activity.adPlayer.isPlaying()) {
                activity.adPlayer.k0();
            }
            activity.adPlayer.d0();
            activity.adPlayer = null;
        }
        h4.c_2 controller = activity.adsLoader;
        if (controller != null) {
            controller.f();
        }
        activity.adPlayerView.setVisibility(View.GONE);
        activity.adOverlayHolder.setVisibility(View.GONE);
        activity.playerViewHolder.setVisibility(View.VISIBLE);
        // playAd shrank the VLC window to 1 by 1 pixel, so the VLC branch restores the full screen
        // size and zoom before playing again. A missing ORT_WHICH_PLAYER key takes the ExoPlayer
        // branch because of its "EXO" default.
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            activity.simplePlayer.s(true);
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "VLC").equals("VLC")) {
            activity.vlcPlayer.getVLCVout().setWindowSize(activity.screenWidth, activity.screenHeight);
            activity.applyZoomMode(true);
            activity.vlcPlayer.setScale(0.0F);
            activity.vlcPlayer.play();
        }
    }

    /**
     * Cancels any pending EPG refresh and any pending highlightTask, then posts a new one 1.5 s
     * later. Because the old task is removed first, repeated calls inside that window leave only
     * the last one pending.
     */
    public static void scheduleHighlightTask(PlayStreamEPGActivity activity) {
        Runnable refresh = activity.epgRefreshRunnable;
        if (refresh != null) {
            activity.epgHandler.removeCallbacks(refresh);
            activity.epgHandler.removeCallbacksAndMessages(null);
        }
        VolumeHideOrHighlightTask task = activity.highlightTask;
        if (task != null) {
            activity.highlightHandler.removeCallbacks(task);
            activity.highlightHandler.removeCallbacksAndMessages(null);
        }
        activity.highlightHandler = new Handler(Looper.getMainLooper());
        activity.highlightTask = new VolumeHideOrHighlightTask(activity, 1);
        activity.highlightHandler.postDelayed(activity.highlightTask, 1500L);
    }

    /**
     * Shows dialogMessage under a "Message!" heading in a one-button dialog; command is handed to
     * MessageDialogOkListener together with the dialog.
     */
    public static void showMessageDialog(PlayStreamEPGActivity activity, String command) {
        View view = LayoutInflater.from(activity.activityRef).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog dialog = new AlertDialog.Builder(activity.activityRef).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4f000000")));
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.txt_title_xd)).setText("Message!\n" + activity.dialogMessage);
        Button button = (Button) view.findViewById(R.id.button_yes);
        button.setText("OK");
        button.setOnClickListener(new MessageDialogOkListener(activity, dialog, command));
        dialog.show();
    }

    /**
     * Restarts the 5 s controls timer and, through scheduleHideTask, the 10 s fast-forward text
     * timer. The old task is removed through the old handler before a new handler replaces it.
     * cancelPendingTasks reaches the task only through the handler kept in controlsHandler, so the
     * two must always be replaced together.
     */
    public final void resetControlsTimer() {
        controlsShown = false;
        scheduleHideTask();
        Runnable task = this.controlsTask;
        if (task != null) {
            controlsHandler.removeCallbacks(task);
            controlsHandler.removeCallbacksAndMessages(null);
        }
        controlsHandler = new Handler(Looper.getMainLooper());
        controlsTask = new ControlsHideTask(this, 1);
        controlsHandler.postDelayed(controlsTask, 5000L);
    }

    /**
     * Removes the pending fastForwardHideTask and posts a new one 10 s from now on a fresh
     * fastForwardHandler. cancelPendingTasks removes it through that handler.
     */
    public final void scheduleHideTask() {
        if (fastForwardHideTask != null) {
            fastForwardHandler.removeCallbacks(fastForwardHideTask);
        }
        fastForwardHandler = new Handler(Looper.getMainLooper());
        fastForwardHideTask = new ma.FastForwardHideTask(this, 1);
        fastForwardHandler.postDelayed(fastForwardHideTask, 10000L);
    }

    /**
     * Focus is cleared and then requested again, so the channel list takes focus even when it
     * already had it; then the playing channel is selected. epgAdapter may be null before the
     * first EPG fill.
     */
    public final void refreshChannelList() {
        channelListView.clearFocus();
        channelListView.requestFocus();
        channelListView.setSelection(channelPosition);
        BaseAdapter adapter = this.epgAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Steps to the next category for TV and favourites only. epgRequested is set even at the last
     * category, so the next EPG fill schedules a refresh. Example: with 5 categories and
     * categoryIndex 4 nothing loads; at 3 it becomes 4 and CategoryLoadTask reloads the list.
     */
    public final void nextCategory() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
            epgRequested = true;
            if (sideListState.equals("1") && categoryIndex < categoriesJson.length() - 1) {
                categoryIndex++;
                new CategoryLoadTask().execute();
            }
        }
    }

    /**
     * Calls s(false) on simplePlayer only when one exists; the key and remote handlers record
     * "paused" after it.
     */
    public final void pausePlayback() {
        d2 player = this.simplePlayer;
        if (player != null) {
            player.s(false);
            this.simplePlayer.getPlaybackState();
        }
    }

    /**
     * Returns to the split layout: the list on the left, the video and channel info in a row to
     * its right, and the guide list below. All sizes are fractions of screenWidth.
     */
    public final void showEpgView() {
        Log.d("XCIPTV_TAG", "PlayStreamEPGActivity - Calling playerEPGView");
        viewMode = "epg";
        channelListView.setVisibility(View.VISIBLE);
        mediaControlLayout.setVisibility(View.GONE);
        chUpDownLayout.setVisibility(View.GONE);
        // Clearing mediaControlsUp re-enables the volume steps that showMediaControls blocked.
        mediaControlsUp = false;
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_LIVE_TV_EPG_MODE", "yes").equals("yes")) {
            channelListView.setVisibility(View.VISIBLE);
            sideListLayout.setVisibility(View.VISIBLE);
            epgHolderLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerViewHolder.getLayoutParams();
            int width = screenWidth;
            // Example with screenWidth 1920 and density 2: the video box is 864 by 483 and starts
            // at x 580, the channel info box is 480 wide at x 1452, and the guide list and its
            // heading start at 580 and 576.
            layoutParams.width = (int) (width * 0.45);
            layoutParams.height = (int) (width * 0.45 * 0.56);
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.setMargins((int) (width * 0.3) + (int) (density * 2.0F), (int) (density * 2.0F), 0, 0);
            playerViewHolder.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) channelInfoLayout.getLayoutParams();
            int infoWidth = screenWidth;
            layoutParams1.width = (int) (infoWidth * 0.25);
            layoutParams1.height = (int) (infoWidth * 0.45 * 0.56);
            layoutParams1.setMargins((int) (infoWidth * 0.3) + (int) (infoWidth * 0.45) + (int) (6.0F * density),
                    (int) (density * 2.0F), (int) (density * 2.0F), 0);
            channelInfoLayout.setLayoutParams(layoutParams1);
            ViewGroup.MarginLayoutParams layoutParams2 = (LinearLayout.LayoutParams) epgListView.getLayoutParams();
            int listMargin = (int) (screenWidth * 0.3);
            layoutParams2.setMargins(listMargin + (int) (density * 2.0F), (int) (density * 2.0F), (int) (density * 2.0F), 0);
            epgListView.setLayoutParams(layoutParams2);
            ViewGroup.MarginLayoutParams layoutParams3 = (LinearLayout.LayoutParams) channelEpgText.getLayoutParams();
            layoutParams3.setMargins((int) (screenWidth * 0.3), 0, 0, 0);
            channelEpgText.setLayoutParams(layoutParams3);
            // VLC's output window is sized apart from the layout, so applyVlcAspectRatio resizes
            // it to the preview box.
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                applyVlcAspectRatio();
            }
        }
        refreshChannelList();
    }

    /**
     * Mirror of nextCategory: moves back one category while the list is shown and categoryIndex is
     * above 0.
     */
    public final void previousCategory() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
            epgRequested = true;
            if (sideListState.equals("1") && categoryIndex > 0) {
                categoryIndex--;
                new CategoryLoadTask().execute();
            }
        }
    }

    /**
     * Parses the text EPG reply for the current channel into epgItems and fills the now/next
     * header. Programmes whose stop time is not later than epgDateKey are dropped. With no usable
     * record, a single "not available" item is listed instead and the description is cleared. At
     * the end it either schedules a refresh 10 s later, when one was requested, or re-selects the
     * channel list.
     */
    public final void parseEpgData(String response) {
        try {
            // A marker is put before each starttime= and the text is split on it, so entries[0]
            // holds anything before the first programme and the loop starts at 1. Each entry's
            // lines are read as starttime, stoptime, title and description. A shorter entry
            // throws, the catch below ends the loop, and the items parsed so far are kept.
            String[] entries = response.replaceAll("starttime=", "epg--starttime=").split("epg--");
            for (int index = 1; index < entries.length; index++) {
                String[] parts = entries[index].split("\\n");
                String start = Methods.normalizeEpgTime(parts[0].replaceAll("starttime=", ""));
                String stop = Methods.normalizeEpgTime(parts[1].replaceAll("stoptime=", ""));
                // only programmes that have not ended yet are listed
                if (!Methods.compareDates(stop, epgDateKey).equals("larger")) {
                    continue;
                }
                // Checked after the stop-time filter and before adding, so at most 16 programmes
                // are listed.
                if (epgItemCount > 15) {
                    break;
                }
                // The first programme still running becomes "now": its title, description and time
                // range fill the header.
                if (epgItemCount == 0) {
                    nowTitle = parts[2].replaceAll("title=", "");
                    programDesc2Text.setText(parts[3].replaceAll("description=", ""));
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_TIME_FORMAT", "12").equals("24")) {
                        nowTimeRange = Methods.formatTime24(activityRef, start, "yyyyMMddHHmmss") + " - "
                                + Methods.formatTime24(activityRef, stop, "yyyyMMddHHmmss");
                    } else {
                        nowTimeRange = Methods.formatTime12(start) + " - " + Methods.formatTime12(stop);
                    }
                }
                // The second becomes "next". Its 24-hour form formats the raw times with the
                // pattern yyyy/MM/dd HH:mm:ss, while the now line uses the normalised times and
                // yyyyMMddHHmmss.
                if (epgItemCount == 1) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_TIME_FORMAT", "12").equals("24")) {
                        nextTimeRange = Methods.formatTime24(activityRef, parts[0].replaceAll("starttime=", ""), "yyyy/MM/dd HH:mm:ss")
                                + " - "
                                + Methods.formatTime24(activityRef, parts[1].replaceAll("stoptime=", ""), "yyyy/MM/dd HH:mm:ss");
                    } else {
                        nextTimeRange = Methods.formatTime12(Methods.normalizeEpgTime(parts[0].replaceAll("starttime=", ""))) + " - "
                                + Methods.formatTime12(Methods.normalizeEpgTime(parts[1].replaceAll("stoptime=", "")));
                    }
                    nextTitle = parts[2].replaceAll("title=", "");
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("title", parts[2].replaceAll("title=", ""));
                map.put("description", parts[3].replaceAll("description=", ""));
                // List rows use the 12-hour format whatever ORT_TIME_FORMAT says.
                map.put("start", Methods.formatTime12(Methods.normalizeEpgTime(parts[0].replaceAll("starttime=", ""))));
                map.put("end", Methods.formatTime12(Methods.normalizeEpgTime(parts[1].replaceAll("stoptime=", ""))));
                epgItems.add(map);
                epgItemCount++;
            }
        } catch (Exception ex) {
            Log.d("XCIPTV_TAG", String.valueOf(ex));
        }
        if (epgItemCount == 0) {
            programDesc2Text.setText("");
            HashMap<String, String> map = new HashMap<>();
            map.put("title", activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put("description", activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put("start", activityRef.getString(R.string.xc_unavailable));
            map.put("end", "");
            epgItems.add(map);
        }
        // Header shows the now and next lines in two colours. When nothing was parsed after
        // loadEpgInfo reset them, both ranges and titles are empty, leaving only the spaces and
        // line breaks.
        programDescText.setText(Html.fromHtml(nowTimeRange + "<font color=\"#08BF61\"> " + nowTitle + "</font><br>" + nextTimeRange
                + "<font color=\"#F6A607\"> " + nextTitle + "</font><br>"));
        epgChannelText.setText(channelName);
        epgTitleText.setText(nowTitle);
        epgTimeText.setText(nowTimeRange);
        com.bumptech.glide.b.e(activityRef).n(channelLogoUrl).h().g(R.drawable.xciptv_tv).C(channelIconView);
        if (epgItems.size() == 0) {
            epgChannelText.setText(channelName);
            epgTitleText.setText(activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            epgTimeText.setText("");
            programDescText.setText(activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            programDesc2Text.setVisibility(View.GONE);
        }
        // A new adapter is built on every fill; on this path, taps on guide rows go to
        // NetworkEpgClickListener.
        EpgListAdapter adapter = epgAdapter = new EpgListAdapter(this, epgItems);
        epgListView.setAdapter(adapter);
        epgListView.setFocusable(false);
        epgListView.setOnItemClickListener(new NetworkEpgClickListener(this));
        // Any pending refresh is removed first, so at most one refresh stays pending.
        Runnable refresh = this.epgRefreshRunnable;
        if (refresh != null) {
            epgHandler.removeCallbacks(refresh);
            epgHandler.removeCallbacksAndMessages(null);
        }
        if (epgRequested) {
            epgRequested = false;
            // epgChannel is moved to the current channel, so the refresh asks for the channel now
            // on screen.
            epgChannel = channelName;
            Runnable pending = this.epgRefreshRunnable;
            if (pending != null) {
                epgHandler.removeCallbacks(pending);
                epgHandler.removeCallbacksAndMessages(null);
            }
            epgHandler = new Handler(Looper.getMainLooper());
            epgRefreshRunnable = new ProgressOrEpgReloadTask(this, 1);
            epgHandler.postDelayed(epgRefreshRunnable, 10000L);
        } else {
            refreshChannelList();
        }
    }

    /**
     * Releases the main player named by ORT_WHICH_PLAYER, then the ad player and adsLoader
     * whatever the setting. The ExoPlayer fields are nulled. initPlayer only rebuilds while
     * playerInitialized is false, so that flag must be cleared before playing again on ExoPlayer,
     * as playNextEpisode does.
     */
    public final void releasePlayers() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            if (simplePlayer != null) {
                Log.d("XCIPTV_TAG", "ExoPlayer not null");
                simplePlayer.d0();
                simplePlayer = null;
                trackSelector = null;
                dataSourceFactory = null;
                bandwidthMeter = null;
                renderersFactory = null;
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
            MediaPlayer player = vlcPlayer;
            if (player != null) {
                player.release();
            }
        }
        if (adPlayer != null) {
            adPlayer.d0();
            adPlayer = null;
        }
        h4.c_2 controller = this.adsLoader;
        if (controller != null) {
            controller.f();
        }
    }

    /**
     * Removes each pending task through the handler it was posted on; a null task means that timer
     * was never started. Players are not released here, so callers pair it with releasePlayers.
     */
    public final void cancelPendingTasks() {
        if (progressTask != null) {
            progressHandler.removeCallbacks(progressTask);
        }
        VolumeHideOrHighlightTask volumeTask = this.volumeHideTask;
        if (volumeTask != null) {
            volumeHandler.removeCallbacks(volumeTask);
        }
        Runnable controls = this.controlsTask;
        if (controls != null) {
            controlsHandler.removeCallbacks(controls);
        }
        ma.FastForwardHideTask hideTask = fastForwardHideTask;
        if (hideTask != null) {
            fastForwardHandler.removeCallbacks(hideTask);
        }
        Runnable refresh = this.epgRefreshRunnable;
        if (refresh != null) {
            epgHandler.removeCallbacks(refresh);
        }
        if (highlightTask != null) {
            highlightHandler.removeCallbacks(highlightTask);
        }
    }

    /**
     * Clearing the flag lets the next play or stop command toggle playback again.
     */
    public final void hideFastForwardText() {
        fastForwardTextShown = "no";
        fastForwardText.setVisibility(View.GONE);
    }

    /**
     * Asked after the player has been primed and the stored position deleted. Resume goes to
     * ResumeClickListener and From Start to FromStartClickListener, each given the dialog and mode
     * 1.
     */
    public final void showResumeDialog() {
        View view = LayoutInflater.from(activityRef).inflate(R.layout.xciptv_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activityRef).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4f000000")));
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.txt_title_xd)).setText("Do you want to Resume Playback?");
        Button btnYes = (Button) view.findViewById(R.id.button_yes);
        btnYes.setText("Resume");
        btnYes.setOnClickListener(new ResumeClickListener(this, dialog, 1));
        Button btnNo = (Button) view.findViewById(R.id.button_no);
        btnNo.setText("From Start");
        btnNo.setOnClickListener(new FromStartClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Toggles rather than only going full screen. The video is first sized to the whole screen,
     * then the side list's visible rectangle decides. A left edge of 0 means the list is on
     * screen, so it slides out and the guide hides. Otherwise the list slides back in, and
     * showEpgView restores the split layout and sets viewMode back to "epg".
     */
    public final void showFullScreen() {
        viewMode = "full";
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        playerViewHolder.setLayoutParams(layoutParams);
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
            MediaPlayer player = vlcPlayer;
            if (player != null) {
                player.getVLCVout().setWindowSize(screenWidth, screenHeight);
                applyZoomMode(true);
            }
        }
        showMediaControls();
        Rect rect = new Rect();
        refreshChannelList();
        sideListLayout.getLocalVisibleRect(rect);
        Log.d("XCIPTV_TAG", "PlayStreamEPGActivity - " + rect.left);
        if (rect.left == 0) {
            sideListState = "0";
            // Slides left by 40% of the width over 600 ms, which is -768 px on a 1920 px screen,
            // and fades out. The views become GONE only when the animation ends, so they stay
            // visible while moving.
            sideListLayout.animate().translationX(-(int) (screenWidth * 0.4)).alpha(0.0F).setDuration(600L)
                    .setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    PlayStreamEPGActivity.this.channelListView.setVisibility(View.GONE);
                    PlayStreamEPGActivity.this.sideListLayout.setVisibility(View.GONE);
                }
            });
            epgHolderLayout.setVisibility(View.GONE);
        } else {
            sideListState = "1";
            // Slides back in over 100 ms; showEpgView below runs at once, without waiting for the
            // animation.
            sideListLayout.animate().translationX(0.0F).alpha(1.0F).setDuration(100L).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    PlayStreamEPGActivity.this.channelListView.setVisibility(View.VISIBLE);
                    PlayStreamEPGActivity.this.sideListLayout.setVisibility(View.VISIBLE);
                }
            });
            showEpgView();
        }
    }

    /**
     * Mid-roll entry for ExoPlayer: locks the controls, calls s(false) on the main player and
     * shows the ad views before playAd picks the mid-roll URL.
     */
    public final void pauseForExoAd() {
        controlsLocked = true;
        simplePlayer.s(false);
        adPlayerView.setVisibility(View.VISIBLE);
        adOverlayHolder.setVisibility(View.VISIBLE);
        playAd(false, false);
    }

    /**
     * VLC version of pauseForExoAd; postRoll true selects the post-roll URL for the current
     * category.
     */
    public final void pauseForVlcAd(boolean postRoll) {
        controlsLocked = true;
        vlcPlayer.pause();
        adPlayerView.setVisibility(View.VISIBLE);
        adOverlayHolder.setVisibility(View.VISIBLE);
        playAd(false, postRoll);
    }

    /**
     * Counterpart of pausePlayback but without a null check, so simplePlayer must exist.
     */
    public final void resumePlayback() {
        simplePlayer.s(true);
        simplePlayer.getPlaybackState();
    }

    /**
     * Switches to the next channel in the list, only while the list panel is hidden and a next row
     * exists.
     */
    public final void nextChannel() {
        // Stored credentials are decrypted and URL-encoded for the /live/ path; if encoding fails
        // they stay unencoded. Example: user "a b" becomes "a+b".
        String username = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_USERNAME", ""));
        String password = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_PASSWORD", ""));
        try {
            username = URLEncoder.encode(username, "UTF-8");
            password = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        if (channelPosition < channelsJson.length() - 1 && sideListState.equals("0")) {
            channelPosition++;
            try {
                channelName = channelsJson.getJSONObject(channelPosition).getString("name");
                epgChannel = channelName;
                channelLogoUrl = channelsJson.getJSONObject(channelPosition).getString("stream_icon");
                streamId = channelsJson.getJSONObject(channelPosition).getString("stream_id");
                channelsJson.getJSONObject(channelPosition).getString("epg_channel_id");
                // An empty direct_source means a panel URL: server + /live/ +
                // user/password/streamId + "." + the streamFormat preference. Otherwise
                // direct_source is played as given.
                if (channelsJson.getJSONObject(channelPosition).getString("direct_source").equals("")) {
                    streamUrl = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_SERVER", ""))
                            + "/live/" + username + "/" + password + "/" + streamId + "." + prefs.getString("streamFormat", null);
                } else {
                    streamUrl = channelsJson.getJSONObject(channelPosition).getString("direct_source");
                }
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    initPlayer(streamUrl);
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                    startVlcPlayback(streamUrl);
                }
                // Showing the controls also sets mediaControlsUp, which blocks volume steps until
                // showEpgView runs.
                showMediaControls();
                epgChannelText.setText(channelName);
                programNameText.setText(channelName);
                currentCategoryName = categoryNames[categoryIndex];
            } catch (JSONException e) {
                Log.d("XCIPTV_TAG", "JSON Error ----");
            }
            // Guide source depends on the panel. ezserver asks the server through loadEpgInfo.
            // xtreamcodes and otr read the local EPG only when ORT_PROCESS_STATUS is 0. Any other
            // panel gets no guide update.
            if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("xtreamcodes")
                    && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("otr")) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("ezserver")) {
                    loadEpgInfo();
                }
            } else if (((PreferenceStore) PrefsProvider.get()).getInt("ORT_PROCESS_STATUS") == 0) {
                showChannelEpg(database.getEpgChannelId(streamId), "no");
            }
        }
    }

    /**
     * Mirror of nextChannel, stepping back while channelPosition is above 0 and the list is
     * hidden.
     */
    public final void previousChannel() {
        String username = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_USERNAME", ""));
        String password = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_PASSWORD", ""));
        try {
            username = URLEncoder.encode(username, "UTF-8");
            password = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        if (channelPosition > 0 && sideListState.equals("0")) {
            channelPosition--;
            try {
                channelName = channelsJson.getJSONObject(channelPosition).getString("name");
                epgChannel = channelName;
                channelLogoUrl = channelsJson.getJSONObject(channelPosition).getString("stream_icon");
                streamId = channelsJson.getJSONObject(channelPosition).getString("stream_id");
                channelsJson.getJSONObject(channelPosition).getString("epg_channel_id");
                if (channelsJson.getJSONObject(channelPosition).getString("direct_source").equals("")) {
                    streamUrl = Encrypt.decrypt(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_SERVER", ""))
                            + "/live/" + username + "/" + password + "/" + streamId + "." + prefs.getString("streamFormat", null);
                } else {
                    streamUrl = channelsJson.getJSONObject(channelPosition).getString("direct_source");
                }
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    initPlayer(streamUrl);
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                    startVlcPlayback(streamUrl);
                }
                showMediaControls();
                epgChannelText.setText(channelName);
                programNameText.setText(channelName);
                currentCategoryName = categoryNames[categoryIndex];
            } catch (JSONException e) {
                Log.d("XCIPTV_TAG", "JSON Error ----");
            }
            if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("xtreamcodes")
                    && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("otr")) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("ezserver")) {
                    loadEpgInfo();
                }
            } else if (((PreferenceStore) PrefsProvider.get()).getInt("ORT_PROCESS_STATUS") == 0) {
                showChannelEpg(database.getEpgChannelId(streamId), "no");
            }
        }
    }

    /**
     * Finds which renderer index carries each kind of track and stores it in the matching button's
     * tag. Returns early when there is no player or no track information yet.
     */
    public final void updateTrackButtonTags() {
        if (this.simplePlayer == null) {
            return;
        }
        y5.f.a trackInfo = trackSelector.c;
        if (trackInfo == null) {
            return;
        }
        // Only indices with a nonzero c[index].a are tagged. The type value 1 tags audioButton, 2
        // tags videoButton and resets subtitleButton to 0, and 3 tags subtitleButton. Later
        // indices of the same type overwrite earlier ones.
        for (int index = 0; index < trackInfo.a; index++) {
            if (trackInfo.c[index].a != 0) {
                d2 player = this.simplePlayer;
                player.m0();
                int rendererType = player.d.d[index].w();
                if (rendererType == 1) {
                    audioButton.setTag(index);
                } else if (rendererType == 2) {
                    videoButton.setTag(index);
                    subtitleButton.setTag(0);
                } else if (rendererType == 3) {
                    subtitleButton.setTag(index);
                }
            }
        }
    }

    /**
     * Copies the selector's current parameters into trackSelectorParameters; does nothing before
     * initPlayer has built a selector.
     */
    public final void refreshTrackSelectorParameters() {
        y5.c_2 selector = this.trackSelector;
        if (selector != null) {
            trackSelectorParameters = selector.f();
        }
    }

    /**
     * Steps the volume down one notch: 0.1 on ExoPlayer's 0 to 1 scale, or 10 on VLC's 0 to 100
     * scale. Example: ExoPlayer at 0.5 goes to 0.4, the bar shows 40 and "last_volume" stores
     * "40". It does nothing while mediaControlsUp or isSwitching is set, and nothing on VLC on a TV
     * box. Unlike the audio variants, there is no category check.
     */
    public final void decreaseVideoVolume() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            // mediaControlsUp stays true from showMediaControls until showEpgView, so volume steps do
            // nothing while the media controls are up.
            if (!mediaControlsUp && !isSwitching) {
                // The bar shows the value before the step and again after it; the preferences save
                // the rounded percent.
                currentVolume = simplePlayer.A;
                videoVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                videoSeekBarHolder.setVisibility(View.VISIBLE);
                if (currentVolume > 0.0F) {
                    scheduleVolumeHide();
                    currentVolume -= 0.1F;
                    simplePlayer.j0(currentVolume);
                    videoVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                    prefsEditor.putString("last_volume", String.valueOf(Math.round(currentVolume * 100.0F)));
                    prefsEditor.commit();
                }
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                && !Methods.isTvBox() && !mediaControlsUp && !isSwitching) {
            // VLC volume is an int from 0 to 100. Example: 50 becomes 40 and last_volume_vlc
            // stores "40".
            currentVolume = vlcPlayer.getVolume();
            videoVolumeBar.setProgress((int) currentVolume);
            videoSeekBarHolder.setVisibility(View.VISIBLE);
            if (currentVolume > 0.0F) {
                scheduleVolumeHide();
                currentVolume -= 10.0F;
                vlcPlayer.setVolume((int) currentVolume);
                videoVolumeBar.setProgress((int) currentVolume);
                prefsEditor.putString("last_volume_vlc", String.valueOf((int) currentVolume));
                prefsEditor.commit();
            }
        }
    }

    /**
     * Same steps as decreaseVideoVolume, but on audioVolumeBar and seekBarHolder and only for the
     * TV and FAV categories. Example on VLC: volume 30 becomes 20 and last_volume_vlc stores "20".
     */
    public final void decreaseAudioVolume() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            if (!mediaControlsUp && !isSwitching && (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                    || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV"))) {
                currentVolume = simplePlayer.A;
                audioVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                seekBarHolder.setVisibility(View.VISIBLE);
                // The step runs only from above 0, so at 0 the bar is still shown but nothing
                // changes.
                if (currentVolume > 0.0F) {
                    scheduleVolumeHide();
                    currentVolume -= 0.1F;
                    simplePlayer.j0(currentVolume);
                    audioVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                    prefsEditor.putString("last_volume", String.valueOf(Math.round(currentVolume * 100.0F)));
                    prefsEditor.commit();
                }
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                && !Methods.isTvBox() && !mediaControlsUp && !isSwitching
                && (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV"))) {
            currentVolume = vlcPlayer.getVolume();
            audioVolumeBar.setProgress((int) currentVolume);
            seekBarHolder.setVisibility(View.VISIBLE);
            if (currentVolume > 0.0F) {
                scheduleVolumeHide();
                currentVolume -= 10.0F;
                vlcPlayer.setVolume((int) currentVolume);
                audioVolumeBar.setProgress((int) currentVolume);
                prefsEditor.putString("last_volume_vlc", String.valueOf((int) currentVolume));
                prefsEditor.commit();
            }
        }
    }

    /**
     * Raises the live-TV volume one notch, 0.1 on ExoPlayer and 10 on VLC, behind the same gates
     * as decreaseAudioVolume.
     */
    public final void increaseAudioVolume() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            if (!mediaControlsUp && !isSwitching && (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                    || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV"))) {
                currentVolume = simplePlayer.A;
                audioVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                seekBarHolder.setVisibility(View.VISIBLE);
                // Steps only below 1.0. Example: 0.9 goes to about 1.0 and last_volume stores
                // "100"; at 1.0 the bar is shown but nothing changes.
                if (currentVolume < 1.0F) {
                    scheduleVolumeHide();
                    currentVolume += 0.1F;
                    simplePlayer.j0(currentVolume);
                    audioVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                    prefsEditor.putString("last_volume", String.valueOf(Math.round(currentVolume * 100.0F)));
                    prefsEditor.commit();
                }
                Log.d("XCIPTV_TAG", "PlayStreamEPGActivity - " + currentVolume);
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                && !Methods.isTvBox() && !mediaControlsUp && !isSwitching
                && (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV"))) {
            currentVolume = vlcPlayer.getVolume();
            Log.d("XCIPTV_TAG", "VLC current volume ----------------------------" + currentVolume);
            audioVolumeBar.setProgress((int) currentVolume);
            seekBarHolder.setVisibility(View.VISIBLE);
            // VLC steps stop at 100: 90 becomes 100 and last_volume_vlc stores "100".
            if (currentVolume < 100.0F) {
                scheduleVolumeHide();
                currentVolume += 10.0F;
                vlcPlayer.setVolume((int) currentVolume);
                audioVolumeBar.setProgress((int) currentVolume);
                prefsEditor.putString("last_volume_vlc", String.valueOf((int) currentVolume));
                prefsEditor.commit();
            }
        }
    }

    /**
     * Raises the VOD and series volume one notch on the video bar, with the same rules as
     * decreaseVideoVolume.
     */
    public final void increaseVideoVolume() {
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            if (!mediaControlsUp && !isSwitching) {
                currentVolume = simplePlayer.A;
                videoVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                videoSeekBarHolder.setVisibility(View.VISIBLE);
                if (currentVolume < 1.0F) {
                    scheduleVolumeHide();
                    currentVolume += 0.1F;
                    simplePlayer.j0(currentVolume);
                    videoVolumeBar.setProgress(Math.round(currentVolume * 100.0F));
                    prefsEditor.putString("last_volume", String.valueOf(Math.round(currentVolume * 100.0F)));
                    prefsEditor.commit();
                }
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                && !Methods.isTvBox() && !mediaControlsUp && !isSwitching) {
            currentVolume = vlcPlayer.getVolume();
            videoVolumeBar.setProgress((int) currentVolume);
            videoSeekBarHolder.setVisibility(View.VISIBLE);
            if (currentVolume < 100.0F) {
                scheduleVolumeHide();
                currentVolume += 10.0F;
                vlcPlayer.setVolume((int) currentVolume);
                videoVolumeBar.setProgress((int) currentVolume);
                prefsEditor.putString("last_volume_vlc", String.valueOf((int) currentVolume));
                prefsEditor.commit();
            }
        }
    }

    /**
     * Keeps or clears the resume point for the stream under the key profileId-streamId.
     */
    public final void saveProgress() {
        String bookmarkKey = ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId;
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            d2 player = this.simplePlayer;
            if (player != null) {
                String time = String.valueOf(player.getCurrentPosition());
                // Three outcomes by position. More than 15 s in and more than 119 s before the end
                // saves the position. Within the last 120 s the row is deleted and, for series,
                // the episode is marked watched. Anything else, such as the first 15 s, deletes
                // the row. Example: with duration 3,600,000 ms, position 600,000 saves "600000"
                // and position 3,500,000 deletes and marks.
                if (Integer.parseInt(time) > 15000 && simplePlayer.getCurrentPosition() < simplePlayer.getDuration() - 119000L) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        // For series the first argument is the profile id plus
                        // SeriesActivity.seriesId; other content passes channelName.
                        database.saveResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-"
                                + SeriesActivity.seriesId, bookmarkKey, time);
                    } else {
                        database.saveResumePosition(channelName, bookmarkKey, time);
                    }
                } else if (simplePlayer.getCurrentPosition() > simplePlayer.getDuration() - 120000L) {
                    database.deleteResumePosition(bookmarkKey);
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        seriesStore.markWatched(bookmarkKey);
                    }
                } else {
                    database.deleteResumePosition(bookmarkKey);
                }
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
            MediaPlayer player = vlcPlayer;
            if (player != null) {
                // VLC uses the same thresholds, with getTime and getLength in milliseconds.
                String time = String.valueOf(player.getTime());
                if (vlcPlayer.getTime() > 15000L && vlcPlayer.getTime() < vlcPlayer.getLength() - 119000L) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        database.saveResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-"
                                + SeriesActivity.seriesId, bookmarkKey, time);
                    } else {
                        database.saveResumePosition(channelName, bookmarkKey, time);
                    }
                } else if (vlcPlayer.getTime() > vlcPlayer.getLength() - 120000L) {
                    database.deleteResumePosition(bookmarkKey);
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        seriesStore.markWatched(bookmarkKey);
                    }
                } else {
                    database.deleteResumePosition(bookmarkKey);
                }
            }
        }
    }

    /**
     * Swallows only a centre-key down event flagged as a long press, so holding OK does not reach
     * the views; every other event is dispatched as normal.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER || action != KeyEvent.ACTION_DOWN || !event.isLongPress()) {
            return super.dispatchKeyEvent(event);
        }
        return false;
    }

    // Plays an ad stream in the overlay player; preRoll selects the pre-roll URL, postRoll the post-roll one
    public final void playAd(boolean preRoll, boolean postRoll) {
        // The main video is hidden during the ad. Here the VLC check defaults to "VLC", so a
        // missing player key takes this branch; its output window is shrunk to 1 by 1 pixel, and
        // onPlaybackEnded restores it.
        playerViewHolder.setVisibility(View.GONE);
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "VLC").equals("VLC")) {
            vlcPlayer.getVLCVout().setWindowSize(1, 1);
            applyZoomMode(true);
            vlcPlayer.setScale(0.0F);
        }
        controlsLocked = true;
        // preRoll picks the pre-roll URL. Otherwise postRoll picks between the two remaining URLs
        // of the category. Categories other than VOD and SERIES leave playUrl as it was.
        // analyticsQuery starts with "&", so it is appended straight onto the stored URL.
        if (preRoll) {
            resumePending = true;
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
                playUrl = vodPreRollUrl + analyticsQuery;
            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                playUrl = seriesPreRollUrl + analyticsQuery;
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
            if (postRoll) {
                playUrl = vodPostRollUrl + analyticsQuery;
            } else {
                playUrl = vodMidRollUrl + analyticsQuery;
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
            if (postRoll) {
                playUrl = seriesPostRollUrl + analyticsQuery;
            } else {
                playUrl = seriesMidRollUrl + analyticsQuery;
            }
        }
        adOverlayHolder.setVisibility(View.VISIBLE);
        adPlayerView.setVisibility(View.VISIBLE);
        // A fresh player is built for each ad. Its load control gets 15000 and a fixed 40000 where
        // initPlayer passes 5000 and maxBufferMs; the other values match.
        a6.n allocator = new a6.n();
        a4.k loadControl = new a4.k(allocator, 15000, 40000, 2500, 5000, -1, true);
        a4.m rendererFactory = new a4.m(this);
        rendererFactory.d = true;
        rendererFactory.c = 2;
        // Uses the same userAgent as the main stream.
        a6.j.a adDataSourceFactory = DataSourceFactories.build(activityRef, userAgent);
        e5.i mediaSourceFactory = new e5.i(adDataSourceFactory);
        mediaSourceFactory.c = new w3.AdsLoaderProvider(this, 5);
        mediaSourceFactory.d = adPlayerView;
        y5.c_2.d_2 parametersBuilder = new y5.c_2.d_2(activityRef);
        c$c parameters = new c$c(parametersBuilder);
        y5.a.b selectionFactory = new y5.a.b();
        y5.c_2 adTrackSelector = new y5.c_2(activityRef, selectionFactory);
        adTrackSelector.d(parameters);
        a4.r.b builder = new a4.r.b(this);
        builder.d(rendererFactory);
        builder.c(mediaSourceFactory);
        builder.e(adTrackSelector);
        builder.b(loadControl);
        adPlayer = (d2) builder.a();
        adPlayerView.setPlayer(adPlayer);
        e0_2.m(Looper.myLooper() == Looper.getMainLooper());
        e0_2.m(adPlayer == null || adPlayer.d.p == Looper.getMainLooper());
        // adsLoader is non-null only when onCreate found ads enabled.
        adsLoader.j = adPlayer;
        adsLoader.i = true;
        // The item's own URI is an empty string; playUrl is passed only into the ads
        // configuration.
        Uri uri = Uri.parse(this.playUrl);
        e1.c_2 itemBuilder = new e1.c_2();
        itemBuilder.b = Uri.parse("");
        e1.b.a adsConfiguration = new e1.b.a(uri);
        adsConfiguration.b = uri;
        itemBuilder.i = new e1.b(adsConfiguration);
        e1 mediaItem = itemBuilder.a();
        adPlayer.P(Collections.singletonList(mediaItem));
        adPlayer.prepare();
        adPlayer.s(true);
        // Ad volume follows the saved ExoPlayer volume: "70" gives 0.7, and a missing or
        // unparsable value keeps 0.9.
        float volume = 0.9F;
        if (prefs.contains("last_volume")) {
            String savedVolume = prefs.getString("last_volume", null);
            if (prefs.getString("last_volume", null) != null) {
                try {
                    volume = Integer.parseInt(savedVolume) / 100.0F;
                } catch (Exception ignored) {
                }
            }
        }
        adPlayer.j0(volume);
        // Three callbacks end the ad: C and S with an r1 argument, and y when its state argument
        // is 4. Each calls onPlaybackEnded, which unlocks the controls and resumes the main
        // player.
        adPlayer.x(new u1.d_2() {
            public final void A(boolean isLoading) {}

            public final void B(g1 playbackParameters) {}

            public final void C(r1 error) {
                PlayStreamEPGActivity.onPlaybackEnded(PlayStreamEPGActivity.this);
            }

            public final void H(t1 tracksInfo) {}

            public final void J(int state, boolean playWhenReady) {}

            public final void K(i2_2 tracks) {}

            public final void L(boolean playWhenReady, int reason) {}

            public final void P(e5.s0 trackGroups, y5.h trackSelections) {}

            public final void Q(e1 item, int reason) {}

            public final void S(r1 error) {
                PlayStreamEPGActivity.onPlaybackEnded(PlayStreamEPGActivity.this);
            }

            public final void V(u1.c_2 commands) {}

            public final void X(boolean isPlaying, int reason) {}

            public final void Z(a4.o deviceInfo) {}

            public final void a(boolean enabled) {}

            public final void a0(h2_2 timeline, int reason) {}

            public final void b() {}

            public final void c0(int width, int height) {}

            public final void e(d6.s videoSize) {}

            public final void e0(y5.j parameters) {}

            public final void g() {}

            public final void j(List cues) {}

            public final void k(v4.a metadata) {}

            public final void k0(boolean isPlaying) {}

            public final void m(int reason) {}

            public final void n(u1.a events) {}

            public final void onRepeatModeChanged(int repeatMode) {}

            public final void q(boolean enabled) {}

            public final void r(int reason) {}

            public final void t(boolean enabled) {}

            public final void v(u1.e oldPosition, u1.e newPosition, int reason) {}

            public final void x(float volume) {}

            public final void y(int state) {
                if (state == 4) {
                    PlayStreamEPGActivity.onPlaybackEnded(PlayStreamEPGActivity.this);
                }
            }
        });
    }

    /**
     * Loads url into the existing ExoPlayer and starts it according to the category. initPlayer
     * must have built simplePlayer and dataSourceFactory first.
     */
    public final void startExoPlayback(String url) {
        // Reset so that buildMediaSource first chooses by content type; the error handler moves it
        // on from there.
        sourceType = "";
        // Text fields change only when the stream id is new, so restarting the same stream keeps
        // them.
        if (!streamId.equals(lastStreamId)) {
            lastStreamId = streamId;
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
                programDescText.setText(programDesc);
            }
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                programDescText.setText(programDesc);
                programNameText.setText(channelName);
            }
        }
        v_2 source = mediaSourceHolder = buildMediaSource(Uri.parse(url), dataSourceFactory);
        simplePlayer.g0(source);
        simplePlayer.prepare();
        switch (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV")) {
            case "SERIES": {
                programDescText.setText(programDesc);
                // resumePosition keeps the stored value, because the row is deleted before the
                // dialog is shown. resumePending is set so that a later resumeOrStart plays the
                // main stream rather than a pre-roll ad.
                if ((resumePosition = database.getResumePosition(
                        ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId)) > 0) {
                    resumePending = true;
                    // At "no" the player is primed with s(true) then s(false), the stored row is
                    // deleted and the user is asked. Any other value uses up the skip and resumes
                    // directly.
                    if (resumePromptState.equals("no")) {
                        simplePlayer.s(true);
                        simplePlayer.s(false);
                        database.deleteResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId);
                        showResumeDialog();
                    } else {
                        resumePromptState = "no";
                        resumeOrStart();
                    }
                } else {
                    resumeOrStart();
                }
                // scheduleProgressTask posts progressTask with no delay. That task is removed
                // again in cancelPendingTasks and in playNextEpisode.
                scheduleProgressTask();
                break;
            }
            // Live channels start at once, with no resume lookup and no ads.
            case "TV":
            case "FAV":
                simplePlayer.s(true);
                break;
            case "VOD": {
                programDescText.setText(programDesc);
                // Trailers skip the lookup; resumePending is set so resumeOrStart plays the
                // trailer instead of a pre-roll.
                if (isTrailer.equals("no")) {
                    if ((resumePosition = database.getResumePosition(
                            ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId)) > 0) {
                        resumePending = true;
                        if (resumePromptState.equals("no")) {
                            simplePlayer.s(true);
                            simplePlayer.s(false);
                            database.deleteResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId);
                            showResumeDialog();
                        } else {
                            resumePromptState = "no";
                            resumeOrStart();
                        }
                    } else {
                        resumeOrStart();
                    }
                } else {
                    resumePending = true;
                    resumeOrStart();
                }
                scheduleProgressTask();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the ExoPlayer once and starts url on it; while playerInitialized is true, later calls
     * only hand url to startExoPlayback.
     */
    public final void initPlayer(String url) {
        if (playerInitialized) {
            startExoPlayback(url);
            return;
        }
        // Any earlier player, ad player and adsLoader are released before the new player is made.
        releasePlayers();
        playerInitialized = true;
        y5.c_2.d_2 parametersBuilder = new y5.c_2.d_2(activityRef);
        trackSelectorParameters = new c$c(parametersBuilder);
        dataSourceFactory = DataSourceFactories.build(activityRef, userAgent);
        bandwidthMeter = new y5.a.b();
        trackSelector = new y5.c_2(activityRef, bandwidthMeter);
        trackSelector.d(trackSelectorParameters);
        a6.n allocator = new a6.n();
        a4.k.j(maxBufferMs, 5000, "maxBufferMs", "minBufferMs");
        // Load-control values are 5000 where the ad player uses 15000, and maxBufferMs as the
        // upper buffer, which is 40000 unless plyer_exo_buffer overrides it.
        a4.k loadControl = new a4.k(allocator, 5000, maxBufferMs, 2500, 5000, -1, true);
        a4.m factory = new a4.m(this);
        factory.d = true;
        factory.c = 2;
        renderersFactory = factory;
        e5.i mediaSourceFactory = new e5.i(dataSourceFactory);
        mediaSourceFactory.d = playerView;
        a4.r.b builder = new a4.r.b(this);
        builder.d(renderersFactory);
        builder.c(mediaSourceFactory);
        builder.e(trackSelector);
        builder.b(loadControl);
        simplePlayer = (d2) builder.a();
        simplePlayer.x(new u1.d_2() {
            public final void S(r1 error) {
                Log.d("XCIPTV_TAG", "-------------onPlayerError-------------");
                // alternate between HLS and progressive sources on each failure
                switch (PlayStreamEPGActivity.this.sourceType) {
                    // Example: a first failure moves "" to "hls", a second moves it to "other" and
                    // a third back to "hls". Each failure rebuilds the source from streamUrl and
                    // plays again.
                    case "":
                        PlayStreamEPGActivity.this.sourceType = "hls";
                        break;
                    case "hls":
                        PlayStreamEPGActivity.this.sourceType = "other";
                        break;
                    case "other":
                        PlayStreamEPGActivity.this.sourceType = "hls";
                        break;
                    default:
                        break;
                }
                PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
                activity.simplePlayer.k0();
                activity.mediaSourceHolder = activity.buildMediaSource(Uri.parse(activity.streamUrl), activity.dataSourceFactory);
                activity.simplePlayer.g0(activity.mediaSourceHolder);
                // Repeat mode 2 is set again for TV and favourites on the rebuilt source, as in
                // initPlayer.
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                        || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                    activity.simplePlayer.setRepeatMode(2);
                }
                activity.simplePlayer.prepare();
                activity.simplePlayer.s(true);
            }

            public final void y(int state) {
                // State 2 shows the progress bar when autoHideControls is set and records
                // "buffering"; any other state value hides the bar and records "playing".
                if (state == 2) {
                    PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
                    if (activity.autoHideControls) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                    }
                    PlayStreamEPGActivity.this.playbackStateText = "buffering";
                } else {
                    PlayStreamEPGActivity.this.progressBar.setVisibility(View.INVISIBLE);
                    PlayStreamEPGActivity.this.playbackStateText = "playing";
                }
            }

            public final void A(boolean isLoading) {}

            public final void B(g1 playbackParameters) {}

            public final void C(r1 error) {
                Log.d("XCIPTV_TAG", "-------------onPlayerErrorChanged-------------");
            }

            public final void H(t1 tracksInfo) {}

            public final void J(int state, boolean playWhenReady) {}

            public final void K(i2_2 tracks) {}

            public final void L(boolean playWhenReady, int reason) {}

            public final void P(e5.s0 trackGroups, y5.h trackSelections) {}

            public final void Q(e1 item, int reason) {}

            public final void V(u1.c_2 commands) {}

            public final void X(boolean isPlaying, int reason) {}

            public final void Z(a4.o deviceInfo) {}

            public final void a(boolean enabled) {}

            public final void a0(h2_2 timeline, int reason) {}

            public final void b() {}

            public final void c0(int width, int height) {}

            public final void e(d6.s videoSize) {}

            public final void e0(y5.j parameters) {}

            public final void g() {}

            public final void j(List cues) {}

            public final void k(v4.a metadata) {}

            public final void k0(boolean isPlaying) {}

            public final void m(int reason) {}

            public final void n(u1.a events) {}

            public final void onRepeatModeChanged(int repeatMode) {
                Log.d("XCIPTV_TAG", "-------------onRepeatModeChanged-------------");
            }

            public final void q(boolean enabled) {}

            public final void r(int reason) {}

            public final void t(boolean enabled) {}

            public final void v(u1.e oldPosition, u1.e newPosition, int reason) {}

            public final void x(float volume) {}
        });
        // Starting volume comes from last_volume: "60" gives 0.6 and puts the audio bar at 60,
        // while a missing or unparsable value keeps 0.9 and 90.
        float volume = 0.9F;
        int volumePercent = 90;
        if (prefs.contains("last_volume")) {
            String savedVolume = prefs.getString("last_volume", null);
            if (prefs.getString("last_volume", null) != null) {
                try {
                    volumePercent = Integer.parseInt(savedVolume);
                    volume = volumePercent / 100.0F;
                } catch (Exception ignored) {
                }
            }
        }
        playerView.setPlayer(simplePlayer);
        playerView.setResizeMode(resizeMode);
        simplePlayer.j0(volume);
        // Repeat mode 2 is set for TV and favourites only; VOD and series keep the default.
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
            simplePlayer.setRepeatMode(2);
        }
        audioVolumeBar.setProgress(volumePercent);
        startExoPlayback(url);
    }

    /**
     * Each volume step restarts this 4 s timer, so the bar stays up while steps keep coming and
     * hides 4 s after the last one.
     */
    public final void scheduleVolumeHide() {
        VolumeHideOrHighlightTask task = this.volumeHideTask;
        if (task != null) {
            volumeHandler.removeCallbacks(task);
            volumeHandler.removeCallbacks(null);
        }
        volumeHandler = new Handler(Looper.getMainLooper());
        volumeHideTask = new VolumeHideOrHighlightTask(this, 0);
        volumeHandler.postDelayed(volumeHideTask, 4000L);
    }

    /**
     * Hides the seek bar, the times and the transport buttons; play, forward and rewind become
     * INVISIBLE, so the row keeps its layout space.
     */
    public final void hideControls() {
        videoSeekBar.setVisibility(View.GONE);
        endTimeText.setVisibility(View.GONE);
        startTimeText.setVisibility(View.GONE);
        playButton.setVisibility(View.INVISIBLE);
        forwardButton.setVisibility(View.INVISIBLE);
        rewindButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverse of hideControls, making all six views VISIBLE.
     */
    public final void showControls() {
        videoSeekBar.setVisibility(View.VISIBLE);
        endTimeText.setVisibility(View.VISIBLE);
        startTimeText.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
        rewindButton.setVisibility(View.VISIBLE);
    }

    /**
     * With ads on, the first call for a stream plays the pre-roll through playAd(true,
     * false), which sets resumePending. After that, and always when ads are off, the main player
     * just plays. The EXO checks default to "EXO", so a missing ORT_WHICH_PLAYER key selects
     * ExoPlayer.
     */
    public final void resumeOrStart() {
        if (Config.adsEnabled) {
            if (resumePending) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    simplePlayer.s(true);
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "VLC").equals("VLC")) {
                    vlcPlayer.play();
                }
            } else {
                playAd(true, false);
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            simplePlayer.s(true);
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "VLC").equals("VLC")) {
            vlcPlayer.play();
        }
    }

    /**
     * A new handler and task are made each time; the zero delay runs the task on a later turn of
     * the main loop, after the caller returns.
     */
    public final void scheduleProgressTask() {
        progressHandler = new Handler(Looper.getMainLooper());
        progressTask = new ProgressOrEpgReloadTask(this, 0);
        progressHandler.postDelayed(progressTask, 0L);
    }

    /**
     * Only the getEPGEZS request is handled, and replies under any other name are ignored. A parse
     * failure is logged and the guide keeps what it had.
     */
    @Override
    public final void onResponse(String response, String requestName) {
        if ("getEPGEZS".equals(requestName)) {
            try {
                parseEpgData(response);
            } catch (Exception ex) {
                Log.d("XCIPTV_TAG", "PlayStreamEPGActivity -- getEPGEZS");
            }
        }
    }

    /**
     * Shows the transport row and sizes every button from one base size. It sets mediaControlsUp,
     * which blocks the volume steps until showEpgView clears it.
     */
    public final void showMediaControls() {
        mediaControlsUp = true;
        seekBarHolder.setVisibility(View.GONE);
        videoSeekBarHolder.setVisibility(View.GONE);
        mediaControlLayout.setVisibility(View.VISIBLE);
        int size;
        // Button base size: phones and tablets use screenHeight/8, while TVs and TV boxes use
        // (screenWidth/2)/12. Example: height 1080 gives 135 and width 1920 gives 80.
        if (!Methods.isTelevision(activityRef) && !Methods.isTvBox()) {
            size = screenHeight / 8;
        } else {
            size = (int) (screenWidth * 0.5) / 12;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playButton.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        layoutParams.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        playButton.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) forwardButton.getLayoutParams();
        layoutParams1.height = size;
        layoutParams1.width = size;
        layoutParams1.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        forwardButton.setLayoutParams(layoutParams1);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rewindButton.getLayoutParams();
        layoutParams2.height = size;
        layoutParams2.width = size;
        layoutParams2.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        rewindButton.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) subtitleButton.getLayoutParams();
        layoutParams3.height = size - size / 8;
        layoutParams3.width = size;
        layoutParams3.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        subtitleButton.setLayoutParams(layoutParams3);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        // From a base of 135: subtitle is 119 high, back 116, video 113, and record, audio and
        // zoom 108.
        layoutParams4.width = layoutParams4.height = size - size / 7;
        layoutParams4.setMargins((int) (10.0F * density), 0, (int) (density * 15.0F), 0);
        backButton.setLayoutParams(layoutParams4);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) recordButton.getLayoutParams();
        int smallSize = size - size / 5;
        layoutParams5.height = smallSize;
        layoutParams5.width = smallSize;
        layoutParams5.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        recordButton.setLayoutParams(layoutParams5);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) customSubButton.getLayoutParams();
        layoutParams6.height = size;
        layoutParams6.width = size;
        layoutParams6.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        customSubButton.setLayoutParams(layoutParams6);
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) audioButton.getLayoutParams();
        layoutParams7.height = smallSize;
        layoutParams7.width = smallSize;
        layoutParams7.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        audioButton.setLayoutParams(layoutParams7);
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) videoButton.getLayoutParams();
        layoutParams8.width = layoutParams8.height = size - size / 6;
        layoutParams8.setMargins((int) (density * 2.0F), 0, (int) (density * 5.0F), 0);
        videoButton.setLayoutParams(layoutParams8);
        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) zoomButton.getLayoutParams();
        layoutParams9.height = smallSize;
        layoutParams9.width = smallSize;
        layoutParams9.setMargins((int) (2.0F * density), 0, (int) (density * 5.0F), 0);
        zoomButton.setLayoutParams(layoutParams9);
        // Showing the controls restarts the 5 s hide timer.
        resetControlsTimer();
        // Focus and extra rows depend on the category. Series and VOD focus play, and live focuses
        // zoom. The channel up/down row appears only on non-TV devices, and custom subtitles only
        // for VOD.
        switch (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV")) {
            case "SERIES":
                customSubHolder.setVisibility(View.GONE);
                playButton.requestFocus();
                break;
            case "TV":
            case "FAV":
                zoomButton.requestFocus();
                if (!Methods.isTelevision(activityRef) && !Methods.isTvBox()) {
                    chUpDownLayout.setVisibility(View.VISIBLE);
                } else {
                    chUpDownLayout.setVisibility(View.GONE);
                }
                customSubHolder.setVisibility(View.GONE);
                break;
            case "VOD":
                customSubHolder.setVisibility(View.VISIBLE);
                playButton.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Font scale is forced to 1.0 and scaledDensity is set to match, so the system font size
        // does not change text sizes here.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0F;
        DisplayMetrics metrics = new DisplayMetrics();
        int sdk = Build.VERSION.SDK_INT;
        // On older releases, getRealMetrics overwrites what getMetrics filled.
        if (sdk >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play_stream_epg);
        // Landscape is requested first, then the orientation is locked to it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Cutout mode: if the cutout preference exists, short edges are used only when it is "on";
        // if it is absent, short edges are used. Either way this applies only from P.
        if ((prefs = activityRef.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE)).contains("cutout")) {
            if (prefs.getString("cutout", null).equals("on") && sdk >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(attributes);
            }
        } else if (sdk >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        // From TIRAMISU a runtime receiver must state whether it is exported; this one is not, so
        // other apps cannot send to it.
        IntentFilter filter = new IntentFilter("PlayStreamEPGActivity_finish_alert");
        remoteReceiver = new RemoteCommandReceiver();
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(remoteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(remoteReceiver, filter);
        }
        // prefs is read again here and its editor kept for the volume methods.
        prefsEditor = (prefs = activityRef.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE)).edit();
        ProfileDatabase profileDatabase = new ProfileDatabase(this);
        database = new ContentDatabase(this);
        seriesStore = new WatchedDatabase(this);
        recorder = new RecordingDatabase(activityRef);
        // Profile named by ORT_PROFILE; playNextEpisode, loadEpgInfo and the reminder task read
        // its server and credentials.
        profile = profileDatabase.getProfile(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE", "Default (XC)"));
        DisplayMetrics screenMetrics = new DisplayMetrics();
        if (sdk >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(screenMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
        }
        screenHeight = screenMetrics.heightPixels;
        screenWidth = screenMetrics.widthPixels;
        density = getResources().getDisplayMetrics().density;
        channelPosition = 0;
        gestureDetector = new GestureDetector(this, new TapGestureListener());
        epgChannelText = (TextView) findViewById(R.id.txt_epg_channel_name);
        epgTitleText = (TextView) findViewById(R.id.txt_epg_programe_title);
        epgTimeText = (TextView) findViewById(R.id.txt_epg_programe_time);
        (channelEpgText = (TextView) findViewById(R.id.txt_which_ch_epg)).setVisibility(View.GONE);
        (catNameText = (TextView) findViewById(R.id.txt_cat_name_player))
                .setText(((PreferenceStore) PrefsProvider.get()).getString("ORT_CAT_NAME", "").toUpperCase());
        (fastForwardText = (TextView) findViewById(R.id.txt_fastforward)).setVisibility(View.GONE);
        (recordingLogo = (ImageView) findViewById(R.id.img_recording_logo)).setVisibility(View.GONE);
        (progressBar = (ProgressBar) findViewById(R.id.progress_bar)).setVisibility(View.INVISIBLE);
        (audioVolumeBar = (SeekBar) findViewById(R.id.seekBar_audio_volume)).setMax(100);
        (videoVolumeBar = (SeekBar) findViewById(R.id.seekBar_video_volume)).setMax(100);
        playerViewHolder = (FrameLayout) findViewById(R.id.layout_playerview_holder);
        channelInfoLayout = (FrameLayout) findViewById(R.id.layout_tv_channel_info);
        (epgHolderLayout = (FrameLayout) findViewById(R.id.layout_epg_holder)).setVisibility(View.GONE);
        sideListLayout = (FrameLayout) findViewById(R.id.layout_side_list_player);
        (topLayer = (FrameLayout) findViewById(R.id.layout_player_top_layer)).setOnTouchListener(touchListener);
        annLayout = (FrameLayout) findViewById(R.id.layout_ann_player);
        (seekBarHolder = (FrameLayout) findViewById(R.id.layout_seekbar_holder)).setVisibility(View.GONE);
        (videoSeekBarHolder = (FrameLayout) findViewById(R.id.layout_seekbar_holder_video)).setVisibility(View.GONE);
        (chUpDownLayout = (FrameLayout) findViewById(R.id.layout_ch_up_down)).setVisibility(View.GONE);
        (announceText = (TextView) findViewById(R.id.txt_announce_player)).setSelected(true);
        channelListView = (ListView) findViewById(R.id.listview_ch);
        epgListView = (ListView) findViewById(R.id.listview_epg);
        Button categoryUpDownButton = (Button) findViewById(R.id.btn_cat_up_down);
        playButton = (ImageButton) findViewById(R.id.btn_p_play);
        forwardButton = (ImageButton) findViewById(R.id.btn_p_forward);
        rewindButton = (ImageButton) findViewById(R.id.btn_p_rewind);
        zoomButton = (ImageButton) findViewById(R.id.btn_p_zoom);
        subtitleButton = (ImageButton) findViewById(R.id.btn_p_sub);
        (customSubButton = (ImageButton) findViewById(R.id.btn_p_cust_sub)).setVisibility(View.GONE);
        (customSubHolder = (FrameLayout) findViewById(R.id.btn_p_cust_sub_holder)).setVisibility(View.GONE);
        audioButton = (ImageButton) findViewById(R.id.btn_p_audio);
        videoButton = (ImageButton) findViewById(R.id.btn_p_video);
        (recordButton = (ImageButton) findViewById(R.id.btn_p_rec)).setVisibility(View.GONE);
        findViewById(R.id.btn_p_cast).setVisibility(View.GONE);
        ImageButton channelUpButton = (ImageButton) findViewById(R.id.btn_ch_up);
        ImageButton channelDownButton = (ImageButton) findViewById(R.id.btn_ch_down);
        ImageButton leftCatButton = (ImageButton) findViewById(R.id.btn_left_cat);
        ImageButton rightCatButton = (ImageButton) findViewById(R.id.btn_right_cat);
        // The category buttons cannot take focus, so D-pad focus does not stop on them; the arrows
        // reach categories through onKeyUp.
        categoryUpDownButton.setFocusable(false);
        leftCatButton.setFocusable(false);
        rightCatButton.setFocusable(false);
        (backButton = (ImageButton) findViewById(R.id.btn_back)).setVisibility(View.GONE);
        Button episodeBackButton = (Button) findViewById(R.id.btn_play_episode_back);
        playNextButton = (Button) findViewById(R.id.btn_play_next_episode);
        (playNextLayout = (FrameLayout) findViewById(R.id.layout_play_next_episode)).setVisibility(View.GONE);
        channelIconView = (ImageView) findViewById(R.id.img_mf_channel_icon);
        findViewById(R.id.debug_text_view).setVisibility(View.GONE);
        if (Methods.useDefaultSort(activityRef)) {
            channelFilter = "default";
        } else {
            channelFilter = ChannelListActivity.sortMode;
        }
        episodeBackButton.setOnClickListener(new EpisodeBackOrSubtitleClickListener(this, 0));
        playNextButton.setOnClickListener(new NextEpisodeOrCategoryClickListener(this, 0));
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        channelUpButton.setOnClickListener(new z5.ChannelUpClickListener(this, 5));
        channelDownButton.setOnClickListener(new z5.ChannelDownClickListener(this, 3));
        categoryUpDownButton.setOnFocusChangeListener(new VideoOrCategoryFocusListener(this, 1));
        mediaControlLayout = (FrameLayout) findViewById(R.id.layout_mediacontrol);
        startTimeText = (TextView) findViewById(R.id.txt_start_time);
        endTimeText = (TextView) findViewById(R.id.txt_end_time);
        programNameText = (TextView) findViewById(R.id.txt_program_name);
        programDescText = (TextView) findViewById(R.id.txt_program_desc);
        programDesc2Text = (TextView) findViewById(R.id.txt_program_desc2);
        videoSeekBar = (SeekBar) findViewById(R.id.seekbar_video);
        playButton.setBackgroundResource(R.drawable.btn_player_pause);
        mediaControlLayout.setVisibility(View.GONE);
        // The side list is 30% of the width and full height, which is 576 px on a 1920 px screen,
        // the same offset showEpgView uses.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sideListLayout.getLayoutParams();
        layoutParams.width = (int) (screenWidth * 0.3);
        layoutParams.height = screenHeight;
        sideListLayout.setLayoutParams(layoutParams);
        // Extras name, streamurl, stream_id and position are read for every category; position is
        // parsed as an int below.
        Bundle extras = getIntent().getExtras();
        channelName = extras.getString("name");
        streamUrl = extras.getString("streamurl");
        streamId = extras.getString("stream_id");
        // Ads are set up only when vadse is "yes"; the interval preferences must then hold
        // integers.
        if (prefs.contains("vadse") && prefs.getString("vadse", null).equals("yes")) {
            Config.adsEnabled = true;
            vodPreRollUrl = prefs.getString("vpru", null);
            vodMidRollUrl = prefs.getString("vmru", null);
            vodPostRollUrl = prefs.getString("vporu", null);
            seriesPreRollUrl = prefs.getString("spru", null);
            seriesMidRollUrl = prefs.getString("smru", null);
            seriesPostRollUrl = prefs.getString("sporu", null);
            vodMidRollInterval = Integer.parseInt(prefs.getString("vmri", null));
            seriesMidRollInterval = Integer.parseInt(prefs.getString("smri", null));
            postRollLeadSeconds = Integer.parseInt(prefs.getString("prsa", null));
            Context applicationContext = getApplicationContext();
            h4.c_2.a loaderBuilder = new h4.c_2.a();
            adsLoader = new h4.c_2(applicationContext, new h4.d_2.a(10000L, -1, -1, true, true, -1), loaderBuilder);
            String encodedAppName = "";
            try {
                // URLEncoder turns spaces into +, which is replaced here by %20. Example: "My App"
                // becomes "My%20App".
                encodedAppName = URLEncoder.encode(getString(R.string.app_name), "UTF-8").replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException ignored) {
            }
            new WebView(activityRef).getSettings().getUserAgentString();
            // cd is the current Unix time in seconds; the string starts with & so it can follow
            // the ad tag's own query.
            analyticsQuery = "&cd=" + System.currentTimeMillis() / 1000L
                    + "&ip=" + prefs.getString("external_ip", null)
                    + "&app_bundle=" + Config.BUNDLE_ID
                    + "&app_name=" + encodedAppName
                    + "&did=" + prefs.getString("device_ad_id", null)
                    + "&content_title=" + channelName;
        }
        // The split layout is set up first; categories that should start full screen then call
        // showFullScreen, which toggles away from it.
        showEpgView();
        // A saved whichPanel overrides ORT_WHICH_PANEL for this screen and later ones.
        if (prefs.contains("whichPanel")) {
            String panel = prefs.getString("whichPanel", null);
            ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PANEL", panel);
        }
        switch (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV")) {
            case "SERIES": {
                sideListState = "0";
                showFullScreen();
                programNameText.setText(channelName);
                programDesc = extras.getString("program_desc");
                sideListLayout.setVisibility(View.GONE);
                programDesc2Text.setVisibility(View.GONE);
                recordButton.setVisibility(View.GONE);
                SeriesActivity.episodePosition = Integer.parseInt(extras.getString("position"));
                videoSeekBar.setFocusable(true);
                // Per-category player choice: "EXO" picks ExoPlayer, any other saved value picks
                // VLC, and no saved value keeps ORT_WHICH_PLAYER.
                if (prefs.contains("whichplayer_series")) {
                    if (prefs.getString("whichplayer_series", null).equals("EXO")) {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "EXO");
                    } else {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "VLC");
                    }
                }
                showControls();
                String posterUrl = extras.getString("movie_poster_from_list");
                com.bumptech.glide.b.e(activityRef).n(posterUrl).h().g(R.drawable.xciptv_vod).C(channelIconView);
                break;
            }
            case "TV":
            case "FAV":
            case "RADIO":
            case "CATCHUP": {
                // Live kinds load channels and categories here on the calling thread;
                // CategoryLoadTask then rebuilds channelsJson for the selected category.
                channelPosition = Integer.parseInt(extras.getString("position"));
                videoSeekBar.setFocusable(false);
                if (prefs.contains("whichplayer_tv")) {
                    if (prefs.getString("whichplayer_tv", null).equals("EXO")) {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "EXO");
                    } else {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "VLC");
                    }
                }
                ArrayList channels = ChannelLists.getChannels(activityRef, false, "all", "default",
                        ((PreferenceStore) PrefsProvider.get()).getString("ORT_CAT_NAME", ""));
                channelsJson = new JSONArray(channels);
                ArrayList categories = ChannelLists.getCategories(activityRef);
                // Category ids and names go into parallel arrays; a row missing a key leaves null
                // at that index.
                categoryIds = new String[(categoriesJson = new JSONArray(categories)).length()];
                categoryNames = new String[categoriesJson.length()];
                for (int index = 0; index < categoriesJson.length(); index++) {
                    try {
                        JSONObject category = categoriesJson.getJSONObject(index);
                        categoryNames[index] = category.getString("category_name");
                        categoryIds[index] = category.getString("category_id");
                    } catch (JSONException ignored) {
                    }
                }
                // "recent search", in any letter case, selects index 1; any other name is looked
                // up in categoryNames.
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_CAT_NAME", "").toLowerCase().equals("recent search")) {
                    categoryIndex = 1;
                    recentChannels = Methods.getRecentChannels(activityRef);
                } else {
                    categoryIndex = Arrays.asList(categoryNames).indexOf(((PreferenceStore) PrefsProvider.get()).getString("ORT_CAT_NAME", ""));
                }
                currentCategoryName = categoryNames[categoryIndex];
                // With EPG mode on, the list starts shown unless ORT_isLoadLastLiveTVChannel is
                // set. That flag is reset here, so it applies to one launch only.
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_LIVE_TV_EPG_MODE", "yes").equals("yes")) {
                    sideListState = "1";
                    if (((PreferenceStore) PrefsProvider.get()).getBoolean("ORT_isLoadLastLiveTVChannel", false)) {
                        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isLoadLastLiveTVChannel", false);
                        sideListState = "0";
                        showFullScreen();
                    }
                } else {
                    sideListState = "0";
                    showFullScreen();
                }
                // Live transport controls: "off" or no saved value hides them, and any other value
                // shows them.
                if (prefs.contains("livetv_mediacontrol")) {
                    if (prefs.getString("livetv_mediacontrol", null).equals("off")) {
                        hideControls();
                    } else {
                        showControls();
                    }
                } else {
                    hideControls();
                }
                new CategoryLoadTask().execute();
                break;
            }
            case "VOD": {
                sideListState = "0";
                showFullScreen();
                programNameText.setText(channelName);
                programDesc = extras.getString("program_desc");
                sideListLayout.setVisibility(View.GONE);
                programDesc2Text.setVisibility(View.GONE);
                recordButton.setVisibility(View.GONE);
                isTrailer = extras.getString("isTrailer");
                videoSeekBar.setFocusable(true);
                if (prefs.contains("whichplayer_vod")) {
                    if (prefs.getString("whichplayer_vod", null).equals("EXO")) {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "EXO");
                    } else {
                        ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_PLAYER", "VLC");
                    }
                }
                showControls();
                String posterUrl = extras.getString("movie_poster_from_list");
                com.bumptech.glide.b.e(activityRef).n(posterUrl).h().g(R.drawable.xciptv_vod).C(channelIconView);
                break;
            }
            default:
                break;
        }
        // position is read again for every category; for series it was already stored in
        // SeriesActivity.episodePosition.
        programNameText.setText(channelName);
        channelPosition = Integer.parseInt(extras.getString("position"));
        playerView = (StyledPlayerView) findViewById(R.id.exo_player_view);
        (adPlayerView = (StyledPlayerView) findViewById(R.id.exo_player_view_ad)).setVisibility(View.GONE);
        // The ad view has no controller and cannot take focus, so keys go to the main controls
        // during an ad.
        adPlayerView.setUseController(false);
        adPlayerView.setFocusable(false);
        (adOverlayHolder = (FrameLayout) findViewById(R.id.AdOverlayView)).setVisibility(View.GONE);
        String playerType = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO");
        // VLC defaults to zoom 4 with the record button shown and the ExoPlayer view hidden.
        // ExoPlayer defaults to zoom 3 with its own controller off and the track buttons shown.
        if (!playerType.equals("EXO")) {
            if (playerType.equals("VLC")) {
                if (prefs.contains("video_resize_vlc")) {
                    resizeMode = Integer.parseInt(prefs.getString("video_resize_vlc", null));
                } else {
                    resizeMode = 4;
                }
                if (prefs.contains("plyer_vlc_buffer") && prefs.getString("plyer_vlc_buffer", null) != null) {
                    liveCachingMs = "--live-caching=" + prefs.getString("plyer_vlc_buffer", null);
                    fileCachingMs = "--file-caching=" + prefs.getString("plyer_vlc_buffer", null);
                    networkCachingMs = ":network-caching=" + prefs.getString("plyer_vlc_buffer", null);
                }
                recordButton.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
            }
        } else {
            subtitleButton.setVisibility(View.VISIBLE);
            customSubButton.setVisibility(View.VISIBLE);
            customSubHolder.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.VISIBLE);
            playerView.setUseController(false);
            if (prefs.contains("video_resize_exo")) {
                resizeMode = Integer.parseInt(prefs.getString("video_resize_exo", null));
            } else {
                resizeMode = 3;
            }
            if (prefs.contains("plyer_exo_buffer") && prefs.getString("plyer_exo_buffer", null) != null) {
                maxBufferMs = Integer.parseInt(prefs.getString("plyer_exo_buffer", null));
            }
        }
        // The announcement layer stays transparent until showAnn sets alpha to 1.
        annLayout.setAlpha(0.0F);
        leftCatButton.setOnClickListener(new PreviousCategoryClickListener(this, 1));
        rightCatButton.setOnClickListener(new NextEpisodeOrCategoryClickListener(this, 1));
        subtitleButton.setOnClickListener(new EpisodeBackOrSubtitleClickListener(this, 1));
        customSubButton.setOnClickListener(new AudioOrCustomSubtitleClickListener(this, 1));
        videoButton.setOnClickListener(new ZoomOrVideoTrackClickListener(this, 1));
        audioButton.setOnClickListener(new AudioOrCustomSubtitleClickListener(this, 0));
        zoomButton.setOnClickListener(new ZoomOrVideoTrackClickListener(this, 0));
        forwardButton.setOnClickListener(new z5.ForwardClickListener(this, 1));
        rewindButton.setOnClickListener(new a9.RewindClickListener(this, 3));
        playButton.setOnClickListener(new z5.PlayClickListener(this, 1));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With ads on, back is ignored during an ad.
                if (Config.adsEnabled && PlayStreamEPGActivity.this.controlsLocked) {
                    return;
                }
                // For VOD and series the position is saved before releasePlayers, since
                // saveProgress reads it from the player.
                if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                        && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                    if (PlayStreamEPGActivity.this.isTrailer.equals("no")) {
                        PlayStreamEPGActivity.this.saveProgress();
                    }
                    PlayStreamEPGActivity.this.cancelPendingTasks();
                    PlayStreamEPGActivity.this.releasePlayers();
                    PlayStreamEPGActivity.this.finish();
                } else {
                    // For live kinds the controls hide after 100 ms, the split layout returns, and
                    // the list slides in over 600 ms.
                    Log.d("XCIPTV_TAG", "PlayStreamEPGActivity - hideMediaControlview------called-----.");
                    PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
                    activity.controlsShown = false;
                    activity.scheduleHideTask();
                    Runnable task = activity.controlsTask;
                    if (task != null) {
                        activity.controlsHandler.removeCallbacks(task);
                        activity.controlsHandler.removeCallbacksAndMessages(null);
                    }
                    activity.controlsHandler = new Handler(Looper.getMainLooper());
                    activity.controlsTask = new h4.BackControlsHideTask(activity, 7);
                    activity.controlsHandler.postDelayed(activity.controlsTask, 100L);
                    activity.showEpgView();
                    activity.sideListState = "1";
                    activity.channelListView.setVisibility(View.VISIBLE);
                    activity.sideListLayout.animate().translationX(0.0F).alpha(1.0F).setDuration(600L)
                            .setListener(new ControlsShowListener());
                }
            }
        });
        recordButton.setOnClickListener(new z5.RecordClickListener(this, 2));
        subtitleButton.setOnFocusChangeListener(new SubtitleFocusListener(this));
        customSubButton.setOnFocusChangeListener(new CustomSubtitleFocusListener(this, 1));
        videoButton.setOnFocusChangeListener(new VideoOrCategoryFocusListener(this, 0));
        audioButton.setOnFocusChangeListener(new AudioFocusListener(this));
        zoomButton.setOnFocusChangeListener(new ZoomFocusListener(this));
        forwardButton.setOnFocusChangeListener(new ForwardFocusListener(this));
        rewindButton.setOnFocusChangeListener(new RewindFocusListener(this));
        playButton.setOnFocusChangeListener(new a9.PlayFocusListener(this, 1));
        backButton.setOnFocusChangeListener(new BackFocusListener(this));
        recordButton.setOnFocusChangeListener(new a9.RecordFocusListener(this, 1));
        videoSeekBar.setOnFocusChangeListener(new SeekBarFocusListener(this, 1));
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, and only for VOD and series; the bar counts seconds, so
                // progress 90 seeks to 90000 ms.
                if (fromUser) {
                    PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
                    activity.seekTargetMs = activity.videoSeekBar.getProgress() * 1000;
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                            || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                            a4.e player = activity.simplePlayer;
                            if (player != null) {
                                player.W(activity.seekTargetMs);
                            }
                        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                            MediaPlayer player = activity.vlcPlayer;
                            if (player != null) {
                                player.setTime(activity.seekTargetMs);
                            }
                        }
                        activity.resetControlsTimer();
                    }
                }
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // On release the final bar value is applied again, for any category.
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
                    activity.simplePlayer.W(activity.videoSeekBar.getProgress() * 1000);
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                    int progress = PlayStreamEPGActivity.this.videoSeekBar.getProgress() * 1000;
                    PlayStreamEPGActivity.this.vlcPlayer.setTime(progress);
                }
                PlayStreamEPGActivity.this.resetControlsTimer();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {}
        });
        audioVolumeBar.setFocusable(true);
        audioVolumeBar.setOnSeekBarChangeListener(new AudioSeekListener());
        videoVolumeBar.setOnSeekBarChangeListener(new VideoSeekListener());
        // A value of "no" keeps Config.defaultUserAgent.
        if (prefs.contains("agent") && !prefs.getString("agent", null).equals("no")) {
            userAgent = prefs.getString("agent", null);
        }
        // Playback starts last, after every view and preference it reads is set up.
        String startPlayer = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO");
        if (!startPlayer.equals("EXO")) {
            if (startPlayer.equals("VLC")) {
                startVlcPlayback(streamUrl);
            }
        } else {
            initPlayer(streamUrl);
        }
    }

    /**
     * Clears the visibility and online flags, releases players and timers, and for TV saves the
     * profile and channel name.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isPlayStreamEPGActivityVisible", false);
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isUpdateUserInfoRequired", true);
        ((PreferenceStore) PrefsProvider.get()).putString("ORT_USER_ONLINE_STATUS", "no");
        Log.v("XCIPTV_TAG", "onDestroy()...");
        releasePlayers();
        cancelPendingTasks();
        // Releases vlcPlayer whatever ORT_WHICH_PLAYER says; releasePlayers does so only under the
        // VLC setting.
        MediaPlayer player = vlcPlayer;
        if (player != null) {
            player.release();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        unregisterReceiver(remoteReceiver);
        // Only for TV, not favourites: CategoriesActivity is told to reload, and the last profile
        // and channel name are stored.
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")) {
            CategoriesActivity.reloadRequired = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("last_profile", ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE", "Default (XC)"));
            editor.putString("last_channel_name", channelName);
            editor.apply();
            editor.commit();
        }
        d1.a.a(this).d(programReceiver);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.i("XCIPTV_TAG", "Keycode: " + keyCode);
        // Every handled key returns true so it is consumed; other keys go to the default handling.
        switch (keyCode) {
            // In EPG mode, back first closes the controls. After that, VOD and series save and
            // exit, live with the list hidden returns to the split layout, and live with the list
            // shown exits. Without EPG mode, VOD and series close the controls or exit, and live
            // exits when the list is hidden or toggles full screen when it is shown.
            case KeyEvent.KEYCODE_BACK:
                chUpDownLayout.setVisibility(View.GONE);
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_LIVE_TV_EPG_MODE", "yes").equals("yes")) {
                    if (mediaControlLayout.isShown()) {
                        mediaControlLayout.setVisibility(View.GONE);
                    } else if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                            && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                        if (isTrailer.equals("no")) {
                            saveProgress();
                        }
                        cancelPendingTasks();
                        releasePlayers();
                        finish();
                    } else if (sideListState.equals("0")) {
                        mediaControlLayout.setVisibility(View.GONE);
                        showFullScreen();
                    } else {
                        cancelPendingTasks();
                        releasePlayers();
                        finish();
                    }
                } else if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                        && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                    if (mediaControlLayout.isShown()) {
                        mediaControlLayout.setVisibility(View.GONE);
                    } else {
                        if (isTrailer.equals("no")) {
                            saveProgress();
                        }
                        cancelPendingTasks();
                        releasePlayers();
                        finish();
                    }
                } else if (sideListState.equals("0")) {
                    cancelPendingTasks();
                    releasePlayers();
                    finish();
                } else {
                    showFullScreen();
                }
                return true;
            // ExoPlayer toggles by playbackStateText and VLC by isPlaying. Pausing also shows the
            // controls, and resuming restarts the hide timer.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!controlsLocked) {
                    Log.d("XCIPTV_TAG", "Play Command Receive from remote!");
                    if (fastForwardTextShown.equals("yes")) {
                        hideFastForwardText();
                    } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                        if (playbackStateText.equals("paused")) {
                            resumePlayback();
                            playbackStateText = "playing";
                            playButton.setBackgroundResource(R.drawable.btn_player_pause);
                            resetControlsTimer();
                        } else {
                            showMediaControls();
                            pausePlayback();
                            playbackStateText = "paused";
                            playButton.setBackgroundResource(R.drawable.btn_player_play);
                        }
                    } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                        if (vlcPlayer.isPlaying()) {
                            showMediaControls();
                            vlcPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.btn_player_play);
                            playButton.requestFocus();
                        } else {
                            resetControlsTimer();
                            vlcPlayer.play();
                            playButton.setBackgroundResource(R.drawable.btn_player_pause);
                        }
                    }
                }
                return true;
            // Stop toggles like play-pause; it does not stop or release the player.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (!controlsLocked) {
                    Log.d("XCIPTV_TAG", "Play Command Receive from remote!");
                    if (fastForwardTextShown.equals("yes")) {
                        hideFastForwardText();
                    } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                        if (playbackStateText.equals("paused")) {
                            resumePlayback();
                            playbackStateText = "playing";
                            playButton.setBackgroundResource(R.drawable.btn_player_pause);
                            resetControlsTimer();
                        } else {
                            showMediaControls();
                            pausePlayback();
                            playbackStateText = "paused";
                            playButton.setBackgroundResource(R.drawable.btn_player_play);
                            playButton.requestFocus();
                        }
                    } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                        if (vlcPlayer.isPlaying()) {
                            vlcPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.btn_player_play);
                            playButton.requestFocus();
                        } else {
                            vlcPlayer.play();
                            playButton.setBackgroundResource(R.drawable.btn_player_pause);
                            resetControlsTimer();
                        }
                    }
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!controlsLocked) {
                    rewind();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!controlsLocked) {
                    fastForward();
                }
                return true;
            // Up: live channels go to the previous channel, VOD and series raise the volume, and
            // other kinds do nothing.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                        && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                            || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        increaseVideoVolume();
                    }
                } else {
                    previousChannel();
                }
                return true;
            // Down mirrors up: next channel or lower volume.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                        && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                            || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                        decreaseVideoVolume();
                    }
                } else {
                    nextChannel();
                }
                return true;
            // Left and right change category while the list is shown. Otherwise, when the controls
            // are hidden, they step the audio volume, which decreaseAudioVolume and
            // increaseAudioVolume apply only for TV and favourites.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (sideListState.equals("1")) {
                    previousCategory();
                } else if (!mediaControlLayout.isShown()) {
                    decreaseAudioVolume();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (sideListState.equals("1")) {
                    nextCategory();
                } else if (!mediaControlLayout.isShown()) {
                    increaseAudioVolume();
                }
                return true;
            // In EPG mode the centre key shows the controls only when the list is hidden; without
            // EPG mode it toggles full screen.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!controlsLocked) {
                    if (((PreferenceStore) PrefsProvider.get()).getString("ORT_LIVE_TV_EPG_MODE", "yes").equals("yes")) {
                        if (!sideListState.equals("1")) {
                            showMediaControls();
                        }
                    } else {
                        showFullScreen();
                    }
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Stops playback for the new intent and stores it so that getIntent returns it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        releasePlayers();
        setIntent(intent);
    }

    /**
     * Only the visibility flag changes here; playback continues until onStop.
     */
    @Override
    public final void onPause() {
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isPlayStreamEPGActivityVisible", false);
        Log.v("XCIPTV_TAG", "onPause()...");
        super.onPause();
    }

    /**
     * Marks the screen visible and online and registers programReceiver for
     * PlayStreamEPGActivityProgramAndMessageReceiver; onDestroy unregisters it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isPlayStreamEPGActivityVisible", true);
        playButton.setBackgroundResource(R.drawable.btn_player_pause);
        if (!programReceiver.isOrderedBroadcast()) {
            d1.a.a(this).b(programReceiver, new IntentFilter("PlayStreamEPGActivityProgramAndMessageReceiver"));
        }
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isUpdateUserInfoRequired", true);
        ((PreferenceStore) PrefsProvider.get()).putString("ORT_USER_ONLINE_STATUS", "yes");
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isPlayStreamEPGActivityVisible", true);
        Log.v("XCIPTV_TAG", "onStart()...");
    }

    /**
     * Leaving the screen ends it: players and timers are released and the activity finishes, so
     * coming back needs a new launch. onDestroy then runs releasePlayers again and finds the
     * ExoPlayer fields null.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((PreferenceStore) PrefsProvider.get()).putBoolean("ORT_isPlayStreamEPGActivityVisible", false);
        Log.v("XCIPTV_TAG", "onStop()...");
        playButton.setBackgroundResource(R.drawable.btn_player_play);
        Log.v("XCIPTV_TAG", "onDestroy()...");
        releasePlayers();
        cancelPendingTasks();
        finish();
    }

    /**
     * Hides the system bars whenever focus returns, unless the device is both a TV box and a
     * television.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && (!Methods.isTvBox() || !Methods.isTelevision(activityRef))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Sizes the VLC window to the split-layout preview box and forces 16:9. Example: width 1920
     * and density 2 give 866 by 483.
     */
    public final void applyVlcAspectRatio() {
        MediaPlayer player = vlcPlayer;
        if (player != null) {
            IVLCVout vout = player.getVLCVout();
            int width = screenWidth;
            vout.setWindowSize((int) (width * 0.45) + (int) (density * 1.0F), (int) (width * 0.45 * 0.56));
            vlcPlayer.setAspectRatio("16:9");
            vlcPlayer.setScale(0.0F);
        }
    }

    /**
     * Creates a new LibVLC instance and player for url, attaches it to surfaceView, and starts
     * playback according to the category.
     */
    public final void startVlcPlayback(String url) {
        if (!streamId.equals(lastStreamId)) {
            lastStreamId = streamId;
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
                programDescText.setText(programDesc);
            }
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                programDescText.setText(programDesc);
                programNameText.setText(channelName);
            }
        }
        // Spaces are removed from the URL before use, and streamUrl keeps that form.
        streamUrl = url.replaceAll(" ", "");
        // releasePlayers releases the previous VLC player only under the VLC setting.
        releasePlayers();
        ArrayList<String> options = new ArrayList<>();
        // LibVLC options cover caching from the preferences, reconnect and repeat, any hardware
        // decoder, and an audio output chosen from what HWDecoderUtil reports for the device.
        options.add(liveCachingMs);
        options.add(fileCachingMs);
        options.add("--input-fast-seek");
        options.add("--http-reconnect");
        options.add("--repeat");
        options.add("--avcodec-hw=any");
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add("--aout=opensles");
        } else {
            options.add("--aout=android_audiotrack");
        }
        options.add("--audio-time-stretch");
        options.add("--avcodec-skip-frame");
        options.add("--avcodec-skip-idct");
        options.add("--no-ts-trust-pcr");
        options.add("--ts-seek-percent");
        LibVLC libVlc = new LibVLC(activityRef, options);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceHolderCallback());
        (vlcPlayer = new MediaPlayer(libVlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(libVlc, Uri.parse(streamUrl));
        // Media options add network caching, keep the stream output, and pass userAgent as
        // :http-user-agent.
        media.addOption(networkCachingMs);
        media.addOption(":no-sout-all");
        media.addOption(":sout-keep");
        media.addOption(":http-user-agent=" + userAgent);
        // Recording duplicates the stream, one copy to the display and one to an MP4 file. The
        // file name keeps only letters and digits, so "News 24 HD" becomes "News24HD" followed by
        // the timestamp.
        if (recordingEnabled) {
            String safeName = channelName.replaceAll("[^a-zA-Z0-9]", "").replaceAll(" ", "");
            String recPath = prefs.getString("rec_path", null) + "/" + safeName + Methods.getTimestamp() + ".mp4";
            Log.d("XCIPTV_TAG", "PlayStreamEPGActivity - Rec_path -----" + recPath);
            recorder.addRecording(recPath, channelName, streamUrl, "Recorded", "0", Methods.getCurrentTime());
            media.addOption(":sout=#duplicate{dst=display,dst=standard{access=file,mux=mp4,dst=" + recPath + "}}");
        }
        // Hardware decoding is on when vlc_hw is "yes" or absent, and off for any other value.
        if (prefs.contains("vlc_hw")) {
            if (prefs.getString("vlc_hw", null).equals("yes")) {
                media.setHWDecoderEnabled(true, false);
            } else {
                media.setHWDecoderEnabled(false, false);
            }
        } else {
            media.setHWDecoderEnabled(true, false);
        }
        vlcPlayer.setMedia(media);
        IVLCVout vout = vlcPlayer.getVLCVout();
        vout.setVideoView(surfaceView);
        vout.attachViews();
        // The window size follows viewMode: the preview box in "epg", the whole screen otherwise.
        if (viewMode.equals("epg")) {
            applyVlcAspectRatio();
        } else {
            MediaPlayer player = vlcPlayer;
            if (player != null) {
                player.getVLCVout().setWindowSize(screenWidth, screenHeight);
                applyZoomMode(true);
            }
        }
        vlcPlayer.setEventListener(new v3.VlcEventListener(this, 6));
        applyZoomMode(true);
        if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
                programDescText.setText(programDesc);
                if (isTrailer.equals("no")) {
                    // Unlike startExoPlayback, resumePromptState is not consulted here: a stored
                    // position always leads to play, pause, deletion of the row and the resume
                    // dialog.
                    if ((resumePosition = database.getResumePosition(
                            ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId)) > 0) {
                        resumePending = true;
                        database.deleteResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId);
                        vlcPlayer.play();
                        vlcPlayer.pause();
                        showResumeDialog();
                    } else {
                        resumeOrStart();
                    }
                } else {
                    resumePending = true;
                    resumeOrStart();
                }
                scheduleProgressTask();
            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                programDescText.setText(programDesc);
                if ((resumePosition = database.getResumePosition(
                        ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId)) > 0) {
                    resumePending = true;
                    database.deleteResumePosition(((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", "") + "-" + streamId);
                    vlcPlayer.play();
                    vlcPlayer.pause();
                    showResumeDialog();
                } else {
                    resumeOrStart();
                }
                scheduleProgressTask();
            }
        } else {
            // Live channels play at once.
            vlcPlayer.play();
        }
    }

    /**
     * Maps resizeMode to VLC aspect and scale and names the mode: 0 best fit, 1 16:9, 2 4:3, 3
     * original size at scale 1, and 4 fill with the screen ratio, such as "1920:1080". Any other
     * value, or no player, changes nothing and names an empty mode.
     */
    public final void applyZoomMode(boolean silent) {
        MediaPlayer player = vlcPlayer;
        String mode = "4:3";
        if (player != null) {
            if (resizeMode == 0) {
                player.setAspectRatio(null);
                vlcPlayer.setScale(0.0F);
                mode = "BEST FIT";
            } else if (resizeMode == 1) {
                player.setAspectRatio("16:9");
                vlcPlayer.setScale(0.0F);
                mode = "16:9";
            } else if (resizeMode == 2) {
                player.setAspectRatio("4:3");
                vlcPlayer.setScale(0.0F);
            } else if (resizeMode == 3) {
                player.setAspectRatio(null);
                vlcPlayer.setScale(1.0F);
                mode = "ORIGINAL SIZE";
            } else if (resizeMode == 4) {
                player.setAspectRatio(screenWidth + ":" + screenHeight);
                vlcPlayer.setScale(0.0F);
                mode = "FILL";
            } else {
                mode = "";
            }
        } else {
            mode = "";
        }
        // silent suppresses the toast; every call in this class passes true.
        if (!silent) {
            Toast.makeText(this, "ZOOM: " + mode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One-button dialog showing title; OK goes to InfoDialogOkListener with mode 0.
     */
    public final void showInfoDialog(String title) {
        View view = LayoutInflater.from(activityRef).inflate(R.layout.xcip_dialog_single_btn, null);
        AlertDialog dialog = new AlertDialog.Builder(activityRef).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4f000000")));
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.txt_title_xd)).setText(title);
        Button btnYes = (Button) view.findViewById(R.id.button_yes);
        btnYes.setText("OK");
        btnYes.setOnClickListener(new InfoDialogOkListener(dialog, 0));
        dialog.show();
    }

    /**
     * Picks a source kind from the int f0.H returns for the URI's last path segment: 0 gives DASH,
     * 1 SmoothStreaming, 2 and 4 HLS or progressive depending on sourceType, and any other value
     * throws IllegalStateException.
     */
    public final v_2 buildMediaSource(Uri uri, a6.j.a factory) {
        Log.d("XCIPTV_TAG", "------------exoplayerTypeSource---------------" + sourceType);
        i4.f extractorsFactory = new i4.f();
        extractorsFactory.b();
        extractorsFactory.c(8);
        extractorsFactory.c(1);
        int type = f0.H(uri.getLastPathSegment());
        if (type == 0) {
            return new DashMediaSource.Factory(factory).i(e1.c(uri));
        }
        if (type == 1) {
            return new SsMediaSource.Factory(factory).i(e1.c(uri));
        }
        // Type 2 starts with HLS and type 4 starts with the progressive source. Example for type
        // 4: the first build sets "other"; after an error the handler sets "hls" and the rebuild
        // returns HLS.
        if (type == 2) {
            if (sourceType.equals("") || sourceType.equals("hls")) {
                sourceType = "hls";
                Log.d("XCIPTV_TAG", " --------------TYPE_HLS---------------");
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(factory);
                hlsFactory.i = true;
                hlsFactory.b = new j5.d_2(9, false);
                return hlsFactory.i(e1.c(uri));
            }
            if (sourceType.equals("other")) {
                Log.d("XCIPTV_TAG", " --------------TYPE_OTHER---------------");
                sourceType = "other";
                a4.o0_2 extractorFactory = new a4.o0_2(extractorsFactory);
                f4.d_2 drmProvider = new f4.d_2();
                u loadErrorPolicy = new u();
                e1 mediaItem = e1.c(uri);
                Objects.requireNonNull(mediaItem.c);
                return new h0_2(mediaItem, factory, extractorFactory, drmProvider.a(mediaItem), loadErrorPolicy, 1048576);
            }
        } else if (type != 4) {
            throw new IllegalStateException("Unsupported type: " + type);
        }
        // Reached by type 4, and by type 2 only with an unknown sourceType, which ends in the
        // final throw.
        if (sourceType.equals("") || sourceType.equals("other")) {
            sourceType = "other";
            Log.d("XCIPTV_TAG", " --------------TYPE_OTHER---------------");
            a4.o0_2 extractorFactory = new a4.o0_2(extractorsFactory);
            f4.d_2 drmProvider = new f4.d_2();
            u loadErrorPolicy = new u();
            e1 mediaItem = e1.c(uri);
            Objects.requireNonNull(mediaItem.c);
            return new h0_2(mediaItem, factory, extractorFactory, drmProvider.a(mediaItem), loadErrorPolicy, 1048576);
        }
        if (sourceType.equals("hls")) {
            sourceType = "hls";
            Log.d("XCIPTV_TAG", " --------------TYPE_HLS---------------");
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(factory);
            hlsFactory.i = true;
            hlsFactory.b = new j5.d_2(9, false);
            return hlsFactory.i(e1.c(uri));
        }
        throw new IllegalStateException("Unsupported type: " + type);
    }

    /**
     * Moves to the next episode in SeriesActivity.episodesJson, or finishes the activity after the
     * last one.
     */
    public final void playNextEpisode() {
        isSwitching = false;
        playNextLayout.setVisibility(View.GONE);
        if (++SeriesActivity.episodePosition < SeriesActivity.episodesJson.length()) {
            String username = Encrypt.decrypt(profile.username);
            String password = Encrypt.decrypt(profile.password);
            try {
                username = URLEncoder.encode(username, "UTF-8");
                password = URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            try {
                JSONObject episode = SeriesActivity.episodesJson.getJSONObject(SeriesActivity.episodePosition);
                // Base URL is ORT_SERIES_PORTAL when it is not "no", else the profile server,
                // followed by /series/user/password/. The episode id and container_extension
                // complete it unless direct_source is set.
                streamUrl = (!((PreferenceStore) PrefsProvider.get()).getString("ORT_SERIES_PORTAL", "no").equals("no")
                        ? ((PreferenceStore) PrefsProvider.get()).getString("ORT_SERIES_PORTAL", "no")
                        : Encrypt.decrypt(profile.serverUrl)) + "/series/" + username + "/" + password + "/";
                if (episode.getString("direct_source").equals("")) {
                    streamUrl = streamUrl + episode.getString("id") + "." + episode.getString("container_extension");
                } else {
                    streamUrl = episode.getString("direct_source");
                }
                programDesc = activityRef.getString(R.string.xc_season) + ": " + episode.getString("season") + " "
                        + activityRef.getString(R.string.xc_episode_no) + ": " + episode.getString("episode_num");
                channelName = episode.getString("title");
                streamId = episode.getString("id");
                programNameText.setText(channelName);
            } catch (JSONException ignored) {
            }
            // The old player and the progress timer stop before the new episode starts.
            releasePlayers();
            if (progressTask != null) {
                progressHandler.removeCallbacks(progressTask);
            }
            // Setting resumePending false lets a new pre-roll play when ads are on, and setting
            // playerInitialized false makes initPlayer rebuild the ExoPlayer.
            resumePending = false;
            episodeReady = false;
            String playerType = ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO");
            if (!playerType.equals("EXO")) {
                if (playerType.equals("VLC")) {
                    startVlcPlayback(streamUrl);
                }
            } else {
                playerInitialized = false;
                initPlayer(streamUrl);
            }
        } else {
            finish();
        }
    }

    /**
     * Skips 15 s forward and restarts the controls timer. Near the end, ExoPlayer seeks to 2 s
     * before the end: at position 50 s of 60 s it lands at 58 s.
     */
    public final void fastForward() {
        resetControlsTimer();
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            long position = this.simplePlayer.getCurrentPosition();
            long skipAmount = 15000;
            if (position + skipAmount > this.simplePlayer.getDuration()) {
                d2 player = this.simplePlayer;
                player.W(player.getDuration() - 2000L);
                hideFastForwardText();
                videoSeekBar.setProgress(videoSeekBar.getProgress());
            } else {
                int target = (int) (this.simplePlayer.getCurrentPosition() + skipAmount);
                this.simplePlayer.W(target);
                videoSeekBar.setProgress((int) (this.simplePlayer.getCurrentPosition() / 1000L));
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC") && vlcPlayer.isPlaying()) {
            long time = vlcPlayer.getTime();
            long skipAmount = 15000;
            if (time + skipAmount > vlcPlayer.getLength()) {
                MediaPlayer player = vlcPlayer;
                player.setTime(player.getTime() - skipAmount);
            } else {
                MediaPlayer player = vlcPlayer;
                player.setTime(player.getTime() + skipAmount);
            }
        }
    }

    /**
     * Skips 15 s back. Under 15 s, ExoPlayer seeks to 1 ms and VLC seeks to 0.
     */
    public final void rewind() {
        resetControlsTimer();
        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
            long position = simplePlayer.getCurrentPosition();
            long skipAmount = 15000;
            if (position - skipAmount < 0L) {
                simplePlayer.W(1L);
                hideFastForwardText();
            } else {
                int target = (int) (simplePlayer.getCurrentPosition() - skipAmount);
                simplePlayer.W(target);
                videoSeekBar.setProgress((int) (simplePlayer.getCurrentPosition() / 1000L));
            }
        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC") && vlcPlayer.isPlaying()) {
            long time = vlcPlayer.getTime();
            long skipAmount = 15000;
            if (time < skipAmount) {
                vlcPlayer.setTime(0L);
            } else {
                MediaPlayer player = vlcPlayer;
                player.setTime(player.getTime() - skipAmount);
            }
        }
    }

    /**
     * Resets the guide state, then requests the server's EPG for epgChannel; the reply reaches
     * onResponse under the name getEPGEZS.
     */
    public final void loadEpgInfo() {
        epgItemCount = 0;
        epgDateKey = Methods.getTimestamp();
        epgItems = new ArrayList<>();
        nowTitle = nowTimeRange = nextTitle = nextTimeRange = "";
        // Spaces become %20 and line breaks are removed after the URL is joined, so "News One" is
        // sent as News%20One. The token comes from the decrypted token preference.
        String url = (Encrypt.decrypt(profile.serverUrl) + "/server/get_epg_info?token=" + Encrypt.decrypt(prefs.getString("token", null))
                + "&ch_name=" + epgChannel + "&from_year=" + Calendar.getInstance().get(Calendar.YEAR) + "&from_month="
                + Methods.getCurrentMonth() + "&to_month=" + Methods.getCurrentMonth()).replaceAll(" ", "%20").replaceAll("[\\r\\n]+", "");
        try {
            new VolleyGetRequest(this, this, "getEPGEZS", url);
        } catch (Exception ex) {
            Log.d("XCIPTV_TAG", "XCUpdateContents -- VolleyGETStringRequest Error");
        }
    }

    /**
     * Fills the guide from the local EPG database for epgChannelId. type "no" also updates the
     * header texts; other values update only the description lines and the list.
     */
    public final void showChannelEpg(String epgChannelId, String type) {
        Log.d("XCIPTV_TAG", "-------------------------Calling epgChannelID" + epgChannelId);
        epgItems = new ArrayList<>();
        Methods.getTimestamp();
        com.bumptech.glide.b.e(activityRef).n(channelLogoUrl).h().g(R.drawable.xciptv_tv).C(channelIconView);
        EpgDatabase epgDatabase = new EpgDatabase(activityRef);
        String dateRange = epgDatabase.getEpgDateRange(epgChannelId);
        ArrayList emptyList = new ArrayList<>();
        List programs = emptyList;
        // A date range string of 4 characters or fewer leaves the list empty; otherwise it is
        // split and used to query the programmes.
        if (dateRange.length() > 4) {
            String[] dates = Methods.splitDateRange(dateRange, 12);
            emptyList.clear();
            programs = epgDatabase.getPrograms(dates[0], dates[1], epgChannelId);
        }
        if (programs.size() > 0) {
            for (int index = 0; index < programs.size(); index++) {
                EpgProgram program = (EpgProgram) programs.get(index);
                String start = Methods.formatEpgTimestamp(program.start);
                String end = Methods.formatEpgTimestamp(program.stop);
                HashMap<String, String> map = new HashMap<>();
                map.put("title", program.title);
                map.put("description", program.description);
                map.put("start", start);
                map.put("end", end);
                epgItems.add(map);
            }
        }
        if (epgItems.size() == 0) {
            if (type.equals("no")) {
                epgChannelText.setText(channelName.toUpperCase());
                epgTitleText.setText(activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
                epgTimeText.setText("");
                programDescText.setText(activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
                programDesc2Text.setVisibility(View.GONE);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("title", activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put("description", activityRef.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put("start", activityRef.getString(R.string.xc_unavailable));
            map.put("end", "");
            epgItems.add(map);
        } else {
            // The first row is "now" and the second "next"; with only one row, the next parts stay
            // empty.
            String epgTitle = epgItems.get(0).get("title");
            String epgTime;
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_TIME_FORMAT", "12").equals("24")) {
                epgTime = Methods.formatTime24(activityRef, epgItems.get(0).get("start"), "yyyyMMddHHmmss") + " - "
                        + Methods.formatTime24(activityRef, epgItems.get(0).get("end"), "yyyyMMddHHmmss");
            } else {
                epgTime = Methods.formatTime12(epgItems.get(0).get("start")) + " - " + Methods.formatTime12(epgItems.get(0).get("end"));
            }
            programDesc2Text.setText(epgItems.get(0).get("description"));
            String nextEpgTitle;
            String nextEpgTime;
            if (epgItems.size() > 1) {
                nextEpgTitle = epgItems.get(1).get("title");
                nextEpgTime = ((PreferenceStore) PrefsProvider.get()).getString("ORT_TIME_FORMAT", "12").equals("24")
                        ? Methods.formatTime24(activityRef, epgItems.get(1).get("start"), "yyyyMMddHHmmss") + " - "
                        + Methods.formatTime24(activityRef, epgItems.get(1).get("end"), "yyyyMMddHHmmss")
                        : Methods.formatTime12(epgItems.get(1).get("start")) + " - " + Methods.formatTime12(epgItems.get(1).get("end"));
            } else {
                nextEpgTime = "";
                nextEpgTitle = "";
            }
            programDescText.setText(Html.fromHtml("<font color=\"#08BF61\"> <b>" + epgTitle + " </b>" + epgTime
                    + "</font>  <font color=\"#F6A607\"> NEXT: <b>" + nextEpgTitle + "</b> " + nextEpgTime + "</font>"));
            if (type.equals("no")) {
                epgChannelText.setText(channelName.toUpperCase());
                epgTitleText.setText(epgTitle);
                epgTimeText.setText(epgTime);
            }
            programDesc2Text.setVisibility(View.VISIBLE);
        }
        EpgListAdapter adapter = epgAdapter = new EpgListAdapter(this, epgItems);
        epgListView.setAdapter(adapter);
        epgListView.setFocusable(false);
        epgListView.setOnItemClickListener(new LocalEpgClickListener(this));
        // A requested refresh posts a LocalEpgRefreshTask 15 s later instead of re-selecting the list;
        // the network path uses 10 s.
        if (epgRequested) {
            epgRequested = false;
            Runnable refresh = this.epgRefreshRunnable;
            if (refresh != null) {
                epgHandler.removeCallbacks(refresh);
                epgHandler.removeCallbacksAndMessages(null);
            }
            epgHandler = new Handler(Looper.getMainLooper());
            epgRefreshRunnable = new h5.LocalEpgRefreshTask(this, 4);
            epgHandler.postDelayed(epgRefreshRunnable, 15000L);
        } else {
            refreshChannelList();
        }
    }

    /**
     * Failures are only logged; the guide keeps its last content.
     */
    @Override
    public final void onError(int code, String message, String requestName) {
        Log.d("XCIPTV_TAG", "PlayStreamEPGActivity -- onFailureJson Error");
    }

    /**
     * Consumes every long press, so none triggers default handling.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }

    public final void s() {}

    /**
     * Acts on the comm extra of the finish-alert broadcast: volume, seek, play, pause or stop, and
     * showing the announcement.
     */
    public final class RemoteCommandReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PlayStreamEPGActivity_finish_alert")) {
                String command = intent.getStringExtra("comm");
                switch (command) {
                    // Volume goes to the audio methods for TV and favourites and to the video
                    // methods for VOD and series.
                    case "volumeup":
                        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                            increaseAudioVolume();
                        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                            increaseVideoVolume();
                        }
                        break;
                    case "volumedown":
                        if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("TV")
                                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("FAV")) {
                            decreaseAudioVolume();
                        } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                                || ((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                            decreaseVideoVolume();
                        }
                        break;
                    case "rewind":
                        if (!controlsLocked) {
                            rewind();
                        }
                        break;
                    case "forward":
                        if (!controlsLocked) {
                            fastForward();
                        }
                        break;
                    // Unlike the play-pause key, play only resumes and pause or stop only pause;
                    // each is ignored during an ad.
                    case "play":
                        if (!controlsLocked) {
                            Log.d("XCIPTV_TAG", "Play Command Receive from remote!");
                            if (fastForwardTextShown.equals("yes")) {
                                hideFastForwardText();
                            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                                if (playbackStateText.equals("paused")) {
                                    resumePlayback();
                                    playbackStateText = "playing";
                                    playButton.setBackgroundResource(R.drawable.btn_player_pause);
                                }
                            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                                    && !vlcPlayer.isPlaying()) {
                                vlcPlayer.play();
                                playButton.setBackgroundResource(R.drawable.btn_player_pause);
                            }
                        }
                        break;
                    case "stop":
                    case "pause":
                        if (!controlsLocked) {
                            Log.d("XCIPTV_TAG", "Pause or Stop Command Receive from remote!");
                            if (fastForwardTextShown.equals("yes")) {
                                hideFastForwardText();
                            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                                if (!playbackStateText.equals("paused")) {
                                    pausePlayback();
                                    playbackStateText = "paused";
                                    playButton.setBackgroundResource(R.drawable.btn_player_play);
                                }
                            } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")
                                    && vlcPlayer.isPlaying()) {
                                vlcPlayer.pause();
                                playButton.setBackgroundResource(R.drawable.btn_player_play);
                            }
                        }
                        break;
                    case "showAnn":
                        if (prefs.contains("announcement")) {
                            String message = prefs.getString("announcement", null);
                            String status = prefs.getString("ann_status", null);
                            announceDurationMin = prefs.getString("ann_disappear", "1");
                            // Only an ACTIVE announcement is shown. It hides after ann_disappear
                            // minutes, 1 by default, so "3" gives 180000 ms. A newer announcement
                            // replaces the pending hide task.
                            if (status.equals("ACTIVE")) {
                                announceText.setSelected(true);
                                announceText.setText("");
                                announceText.setText(message);
                                annLayout.setAlpha(1.0F);
                                AnnounceHideTask task = announceTask;
                                if (task != null) {
                                    announceHandler.removeCallbacks(task);
                                }
                                announceHandler = new Handler(Looper.getMainLooper());
                                announceTask = new AnnounceHideTask(PlayStreamEPGActivity.this, 3);
                                announceHandler.postDelayed(announceTask, Integer.parseInt(announceDurationMin) * 60000);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the channel chosen by a programme reminder in a new PlayStreamEPGActivity.
     */
    public final class ReminderLaunchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... voids) {
            ArrayList channels = ChannelLists.getChannels(activityRef, false, "all", channelFilter,
                    ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Category_id", ""));
            // Stores the index of the reminder channel in its category list. With duplicate names
            // the last match wins; with no match the stored index is left as it was.
            for (int index = 0; index < channels.size(); index++) {
                if (((String) ((HashMap) channels.get(index)).get("name"))
                        .equals(((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Channel_name", ""))) {
                    ((PreferenceStore) PrefsProvider.get()).putInt("ORT_program_reminder_channel_pos", index);
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            String username = Encrypt.decrypt(profile.username);
            String password = Encrypt.decrypt(profile.password);
            try {
                username = URLEncoder.encode(username, "UTF-8");
                password = URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            // This screen is released and finished before the new one starts, and a series screen
            // behind it is told to finish too.
            releasePlayers();
            cancelPendingTasks();
            finish();
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                sendBroadcast(new Intent("SeriesActivity_finish_alert"));
            }
            ((PreferenceStore) PrefsProvider.get()).putString("ORT_WHICH_CAT", "TV");
            // The category becomes TV with the reminder's category name, so the new screen loads
            // that list.
            String categoryName = ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Category_name", "");
            ((PreferenceStore) PrefsProvider.get()).putString("ORT_CAT_NAME", categoryName);
            Intent intent = new Intent(activityRef, PlayStreamEPGActivity.class);
            // Same URL rule as nextChannel: a /live/ path on the profile server unless a direct
            // source is stored.
            if (((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Direct_source", "").equals("")) {
                intent.putExtra("streamurl", Encrypt.decrypt(profile.serverUrl) + "/live/" + username + "/" + password + "/"
                        + ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Stream_id", "") + "."
                        + prefs.getString("streamFormat", null));
            } else {
                intent.putExtra("streamurl", ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Direct_source", ""));
            }
            intent.putExtra("name", ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Channel_name", ""));
            intent.putExtra("stream_id", ((PreferenceStore) PrefsProvider.get()).getString("ORT_program_reminder_Stream_id", ""));
            intent.putExtra("position", String.valueOf(((PreferenceStore) PrefsProvider.get()).getInt("ORT_program_reminder_channel_pos")));
            activityRef.startActivity(intent);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Loads the favourite channels off the UI thread into Config.favoritesJson, then redraws the
     * list rows.
     */
    public final class ChannelListLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... voids) {
            ContentDatabase favoritesDatabase = new ContentDatabase(activityRef);
            ArrayList list = new ArrayList<>();
            channelSearchResults.clear();
            channelSearchResults = favoritesDatabase.getFavoriteChannels(channelFilter,
                    ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", ""));
            for (int index = 0; index < channelSearchResults.size(); index++) {
                HashMap map = new HashMap<>();
                map.put("num", channelSearchResults.get(index).num);
                map.put("name", channelSearchResults.get(index).name);
                map.put("stream_type", channelSearchResults.get(index).streamType);
                map.put("stream_id", channelSearchResults.get(index).streamId);
                map.put("stream_icon", channelSearchResults.get(index).streamIcon);
                map.put("epg_channel_id", channelSearchResults.get(index).epgChannelId);
                map.put("added", channelSearchResults.get(index).added);
                map.put("category_id", channelSearchResults.get(index).categoryId);
                map.put("custom_sid", channelSearchResults.get(index).customSid);
                map.put("tv_archive", channelSearchResults.get(index).tvArchive);
                map.put("direct_source", channelSearchResults.get(index).directSource);
                map.put("tv_archive_duration", channelSearchResults.get(index).tvArchiveDuration);
                list.add(map);
            }
            Config.favoritesJson = new JSONArray(list);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            channelListView.invalidateViews();
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Reloads channelsJson and filteredChannels for categoryIds[categoryIndex] in the background,
     * then installs the list adapter and refreshes the guide.
     */
    public final class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... voids) {
            channelsJson = new JSONArray();
            Log.d("XCIPTV_TAG", "------------category_id[cat_position]--" + categoryIds[categoryIndex]);
            // 99999 lists the favourites for the profile, 99998 the recent channels (empty when
            // there are none), and any other id the database channels of that category.
            if (categoryIds[categoryIndex].equals("99999")) {
                channelList.clear();
                channelList = database.getFavoriteChannels(channelFilter, ((PreferenceStore) PrefsProvider.get()).getString("ORT_PROFILE_ID", ""));
                filteredChannels = new ArrayList<>();
                for (int index = 0; index < channelList.size(); index++) {
                    filteredChannels.add(toChannelMap(channelList.get(index)));
                }
                channelsJson = new JSONArray(filteredChannels);
            } else if (categoryIds[categoryIndex].equals("99998")) {
                recentChannels = Methods.getRecentChannels(activityRef);
                if (recentChannels.size() > 0) {
                    filteredChannels = recentChannels;
                    channelsJson = new JSONArray(filteredChannels);
                } else {
                    filteredChannels = new ArrayList<>();
                    channelsJson = new JSONArray();
                }
            } else {
                channelList.clear();
                channelList = database.getChannels("all", categoryIds[categoryIndex], channelFilter);
                filteredChannels = new ArrayList<>();
                for (int index = 0; index < channelList.size(); index++) {
                    filteredChannels.add(toChannelMap(channelList.get(index)));
                }
                channelsJson = new JSONArray(filteredChannels);
            }
            return null;
        }

        /**
         * Keys here match the ones nextChannel and previousChannel read from channelsJson.
         */
        public static HashMap<String, String> toChannelMap(Channel channel) {
            HashMap<String, String> map = new HashMap<>();
            map.put("num", channel.num);
            map.put("name", channel.name);
            map.put("stream_type", channel.streamType);
            map.put("stream_id", channel.streamId);
            map.put("stream_icon", channel.streamIcon);
            map.put("epg_channel_id", channel.epgChannelId);
            map.put("added", channel.added);
            map.put("category_id", channel.categoryId);
            map.put("custom_sid", channel.customSid);
            map.put("tv_archive", channel.tvArchive);
            map.put("direct_source", channel.directSource);
            map.put("tv_archive_duration", channel.tvArchiveDuration);
            return map;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            catNameText.setText(categoryNames[categoryIndex]);
            // VOD gets no channel adapter here.
            if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")) {
                ChannelListAdapter adapter = new ChannelListAdapter(PlayStreamEPGActivity.this, filteredChannels);
                channelListView.setAdapter(adapter);
                channelListView.setOnItemLongClickListener(new FavoriteLongClickListener(PlayStreamEPGActivity.this));
                channelListView.setOnItemClickListener(new ChannelClickListener(PlayStreamEPGActivity.this, 0));
                channelListView.setOnItemSelectedListener(new ChannelSelectedListener(PlayStreamEPGActivity.this));
            }
            // A position past the end of the new list throws JSONException, which is ignored, so
            // the old logo URL is kept.
            try {
                channelLogoUrl = channelsJson.getJSONObject(channelPosition).getString("stream_icon");
            } catch (JSONException ignored) {
            }
            if (firstLoad) {
                firstLoad = false;
                epgChannel = channelName;
            }
            // Same guide-source rule as nextChannel; the ezserver branch also re-selects the list
            // before the request.
            if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("xtreamcodes")
                    && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("otr")) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PANEL", "xtreamcodes").equals("ezserver")) {
                    refreshChannelList();
                    loadEpgInfo();
                }
            } else if (((PreferenceStore) PrefsProvider.get()).getInt("ORT_PROCESS_STATUS") == 0) {
                showChannelEpg(database.getEpgChannelId(streamId), "no");
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * For live kinds in EPG mode, and for VOD and series, a tap with the list shown toggles full
     * screen and otherwise shows the controls. For live kinds without EPG mode, a tap always
     * toggles full screen.
     */
    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {
            if (!((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("VOD")
                    && !((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_CAT", "TV").equals("SERIES")) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_LIVE_TV_EPG_MODE", "yes").equals("yes")) {
                    if (sideListState.equals("1")) {
                        showFullScreen();
                    } else {
                        showMediaControls();
                    }
                } else {
                    showFullScreen();
                }
            } else if (sideListState.equals("1")) {
                showFullScreen();
            } else {
                showMediaControls();
            }
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            return true;
        }

        /**
         * Returning true from onDown lets the detector follow the gesture and report a confirmed
         * tap.
         */
        @Override
        public final boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent event) {}

        @Override
        public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            return true;
        }
    }

    private class SurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    private class ControlsShowListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
        }
    }

    /**
     * Dragging the audio bar sets the volume directly: ExoPlayer gets progress/100, so 50 gives
     * 0.5 saved as "50", while VLC gets 50 as is.
     */
    private class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    float volume = progress / 100.0f;
                    simplePlayer.j0(volume);
                    prefsEditor.putString("last_volume", String.valueOf((int) (volume * 100)));
                    prefsEditor.commit();
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                    vlcPlayer.setVolume(progress);
                    prefsEditor.putString("last_volume_vlc", String.valueOf(progress));
                    prefsEditor.commit();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Same as AudioSeekListener, but for the video bar.
     */
    private class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("EXO")) {
                    float volume = progress / 100.0f;
                    simplePlayer.j0(volume);
                    prefsEditor.putString("last_volume", String.valueOf((int) (volume * 100)));
                    prefsEditor.commit();
                } else if (((PreferenceStore) PrefsProvider.get()).getString("ORT_WHICH_PLAYER", "EXO").equals("VLC")) {
                    vlcPlayer.setVolume(progress);
                    prefsEditor.putString("last_volume_vlc", String.valueOf(progress));
                    prefsEditor.commit();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
