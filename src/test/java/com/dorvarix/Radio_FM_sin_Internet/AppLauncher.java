/*
 * Starts whichever activity the manifest marks as launcher, with RadioTestBase's local station
 * server running. It waits for the stations to arrive, then prints each station and an indented
 * tree of the visible views in the activity's window.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (the host here), run by the README's start command:
 * the station server stand-in, then the launcher activity the manifest names, then what its window shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends RadioTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = startLauncher();
        // Fails after about ten seconds if the list never fills, for example when the server
        // cannot be reached.
        await(() -> !RadioListActivity.stationList.isEmpty());

        System.out.println("Started " + activity.getClass().getName() + "; stations loaded: " + RadioListActivity.stationList.size());
        for (Station st : RadioListActivity.stationList)
            System.out.println("  station " + st.getId() + ": " + st.getName() + " <" + st.getUrl() + ">");
        System.out.println("Window:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only positive ids whose top byte is 0x7f are looked up by entry name; any other id
        // prints nothing.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
