/*
 * Robolectric tests of station loading and RadioListActivity against RadioTestBase's local server.
 * They cover the launcher's first load, the rows and a tap on one, the back arrow, and the empty
 * result when the server is down.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StationListTest extends RadioTestBase {

    @Test
    public void launcherLoadsTheStations() throws Exception {
        assertTrue(startLauncher() instanceof RadioMainActivity);
        // The served list holds three stations; the first is Radio Uno, and the third's URL ends
        // in /stream/3.
        await(() -> RadioListActivity.stationList.size() == 3);
        assertEquals("Radio Uno", RadioListActivity.stationList.get(0).getName());
        assertTrue(RadioListActivity.stationList.get(2).getUrl().endsWith("/stream/3"));
        // A log under the InterstitialAd tag shows that the launcher called show() on an
        // interstitial ad.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void listScreenShowsStationsAndTapOpensPlayer() throws Exception {
        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class).setup().get();
        ListView lst = list.findViewById(R.id.lstStationList);
        // The adapter stays null until the load finishes, so both conditions are awaited.
        await(() -> lst.getAdapter() != null && lst.getAdapter().getCount() == 3);

        View even = lst.getAdapter().getView(0, null, lst), odd = lst.getAdapter().getView(1, null, lst);
        assertEquals("Radio Uno", ((TextView) even.findViewById(R.id.txtStationName)).getText().toString());
        assertEquals("Radio Dos", ((TextView) odd.findViewById(R.id.txtStationName)).getText().toString());
        // Rows alternate backgrounds: row 0 takes the even color and row 1 the odd one.
        assertEquals(list.getColor(R.color.even_list_color), ((ColorDrawable) even.getBackground()).getColor());
        assertEquals(list.getColor(R.color.odd_list_color), ((ColorDrawable) odd.getBackground()).getColor());

        // A tap stores the row in stationPosition, opens the player and finishes the list screen.
        lst.performItemClick(odd, 1, 1);
        assertEquals(1, RadioListActivity.stationPosition);
        assertEquals(RadioMainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void backArrowReturnsToPlayer() {
        RadioListActivity.stationList.add(new Station("1", "Radio Uno", "http://127.0.0.1:1/stream/1"));
        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class).setup().get();
        // The back arrow must open the player and finish the list screen.
        list.findViewById(R.id.imgBack).performClick();
        assertEquals(RadioMainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void serverDownLeavesListEmptyWithToast() throws Exception {
        // With the server stopped before the screen opens, the load fails: the toast says Station
        // List Not Found, the list stays empty and no adapter is ever set.
        server.stop();
        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Station List Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(RadioListActivity.stationList.isEmpty());
        assertNull(((ListView) list.findViewById(R.id.lstStationList)).getAdapter());
    }
}
