/*
 * Shows a grid of quote titles where a tap plays the matching raw audio clip with a short toast
 * label, and a long press sends that clip's resource id and labels to the RingtoneSaver activity.
 * A grid position is the index into quoteTitles and also picks the same-numbered branch in
 * clickToPlay and clickToCopy, so all three must stay in the same order. One MediaPlayer field is
 * shared by play and onPause: each new clip stops and releases the previous player first, and
 * pausing the activity releases it too. The options menu can close the screen, show a help dialog,
 * or offer a store search.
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

/**
 * Hosts the grid, owns the single MediaPlayer and builds the intents and dialogs. Playback and
 * saving both start from the grid listeners set up in onCreate.
 */
public class MsActivity extends Activity {

	//used for menu
    private static final int MENU_RETURN = 65001;
    /**
     * Menu item ids are given to menu.add and matched again in onOptionsItemSelected, so their
     * values only need to be distinct from each other.
     */
    private static final int MENU_HELP = 65002;
    private static final int MENU_MORE = 65004;
    
	/**
	 * Set once in onCreate. Both grid listeners report the tapped cell's position, and that
	 * position drives the rest of the class.
	 */
	GridView grid_main;
	boolean mpok = true;
	/**
	 * Holds 30 titles, so positions run from 0 to 29. The adapter's getCount uses this length, so
	 * the grid has one cell per entry. For example, index 9 "PDA" is played by branch 9 of
	 * clickToPlay and saved by branch 9 of clickToCopy. A title added here without a matching
	 * branch in both chains gives a cell that does nothing, because neither chain has a final
	 * else.
	 */
	private String[] quoteTitles = new String[] { "I Like Beatings",
			"Anger God", "Kill It", "A-Bomb", "Displeasing", "Become The Dead",
			"They Were Red", "Deep Kiss", "GI Joes (long)", "PDA",
			"Own Toys", "Supermodels (long)",
			"Plaque (long)", "Mail Call!", "Get In That Net",
			"Chicken Ball",
			"Rip It Off", "Yo-Yo's", "Taxes", "Co-Fiance", "Women",
			"I've Seen Movies", "Futurama", "Master Shirt", "Metallica",
			"Banana Man", "Birth w/o Death", "Beware",
			"Dracula Called", "Change It"};

