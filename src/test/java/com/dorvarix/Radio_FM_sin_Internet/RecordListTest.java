/*
 * Robolectric tests of RecordListActivity over files in Radio/RecordList under external storage.
 * They cover a missing folder, which entries get listed, and the play, send and delete choices of
 * the dialog opened by tapping a row, then closing on back. No station server is used here, and
 * write() fills each file with 2048 zero bytes.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Radio/RecordList");

    private File write(String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        return f;
    }

    /** Taps a row and presses one button of the dialog it opens. */
    private static void choose(ListView lst, int position, int button) {
        // The row's position also serves as its id, and no row view is passed.
        lst.performItemClick(null, position, position);
        press(button);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the button posted to the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noFolderSaysFileNotFound() {
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // A missing folder gives a toast and an empty adapter, not a null one.
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) records.findViewById(R.id.lstRecoringList)).getAdapter().getCount());
    }

    @Test
    public void listsRecordingsAndPlaysSendsDeletes() throws Exception {
        dir.mkdirs();
        File song = write("song.aac");
        write("other.mp3");
        write("notes.txt");
        // Of the four entries only song.aac and other.mp3 are listed: the .txt file is left out,
        // and so is the folder even though its name ends in .aac.
        new File(dir, "folder.aac").mkdir();
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        ListView lst = records.findViewById(R.id.lstRecoringList);
        assertEquals(2, lst.getAdapter().getCount());
        // The test does not rely on list order, so it first finds the row of song.aac.
        int row = records.recordList.get(0).getName().equals("song.aac") ? 0 : 1;

        // The negative button plays: songUrl becomes the file's absolute path and a player exists.
        choose(lst, row, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(song.getAbsolutePath(), records.songUrl);
        assertTrue(records.multiPlayer != null);

        choose(lst, row, AlertDialog.BUTTON_NEUTRAL);
        // The neutral button shares through a chooser that wraps a SEND intent whose stream is a
        // file URI built from the same path.
        Intent chooser = shadowOf(records).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("file:///" + song.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The positive button only asks for confirmation; the file goes on the second positive
        // press, and the list drops to other.mp3 alone.
        choose(lst, row, AlertDialog.BUTTON_POSITIVE);
        assertTrue(song.exists());
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(song.exists());
        assertEquals(1, lst.getAdapter().getCount());
        assertEquals("other.mp3", records.recordList.get(0).getName());

        records.findViewById(R.id.imgBack).performClick();
        assertNull(records.multiPlayer);
        assertTrue(records.isFinishing());
    }

    @Test
    public void backKeyPassesThroughStartAppAndClosesThePlayer() throws Exception {
        dir.mkdirs();
        write("song.aac");
        ActivityController<RecordListActivity> controller = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity records = controller.get();
        choose(records.findViewById(R.id.lstRecoringList), 0, AlertDialog.BUTTON_NEGATIVE);
        records.onBackPressed();
        assertTrue(records.isFinishing());
        // The player is checked only after the activity has been destroyed.
        controller.pause().stop().destroy();
        assertNull(records.multiPlayer);
    }
}
