/*
 * Feeds the static RadioListActivity.stationList into a list view as rows in alternating colours,
 * each showing one station's name. It keeps no copy and reads the shared list on every call, so
 * the list must be non-null before the adapter is attached.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class StationAdapter extends BaseAdapter{

	
	Context ctx;
	public StationAdapter(Context ctx) {
		this.ctx=ctx;
	}
	
	@Override
	public int getCount() {
		return RadioListActivity.stationList.size();
	}

	@Override
	public Object getItem(int position) {
		return RadioListActivity.stationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call without reusing convertView; even positions, starting
		// at 0, get even_list_color.
		View view = LayoutInflater.from(ctx).inflate(R.layout.station_list_item,null);
		TextView txtStationName=(TextView)view.findViewById(R.id.txtStationName);
		if(position%2==0)
			view.setBackgroundColor(ctx.getResources().getColor(R.color.even_list_color));
		else
			view.setBackgroundColor(ctx.getResources().getColor(R.color.odd_list_color));
	
		txtStationName.setText(RadioListActivity.stationList.get(position).getName());
		
		
		return view;
	}
}
