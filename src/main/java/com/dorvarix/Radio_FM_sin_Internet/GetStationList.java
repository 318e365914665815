/*
 * Downloads the station list on a background thread and turns each JSON object into a Station.
 * Back on the main thread it replaces the contents of the static RadioListActivity.stationList
 * and, if a ListView was passed in, gives that view a new StationAdapter. Any failure while
 * fetching or parsing ends in a toast, with the list left as it was.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loads the station list (a JSON array of {id, name, url}) from the URL in
 * R.string.station_list_url into RadioListActivity.stationList.
 */
public class GetStationList extends AsyncTask<Void, Void, ArrayList<Station>> {
	
	Context ctx;
	ListView lstStationList;
	
	public GetStationList(Context ctx) {
		this(ctx, null);
	}
	
	public GetStationList(Context ctx, ListView lstStationList) {
		this.ctx = ctx;
		this.lstStationList = lstStationList;
	}

	@Override
	protected ArrayList<Station> doInBackground(Void... params) {
		try {
			InputStream in = new URL(ctx.getString(R.string.station_list_url)).openStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int numread;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((numread = in.read(buf)) > 0)
				body.write(buf, 0, numread);
			in.close();
			
			JSONArray array = new JSONArray(body.toString("UTF-8"));
			ArrayList<Station> stations = new ArrayList<Station>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject st = array.getJSONObject(i);
				// getString throws when any of the three keys is missing, so one bad entry
				// discards the whole list.
				stations.add(new Station(st.getString("id"), st.getString("name"), st.getString("url")));
			}
			return stations;
		} catch (Exception e) {
			Log.e(getClass().getName(), "Unable to load the station list", e);
			// null tells onPostExecute to show the toast instead of touching the list.
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<Station> stations) {
		if (stations == null) {
			Toast.makeText(ctx, "Station List Not Found", Toast.LENGTH_LONG).show();
			return;
		}
		// Clearing before addAll means a second load replaces the entries instead of appending to
		// them.
		RadioListActivity.stationList.clear();
		RadioListActivity.stationList.addAll(stations);
		if (lstStationList != null)
			lstStationList.setAdapter(new StationAdapter(ctx));
	}
}
