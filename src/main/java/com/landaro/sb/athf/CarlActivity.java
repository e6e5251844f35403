/*
 * Shows a grid of sixteen short quote titles. Tapping a cell plays the matching raw audio clip and
 * toasts its episode label, while a long press hands the clip's resource id and labels to
 * RingtoneSaver through intent extras. One MediaPlayer field is shared by play and onPause: each
 * releases the old player and clears it, so at most one clip plays at a time. The grid position is
 * the only link between quoteTitles and the two if-chains, so all three must keep the same order.
 * An options menu closes the screen, shows help or opens a store search.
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class CarlActivity extends Activity {

	/**
	 * Item ids for the three options menu entries; onOptionsItemSelected matches on these values,
	 * so each must stay distinct.
	 */
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_MORE = 65004;
	GridView grid_main;	
	/**
	 * The current player, or null when none exists; play replaces it and onPause releases it.
	 */
	private MediaPlayer mp;
	boolean mpok=true;
	/**
	 * Grid labels in position order; getCount returns this length, giving sixteen cells, and entry
	 * i must match branch i in clickToPlay and clickToCopy, e.g. position 6 "My Car!" plays the
	 * mycar resource.
	 */
	private String[] quoteTitles={"Pissing Me Off","Congo","Start A Zoo","Kidding Me","Daddy?",
			"Shake Stew","My Car!","Stand And Deliver!","Iron It Out","Moon Rules",
			"My Pool","Live Next To (long)","How To Rock","Spaghetti","Dingbat!",
			"I Like Candy"};
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	   	super.onCreate(savedInstanceState);
	   	setContentView(R.layout.grid);
	   	
	   	// Routes the hardware volume keys to the music stream while this activity is in front, so
	   	// they adjust clip loudness rather than the ringer.
	   	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	   	
	   	grid_main = (GridView) findViewById(R.id.gridview);
	   	grid_main.setBackgroundResource(R.drawable.carl_trans);
	   	// The adapter reads quoteTitles from the enclosing activity, so cell count and text follow
	   	// that array.
	   	grid_main.setAdapter(new TitleAdapter(this));
	   	grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	   			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	   		  	// The grid position goes through unchanged and selects a branch in clickToPlay.
	   		  	clickToPlay(position);
	   			}
	   	});
	   	
	   	grid_main.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	   		public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
	   		clickToCopy(position);
	   		// Returning true consumes the long press, so the ordinary click listener does not also
	   		// start playback.
	   		return true;
	   		}
	   	});
	}
	  
	
	/**
	 * Picks the raw resource and toast label for a grid position; any position outside 0 to 15
	 * matches no branch and does nothing. Positions 1 and 7 are different clips that show the same
	 * episode label.
	 */
	private void clickToPlay(int numberToPlay) {
		if (numberToPlay == 0) {
			int playMe = R.raw.carl_s01e03_pissingmeoff_64s;
			String toToast = "S01E03: Bus Of The Undead";
			play(playMe,toToast);
		} else if (numberToPlay == 1) {
			int playMe = R.raw.carl_s02e20_congo_48s;
			String toToast = "S02E20: The Clowning";
			play(playMe,toToast);
		} else if (numberToPlay == 2) {
			int playMe = R.raw.carl_s03e04_azoo_64s;
			String toToast = "S03E04: Gee Whiz";
			play(playMe,toToast);
		} else if (numberToPlay == 3) {
			int playMe = R.raw.carl_s02e21_kiddingme_64s;
			String toToast = "S02E21: The Dressing";
			play(playMe,toToast);
		} else if (numberToPlay == 4) {
			int playMe = R.raw.carl_s04e12_daddy_64s;
			String toToast = "S04E12: Ezekial";
			play(playMe,toToast);
		} else if (numberToPlay == 5) {
			int playMe = R.raw.carl_s03e01_shakestew_48s;
			String toToast = "S03E01: Video Ouija";
			play(playMe,toToast);
		} else if (numberToPlay == 6) {
			int playMe = R.raw.carl_s01e01_mycar_64s;
			String toToast = "S01E01: Rabbot";
			play(playMe,toToast);
		} else if (numberToPlay == 7) {
			int playMe = R.raw.carl_s02e20_deliver_64s;
			String toToast = "S02E20: The Clowning";
			play(playMe,toToast);
		} else if (numberToPlay == 8) {
			int playMe = R.raw.carl_s01e06_ironout_48s;
			String toToast = "S01E06: Space Conflict From Beyond Pluto";
			play(playMe,toToast);
		} else if (numberToPlay == 9) {
			int playMe = R.raw.carl_s01e04_moonrules_48s;
			String toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe,toToast);
		} else if (numberToPlay == 10) {
			int playMe = R.raw.carl_s01e05_pool_48s;
			String toToast = "S01E05: Balloonenstein";
			play(playMe,toToast);
		} else if (numberToPlay == 11) {
			int playMe = R.raw.carl_s02e03_livenextto_48s;
			String toToast = "S02E03: Super Bowl";
			play(playMe,toToast);
		} else if (numberToPlay == 12) {
			int playMe = R.raw.carl_s01e08_howtorock_48s;
			String toToast = "S01E08: Revenge Of The Mooninites";
			play(playMe,toToast);
		} else if (numberToPlay == 13) {
			int playMe = R.raw.carl_s04e05_spaghetti_48s;
			String toToast = "S04E05: Handbanana";
			play(playMe,toToast);
		} else if (numberToPlay == 14) {
			int playMe = R.raw.carl_s02e10_dingbat_48s;
			String toToast = "S02E10: Super Trivia";
			play(playMe,toToast);
		} else if (numberToPlay == 15) {
			int playMe = R.raw.carl_s01e09_likecandy_64s;
			String toToast = "S01E09: MC Pee Pants";
			play(playMe,toToast);
		}
	}

	

	/**
	 * Picks the clip and three labels that RingtoneSaver receives for a long-pressed position; the
	 * name here is set separately from the grid title, e.g. position 2 shows "Start A Zoo" but
	 * sends "ATHF Zoo", and positions outside 0 to 15 do nothing.
	 */
	private void clickToCopy(int numberToCopy) {
		if (numberToCopy == 0) {
			int toCopy = R.raw.carl_s01e03_pissingmeoff_64s;
			String toName = "ATHF Pissing Me Off";
			String toEpisode = "S01-E03";
			String toEpisodeName = "Bus Of The Undead";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 1) {
			int toCopy = R.raw.carl_s02e20_congo_48s;
			String toName = "ATHF Congo";
			String toEpisode = "S02-E20";
			String toEpisodeName = "The Clowning";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 2) {
			int toCopy = R.raw.carl_s03e04_azoo_64s;
			String toName = "ATHF Zoo";
			String toEpisode = "S03-E04";
			String toEpisodeName = "Gee Whiz";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 3) {
			int toCopy = R.raw.carl_s02e21_kiddingme_64s;
			String toName = "ATHF Kidding Me";
			String toEpisode = "S02-E21";
			String toEpisodeName = "The Dressing";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 4) {
			int toCopy = R.raw.carl_s04e12_daddy_64s;
			String toName = "ATHF Daddy";
			String toEpisode = "S04-E12";
			String toEpisodeName = "Ezekial";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 5) {
			int toCopy = R.raw.carl_s03e01_shakestew_48s;
			String toName = "ATHF Shake Stew";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 6) {
			int toCopy = R.raw.carl_s01e01_mycar_64s;
			String toName = "ATHF My Car";
			String toEpisode = "S01-E01";
			String toEpisodeName = "Rabbot";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 7) {
			int toCopy = R.raw.carl_s02e20_deliver_64s;
			String toName = "ATHF Deliver";
			String toEpisode = "S02-E20";
			String toEpisodeName = "The Clowning";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 8) {
			int toCopy = R.raw.carl_s01e06_ironout_48s;
			String toName = "ATHF Iron It Out";
			String toEpisode = "S01-E06";
			String toEpisodeName = "Space Conflict From Beyond Pluto";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 9) {
			int toCopy = R.raw.carl_s01e04_moonrules_48s;
			String toName = "ATHF Moon Rules";
			String toEpisode = "S01-E04";
			String toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 10) {
			int toCopy = R.raw.carl_s01e05_pool_48s;
			String toName = "ATHF Pool";
			String toEpisode = "S01-E05";
			String toEpisodeName = "Balloonenstein";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 11) {
			int toCopy = R.raw.carl_s02e03_livenextto_48s;
			String toName = "ATHF Live Next To";
			String toEpisode = "S02-E03";
			String toEpisodeName = "Super Bowl";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 12) {
			int toCopy = R.raw.carl_s01e08_howtorock_48s;
			String toName = "ATHF How To Rock";
			String toEpisode = "S01-E08";
			String toEpisodeName = "Revenge Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 13) {
			int toCopy = R.raw.carl_s04e05_spaghetti_48s;
			String toName = "ATHF  Spaghetti";
			String toEpisode = "S04-E05";
			String toEpisodeName = "Handbanana";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 14) {
			int toCopy = R.raw.carl_s02e10_dingbat_48s;
			String toName = "ATHF  Dingbat";
			String toEpisode = "S02-E10";
			String toEpisodeName = "Super Trivia";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 15) {
			int toCopy = R.raw.carl_s01e09_likecandy_64s;
			String toName = "ATHF  I Like Candy";
			String toEpisode = "S01-E09";
			String toEpisodeName = "MC Pee Pants";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
	}		
	
	
	/**
	 * Shows the toast first, then tears down any earlier player and builds a new one for the given
	 * resource, so tapping a second cell cuts the first clip off.
	 */
	public void play(int playMe, String toToast) {
	   		Toast.makeText(this, toToast, Toast.LENGTH_SHORT).show();
	   		try{	
	   			// Stop is called only while playing; release runs in both cases and the field is
	   			// cleared so a failed create below leaves mp null.
	   			if(mp!=null){
	   				if(mp.isPlaying()){

	   					mp.stop();
	   				}
	   				mp.release();
	   				mp=null;
	   			}
	   		}catch (NullPointerException e){   }
	   		// MediaPlayer.create returns null when the resource cannot be prepared, so start is
	   		// guarded and nothing plays in that case.
	   		mp = MediaPlayer.create(getApplicationContext(), playMe);
	   		if(mp!=null){
	   			mp.start();
	   		}
	}
	
   
	/**
	 * Sends the four values as extras under package-prefixed keys; RingtoneSaver must read the
	 * same key strings, and the int extra is a raw resource id, not a file path.
	 */
	private void toRingtoneSaver(int toCopy, String toName, String toEpisode, String toEpisodeName) {
    	Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
    	myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
    	myIntent.putExtra("com.landaro.sb.athf.toName",toName);
    	myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
    	myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);
    	startActivity(myIntent);
    }
	
	
	
	/*
	 * 
	 * Grid
	 * 
	 */
	public class TitleAdapter extends BaseAdapter {
		/**
		 * Context used only to construct the cell views.
		 */
		Context mContext;
		
	    public TitleAdapter(Context c) {
	    	mContext = c;
	    }

	    /**
	     * Cell count comes straight from the title array, so adding a title adds a cell, which
	     * then needs branches in both click methods.
	     */
	    public int getCount() {
	    	return quoteTitles.length;
	    }

	    public Object getItem(int position) {
			// The grid listeners use only the position, never the item or id, so these placeholder
			// returns do not affect clicks.
			return null;
	    }

	    public long getItemId(int position) {
	    	return 0;
	    }

	    /**
	     * Builds a fresh TextView on every call and ignores convertView. Each cell is one centred
	     * white line of size 15 text on a colour whose alpha byte 0x80 (128 of 255) makes it about
	     * half transparent over the grid background.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	    TextView myView = new TextView(mContext);
		myView.setText(quoteTitles[position]);
		myView.setGravity(Gravity.CENTER);
		myView.setPadding(0, 9, 0, 9);
		myView.setTextSize(15);
		myView.setTextColor(Color.WHITE);
		myView.setBackgroundColor(0x80000FF0);
		myView.setMaxLines(1);
		return myView;
	    }
	}

	/*
	 * 
	 * Menu
	 * 
	 */
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu)
	    {
	        // All three items share group 0 and order 0, so they appear in the order added.
	        menu.add(0,MENU_RETURN,0,"Main Menu").setIcon(R.drawable.ic_menu_home);
	        menu.add(0,MENU_HELP,0,"Help").setIcon(android.R.drawable.ic_menu_help);
	        menu.add(0,MENU_MORE,0,"More Apps").setIcon(android.R.drawable.ic_menu_search);
	        return true;
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	        // Returns true for each handled id; any other id falls through to return false.
	        switch (item.getItemId())
	        {
	                case MENU_RETURN:
	                	// Closes this activity, returning to whichever screen started it.
	                	finish();
	                	return true;
	                case MENU_HELP:
	                	AlertDialog.Builder dialogHelp= new AlertDialog.Builder(this);
	                    dialogHelp.setMessage("To add as a ring/alert tone, press and hold any play button.\n\nTo remove, delete the .mp3 file from the /media/audio/ folder on your sd card.\n\nFor errors or other problems, please contact me at:\nsupport@soundboard.example");
	                    // Not cancelable, so back or an outside tap cannot close it; the OK button
	                    // dismisses it and its listener needs no body.
	                    dialogHelp.setCancelable(false);
	                    dialogHelp.setPositiveButton("OK", new DialogInterface.OnClickListener()
	                    {
	                        public void onClick(DialogInterface dialog, int id)
	                        {
	                        }
	                    });
	                    AlertDialog alertHelp = dialogHelp.create();
	                    alertHelp.show();
	                    return true;
	                case MENU_MORE:
		                AlertDialog.Builder dialogMore= new AlertDialog.Builder(this);
			        	dialogMore.setMessage("Open the market and search for other applications by sample sound studio?");
			        	// Unlike the help dialog, this one can be dismissed with back, and the No
			        	// button simply closes it.
			        	dialogMore.setCancelable(true);
			        	dialogMore.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			                public void onClick(DialogInterface dialog, int id){
			                	// The market scheme works only if an installed app handles it;
			                	// otherwise startActivity throws ActivityNotFoundException, which
			                	// is caught so the tap does nothing.
			                	Uri marketUri = Uri.parse("market://search?q=pub:\"sample sound studio\"");
			                	Intent myIntent = new Intent(Intent.ACTION_VIEW,marketUri);
					        	try{
					        		startActivity(myIntent);
					        	}catch (ActivityNotFoundException e){   }
			                }
			            });
			        	dialogMore.setNegativeButton("No", new DialogInterface.OnClickListener(){
			                public void onClick(DialogInterface dialog, int id) {
			                }
			            });
			        	AlertDialog alertMore = dialogMore.create();
			        	alertMore.show();
	           		    return true;
	        }
	        // False tells the framework the item was not handled here.
	        return false;
	    }
	    
 
		/*
		 * 
		 * On Life Cycle 
		 * 
		 */
	   @Override
		public void onConfigurationChanged(Configuration newConfig) {
		    // Only delegates to the superclass; the framework calls this only for changes the
		    // manifest declares this activity handles.
		    super.onConfigurationChanged(newConfig);
		}
		   
		protected void onPause(){

			// Releasing here stops audio as soon as the activity leaves the foreground and frees
			// the player; mp is cleared, so the next tap creates a new one.
			super.onPause();
			try{
				if(mp!=null){
					if(mp.isPlaying()){
						mp.stop();
					}
					mp.release();
					mp=null;
				}
			}catch (NullPointerException e){   }
		}
}
