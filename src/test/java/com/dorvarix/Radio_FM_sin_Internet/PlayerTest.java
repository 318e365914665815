/*
 * Robolectric tests of RadioMainActivity against RadioTestBase's local station server. They cover
 * play, stop and refresh, the error dialog when no station exists, and recording into
 * Radio/RecordList and naming the file. They also check that volume stays in step between the seek
 * bar, the keys and AudioManager, and they exercise the share and navigation buttons. The tests
 * read static fields of RadioListActivity and RadioMainActivity directly; RadioTestBase resets
 * those before each test and stops any player after it.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends RadioTestBase {
    /**
     * Kept so a test can later drive the activity through pause, stop and destroy.
     */
    private ActivityController<RadioMainActivity> controller;

    private RadioMainActivity startWithStations() throws Exception {
        // Stream URLs come from the list URL by swapping its stations.json for stream/. Station 1
        // therefore plays at .../stream/1, which the server answers with an endless stream.
        String url = RuntimeEnvironment.getApplication().getString(R.string.station_list_url).replace("stations.json", "stream/");
        RadioListActivity.stationList.add(new Station("1", "Radio Uno", url + "1"));
        RadioListActivity.stationList.add(new Station("2", "Radio Dos", url + "2"));
        // Position 1 selects the second station, so the name shown must be Radio Dos.
        RadioListActivity.stationPosition = 1;
        // setup() runs create, start and resume; playback then starts with no click, which the
        // first await relies on.
        controller = Robolectric.buildActivity(RadioMainActivity.class).setup();
        return controller.get();
    }

    private static int imageOf(ImageView img) {
        // Gives the drawable resource id the image was created from, for comparison with
        // R.drawable ids.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playStopAndRefresh() throws Exception {
        RadioMainActivity player = startWithStations();
        ImageView playPause = player.findViewById(R.id.imgPlayPause);
        await(() -> RadioMainActivity.isMusicPlaying);
        assertEquals(R.drawable.stop, imageOf(playPause));
        assertEquals(View.GONE, player.findViewById(R.id.progressLoading).getVisibility());
        assertEquals("Radio Dos", ((TextView) player.findViewById(R.id.txtStationName)).getText().toString());

        playPause.performClick();
        // Stopping must clear the flag, switch the icon to play and set multiPlayer to null.
        await(() -> !RadioMainActivity.isMusicPlaying && imageOf(playPause) == R.drawable.play);
        assertNull(RadioMainActivity.multiPlayer);

        playPause.performClick();
        await(() -> RadioMainActivity.isMusicPlaying);
        Object first = RadioMainActivity.multiPlayer;
        player.findViewById(R.id.refreshStation).performClick();
        // Refresh replaces the player object at once, before the new stream has started.
        assertNotSame(first, RadioMainActivity.multiPlayer);
        await(() -> RadioMainActivity.isMusicPlaying && imageOf(playPause) == R.drawable.stop);
    }

    @Test
    public void playWithoutStationsShowsStreamingException() throws Exception {
        // With the server down and the static station list left empty by RadioTestBase, pressing
        // play must show a Streaming Exception dialog and leave the button visible.
        server.stop();
        RadioMainActivity player = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        player.findViewById(R.id.imgPlayPause).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Streaming Exception", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPlayPause).getVisibility());

        // The record button still answers with its start toast even though nothing is playing.
        player.findViewById(R.id.recordBtn).performClick();
        assertEquals("Recording Start...", ShadowToast.getTextOfLatestToast());
    }

    /** Records for a moment, then stops and answers the name dialog with the given button. */
    private static void record(RadioMainActivity player, File temp, String name, int button) throws Exception {
        player.findViewById(R.id.recordBtn).performClick();
        // Waits for the temp file to get bytes and then to grow, so the stream is being written
        // before recording is stopped.
        await(() -> temp.length() > 0);
        long first = temp.length();
        await(() -> temp.length() > first);
        player.findViewById(R.id.recordBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        // Runs what the button's handler posted to the main looper before the caller checks the
        // files.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordSavesUnderTheGivenName() throws Exception {
        RadioMainActivity player = startWithStations();
        File dir = new File(Environment.getExternalStorageDirectory(), "Radio/RecordList");
        File temp = new File(dir, "temp.aac");

        record(player, temp, "mine", AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(dir, "mine.aac").length() > 0);
        assertFalse(temp.exists());

        // Three more recordings follow: a repeated name is saved as REC_ plus fourteen digits, an
        // empty name as the fourteen digits alone, and the negative button discards the recording.
        record(player, temp, "mine", AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("file exists Save as REC_"));
        record(player, temp, "", AlertDialog.BUTTON_POSITIVE);
        record(player, temp, "dropped", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(temp.exists());
        assertFalse(new File(dir, "dropped.aac").exists());

        String[] names = dir.list();
        // When sorted, digits come before uppercase R, which comes before lowercase m, so the
        // order is the digits-only name, the REC_ name, then mine.aac.
        Arrays.sort(names);
        assertEquals(3, names.length);
        assertTrue(names[0].matches("\\d{14}\\.aac"));
        assertTrue(names[1].matches("REC_\\d{14}\\.aac"));
        assertEquals("mine.aac", names[2]);
    }

    @Test
    public void volumeFollowsSeekBarAndKeysAndBackStops() throws Exception {
        RadioMainActivity player = startWithStations();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        SeekBar seekBar = player.findViewById(R.id.seekbarVolume);
        // The seek bar's range is the music stream's whole volume range.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());

        // Volume 4 set from the bar reaches AudioManager; volume up makes it 5 and the bar
        // follows, and volume down takes both back to 4.
        seekBar.setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(5, seekBar.getProgress());
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, seekBar.getProgress());

        await(() -> RadioMainActivity.isMusicPlaying);
        // Back while playing stops the player, sets it to null and finishes the activity.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(RadioMainActivity.multiPlayer);
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareButtonsAndNavigation() throws Exception {
        RadioMainActivity player = startWithStations();
        // Both share buttons must open the same VIEW intent for the store page.
        for (int button : new int[] {R.id.twitter_btn, R.id.facebook_btn}) {
            player.findViewById(button).performClick();
            Intent view = shadowOf(player).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.dorvarix.Radio_FM_sin_Internet", view.getDataString());
        }
        player.findViewById(R.id.recordStationList).performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // Opening the recordings screen also stops the player and sets it to null.
        assertNull(RadioMainActivity.multiPlayer);

        File temp = new File(Environment.getExternalStorageDirectory(), "Radio/RecordList/temp.aac");
        // Recording is started before leaving for the station list, to check that destroy ends it.
        player.findViewById(R.id.recordBtn).performClick();
        await(() -> temp.length() > 0);
        player.findViewById(R.id.imgStationList).performClick();
        assertEquals(RadioListActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        // After destroy the temp file is measured twice, 300 ms apart; an equal length shows that
        // nothing writes to it any more.
        Thread.sleep(300);
        long recorded = temp.length();
        Thread.sleep(300);
        assertEquals(recorded, temp.length());
    }
}
