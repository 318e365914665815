/*
 * Lists the .aac and .mp3 files in the recordings folder and lets the user delete, play or share
 * each one. onCreate scans the folder once and wraps each matching file in a Station whose id is
 * empty, whose name is the file name and whose URL is the absolute path. RecordListAdapter then
 * shows these entries. Playback uses this activity's own MultiPlayer with songUrl, separate from
 * the main screen's static one. The PlayerCallback methods here are empty, so no play state is
 * shown. A StartApp full-screen ad is requested on creation.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

public class RecordListActivity extends Activity implements PlayerCallback{
	ImageView imgBack;
	ListView lstRecordingList;
	MultiPlayer multiPlayer;
	/**
	 * Filled once in onCreate; delete_file removes entries so positions stay aligned with the
	 * adapter rows.
	 */
	ArrayList<Station> recordList=new ArrayList<Station>();
	RecordListAdapter adpt;
	private String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Radio/RecordList/";
	/**
	 * Path of the recording chosen with Play; start() reads it.
	 */
	String songUrl="";
	
	
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
		    super.onCreate(savedInstanceState);
	        setContentView(R.layout.record_list);	
	        
	        // StartApp is initialised before its ad is shown.
	        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	    	StartAppAd.showAd(this);
        
	        imgBack=(ImageView)findViewById(R.id.imgBack);
	        lstRecordingList=(ListView)findViewById(R.id.lstRecoringList);
	        
	        File f = new File(filepath);
	        // If the folder is missing, the list stays empty and a toast is shown.
	        if(!f.exists()){
	        	Toast.makeText(getApplicationContext(), "File Not Found", Toast.LENGTH_SHORT).show();
	        	}
	        else{
	        File[] filelist = f.listFiles();
	        // listFiles returns null when the path cannot be listed, which the loop condition
	        // treats as no files.
	        for (int i=0; filelist != null && i < filelist.length; i++){
	        		File cur_file = filelist[i];
	        	if (!cur_file.isDirectory()){
	        		String fileName = cur_file.getName();
	        		// extension = text after the last dot
	        		String type = new StringBuffer(new StringBuffer(fileName).reverse().toString().split("[.]")[0]).reverse().toString();
	        		// For song.aac the reversed name caa.gnos splits to caa and reverses back to
	        		// aac; a name with no dot yields the whole name.
	        		if(type.equals("aac") || type.equals("mp3")){
	        		Station st = new Station("",cur_file.getName(),cur_file.getAbsolutePath());
	        		this.recordList.add(st);
	        		Log.d("test",cur_file.getAbsolutePath());
	        		}
	        	   }
	        	}
	        }
	        adpt = new RecordListAdapter();
	        lstRecordingList.setAdapter(adpt);
	        
	        imgBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops playback before closing.
					stop();
					finish();
				}
			});
	        
	        lstRecordingList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adpt, View view,final int position,
						long id) {
					// position is final so the dialog buttons act on the tapped row; its entry is
					// looked up when a button is pressed.
					new AlertDialog.Builder(RecordListActivity.this)
					.setTitle("Radio App")
					.setPositiveButton("Delete File", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							delete_file(position);
						}
					})
					.setNegativeButton("Play", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							songUrl=recordList.get(position).getUrl();
	    					if(songUrl!=null && !songUrl.equals(""))
								start();
							else
								Toast.makeText(RecordListActivity.this, "File Not Found", Toast.LENGTH_LONG).show();
						}
					})
					.setNeutralButton("Send File", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String path = recordList.get(position).getUrl();
							Intent share = new Intent(Intent.ACTION_SEND);
					        share.setType("audio/*");
					        // Shares the recording as a file URI built from its absolute path.
					        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+path));
					        startActivity(Intent.createChooser(share, "Share Sound File"));
						}
					}).show();
					
				}
			});
		}
		
		
		
		public void delete_file(final int position){
			
			// If the file no longer exists, no dialog opens and the row stays in the list.
			final File file = new File(recordList.get(position).getUrl());
			if(file.exists()){
				 new AlertDialog.Builder(this)
			        .setTitle("Delete File")
			        .setMessage("Are you sure you want to delete this File?")
			        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	file.delete();
			            	// Removing by position and then notifying keeps the adapter rows and
			            	// recordList in step.
			            	recordList.remove(position);
							adpt.notifyDataSetChanged();
			            }
			         })
			        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) { 
			               	// do nothing
			            }
			         })
			        .show();
			}
		}
		
		private void start() {
			try{
			    // finally runs even after the return in catch, so a new player is always created
			    // and started with songUrl.
			    stop();
			}catch(Exception e)
			{	return;	}
			finally{
			    multiPlayer = new MultiPlayer( this );
				multiPlayer.playAsync(songUrl);
			}
		}
		
		private void stop() {
				if(multiPlayer!=null)
				{
					multiPlayer.stop();
					multiPlayer=null;
	
				}
		}
		
		
		
		class RecordListAdapter extends BaseAdapter
		{

			@Override
			public int getCount() {
				return recordList.size();
			}

			@Override
			public Object getItem(int position) {
				return recordList.get(position);
				}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated on every call, without reusing convertView; even positions
				// use even_list_color, so row 0 gets the even colour.
				View view = LayoutInflater.from(RecordListActivity.this).inflate(R.layout.station_list_item,null);
				TextView txtStationName=(TextView)view.findViewById(R.id.txtStationName);
				if(position%2==0)
					view.setBackgroundColor(getResources().getColor(R.color.even_list_color));
				else
					view.setBackgroundColor(getResources().getColor(R.color.odd_list_color));
			
				txtStationName.setText(recordList.get(position).getName());
				
				
				return view;
			}
		}
		@Override
		public void playerException(Throwable t) {
			
		}
		@Override
		public void playerMetadata(String key, String value) {
			
		}
		@Override
		public void playerPCMFeedBuffer(boolean isPlaying,
				int audioBufferSizeMs, int audioBufferCapacityMs) {
			
		}
		@Override
		public void playerStarted() {
			
		}
		@Override
		public void playerStopped(int perf) {
			
		}
		
		@Override
		public void onBackPressed() {
			// StartApp's back handling runs before the normal back behaviour.
			StartAppAd.onBackPressed(this);
			super.onBackPressed();
		}
		
		@Override
		protected void onDestroy() {
			// Stops this screen's player when the activity is destroyed.
			stop();
			super.onDestroy();
		}
}
