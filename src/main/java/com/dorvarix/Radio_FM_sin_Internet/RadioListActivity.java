/*
 * Shows the station list and sends the user back to the player screen, either by the back arrow or
 * by picking a station. The list and the chosen index are static, so they outlive this activity
 * while the process lives. When the list is empty the screen fetches it in the background with
 * GetStationList; otherwise it reuses it and highlights the last pick. It also loads a muted
 * native ad into the layout.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;

public class RadioListActivity extends Activity {
    ImageView imgBack;
    ListView lstStationList;
    /**
     * Shared by every instance of the activity, which lets a new instance skip the fetch when the
     * list already holds stations.
     */
    static ArrayList<Station> stationList = new ArrayList<>();
    /**
     * Index of the last tapped row; it is read back on the next creation to check and scroll to
     * that station.
     */
    static int stationPosition;
    private static String LOG_TAG = "EXAMPLE";
    NativeExpressAdView mAdView;
    VideoController mVideoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiolist_activity);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        lstStationList = (ListView) findViewById(R.id.lstStationList);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in_play = new Intent(RadioListActivity.this, RadioMainActivity.class);
                startActivity(in_play);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                // Finishing here keeps this screen off the back stack once the player is shown
                // again.
                finish();
            }
        });
        if (stationList != null && stationList.size() > 0) {
            lstStationList.setAdapter(new StationAdapter(this));
            try {
                // The saved position may be outside a smaller list, so both calls are wrapped and
                // failures leave no row selected.
                lstStationList.setItemChecked(stationPosition, true);
                lstStationList.setSelection(stationPosition);
            } catch (ArrayIndexOutOfBoundsException e) {
                // stale position: leave the list unselected
            } catch (Exception e) {
                // selection is optional
            }
        } else {
            // no cached stations yet: load them in the background
            new GetStationList(this, lstStationList).execute();
        }
        lstStationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adpt, View view, int position, long id) {
                // The position is stored before leaving, so the next time this screen opens, that
                // row is highlighted.
                stationPosition = position;
                Intent in_play = new Intent(RadioListActivity.this, RadioMainActivity.class);
                startActivity(in_play);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }
        });
        mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        // Video ads start with sound off.
        mAdView.setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build());
        mVideoController = mAdView.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d(LOG_TAG, "Video playback is finished.");
                super.onVideoEnd();
            }
        });
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mVideoController.hasVideoContent()) {
                    Log.d(LOG_TAG, "Received an ad that contains a video asset.");
                } else {
                    Log.d(LOG_TAG, "Received an ad that does not contain a video asset.");
                }
            }
        });
        // The request goes out only after both listeners are attached, so the load and video
        // callbacks are not missed.
        mAdView.loadAd(new AdRequest.Builder().build());
    }
}
