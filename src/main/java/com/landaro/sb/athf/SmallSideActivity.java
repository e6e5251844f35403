/*
 * Shows a grid of 24 clip titles: a tap plays the matching raw audio clip and toasts its episode,
 * and a long-press hands the clip's resource id and labels to the RingtoneSaver activity. The grid
 * position is the key shared by quoteTitles, the branches of clickToPlay and the branches of
 * clickToCopy, so the three must stay in the same order. One MediaPlayer field is shared by play
 * and onPause: play releases any earlier player before creating the next, and onPause releases it
 * when the activity leaves the foreground. The options menu closes the activity, shows a help
 * dialog or offers a store search.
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

public class SmallSideActivity extends Activity {

	/**
	 * The grid of clip titles. It is filled by TitleAdapter and wired to the click handlers in
	 * onCreate.
	 */
	GridView grid_main;
	/**
	 * The single player for the clip now playing, or null when none is held; play replaces it and
	 * onPause releases it, so at most one clip sounds at a time.
	 */
	private MediaPlayer mp;
	boolean mpok = true;
	
	/**
	 * Menu ids handed to menu.add and matched again in onOptionsItemSelected; each id must be
	 * distinct for the switch to tell the items apart.
	 */
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;	
	private static final int MENU_MORE = 65004;

	/**
	 * Grid labels indexed by position: entry i is drawn by TitleAdapter at cell i, and tapping
	 * that cell runs branch i of clickToPlay and clickToCopy. For example, index 3 "Broodwich
	 * (long)" plays rand_s02e16_broodwich_48s. Inserting or reordering an entry here without doing
	 * the same in both methods pairs labels with the wrong clips.
	 */
	private String[] quoteTitles = {
	"Tonight, You",
	"...And Rape",
	"Moon Master",
	"Broodwich (long)",
	"Insult Master (long)",
	"Nudity",
	"Yo Momma",
	"Just A Box",
	"Farmer",
	"Jigglin'",
	"Bruce Willis",
	"Arise, Chicken (long)",
	"Patience",
	"Moped",
	"Toilet Paper",
	"Checkmate",
	"Got A Problem?",
	"Not Ever",
	"Curse, Curse!",
	"Stack The Boxes",
	"Bathroom!",
	"Ice Cream Cake",
	"Hobo Sex",
	"Bone Saber"
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or the grid lookup finds nothing.
        setContentView(R.layout.grid);

        //tell phone to have the volume buttons to directly control app music volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        grid_main = (GridView) findViewById(R.id.gridview);
        grid_main.setBackgroundResource(R.drawable.broodwich_trans);
        // The adapter reads quoteTitles, so the grid gets one cell per title, here 24.
        grid_main.setAdapter(new TitleAdapter(this));
        grid_main.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
				// The adapter position goes straight through as the clip index, with no lookup of
				// item ids.
				clickToPlay(position);
			}
		});   
        grid_main.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {
				clickToCopy(position);				
				// Returning true consumes the long-press, so the ordinary item click does not also
				// fire and play the clip.
				return true;
			}
		});
    }
    
    /**
     * Maps a grid position to a raw resource and a toast label, then hands both to play. Position
     * 0 picks rand_s04e05_tonightyou_48s with "S04E05: Handbanana". Several positions share one
     * episode label, such as 0 and 1. There is no final else, so a position outside 0..23 does
     * nothing.
     */
    private void clickToPlay(int numberToPlay){
	//play MP3
    	if (numberToPlay == 0){
    		int playMe = R.raw.rand_s04e05_tonightyou_48s;
    		String toToast = "S04E05: Handbanana";
    		play(playMe, toToast);
    	} else if (numberToPlay == 1){
    		int playMe = R.raw.rand_s04e05_andrape_64s;
    		String toToast = "S04E05: Handbanana";
    		play(playMe, toToast);
    	} else if (numberToPlay == 2){
    		int playMe = R.raw.rand_s03e08_moonmaster_64s;
    		String toToast = "S03E08: Moon Master";
    		play(playMe, toToast);
    	} else if (numberToPlay == 3){
    		int playMe = R.raw.rand_s02e16_broodwich_48s;
    		String toToast = "S02E16: Broodwich";
    		play(playMe, toToast);
    	} else if (numberToPlay == 4){
    		int playMe = R.raw.rand_s03e01_insultmaster_48s;
    		String toToast = "S03E01: Video Ouija";
    		play(playMe, toToast);
    	} else if (numberToPlay == 5){
    		int playMe = R.raw.rand_s01e16_chasednudity_48s;
    		String toToast = "S01E16: PDA";
    		play(playMe, toToast);
    	} else if (numberToPlay == 6){
    		int playMe = R.raw.rand_s01e18_yomomma_64s;
    		String toToast = "S01E18: Cybernetic Ghost Of Christmas Past From The Future";
    		play(playMe, toToast);
    	} else if (numberToPlay == 7){
    		int playMe = R.raw.rand_s02e17_justawhat_48s;
    		String toToast = "S02E17: Kidney Car";
    		play(playMe, toToast);
    	} else if (numberToPlay == 8){
    		int playMe = R.raw.rand_s02e07_farmer_64s;
    		String toToast = "S02E07: Super Sir Loin";
    		play(playMe, toToast);
    	} else if (numberToPlay == 9){
    		int playMe = R.raw.rand_s01e10_jigglin_64s;
    		String toToast = "S01E10: Dumber Dolls";
    		play(playMe, toToast);
    	} else if (numberToPlay == 10){
    		int playMe = R.raw.rand_s01e16_brucewillis_48s;
    		String toToast = "S01E16: PDA";
    		play(playMe, toToast);
    	} else if (numberToPlay == 11){
    		int playMe = R.raw.rand_s03e01_arisechicken_48s;
    		String toToast = "S03E01: Video Ouija";
    		play(playMe, toToast);
    	} else if (numberToPlay == 12){
    		int playMe = R.raw.rand_s02e11_testingpatience_48s;
    		String toToast = "S02E11: Universal Remonster";
    		play(playMe, toToast);
    	} else if (numberToPlay == 13){
    		int playMe = R.raw.rand_s02e19_moped_48s;
    		String toToast = "S02E19: Frat Aliens";
    		play(playMe, toToast);
    	} else if (numberToPlay == 14){
    		int playMe = R.raw.rand_s02e18_toiletpaper_64s;
    		String toToast = "S02E18: The Cubing";
    		play(playMe, toToast);
    	} else if (numberToPlay == 15){
    		int playMe = R.raw.rand_s04e12_checkmate_48s;
    		String toToast = "S04E12: Ezekial";
    		play(playMe, toToast);
    	} else if (numberToPlay == 16){
    		int playMe = R.raw.rand_s01e10_gotaproblem_48s;
    		String toToast = "S01E10: Dumber Dolls";
    		play(playMe, toToast);
    	} else if (numberToPlay == 17){
    		int playMe = R.raw.rand_s01e10_notnownotever_48s;
    		String toToast = "S01E10: Dumber Dolls";
    		play(playMe, toToast);
    	} else if (numberToPlay == 18){
    		int playMe = R.raw.rand_s01e13_curse3x_48s;
    		String toToast = "S01E13: Love Mummy";
    		play(playMe, toToast);
    	} else if (numberToPlay == 19){
    		int playMe = R.raw.rand_s01e13_boxes_48s;
    		String toToast = "S01E13: Love Mummy";
    		play(playMe, toToast);
    	} else if (numberToPlay == 20){
    		int playMe = R.raw.rand_s05e05_bathroom_48s;
    		String toToast = "S05E05: Hoppy Bunny";
    		play(playMe, toToast);
    	} else if (numberToPlay == 21){
    		int playMe = R.raw.rand_s05e03_icecreamcake_64;
    		String toToast = "S05E03: Couples Skate";
    		play(playMe, toToast);
    	} else if (numberToPlay == 22){
    		int playMe = R.raw.rand_s05e09_hobosex_48s;
    		String toToast = "S05E09: Bible Fruit";
    		play(playMe, toToast);
    	} else if (numberToPlay == 23){
    		int playMe = R.raw.rand_s02e11_bonesaber_48s;
    		String toToast = "S02E11: Universal Remonster";
    		play(playMe, toToast);
    	}
    }
    
    /**
     * Same position mapping as clickToPlay, but each branch builds a display name, an episode code
     * in the hyphenated "S05-E03" form and an episode title, then passes them with the resource id
     * to toRingtoneSaver. For example, position 21 sends rand_s05e03_icecreamcake_64 with episode
     * "S05-E03" and title "Couples Skate". Positions outside 0..23 start nothing.
     */
    private void clickToCopy(int numberToCopy){
		//start Saver activity with the chosen clip
		if (numberToCopy == 0){
			int toCopy = R.raw.rand_s04e05_tonightyou_48s;
			String toName = "ATHF Tonight You";
			String toEpisode = "S04-E05";
			String toEpisodeName = "Handbanana";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 1){
			int toCopy = R.raw.rand_s04e05_andrape_64s;
			String toName = "ATHF And Rape";
			String toEpisode = "S04-E05";
			String toEpisodeName = "Handbanana";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 2){
			int toCopy = R.raw.rand_s03e08_moonmaster_64s;
			String toName = "ATHF Moon Master";
			String toEpisode = "S03-E08";
			String toEpisodeName = "Moon Master";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 3){
			int toCopy = R.raw.rand_s02e16_broodwich_48s;
			String toName = "ATHF Broodwich";
			String toEpisode = "S02-E16";
			String toEpisodeName = "Broodwich";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 4){
			int toCopy = R.raw.rand_s03e01_insultmaster_48s;
			String toName = "ATHF Insult Master";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 5){
			int toCopy = R.raw.rand_s01e16_chasednudity_48s;
			String toName = "ATHF Nudity";
			String toEpisode = "S01-E16";
			String toEpisodeName = "PDA";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 6){
			int toCopy = R.raw.rand_s01e18_yomomma_64s;
			String toName = "ATHF Yo Momma";
			String toEpisode = "S01-E18";
			String toEpisodeName = "Cybernetic Ghost Of Christmas Past From The Future";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 7){
			int toCopy = R.raw.rand_s02e17_justawhat_48s;
			String toName = "ATHF Just A Box";
			String toEpisode = "S02-E17";
			String toEpisodeName = "Kidney Car";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 8){
			int toCopy = R.raw.rand_s02e07_farmer_64s;
			String toName = "ATHF Farmer";
			String toEpisode = "S02-E07";
			String toEpisodeName = "Super Sir Loin";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 9){
			int toCopy = R.raw.rand_s01e10_jigglin_64s;
			String toName = "ATHF Jigglin";
			String toEpisode = "S01-E10";
			String toEpisodeName = "Dumber Dolls";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 10){
			int toCopy = R.raw.rand_s01e16_brucewillis_48s;
			String toName = "ATHF Bruce Willis";
			String toEpisode = "S01-E16";
			String toEpisodeName = "PDA";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 11){
			int toCopy = R.raw.rand_s03e01_arisechicken_48s;
			String toName = "ATHF Arise Chicken";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 12){
			int toCopy = R.raw.rand_s02e11_testingpatience_48s;
			String toName = "ATHF Patience";
			String toEpisode = "S02-E11";
			String toEpisodeName = "Universal Remonster";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 13){
			int toCopy = R.raw.rand_s02e19_moped_48s;
			String toName = "ATHF Moped";
			String toEpisode = "S02-E19";
			String toEpisodeName = "Frat Aliens";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 14){
			int toCopy = R.raw.rand_s02e18_toiletpaper_64s;
			String toName = "ATHF Toilet Paper";
			String toEpisode = "S02-E18";
			String toEpisodeName = "The Cubing";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 15){
			int toCopy = R.raw.rand_s04e12_checkmate_48s;
			String toName = "ATHF Checkmate";
			String toEpisode = "S04-E12";
			String toEpisodeName = "Ezekial";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 16){
			int toCopy = R.raw.rand_s01e10_gotaproblem_48s;
			String toName = "ATHF Got a Problem";
			String toEpisode = "S01-E10";
			String toEpisodeName = "Dumber Dolls";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 17){
			int toCopy = R.raw.rand_s01e10_notnownotever_48s;
			String toName = "ATHF Not Ever";
			String toEpisode = "S01-E10";
			String toEpisodeName = "Dumber Dolls";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 18){
			int toCopy = R.raw.rand_s01e13_curse3x_48s;
			String toName = "ATHF Curse";
			String toEpisode = "S01-E13";
			String toEpisodeName = "Love Mummy";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 19){
			int toCopy = R.raw.rand_s01e13_boxes_48s;
			String toName = "ATHF Boxes";
			String toEpisode = "S01-E13";
			String toEpisodeName = "Love Mummy";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 20){
			int toCopy = R.raw.rand_s05e05_bathroom_48s;
			String toName = "ATHF Bathroom";
			String toEpisode = "S05-E05";
			String toEpisodeName = "Hoppy Bunny";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 21){
			int toCopy = R.raw.rand_s05e03_icecreamcake_64;
			String toName = "ATHF Ice Cream Cake";
			String toEpisode = "S05-E03";
			String toEpisodeName = "Couples Skate";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 22){
			int toCopy = R.raw.rand_s05e09_hobosex_48s;
			String toName = "ATHF Hobo Sex";
			String toEpisode = "S05-E09";
			String toEpisodeName = "Bible Fruit";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 23){
			int toCopy = R.raw.rand_s02e11_bonesaber_48s;
			String toName = "ATHF Bone Saber";
			String toEpisode = "S02-E11";
			String toEpisodeName = "Universal Remonster";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
    }
    
    /**
     * Plays one raw resource, cutting off any clip already sounding rather than mixing two.
     */
    public void play(int playMe, String toToast){
    	// The toast is shown first, so the label still appears even if the player below cannot be
    	// created.
    	Toast.makeText(SmallSideActivity.this, toToast, Toast.LENGTH_SHORT).show();
    	try{
            // The old player is stopped and released before a new one is created, and the field is
            // nulled so a later call or onPause does not touch a released player.
            if (mp != null){
             if (mp.isPlaying()) {
              mp.stop();
             }
             mp.release();
             mp = null;
            }
           }
	   catch (NullPointerException e) {
	   }
		    	
		// MediaPlayer.create prepares the resource synchronously and returns null if it cannot,
		// which is why start is guarded. The application context lets the player outlive any
		// single view.
		mp = MediaPlayer.create(getApplicationContext(), playMe);
		if (mp != null) {
			mp.start();
		}
    }

    /**
     * Packs the clip into an explicit intent for RingtoneSaver. The extras keys are
     * package-prefixed strings that the receiving activity must read with the exact same names,
     * and the clip travels as its int resource id rather than as audio data.
     */
    private void toRingtoneSaver(int toCopy, String toName, String toEpisode, String toEpisodeName){
    	//start activity
    	Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
    	myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
    	myIntent.putExtra("com.landaro.sb.athf.toName", toName);
    	myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
    	myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);
    	// Bringing RingtoneSaver to the front pauses this activity, so onPause stops any clip
    	// still playing.
    	startActivity(myIntent);    	
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Item order here sets menu order: Main Menu, Help, More Apps, each with an icon.
    	menu.add(0, MENU_RETURN, 0, "Main Menu").setIcon(R.drawable.ic_menu_home);
    	menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
    	menu.add(0, MENU_MORE, 0, "More Apps").setIcon(android.R.drawable.ic_menu_search);
    	return true;
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Each handled id returns true to mark the selection consumed; any other id falls through
    	// to return false so the framework can handle it.
    	switch (item.getItemId()) {
		case MENU_RETURN:
			//Return to main menu
	    	finish();
    		return true;
    	case MENU_HELP:
    		//show help dialog      	
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(SmallSideActivity.this); 					        
			// Explains the long-press gesture wired in onCreate and gives a contact address.
			myAlertDialog.setMessage("To add as a ring/alert tone, press and hold any play button.\n\n" +
					"To remove, delete the .mp3 file from the /media/audio/ folder on your sd card.\n\n" +
					"For errors or other problems, please contact me at:\n" +
					"support@soundboard.example");
			// With cancel disabled, back and outside taps do not close the dialog; only the OK
			// button does, and a button tap dismisses it on its own, so its listener can be empty.
			myAlertDialog.setCancelable(false);
			myAlertDialog.setPositiveButton("OK", 
			  new DialogInterface.OnClickListener() { 
			  public void onClick(DialogInterface dialog, int which) {

			   //do nothing             
			  } 
			  }); 
			AlertDialog myAlert = myAlertDialog.create();
			myAlert.show();    
    		return true;
    	case MENU_MORE:
    		//show dialog      	
			AlertDialog.Builder myAlertDialog2 = new AlertDialog.Builder(SmallSideActivity.this); 					        
			myAlertDialog2.setMessage("Open the market and search for other applications by sample app studio?");
			// This dialog may be cancelled with back or an outside tap, which behaves like No.
			myAlertDialog2.setCancelable(true);
			myAlertDialog2.setPositiveButton("Yes", 
			  new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {	
			   		// The market search URI is opened through ACTION_VIEW, so whichever installed
			   		// app handles that scheme receives it.
			   		Uri marketUri = Uri.parse("market://search?q=pub:\"sample app studio\"");
			        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			        // If no app can handle the URI, startActivity throws
			        // ActivityNotFoundException; catching it leaves the user on this screen with
			        // nothing opened.
			        try {
			        	startActivity(myIntent);
			        }
			        catch (ActivityNotFoundException e) {
			        }
			  }
			  }); 
			myAlertDialog2.setNegativeButton("No", 
			  new DialogInterface.OnClickListener() { 
			   public void onClick(DialogInterface dialog, int which) {							   
			           //do nothing
			 }
			  }); 
			AlertDialog myAlert2 = myAlertDialog2.create();
			myAlert2.show();    
    		return true;		
		}
		return false;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Releasing the player here stops playback when the user leaves the screen or another activity
     * covers it, and frees the player's resources. Nulling the field lets the next play start from
     * a clean state.
     */
    protected void onPause() {
       super.onPause();
       try{
         if (mp != null){
           if (mp.isPlaying()) {
             mp.stop();
            }
            mp.release();
            mp = null;
           }
          }
          catch (NullPointerException e) {
          }
    }
    
	/**
	 * Inner class rather than static so it can read the enclosing activity's quoteTitles directly.
	 */
	public class TitleAdapter extends BaseAdapter {

	    /**
	     * The context given to each new TextView built in getView.
	     */
	    Context mContext;

	    public TitleAdapter(Context context) {
	        mContext = context;
	    }

	    public int getCount() {
	        // The cell count comes from quoteTitles, so positions passed to getView and the click
	        // handlers run from 0 to length minus one.
	        return quoteTitles.length; //total number of cells
	    }
	    public Object getItem(int position) {
	        return null;
	    }
	    public long getItemId(int position) {
	        return 0;
	    }
	    /**
	     * Builds a new single-line white label for every call, with no reuse of convertView.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
				TextView myView = new TextView(mContext);
				// position is kept below quoteTitles.length by getCount.
				myView.setText(quoteTitles[position]);
				myView.setGravity(Gravity.CENTER);
				// The 9-pixel top and bottom padding sets each cell's height around the text; side
				// padding is zero.
				myView.setPadding(0, 9, 0, 9);
				// With no unit given, the size is in scaled pixels, so it follows the user's
				// font-size setting.
				myView.setTextSize(15);
				myView.setTextColor(Color.WHITE);
				// The color is an ARGB int: alpha byte 0x80 is 128 of 255, so each cell is about
				// half transparent and the grid's background drawable shows through.
				myView.setBackgroundColor(0x80000ff0);
				// Long titles are cut to one line so every cell keeps the same height.
				myView.setMaxLines(1);
				return myView;
			}
		}
	}
