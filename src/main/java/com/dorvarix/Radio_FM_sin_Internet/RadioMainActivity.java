/*
 * Plays the station selected in RadioListActivity's shared list, records that same stream to a
 * file, and runs the volume, ads and navigation of the main screen. start() and stop() create and
 * drop the static MultiPlayer. Its PlayerCallback methods post UI updates through uiHandler and
 * keep the static isMusicPlaying and the playerStarted flag in step with the player. The play/stop
 * image, the progress spinner and those two flags together decide what a tap on imgPlayPause does.
 * Recording runs on a separate thread that copies raw bytes from the station URL into temp.aac
 * until isRecording is cleared; stopRecording() then renames or deletes that file.
 */
package com.dorvarix.Radio_FM_sin_Internet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RadioMainActivity extends Activity implements OnClickListener,PlayerCallback{
	
	/**
	 * Static, so the player and the playing flag outlive this activity when it is finished for the
	 * station list and later recreated; onCreate reads isMusicPlaying to pick the first icon.
	 */
	static MultiPlayer multiPlayer; 
	static boolean isMusicPlaying=false;
	/**
	 * Only compared with equals in setTooglePlayPause; PLAY means a stream is playing, and any
	 * other value means stopped.
	 */
	static String PLAY="play";
	static String STOP="stop";
	
	AudioManager audioManager;
	
	ImageView imgStationList,imgPlayPause;
	Button recordStationList,twitter_btn,facebook_btn,record_btn,refreshStation;
	TextView txtStationName;
	ProgressBar progressLoading;
	SeekBar seekBarVolume;
	
	private Handler uiHandler;
	
    /**
    * Este indicador lo establece este ejemplo internamente en fuente
    * si reproducimos o no. 
    * Pero MultiPlayer no tiene en cuenta este campo.
    * <br />
    * This flag is set by this example internally in any case
    * if we play or not. But MultiPlayer does not account for this flag.
    */
    private boolean playerStarted;

     /**
     * State of task
     */   
    private Boolean recordFlag = true;
    
    /**
     * Recordings folder under external storage; RecordListActivity builds the same path, so the
     * two must stay equal for saved files to appear in its list.
     */
    private String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Radio/RecordList/";
    String fileName;
    
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    
    
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	      // The no-title feature has to be requested before setContentView, which is why it comes
	      // first.
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.radio_activity_main);
	      
	      imgStationList=(ImageView)findViewById(R.id.imgStationList);
	      imgPlayPause=(ImageView)findViewById(R.id.imgPlayPause);
	      progressLoading=(ProgressBar)findViewById(R.id.progressLoading);
	      txtStationName=(TextView)findViewById(R.id.txtStationName);
	      seekBarVolume=(SeekBar)findViewById(R.id.seekbarVolume);
	      record_btn =(Button)findViewById(R.id.recordBtn);
	      refreshStation=(Button)findViewById(R.id.refreshStation);
	      recordStationList=(Button)findViewById(R.id.recordStationList);
	      
	      twitter_btn = (Button) findViewById(R.id.twitter_btn);
	      facebook_btn = (Button) findViewById(R.id.facebook_btn);
	      
	      // Restores the icon from the static flag, so a recreated screen shows stop while the
	      // earlier player was last reported as playing.
	      if(isMusicPlaying)
	    	  setTooglePlayPause(PLAY, imgPlayPause);
	      else
	    	  setTooglePlayPause(STOP, imgPlayPause);
	      
	      audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	      // The seek bar range matches the music stream's volume steps, so its progress can be
	      // passed to setStreamVolume unchanged.
	      seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
	      seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	      

	      
	      imgStationList.setOnClickListener(this);
	      imgPlayPause.setOnClickListener(this);
	      record_btn.setOnClickListener(this);
	      refreshStation.setOnClickListener(this);
	      recordStationList.setOnClickListener(this);
	      twitter_btn.setOnClickListener(this);
	      facebook_btn.setOnClickListener(this);

	      
	      // Created on the main thread here, so runnables posted by the player callbacks run on
	      // the main thread, where views may be touched.
	      uiHandler = new Handler();
	      
	      // Stations are fetched only when the shared list is missing or empty; onResume starts
	      // playback only once that list has entries.
	      if(RadioListActivity.stationList==null || RadioListActivity.stationList.size()<=0)
	    	  new GetStationList(this).execute();
 	      
	      seekBarVolume.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {			
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// fromUser is not checked, so the setProgress calls in onKeyDown also arrive
					// here and write back the volume just read; flag 0 shows no system volume UI.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0);
					System.out.println("Volume "+ progress);
				}
			});
	      
	   
	       
	     AdView mAdView = (AdView) findViewById(R.id.adView);
	     AdRequest adRequest = new AdRequest.Builder().build();
	     mAdView.loadAd(adRequest); 
	     
	     interstitial = new InterstitialAd(this);
	     interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
	     interstitial.loadAd(adRequest);
	     // The interstitial is shown as soon as it finishes loading.
	     interstitial.setAdListener(new AdListener() {
	        public void onAdLoaded() {
	        	displayInterstitial();
	        }
		});
	    }
	  
	  
	    /**
	     * Update the button after statusChanged
	     */
	    static public void setTooglePlayPause( String btn, ImageView img ) {
	        // PLAY shows the stop drawable, so a playing stream offers a stop action; any other
	        // string shows the play drawable.
	        img.setImageResource(0);
	     
	        if(btn.equals(PLAY))
	        	img.setImageResource(R.drawable.stop);
	        else
	        	img.setImageResource(R.drawable.play);

	    }
	
		/* (non-Javadoc)
		 * @see com.spoledge.aacdecoder.PlayerCallback#playerException(java.lang.Throwable)
		 */
		@Override
		public void playerException(final Throwable t) {
			// On the main thread, hides the spinner, shows the error text in a dialog and, if the
			// player had reported starting, calls playerStopped(0) to reset the icon and both
			// flags.
			uiHandler.post(
					new Runnable() {
						@Override
						public void run() {
							progressLoading.setVisibility(View.GONE);
							imgPlayPause.setVisibility(View.VISIBLE);
	
							new AlertDialog.Builder(RadioMainActivity.this)
			                	.setTitle("Streaming Exception")
			    				.setMessage(t.toString())  
			                    .setNeutralButton("Close", new DialogInterface.OnClickListener() {
			                        public void onClick(DialogInterface dialog, int id) {
			                             dialog.cancel();
			                        }
			                    }).show(); 
					
					
							if (playerStarted) playerStopped( 0 );
					}
				} );
			
		}
		
		/* (non-Javadoc)
		 * @see com.spoledge.aacdecoder.PlayerCallback#playerMetadata(java.lang.String, java.lang.String)
		 */
		@Override
		public void playerMetadata(final String key, final String value) {}
		
		/* (non-Javadoc)
		 * @see com.spoledge.aacdecoder.PlayerCallback#playerPCMFeedBuffer(boolean, int, int)
		 */
		@Override
		public void playerPCMFeedBuffer(final boolean isPlaying, 
                                        final int audioBufferSizeMs, final int audioBufferCapacityMs) {
		    // Each buffer report copies isPlaying into the static flag that onClick uses to choose
		    // stop or start, and ends the loading state begun by start(); the stop icon is set
		    // only once playerStarted has also fired.
		    uiHandler.post(
		        new Runnable() {
		            @Override
					public void run() {
		            	isMusicPlaying=isPlaying;
		            	progressLoading.setVisibility(View.GONE);
						imgPlayPause.setVisibility(View.VISIBLE);
		            	
		                if (isMusicPlaying && playerStarted) {
		                	setTooglePlayPause( PLAY, imgPlayPause );
		                }
		            }
		        } );
		}
	
		@Override
		public void playerStopped(int perf) {
			 // Resets the icon and both flags on the main thread; perf is not used.
			 uiHandler.post(
			            new Runnable() {
			                @Override
							public void run() {
			                	setTooglePlayPause( STOP, imgPlayPause );
			                	playerStarted=false;
			                	isMusicPlaying=false;
			                }
			            } );	
			
		}


		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			
				// Opens the station list and finishes this activity without calling stop(), so the
				// static multiPlayer keeps its value across the switch.
				case R.id.imgStationList:
							Intent inStationList=new Intent(this,RadioListActivity.class);
							startActivity(inStationList);
							overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
							finish();
						break;
						
				case R.id.imgPlayPause:
							// isMusicPlaying comes from the last buffer report or from
							// stop()/playerStopped(), so a tap while still loading (flag false)
							// calls start() again.
							if(isMusicPlaying)
								stop();
							else
								start();
						break;
						
				case R.id.twitter_btn:
					    // Both share buttons open the same web URL with ACTION_VIEW.
					    String url = "https://play.google.com/store/apps/details?id=com.dorvarix.Radio_FM_sin_Internet";
					    Intent in_twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					    startActivity(in_twitter);
					break;
						
				case R.id.recordStationList:
							Intent inRecordList=new Intent(this,RecordListActivity.class);
							startActivity(inRecordList);
							overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
							// Playback here is stopped after launching the recordings screen,
							// which plays files with its own player.
							stop();
						break;
						
				case R.id.recordBtn:
							// recordFlag true means idle: the first tap starts recording and swaps
							// the button image, the next tap stops and asks for a file name.
							if(recordFlag){
								record_btn.setBackgroundResource(R.drawable.recording_stop);
								startRecording();
								Toast.makeText(getApplicationContext(), "Recording Start...", Toast.LENGTH_SHORT).show();
						        recordFlag = false;
							}else{
								stopRecording();
								record_btn.setBackgroundResource(R.drawable.recording_start);
						        recordFlag = true;
							}
					 	break;
					 	
				case R.id.refreshStation:
						// Restarts the current station; start() stops any existing player first.
						start();
					 	break;


				case R.id.facebook_btn:
					String url_facebook = "https://play.google.com/store/apps/details?id=com.dorvarix.Radio_FM_sin_Internet";
				    Intent in_nav = new Intent(Intent.ACTION_VIEW, Uri.parse(url_facebook));
				    startActivity(in_nav);
			break;
				 	
			}
			
		}
		
		private void start() {
			try{
			    // Stopping first drops the previous static player before a new one replaces it.
			    stop();
			    multiPlayer = new MultiPlayer( this );
				multiPlayer.playAsync( getUrl() );
				System.out.println("Streaming Url="+ getUrl());
			}catch(Exception e)
			{
				// If creating or starting the player throws, the same two calls are retried once;
				// an exception from this retry leaves the method after finally runs.
				multiPlayer = new MultiPlayer( this );
				multiPlayer.playAsync( getUrl() );
				System.out.println("Streaming Url="+ getUrl());
			}finally{
				try{
					// stationPosition indexes the shared list; any failure reading the name is
					// caught, so the label keeps its old text.
					txtStationName.setText(RadioListActivity.stationList.get(RadioListActivity.stationPosition).getName());
				}
				catch (ArrayIndexOutOfBoundsException i) {
				}
				catch(Exception e)
				{
					System.out.println("Exception in play");
				}
				// The spinner replaces the play image until playerPCMFeedBuffer or playerException
				// hides it again.
				imgPlayPause.setVisibility(View.GONE);
				progressLoading.setVisibility(View.VISIBLE);
			}
		}
		
		private void stop() {
				// With no player only the icon is reset; isMusicPlaying is cleared only when a
				// player existed.
				if(multiPlayer!=null)
				{
					multiPlayer.stop();
					multiPlayer=null;
					isMusicPlaying=false;
	
				}
				setTooglePlayPause( STOP, imgPlayPause );
		}
		
		private String getUrl() {
			// Empty string when the station list is null or empty; otherwise the URL at
			// stationPosition, which must be a valid index.
			return (RadioListActivity.stationList!=null && RadioListActivity.stationList.size()>0) ? RadioListActivity.stationList.get(RadioListActivity.stationPosition).getUrl() : "" ;
		}
		
		@Override
		public void playerStarted() {
			 uiHandler.post(
			            new Runnable() {
			                @Override
							public void run() {    	                	
			                	// playerStarted gates the stop icon in playerPCMFeedBuffer and the
			                	// reset in playerException.
			                	playerStarted=true;
			                    setTooglePlayPause( PLAY, imgPlayPause );
			                    }
			            } );

		}
		
		@Override
		protected void onResume() {
			super.onResume();
			System.out.println("ON RESUME");
			// Every resume restarts the current station once stations are loaded, including the
			// first resume after onCreate.
			if(RadioListActivity.stationList!=null && RadioListActivity.stationList.size()>0)
				start();
		}
		
		/**
		 * Written on the main thread and read by the download thread's loop; clearing it ends the
		 * copy after the current read returns.
		 */
		boolean isRecording = false;
		
		private void startRecording() {
			isRecording =true;
			// mkdirs creates the whole folder chain that downloadAudio writes into.
			new File(filepath).mkdirs();
	        try {
				startDownload(getUrl());
				System.out.println("Recording url"+getUrl());
	        } catch (IOException e) {
				e.printStackTrace();
			}
	    }
	    
	    public void startDownload(final String mediaUrl) throws IOException{
	        Runnable r = new Runnable() {
	            public void run() {
	                try {
	                	 downloadAudio(mediaUrl);
	                } catch (IOException e) {
	                    Log.e(getClass().getName(), "Unable to initialize the MediaPlayer for fileUrl=" + mediaUrl, e);
	                }
	            }
	        };
	        // The copy runs on a new thread because downloadAudio blocks on network reads; its
	        // IOExceptions are only logged.
	        new Thread(r).start();
	    }
	    
	    public void downloadAudio(final String mediaUrl) throws IOException {

			// Opens a connection to the station URL separate from the player's and stores the
			// bytes as they arrive, without decoding.
			URLConnection cn = new URL(mediaUrl).openConnection();
			cn.connect();
	    	InputStream stream = cn.getInputStream();
		    if (stream == null) {
		      Log.e(getClass().getName(), "Unable to create InputStream for mediaUrl:" + mediaUrl);
		    }
		    File dir = new File(filepath);
		    if (!dir.exists()) {
		    	}
		    dir.mkdir();
		    // Every recording reuses temp.aac and deletes any earlier copy, so a previous unsaved
		    // recording is lost.
		    File downloadingMediaFile = new File(filepath, "temp.aac");
		    if(downloadingMediaFile.exists()){
		    	downloadingMediaFile.delete();
			    }
		    FileOutputStream out = new FileOutputStream(downloadingMediaFile);
		    byte[] buf = new byte[1024];
		    System.out.println("Record Flag" + isRecording);
		    // Copies in 1024-byte chunks until isRecording is cleared or read returns -1 at end of
		    // stream; a read that blocks keeps the loop waiting even after the flag is cleared.
		    while (isRecording) {
		    	int numread = stream.read(buf);
		    	if (numread <= 0){
		    		break;
		    		}
		    	out.write(buf, 0, numread);
		    	}
		    stream.close();
	        out.close();
	    }
	    
	    private void stopRecording() {
	    	// Clearing the flag lets the download loop exit; the dialog then decides what happens
	    	// to temp.aac.
	    	isRecording = false;
	    	AlertDialog.Builder alert = new AlertDialog.Builder(RadioMainActivity.this);
			alert.setMessage("Enter File Name");
			final EditText input = new EditText(RadioMainActivity.this);
			input.setHint("Enter File Name Here");
			input.setSingleLine();
			alert.setView(input);
			alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Cancel deletes the temporary recording.
				File from = new File(filepath+"/temp.aac");
				if(from.exists()){
					from.delete();
					}
			    dialog.cancel();
				}
			});
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton){
					fileName = input.getEditableText().toString();
					// An empty name falls back to the current time as day, month, four-digit year,
					// 12-hour hour, minute and second, with no separators.
					if(fileName==null || fileName.equals("")){
						SimpleDateFormat s = new SimpleDateFormat("ddMMyyyyhhmmss");
						fileName = s.format(new Date());
					}
					File to = new File(filepath+"/"+fileName+".aac");
					File from = new File(filepath+"/temp.aac");
					if(from.exists()){
						// An existing target is not overwritten: the file is saved as REC_ plus
						// the timestamp instead, and a toast names it.
						if(to.exists()){
							SimpleDateFormat s = new SimpleDateFormat("ddMMyyyyhhmmss");
							String myfrmt = s.format(new Date());
							to = new File(filepath+"/REC_"+myfrmt+".aac");
							Toast.makeText(getApplicationContext(), "file exists Save as "+"REC_"+myfrmt, Toast.LENGTH_LONG).show();
						}
					// If the rename fails, temp.aac stays in place and the next recording deletes
					// it.
					from.renameTo(to);
					}
				}
			});
			AlertDialog alertDialog = alert.create();
			alertDialog.show();
		}
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        switch (keyCode) {
	           
	        	case KeyEvent.KEYCODE_VOLUME_UP: 
	        		// Volume keys change the music stream and show the system volume UI, then sync
	        		// the seek bar to the resulting level.
	        		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
							AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	        		seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	        		return true;
	        	case KeyEvent.KEYCODE_VOLUME_DOWN:
	        		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
							AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	        		seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	        		return true;
	        	case KeyEvent.KEYCODE_BACK:
	                // Back stops playback before leaving; any other key returns false and is
	                // reported as unhandled.
	                stop();
	                onBackPressed();
	               return true;

	        }
	        return false;
	    }
	    
	    @Override
	    protected void onDestroy() {
	    	// Ends a running recording loop; the static player is not stopped here.
	    	isRecording = false;
	    	super.onDestroy();
	    }
	    
	    
	    public void displayInterstitial() {
	        if (interstitial.isLoaded()) {
	          interstitial.show();
	        }
	    }
}