	/**
	 * Wires up the layout, adapter and listeners. Everything the user can do on this screen starts
	 * from these listeners or from the options menu.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);

		setVolumeControlStream(AudioManager.STREAM_MUSIC); // sets volume to the
															// music stream,
															// not the ring
															// stream

		grid_main = (GridView) findViewById(R.id.gridview);
		// The grid background is drawn behind the cells. This is why getView gives each cell a
		// half-transparent colour instead of an opaque one.
		grid_main.setBackgroundResource(R.drawable.shake_trans);
		// The adapter is an inner class, so it reads quoteTitles straight from this activity.
		grid_main.setAdapter(new TitleAdapter(this));

		// A short tap starts playback for the tapped position.
		grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				clickToPlay(position);
			}
		});

		// A long press hands the clip to the ringtone saver instead of playing it.
		grid_main.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {
				clickToCopy(position);
				// Returning true marks the long press as handled. The framework then does not also
				// deliver a click, so the clip is not played as well.
				return true;
			}
		});
	}

	/**
	 * Maps a grid position to a raw resource id and a toast label, then passes both to play.
	 * Several clips share a label; for example, positions 2 and 13 both show "S02E12: Total
	 * Recarl". Any position outside 0–29 matches no branch and nothing happens.
	 */
	private void clickToPlay(int numberToPlay) {

		// buttons
		if (numberToPlay == 0) {

			int playMe = R.raw.ms_s01e09_likebeatings_64;
			String toToast = "S01E09: MC P Pants";
			play(playMe, toToast);

		} else if (numberToPlay == 1) {

			int playMe = R.raw.ms_s02e08_angergod_64s;
			String toToast = "S02E08: Super Squatter";
			play(playMe, toToast);

		} else if (numberToPlay == 2) {

			int playMe = R.raw.ms_s02e12_killit_64s;
			String toToast = "S02E12: Total Recarl";
			play(playMe, toToast);

		} else if (numberToPlay == 3) {

			int playMe = R.raw.ms_s02e15_abomb_64s;
			String toToast = "S02E15: The Shaving";
			play(playMe, toToast);

		} else if (numberToPlay == 4) {

			int playMe = R.raw.ms_s01e01_displeasing_48s;
			String toToast = "S01E01: Rabbot";
			play(playMe, toToast);

		} else if (numberToPlay == 5) {

			int playMe = R.raw.ms_s03e01_becomedead_64s;
			String toToast = "S03E01: Video Ouija";
			play(playMe, toToast);
			
		} else if (numberToPlay == 6) {

			int playMe = R.raw.ms_s02e17_werered_48s;
			String toToast = "S02E17: Kidney Car";
			play(playMe, toToast);

		} else if (numberToPlay == 7) {

			int playMe = R.raw.ms_s02e01_jaw_64s;
			String toToast = "S02E01: Super Birthday Snake";
			play(playMe, toToast);

		} else if (numberToPlay == 8) {

			int playMe = R.raw.ms_s02e16_gijoes_48s;
			String toToast = "S02E16: Broodwich";
			play(playMe, toToast);
			
		} else if (numberToPlay == 9) {

			int playMe = R.raw.ms_s01e16_pda_64s;
			String toToast = "S01E16: PDA";
			play(playMe, toToast);

		} else if (numberToPlay == 10) {

			int playMe = R.raw.ms_s03e02_toys_64s;
			String toToast = "S03E02: Unremarkable Voyage";
			play(playMe, toToast);

		} else if (numberToPlay == 11) {

			int playMe = R.raw.ms_s04e12_punishmodels_48s;
			String toToast = "S04E12: Ezekial";
			play(playMe, toToast);

		} else if (numberToPlay == 12) {

			int playMe = R.raw.ms_s01e15_plaque_64s;
			String toToast = "S01E15: Interfection";
			play(playMe, toToast);

		} else if (numberToPlay == 13) {

			int playMe = R.raw.ms_s02e12_mailcall_64s;
			String toToast = "S02E12: Total Recarl";
			play(playMe, toToast);

		} else if (numberToPlay == 14) {

			int playMe = R.raw.ms_s04e12_net_48s;
			String toToast = "S04E12: Ezekial";
			play(playMe, toToast);

		} else if (numberToPlay == 15) {

			int playMe = R.raw.ms_s02e22_chickenball_48s;
			String toToast = "S02E22: THE";
			play(playMe, toToast);
	
		} else if (numberToPlay == 16) {

			int playMe = R.raw.ms_s01e04_face_48s;
			String toToast = "S01E04: Mayhem Of The Mooninites";
			play(playMe, toToast);

		} else if (numberToPlay == 17) {

			int playMe = R.raw.ms_s01e02_yoyos_48s;
			String toToast = "S01E02: Escape From Leprechaupolis";
			play(playMe, toToast);

		} else if (numberToPlay == 18) {

			int playMe = R.raw.ms_s02e16_taxes_48s;
			String toToast = "S02E16: Broodwich";
			play(playMe, toToast);

		} else if (numberToPlay == 19) {

			int playMe = R.raw.ms_s01e17_cofiance_48s;
			String toToast = "S01E17: Mail Order Bride";
			play(playMe, toToast);

		} else if (numberToPlay == 20) {

			int playMe = R.raw.ms_s02e15_women_48s;
			String toToast = "S02E15: The Shaving";
			play(playMe, toToast);

		} else if (numberToPlay == 21) {

			int playMe = R.raw.ms_s02e08_seenmovies_64s;
			String toToast = "S02E08: Super Squatter";
			play(playMe, toToast);

		} else if (numberToPlay == 22) {

			int playMe = R.raw.ms_s05e09_futurama_48s;
			String toToast = "S05E09: Bible Fruit";
			play(playMe, toToast);

		} else if (numberToPlay == 23) {

			int playMe = R.raw.ms_s05e09_mastershirt_48;
			String toToast = "S05E09: Bible Fruit";
			play(playMe, toToast);

		} else if (numberToPlay == 24) {

			int playMe = R.raw.ms_s01e15_metallica_48s;
			String toToast = "S01E15: Interfection";
			play(playMe, toToast);

		} else if (numberToPlay == 25) {

			int playMe = R.raw.ms_s02e09_bananaman_48s;
			String toToast = "S02E09: Meat Zone";
			play(playMe, toToast);

		} else if (numberToPlay == 26) {

			int playMe = R.raw.ms_s02e14_birthwodeath_48s;
			String toToast = "S02E14: Spirit Journey Formation Anniversary";
			play(playMe, toToast);

		} else if (numberToPlay == 27) {

			int playMe = R.raw.ms_s02e16_beware_48s;
			String toToast = "S02E16: Broodwich";
			play(playMe, toToast);

		} else if (numberToPlay == 28) {

			int playMe = R.raw.ms_s03e06_dracula_64s;
			String toToast = "S03E06: Little Brittle";
			play(playMe, toToast);

		} else if (numberToPlay == 29) {

			int playMe = R.raw.ms_s04e01_changeit_48s;
			String toToast = "S04E01: Dirtfoot";
			play(playMe, toToast);

		}
	}

