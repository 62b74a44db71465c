package ui;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.ArrayList;

import y5.c$c;

/** 0: btn_p_audio picks an audio track; 1: btn_p_cust_sub turns the subtitle renderer off, or on again. */
public final class AudioOrCustomSubtitleClickListener implements View.OnClickListener {
    final PlayStreamEPGActivity activity;
    final int which;

    public AudioOrCustomSubtitleClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            pickTrack(activity, activity.audioButton, 1, "audio");
            return;
        }
        Integer renderer = rendererOf(activity, activity.subtitleButton, 3, "subtitle");
        if (renderer != null) {
            y5.c_2 selector = activity.trackSelector;
            selector.d(new c$c(selector.f().a().h(renderer, !selector.f().disabled.contains(renderer))));
            activity.refreshTrackSelectorParameters();
        }
    }

    /**
     * The renderer in the button's tag once the tags are current; null, and a dialog saying so,
     * without tracks of that type (a tag naming a renderer of another type, as the subtitle tag 0
     * that the video renderer leaves, means none, and so does a renderer left with no track groups
     * by an earlier stream).
     */
    static Integer rendererOf(PlayStreamEPGActivity activity, View button, int type, String kind) {
        activity.updateTrackButtonTags();
        Integer renderer = (Integer) button.getTag();
        if (renderer == null || activity.simplePlayer.d.d[renderer].w() != type || activity.trackSelector.c.c[renderer].a == 0) {
            activity.showInfoDialog("No " + kind + " tracks available");
            return null;
        }
        return renderer;
    }

    /** Lists the tracks of the button's renderer; the one chosen becomes the selector's override for it. */
    static void pickTrack(PlayStreamEPGActivity activity, View button, int type, String kind) {
        Integer renderer = rendererOf(activity, button, type, kind);
        if (renderer == null) {
            return;
        }
        e5.s0 groups = activity.trackSelector.c.c[renderer];
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<int[]> tracks = new ArrayList<>();
        for (int group = 0; group < groups.a; group++) {
            for (int track = 0; track < groups.b(group).a; track++) {
                labels.add(groups.b(group).b(track));
                tracks.add(new int[] {group, track});
            }
        }
        new AlertDialog.Builder(activity).setTitle(kind.toUpperCase()).setItems(labels.toArray(new String[0]), (dialog, index) -> {
            y5.c_2 selector = activity.trackSelector;
            selector.d(new c$c(selector.f().a().g(renderer, tracks.get(index)[0], tracks.get(index)[1])));
            activity.refreshTrackSelectorParameters();
        }).show();
    }
}
