/*
 * Shows a grid of eighteen quote titles. A tap plays the matching raw audio clip and shows a toast
 * naming its episode. A long press sends that clip's resource id, a ringtone name and episode text
 * to RingtoneSaver through intent extras. The grid position is the shared key: TitleAdapter draws
 * quoteTitles by position, and clickToPlay and clickToCopy each map the same position to the same
 * raw resource, so reordering one means reordering all three. One MediaPlayer field holds the
 * current clip; play releases it before starting another, and onPause releases it when the screen
 * leaves the foreground.
 */
package com.landaro.sb.athf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class BigSideActivity extends Activity {
	GridView grid_main;
	
	/**
	 * The only live player. It is null before the first tap, after onPause, and after play if
	 * MediaPlayer.create could not build one.
	 */
	private MediaPlayer mp;

	boolean mpok = true;
	
	/**
	 * Item ids given to menu.add and matched again in onOptionsItemSelected; they only need to
	 * differ from each other.
	 */
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_MORE = 65004;
	
	/**
	 * Grid labels in position order. Index i here must match branch i in clickToPlay and
	 * clickToCopy, and the array length sets the cell count.
	 */
	private String[] quoteTitles = new String[]
	{
		"Here I Am",
		"Third Dimension",
		"Key Car",
		"Poisonous Tire",		
		"Transmitting Rage",
		"The Bird",
		"Nerds",
		"Sodomize Imaginations",
		"Whatever We Want",
		"Religion",	
		"Dumb Questions",
		"Moonin' Us",
		"Quad Laser",
		"Since Tucson",
		"The Innocent",		
		"Liability Coverage",
		"Err's Laugh",
		"Smuggling"		
	};
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        
        // The hardware volume keys then adjust the music stream the clips play on, not the ringer
        // volume.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
		grid_main = (GridView)findViewById(R.id.gridview);
        grid_main.setBackgroundResource(R.drawable.mooninites_trans);
        // The adapter is an inner class, so it reads quoteTitles from this activity.
        grid_main.setAdapter(new TitleAdapter(this));

        grid_main.setOnItemClickListener(new OnItemClickListener() {			
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				clickToPlay(position);			
			}		
		});
 
        // Returning true marks the long press as consumed, so the grid does not also treat it as
        // an ordinary click and play the clip.
        grid_main.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				clickToCopy(position);
				return true;
			}
		});        
    }
    
    
    
	/**
	 * Maps a grid position to a raw clip and an episode label and passes both to play. For
	 * example, position 4 plays the transmittingrage clip with the toast S03E03: Remooned.
	 * Positions outside 0 to 17 match no branch, and nothing happens.
	 */
	private void clickToPlay(int numberToPlay) {
		
		int playMe;
		String toToast;
		
		if(numberToPlay == 0){
			playMe = R.raw.moon_s02e24_hereiam_48s;
			toToast = "S02E24: The Last One";
			play(playMe, toToast);
		}
		else if(numberToPlay == 1){
			playMe = R.raw.moon_s01e04_dimensions_48s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 2){
			playMe = R.raw.moon_s01e04_keycar_48s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 3){
			playMe = R.raw.moon_s04e09_poisonoustire_48s;
			toToast = "S04E09: Moonajuana";
			play(playMe, toToast);
		}
		
		
		else if(numberToPlay == 4){
			playMe = R.raw.moon_s03e03_transmittingrage_64s;
			toToast = "S03E03: Remooned";
			play(playMe, toToast);
		}
		else if(numberToPlay == 5){
			playMe = R.raw.moon_s01e04_thebird_64s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 6){
			playMe = R.raw.moon_s01e04_nerds_64s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 7){
			playMe = R.raw.moon_s01e08_sodomize_64s;
			toToast = "S01E08: Revenge Of The Mooninites";
			play(playMe, toToast);
		}
		
		
		else if(numberToPlay == 8){
			playMe = R.raw.moon_s01e04_whatever_48s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 9){
			playMe = R.raw.moon_s01e08_religion_48s;
			toToast = "S01E08: Revenge Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 10){
			playMe = R.raw.moon_s02e24_dumbquestion_48s;
			toToast = "S02E24: The Last One";
			play(playMe, toToast);
		}
		else if(numberToPlay == 11){
			playMe = R.raw.moon_s03e02_mooninus_64s;
			toToast = "S03E02: Unremarkable Voyage";
			play(playMe, toToast);
		}
		
		
		else if(numberToPlay == 12){
			playMe = R.raw.moon_s01e04_quadlaser_48s;
			toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);
		}
		else if(numberToPlay == 13){
			playMe = R.raw.moon_s03e03_tucson_48s;
			toToast = "S03E03: Remooned";
			play(playMe, toToast);
		}
		else if(numberToPlay == 14){
			playMe = R.raw.moon_s01e08_theinnocent_48s;
			toToast = "S01E08: Revenge Of The Mooninites";
			play(playMe, toToast);
		}		
		else if(numberToPlay == 15){
			playMe = R.raw.moon_s04e03a_liability_48s;
			toToast = "S04E03a: Star Studded Xmas Spectacular Pt 1";
			play(playMe, toToast);
		}
		else if(numberToPlay == 16){
			playMe = R.raw.moon_s03e04_errlaugh_64s;
			toToast = "S03E04: Gee Whiz";
			play(playMe, toToast);
		}
		else if(numberToPlay == 17){
			playMe = R.raw.moon_s01e08_border_48s;
			toToast = "S01E08: Revenge Of The Mooninites";
			play(playMe, toToast);
		}
	}
	
	
	
	/**
	 * Uses the same position-to-clip mapping as clickToPlay but gathers a ringtone name, an
	 * episode code and an episode title, then opens RingtoneSaver. The name is not always the grid
	 * title: position 4 shows Transmitting Rage but sends a shorter name.
	 */
	private void clickToCopy(int numberToCopy) {
		
		int toCopy;
		String toName;
		String toEpisode;
		String toEpisodeName;
		
		if(numberToCopy == 0){
			toCopy = R.raw.moon_s02e24_hereiam_48s;
			toName = "ATHF Here I Am";
			toEpisode = "S02-E24";
			toEpisodeName = "The Last One";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 1){
			toCopy = R.raw.moon_s01e04_dimensions_48s;
			toName = "ATHF Third Dimension";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 2){
			toCopy = R.raw.moon_s01e04_keycar_48s;
			toName = "ATHF Key Car";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 3){
			toCopy = R.raw.moon_s04e09_poisonoustire_48s;
			toName = "ATHF Poisonous Tire";
			toEpisode = "S04-E09";
			toEpisodeName = "Moonajuana";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		
		
		else if (numberToCopy == 4){
			toCopy = R.raw.moon_s03e03_transmittingrage_64s;
			toName = "ATHF Rage";
			toEpisode = "S03-E03";
			toEpisodeName = "Remooned";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 5){
			toCopy = R.raw.moon_s01e04_thebird_64s;
			toName = "ATHF The Bird";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 6){
			toCopy = R.raw.moon_s01e04_nerds_64s;
			toName = "ATHF Nerds";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 7){
			toCopy = R.raw.moon_s01e08_sodomize_64s;
			toName = "ATHF Sodomize";
			toEpisode = "S01-E08";
			toEpisodeName = "Revenge Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		
		
		else if (numberToCopy == 8){
			toCopy = R.raw.moon_s01e04_whatever_48s;
			toName = "ATHF What We Want";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 9){
			toCopy = R.raw.moon_s01e08_religion_48s;
			toName = "ATHF Religion";
			toEpisode = "S01-E08";
			toEpisodeName = "Revenge Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 10){
			toCopy = R.raw.moon_s02e24_dumbquestion_48s;
			toName = "ATHF Dumb Questions";
			toEpisode = "S02-E24";
			toEpisodeName = "The Last One";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 11){
			toCopy = R.raw.moon_s03e02_mooninus_64s;
			toName = "ATHF Moonin Us";
			toEpisode = "S03-E02";
			toEpisodeName = "Unremarkable Voyage";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		
		
		else if (numberToCopy == 12){
			toCopy = R.raw.moon_s01e04_quadlaser_48s;
			toName = "ATHF Quad Laser";
			toEpisode = "S01-E04";
			toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 13){
			toCopy = R.raw.moon_s03e03_tucson_48s;
			toName = "ATHF Since Tucson";
			toEpisode = "S03-E03";
			toEpisodeName = "Remooned";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 14){
			toCopy = R.raw.moon_s01e08_theinnocent_48s;
			toName = "ATHF The Innocent";
			toEpisode = "S01-E08";
			toEpisodeName = "Revenge Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 15){
			toCopy = R.raw.moon_s04e03a_liability_48s;
			toName = "ATHF Liability Coverage";
			toEpisode = "S04-E03a";
			toEpisodeName = "Star Studded Xmas Spectacular Pt 1";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 16){
			toCopy = R.raw.moon_s03e04_errlaugh_64s;
			toName = "ATHF Err Laugh";
			toEpisode = "S03-E04";
			toEpisodeName = "Gee Whiz";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
		else if (numberToCopy == 17){
			toCopy = R.raw.moon_s01e08_border_48s;
			toName = "ATHF Smuggling";
			toEpisode = "S01-E08";
			toEpisodeName = "Revenge Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
	}
	
	
    /**
     * The label is shown before playback starts. Any earlier player is stopped and released first
     * so only one clip sounds at a time and its native resources are freed. A new player is built
     * on every tap, even for the same clip, so a repeated tap restarts the clip from the
     * beginning.
     */
    public void play(int playMe, String toToast){
    	Toast.makeText(this, toToast, Toast.LENGTH_SHORT).show();
    	try{
			if (mp != null){
				if (mp.isPlaying()){
					mp.stop();}
				mp.release();
				mp = null;
			}
    	}catch (NullPointerException e){}	    	
   		// Creating from the application context keeps the player from holding a reference to this
   		// activity.
   		mp = MediaPlayer.create(getApplicationContext(), playMe);    	
   		// MediaPlayer.create returns null when the resource cannot be prepared.
   		if (mp != null){
   			mp.start();}
    }

	
	/**
	 * The extras use keys prefixed with the package name; the receiving activity has to read them
	 * under exactly these strings. The base context serves as the package context for this
	 * explicit intent.
	 */
	private void toRingtoneSaver(int toCopy, String toName, String toEpisode, String toEpisodeName) {
		Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
		myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName", toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);
		startActivity(myIntent);
	}
	
	/**
	 * All three items share group 0 and order 0, so they appear in the order they are added.
	 * Returning true lets the menu be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {	
		menu.add(0, MENU_RETURN, 0, "Main Menu").setIcon(R.drawable.ic_menu_home);
		menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, MENU_MORE, 0, "More Apps").setIcon(android.R.drawable.ic_menu_search);
		return true;
	}
	
	/**
	 * Returns true for the three ids added above and false for any other, which leaves unknown
	 * items to the framework.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		
		switch (item.getItemId()) {
		
		// Closes this screen so the activity below it on the back stack shows again; any clip
		// keeps playing only until onPause releases it.
		case MENU_RETURN:{
			finish();
			break;}		
		
		case MENU_HELP:{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog is not cancelable, so only OK closes it. The empty handler is enough
			// because a positive button dismisses its dialog by default.
			builder.setMessage("To add as a ring/alert tone, press and hold any play button.\n\n" +
					"To remove, delete the .mp3 file from the /media/audio/ folder on your sd card.\n\n" +
					"For errors or other problems, please contact me at:\nsupport@soundboard-dev.example")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;}
		
		case MENU_MORE:{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Unlike the help dialog, this one is cancelable, so the back key also dismisses it.
			builder.setMessage("Open the market and search for other applications by sample sound works?")
			.setCancelable(true)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The market: scheme needs an app that handles it; with none installed,
					// nothing opens.
					Uri marketUri = Uri.parse("market://search?q=pub:\"sample sound works\"");
					Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
					// Catching the exception keeps a device with no handler for the scheme from
					// crashing here; the dialog simply closes.
					try {
						startActivity(myIntent);
					} catch (ActivityNotFoundException e) {}
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;}

		default:{
			retval = false;
			break;}
		}
		return retval;
	}

	/**
	 * Called only for configuration changes the activity declares it handles itself, and it adds
	 * nothing to the default handling.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
    /**
     * Frees the player whenever the screen leaves the foreground. This includes the RingtoneSaver
     * screen opened by a long press, so a clip does not keep playing behind it. The next tap
     * creates a fresh player through play.
     */
    protected void onPause() {
    	super.onPause();
    	try{
			if (mp != null){
				if (mp.isPlaying()){
					mp.stop();}
				mp.release();
				mp = null;
			}
    	}catch (NullPointerException e){}
    }
	
	
	/**
	 * Feeds the grid one text cell per quote title. Only getCount and getView matter here, because
	 * the click listeners use the position directly and never call getItem or getItemId.
	 */
	public class TitleAdapter extends BaseAdapter {
	    Context mContext;
	    
	    public TitleAdapter(Context c) {
	        mContext = c;
	    }
	
		public int getCount() {
			//one grid cell per quote title
			return quoteTitles.length;
		}
	
		public Object getItem(int position) {
			return null;
		}
	
		public long getItemId(int position) {
			return 0;
		}
	
		/**
		 * Builds a new centered, single-line label for quoteTitles[position] on every call. The
		 * grid only asks for positions from 0 to getCount() minus 1, so the index stays in range.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView myView;
			myView = new TextView(mContext);
			myView.setText(quoteTitles[position]);
		    myView.setGravity(Gravity.CENTER);
		    // Padding values are in pixels: 9 above and 9 below, with none at the sides.
		    myView.setPadding(0, 9, 0, 9);
		    myView.setTextSize(15);
		    myView.setTextColor(Color.WHITE);
		    // In this ARGB value the top byte 0x80 is alpha, roughly half opaque, so the
		    // background drawable set on the grid in onCreate shows through each cell.
		    myView.setBackgroundColor(0x80000FF0);
		    myView.setMaxLines(1);
			return myView;
		}
		
    }
}
