/*
 * Shows a grid of eight text tiles over a background image. A tap plays the matching sound clip,
 * and a long press sends that clip to RingtoneSaver. The tile position is the only link between
 * quoteTitles, clickToPlay and clickToCopy, so all three must keep the same order, from index 0 to
 * 7. play and onPause share one MediaPlayer field: each new clip releases the previous player
 * first, and leaving the screen releases it as well. The options menu offers help text, a return
 * that finishes this screen, and a store search.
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

public class FryActivity extends Activity {

	GridView grid_main;
	/**
	 * Holds the player for the clip now sounding, or null when there is none; play replaces it and
	 * onPause clears it.
	 */
	private MediaPlayer mp;
	boolean mpok = true;
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_MORE = 65004;
	/**
	 * Tile labels whose length sets the adapter's count; an index here must match the same branch
	 * in clickToPlay and clickToCopy, for example index 5 is the tap-water clip in both.
	 */
	private String[] quoteTitles = {
		"Jello",
		"Truck Grill",
		"Been Bad",
		"Dog Crap",
		"Liquified",
		"Tap Water",
		"Potatoes",
		"Greasy Dance"
	};

	/**
	 * Feeds the grid from quoteTitles; items carry no data object or id because the click handlers
	 * use only the position.
	 */
	public class TitleAdapter extends BaseAdapter {
		Context mContext;

		public TitleAdapter(Context c) {
			mContext = c;
		}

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
		 * Builds a new single-line TextView on every call without reusing convertView, so each
		 * row's styling is set from scratch.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView myView = new TextView(mContext);
			myView.setText(quoteTitles[position]);
			myView.setGravity(Gravity.CENTER);
			myView.setPadding(0, 9, 0, 9);
			myView.setTextSize(15);
			myView.setTextColor(Color.WHITE);
			// ARGB value: the alpha byte 0x80 (128 of 255) makes the tile half transparent, so the
			// grid's background image shows through.
			myView.setBackgroundColor(0x80000ff0);
			myView.setMaxLines(1);
			return myView;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		// Makes the hardware volume keys control the music stream these clips play on, even
		// between clips.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		grid_main = (GridView) findViewById(R.id.gridview);
		grid_main.setBackgroundResource(R.drawable.fry_trans);
		grid_main.setAdapter(new TitleAdapter(this));
		grid_main.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				clickToPlay(position);
			}
		});
		grid_main.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				clickToCopy(position);
				// Returning true consumes the long press, so it does not also count as a tap and
				// start playback.
				return true;
			}
		});
	}

	/**
	 * Maps a tile position to a raw clip and a toast caption; positions outside 0..7 match no
	 * branch and do nothing, and positions 1 and 3 show the same caption text.
	 */
	private void clickToPlay(int numberToPlay) {
		if (numberToPlay == 0) {
			int playMe = R.raw.fry_s01e06_jello_64s;
			String toToast = "S01E06: Space Conflict From Beyond Pluto";
			play(playMe, toToast);
		} else if (numberToPlay == 1) {
			int playMe = R.raw.fry_s01e07_truckgrill_64s;
			String toToast= "S01E07: Ol' Drippy";
			play(playMe, toToast);
		} else if (numberToPlay == 2) {
			int playMe = R.raw.fry_s02e18_beenbad_64s;
			String toToast= "S02E18: The Cubing";
			play(playMe, toToast);
		} else if (numberToPlay == 3) {
			int playMe = R.raw.fry_s01e07_dogcrap_64s;
			String toToast= "S01E07: Ol' Drippy";
			play(playMe, toToast);
		} else if (numberToPlay == 4) {
			int playMe = R.raw.fry_s03e07_liquified_64s;
			String toToast= "S03E07: Robositter";
			play(playMe, toToast);
		} else if (numberToPlay == 5) {
			int playMe = R.raw.fry_s04e08_tapwater_48s;
			String toToast= "S04E08: Grim Reaper Gutters";
			play(playMe, toToast);
		} else if (numberToPlay == 6) {
			int playMe = R.raw.fry_s01e05_potatoes_64s;
			String toToast= "S01E05: Balloonenstein";
			play(playMe, toToast);
		} else if (numberToPlay == 7) {
			int playMe = R.raw.fry_s01e01_greasydance_64s;
			String toToast= "S01E01: Rabbot";
			play(playMe, toToast);
		}
	}

	/**
	 * Uses the same position mapping as clickToPlay, but each branch supplies a display name, an
	 * episode code and an episode title; those three strings and the clip id are all that
	 * RingtoneSaver receives.
	 */
	private void clickToCopy(int numberToCopy) {
		if (numberToCopy == 0) {
			int toCopy = R.raw.fry_s01e06_jello_64s;
			String toName = "ATHF Jello";
			String toEpisode = "S01-E06";
			String toEpisodeName = "Space Conflict From Beyond Pluto";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 1) {
			int toCopy = R.raw.fry_s01e07_truckgrill_64s;
			String toName = "ATHF Truck Grill";
			String toEpisode = "S01-E07";
			String toEpisodeName = "Ol' Drippy";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 2) {
			int toCopy = R.raw.fry_s02e18_beenbad_64s;
			String toName = "ATHF Been Bad";
			String toEpisode = "S02-E18";
			String toEpisodeName = "The Cubing";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 3) {
			int toCopy = R.raw.fry_s01e07_dogcrap_64s;
			String toName = "ATHF Dog Crap";
			String toEpisode = "S01-E07";
			String toEpisodeName = "Ol' Drippy";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 4) {
			int toCopy = R.raw.fry_s03e07_liquified_64s;
			String toName = "ATHF Liquified";
			String toEpisode = "S03-E07";
			String toEpisodeName = "Robositter";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 5) {
			int toCopy = R.raw.fry_s04e08_tapwater_48s;
			String toName = "ATHF Tap Water";
			String toEpisode = "S04-E08";
			String toEpisodeName = "Grim Reaper Gutters";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 6) {
			int toCopy = R.raw.fry_s01e05_potatoes_64s;
			String toName = "ATHF Potatoes";
			String toEpisode = "S01-E05";
			String toEpisodeName = "Balloonenstein";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		} else if (numberToCopy == 7) {
			int toCopy = R.raw.fry_s01e01_greasydance_64s;
			String toName = "ATHF Greasy Dance";
			String toEpisode = "S01-E01";
			String toEpisodeName = "Rabbot";
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}
	}

	/**
	 * Shows the caption, stops and releases any previous player, then creates and starts a new
	 * one. Releasing first keeps only one player alive, so tapping a second tile cuts off the
	 * first clip instead of overlapping it.
	 */
	public void play(int playMe, String toToast) {
		Toast.makeText(FryActivity.this, toToast, Toast.LENGTH_SHORT).show();
		try {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}
		} catch (NullPointerException e) {
		}
		// MediaPlayer.create returns null when the resource cannot be prepared.
		mp = MediaPlayer.create(getApplicationContext(), playMe);
		// If creation fails, mp stays null and only the toast appears; onPause and the next play
		// both accept a null player.
		if (mp != null) {
			mp.start();
		}
	}

	/**
	 * Passes the clip as an int resource id rather than a file, and the receiving activity can
	 * read the extras back only under these exact key strings.
	 */
	private void toRingtoneSaver(int toCopy, String toName, String toEpisode, String toEpisodeName) {
		Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
		myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName", toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);		
		startActivity(myIntent);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds three items in one group, with ids taken from the constants that
		// onOptionsItemSelected switches on.
		menu.add(0, MENU_RETURN, 0, "Main Menu").setIcon(R.drawable.ic_menu_home);
		menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, MENU_MORE, 0, "More Apps").setIcon(android.R.drawable.ic_menu_search);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_HELP:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("To add as a ring/alert tone, press and hold any play button.\n\n" +
					"To remove, delete the .mp3 file from the /media/audio/ folder on your sd card.\n\n" +
					"For errors or other problems, please contact me at:\ncontact@sample-studio.example");
			// Not cancelable, so the back key leaves the dialog open and only OK dismisses it.
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		case MENU_RETURN:
			// Finishing removes this screen from the back stack and returns to the activity that
			// started it, such as MainActivity's grid.
			finish();
			return true;
		case MENU_MORE:
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			builder3.setMessage("Open the market and search for other applications by Sample Studio?");
			builder3.setCancelable(true);
			builder3.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					Uri marketUri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
					Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
					// If no installed app handles the market scheme, startActivity throws
					// ActivityNotFoundException; catching it makes the Yes button do nothing
					// instead of crashing.
					try {
						startActivity(myIntent);
					} catch (ActivityNotFoundException e) {
					}
				}
			});
			builder3.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert3 = builder3.create();
			alert3.show();
			return true;
		} 
		// Item ids not handled above return false, so the framework's default handling can run.
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		// Releases the player whenever this screen is paused, so audio stops when the user leaves
		// or opens RingtoneSaver; the next tap then creates a new player.
		super.onPause();
		try {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}
		} catch (NullPointerException e) {
		}
	}
}