	/**
	 * Uses the same resource id per position as clickToPlay but builds three separate strings: a
	 * display name, an episode code written "Sxx-Eyy", and the episode title. For example,
	 * position 13 sends "ATHF Mail Call", "S02-E12" and "Total Recarl". A position outside 0–29
	 * sends nothing.
	 */
	private void clickToCopy(int numberToCopy) {

		// buttons
		if (numberToCopy == 0) {

			int toCopy = R.raw.ms_s01e09_likebeatings_64;
			String toName = "ATHF Beatings";
			String toEpisode = "S01-E09";
			String toEpisodeName = "MC P Pants";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 1) {

			int toCopy = R.raw.ms_s02e08_angergod_64s;
			String toName = "ATHF Anger God";
			String toEpisode = "S02-E08";
			String toEpisodeName = "Super Squatter";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 2) {

			int toCopy = R.raw.ms_s02e12_killit_64s;
			String toName = "ATHF Kill It";
			String toEpisode = "S02-E12";
			String toEpisodeName = "Total Recarl";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 3) {

			int toCopy = R.raw.ms_s02e15_abomb_64s;
			String toName = "ATHF A-Bomb";
			String toEpisode = "S02-E15";
			String toEpisodeName = "The Shaving";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 4) {

			int toCopy = R.raw.ms_s01e01_displeasing_48s;
			String toName = "ATHF Displeasing";
			String toEpisode = "S01-E01";
			String toEpisodeName = "Rabbot";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 5) {

			int toCopy = R.raw.ms_s03e01_becomedead_64s;
			String toName = "ATHF Become The Dead";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
			
		} else if (numberToCopy == 6) {

			int toCopy = R.raw.ms_s02e17_werered_48s;
			String toName = "ATHF They Were Red";
			String toEpisode = "S02-E17";
			String toEpisodeName = "Kidney Car";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 7) {

			int toCopy = R.raw.ms_s02e01_jaw_64s;
			String toName = "ATHF Deep Kiss";
			String toEpisode = "S02-E01";
			String toEpisodeName = "Super Birthday Snake";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 8) {

			int toCopy = R.raw.ms_s02e16_gijoes_48s;
			String toName = "ATHF GI Joes";
			String toEpisode = "S02-E16";
			String toEpisodeName = "Broodwich";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
			
		} else if (numberToCopy == 9) {

			int toCopy = R.raw.ms_s01e16_pda_64s;
			String toName = "ATHF PDA";
			String toEpisode = "S01-E16";
			String toEpisodeName = "PDA";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 10) {

			int toCopy = R.raw.ms_s03e02_toys_64s;
			String toName = "ATHF Toys";
			String toEpisode = "S03-E02";
			String toEpisodeName = "Unremarkable Voyage";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 11) {

			int toCopy = R.raw.ms_s04e12_punishmodels_48s;
			String toName = "ATHF Supermodels";
			String toEpisode = "S04-E12";
			String toEpisodeName = "Ezekial";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 12) {

			int toCopy = R.raw.ms_s01e15_plaque_64s;
			String toName = "ATHF Plaque";
			String toEpisode = "S01-E15";
			String toEpisodeName = "Interfection";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 13) {

			int toCopy = R.raw.ms_s02e12_mailcall_64s;
			String toName = "ATHF Mail Call";
			String toEpisode = "S02-E12";
			String toEpisodeName = "Total Recarl";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 14) {

			int toCopy = R.raw.ms_s04e12_net_48s;
			String toName = "ATHF In That Net";
			String toEpisode = "S04-E12";
			String toEpisodeName = "Ezekial";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 15) {

			int toCopy = R.raw.ms_s02e22_chickenball_48s;
			String toName = "ATHF Chicken Ball";
			String toEpisode = "S02-E22";
			String toEpisodeName = "THE";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
	
		} else if (numberToCopy == 16) {

			int toCopy = R.raw.ms_s01e04_face_48s;
			String toName = "ATHF Rip It Off";
			String toEpisode = "S01-E04";
			String toEpisodeName = "Mayhem Of The Mooninites";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 17) {

			int toCopy = R.raw.ms_s01e02_yoyos_48s;
			String toName = "ATHF YoYos";
			String toEpisode = "S01-E02";
			String toEpisodeName = "Escape From Leprechaupolis";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 18) {

			int toCopy = R.raw.ms_s02e16_taxes_48s;
			String toName = "ATHF Taxes";
			String toEpisode = "S02-E16";
			String toEpisodeName = "Broodwich";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 19) {

			int toCopy = R.raw.ms_s01e17_cofiance_48s;
			String toName = "ATHF Co Fiance";
			String toEpisode = "S01-E17";
			String toEpisodeName = "Mail Order Bride";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 20) {

			int toCopy = R.raw.ms_s02e15_women_48s;
			String toName = "ATHF Women";
			String toEpisode = "S02-E15";
			String toEpisodeName = "The Shaving";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 21) {

			int toCopy = R.raw.ms_s02e08_seenmovies_64s;
			String toName = "ATHF Ive Seen Movies";
			String toEpisode = "S02-E08";
			String toEpisodeName = "Super Squatter";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 22) {

			int toCopy = R.raw.ms_s05e09_futurama_48s;
			String toName = "ATHF Futurama";
			String toEpisode = "S05-E09";
			String toEpisodeName = "Bible Fruit";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 23) {

			int toCopy = R.raw.ms_s05e09_mastershirt_48;
			String toName = "ATHF Master Shirt";
			String toEpisode = "S05-E09";
			String toEpisodeName = "Bible Fruit";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 24) {

			int toCopy = R.raw.ms_s01e15_metallica_48s;
			String toName = "ATHF Metallica";
			String toEpisode = "S01-E15";
			String toEpisodeName = "Interfection";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 25) {

			int toCopy = R.raw.ms_s02e09_bananaman_48s;
			String toName = "ATHF Banana Man";
			String toEpisode = "S02-E09";
			String toEpisodeName = "Meat Zone";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 26) {

			int toCopy = R.raw.ms_s02e14_birthwodeath_48s;
			String toName = "ATHF Birth";
			String toEpisode = "S02-E14";
			String toEpisodeName = "Spirit Journey Formation Anniversary";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 27) {

			int toCopy = R.raw.ms_s02e16_beware_48s;
			String toName = "ATHF Beware";
			String toEpisode = "S02-E16";
			String toEpisodeName = "Broodwich";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 28) {

			int toCopy = R.raw.ms_s03e06_dracula_64s;
			String toName = "ATHF Dracula";
			String toEpisode = "S03-E06";
			String toEpisodeName = "Little Brittle";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		} else if (numberToCopy == 29) {

			int toCopy = R.raw.ms_s04e01_changeit_48s;
			String toName = "ATHF Change It";
			String toEpisode = "S04-E01";
			String toEpisodeName = "Dirtfoot";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);

		}
	}

	/**
	 * A non-static inner class, so each instance reads the enclosing activity's quoteTitles array.
	 * getCount is the only method that decides how many cells the grid shows.
	 */
	public class TitleAdapter extends BaseAdapter {
		Context mContext;

		public TitleAdapter(Context c) {
			mContext = c;
		}

		/**
		 * Returns 30 with the current array. The grid asks getView for positions 0 to 29 only.
		 */
		public int getCount() {

			return quoteTitles.length;
		}

		public Object getItem(int position) {

			return null;
		}

		public long getItemId(int position) {

			return 0;
		}

		/**
		 * Builds a new TextView on every call rather than reusing convertView. Each cell is styled
		 * the same way and differs only by its title text.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			TextView myView = new TextView(mContext);
			myView.setText(quoteTitles[position]);
			myView.setGravity(Gravity.CENTER);
			// Sets 9 pixels of padding above and below the text and none at the sides, so the
			// grid's column width sets the cell width.
			myView.setPadding(0, 9, 0, 9);
			// A plain float passed to setTextSize is read as scaled pixels, so the text follows
			// the user's font-size setting.
			myView.setTextSize(15);
			myView.setTextColor(Color.WHITE);
			// The top byte, 0x80, is the alpha: 128 out of 255, which is about half opaque, so the
			// grid background shows through.
			myView.setBackgroundColor(0x80000FF0); // semi-transparent blue
			// Limits each title to one line, so a long title is cut off instead of making its row
			// taller.
			myView.setMaxLines(1);

			return myView;
		}
	}

	/**
	 * Shared by play and onPause. It is null when no clip is loaded, so both methods check for
	 * null before stopping or releasing it.
	 */
	private MediaPlayer mp;


	// plays media
	public void play(int playMe, String toToast) {

		// The toast is shown before loading starts, so the label still appears when the clip
		// cannot be created.
		Toast.makeText(this, toToast, Toast.LENGTH_SHORT).show();

		// Tears down any previous player before a new one is created. Tapping quickly therefore
		// swaps clips instead of playing them on top of each other.
		try {
			if (mp != null) {
				if (mp.isPlaying() == true)
					mp.stop();

				// release frees the player's native resources, and the player cannot be used after
				// this call.
				mp.release();
				// Clearing the field means no later check or call can reach the released player.
				mp = null;
			}
		}

		catch (NullPointerException e) {
		}

		// MediaPlayer.create returns null when the resource cannot be prepared; the release above
		// has already cleared the previous player, so at most one player exists at a time.
		mp = MediaPlayer.create(getApplicationContext(), playMe);
		// If create returned null, mp stays null. The next call to play or onPause then has
		// nothing to release.
		if (mp != null) {
			mp.start();
		}
	}

	// sends values to the RingtoneSaver Class
	private void toRingtoneSaver(int toCopy, String toName, String toEpisode,
			String toEpisodeName) {

		// An explicit intent aimed at RingtoneSaver. The extras carry the raw resource id as an
		// int, not the audio bytes, so the receiver must open the resource itself.
		Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
		// The four extra keys are full package-prefixed strings. RingtoneSaver must read exactly
		// these keys, or it will get missing values.
		myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName", toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);
		startActivity(myIntent);
	}	
	
	// menu overrides

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item passes group 0 and order 0, so the three items appear in the order they are
        // added. Returning true tells the framework to show the menu.
        menu.add(0, MENU_RETURN, 0, "Main Menu").setIcon(R.drawable.ic_menu_home);
        menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
        menu.add(0, MENU_MORE, 0, "More Apps").setIcon(android.R.drawable.ic_menu_search);
        return true;
    }

    @Override    
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known id returns true to mark the selection as handled.
        switch (item.getItemId()) {
        case MENU_RETURN:
        	// Closes this screen only, which returns the user to whichever activity started it.
        	finish();
            return true;
        case MENU_HELP:
        	// The help text explains the long-press gesture that clickToCopy handles, and where
        	// the saved file goes.
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setMessage("To add as a ring/alert tone, press and hold any play button." +
        		"\n\n" + "To remove, delete the .mp3 file from the /media/audio/ folder on your sd card." +
        		"\n\n" + "For errors or other problems, please contact me at:" + "\n" + "support@appmaker.example");
        	// With this set to false, the back key does not dismiss the dialog. Only the OK button
        	// closes it; its empty listener is enough, because dialog buttons dismiss the dialog
        	// on their own.
        	builder.setCancelable(false);
        	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
        			//nothing!
        	}
        	});
        	AlertDialog alert = builder.create();
        	alert.show();
        	return true;
        case MENU_MORE:
        	AlertDialog.Builder moreBuilder = new AlertDialog.Builder(this);
        	moreBuilder.setMessage("Open the market and search for other applications by Sample Studio?");
        	// This dialog can be dismissed with back, which behaves the same as choosing No.
        	moreBuilder.setCancelable(true);
        	// The market: scheme needs an app that handles it; without one, nothing opens.
        	moreBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
                    // Builds a store search URI with the publisher name in quotes inside the query
                    // string.
                    Uri marketUri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // The exception is caught and dropped, so the dialog closes, no message is
                    // shown, and the activity keeps running.
                    try {
                        MsActivity.this.startActivity(myIntent);
                    }
                    catch (ActivityNotFoundException e) {
                    }
        	}
        	});
        	// The No listener is empty because the dialog closes itself when the button is
        	// pressed.
        	moreBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
        			//nothing!
        	}
        	});        	
        	AlertDialog moreAlert = moreBuilder.create();
        	moreAlert.show();        	
            return true;      
        }
        
        // Returning false for any other id leaves the item to the default handling.
        return false;
    }	

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
	}

	// allows music to stop if paused OR orientation switch (which pauses),
	// incoming call,
	// or any other events that pause the app
	@Override
	protected void onPause() {
		// The superclass call comes first, then the same teardown sequence as in play.
		super.onPause();

		// After this block mp is null, so the next tap after the activity resumes creates a fresh
		// player instead of reusing a released one.
		try {
			if (mp != null) {
				if (mp.isPlaying() == true)
					mp.stop();

				mp.release();
				mp = null;
			}
		}

		catch (NullPointerException e) {
		}
	}

}
