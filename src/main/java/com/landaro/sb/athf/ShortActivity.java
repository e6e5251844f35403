/*
 * Shows a grid of clip titles: a tap plays the matching raw audio resource with a caption toast,
 * and a long press opens RingtoneSaver with that clip's resource id, name and episode details. The
 * grid position is the shared key. TitleAdapter draws quoteTitles by position, and clickToPlay and
 * clickToCopy map the same position to a resource through parallel if-chains. A single MediaPlayer
 * lives in mp: play releases any previous player before creating the next one, and onPause
 * releases it so audio stops when the screen is left. The options menu closes the screen, shows a
 * help dialog, or offers to open a store search.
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

public class ShortActivity extends Activity {
	// Vars for the Menus
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_MORE = 65004;

	GridView grid_main;
	/**
	 * Holds the player for the clip now loaded. It is null before the first tap and after play or
	 * onPause has released it, so every use checks for null first.
	 */
	private MediaPlayer mp;
	boolean mpok = true;

	/**
	 * Grid labels in display order. Index i must describe the clip chosen for position i in both
	 * clickToPlay and clickToCopy, so reordering or adding a title means changing all three
	 * together. For example, position 4 shows "Credits (long)" and both plays and copies
	 * R.raw.athf_credits_32.
	 */
	private String[] quoteTitles = { "Tonight, You", "Gentlemen, Behold",
			"Gentlemen", "Behold", "Credits (long)", "Theme (long)",
			"Mail Call (shorter)", "Daddy? (shorter)", "Where You At?",
			"Call For Meatwad" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		// Makes the hardware volume keys adjust the music stream while this screen is shown,
		// instead of the ringer volume.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		grid_main = (GridView) findViewById(R.id.gridview);
		grid_main.setBackgroundResource(R.drawable.drweird_trans);
		// The adapter reads quoteTitles.length, so the grid shows one cell per title.
		grid_main.setAdapter(new TitleAdapter(this));

		grid_main.setOnItemClickListener(new GridView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				clickToPlay(position);

			}
		});

		grid_main
				.setOnItemLongClickListener(new GridView.OnItemLongClickListener() {

					public boolean onItemLongClick(AdapterView<?> parent, View v,
							int position, long id) {

						clickToCopy(position);

						// Returning true consumes the long press, so the same touch does not also
						// fire onItemClick and start playback.
						return true;
					}
				});
	}

	/**
	 * Maps a grid position to a raw resource and a toast caption, then hands both to play.
	 * Positions outside 0 to 9 fall through every branch and do nothing. Several positions share a
	 * caption: 1, 2 and 3 all show the same episode text.
	 */
	private void clickToPlay(final int numberToPlay) {
		if(numberToPlay == 0) {
			int playMe = R.raw.rand_s04e05_tonightyou_48s;
			final String toToast = "S04E05: Handbanana";
			play(playMe,toToast);
		}
		else if(numberToPlay == 1) {
			int playMe = R.raw.ring_s01e09_gentlemen_behold_48s;
			final String toToast = "S01E09: MC P Pants";
			play(playMe,toToast);
		}
		else if(numberToPlay == 2) {
			int playMe = R.raw.ring_s01e09_gentlemen_48s;
			final String toToast = "S01E09: MC P Pants";
			play(playMe,toToast);
		}
		else if(numberToPlay == 3) {
			int playMe = R.raw.ring_s01e09_behold_48s;
			final String toToast = "S01E09: MC P Pants";
			play(playMe,toToast);
		}
		else if(numberToPlay == 4) {
			int playMe = (R.raw.athf_credits_32);
			final String toToast = "Credits";
			play(playMe,toToast);
		}
		else if(numberToPlay == 5) {
			int playMe = R.raw.athftheme_48;
			final String toToast = "Theme Song";
			play(playMe,toToast);
		}
		else if(numberToPlay == 6) {
			int playMe = R.raw.ms_s02e12_mailcall_short_64s;
			final String toToast = "S02E12: Total Recarl";
			play(playMe,toToast);
		}
		else if(numberToPlay == 7) {
			int playMe = R.raw.ring__s04e12_daddy_64s;
			final String toToast = "S04E12: Ezekial";
			play(playMe,toToast);
		}
		else if(numberToPlay == 8) {
			int playMe = R.raw.ring_s04e02_whereyouat_64s;
			final String toToast = "S04E02: Boost Mobile";
			play(playMe,toToast);
		}
		else if(numberToPlay == 9) {
			int playMe = R.raw.ring_s01e10_callformeatwad_64s;
			final String toToast = "S01E10: Dumber Dolls";
			play(playMe,toToast);
		}	
	}

	/**
	 * Maps the same positions to the resource id plus the ringtone name and two episode strings
	 * passed to RingtoneSaver. The name is the title with a fixed prefix, so position 9 becomes
	 * "ATHF Call For Meatwad". Unknown positions do nothing.
	 */
	private void clickToCopy(final int numberToCopy) {
		if(numberToCopy == 0) {
			final int toCopy = R.raw.rand_s04e05_tonightyou_48s;
			final String toName = "ATHF Tonight You";
			final String toEpisode = "S04-E05";
			final String toEpisodeName = "Handbanana";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 1) {
			final int toCopy = R.raw.ring_s01e09_gentlemen_behold_48s;
			final String toName = "ATHF Gentlemen Behold";
			final String toEpisode = "S01-E09";
			final String toEpisodeName = "MC P Pants";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 2) {
			final int toCopy = R.raw.ring_s01e09_gentlemen_48s;
			final String toName = "ATHF Gentlemen";
			final String toEpisode = "S01-E09";
			final String toEpisodeName = "MC P Pants";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 3) {
			final int toCopy = (R.raw.ring_s01e09_behold_48s);
			final String toName = "ATHF Behold";
			final String toEpisode = "S01-E09";
			final String toEpisodeName = "MC P Pants";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 4) {
			final int toCopy = R.raw.athf_credits_32;
			final String toName = "ATHF Credits";
			final String toEpisode = "(Almost) All";
			final String toEpisodeName = "(Almost) All";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 5) {
			final int toCopy = R.raw.athftheme_48;
			final String toName = "ATHF Theme";
			final String toEpisode = "(Almost) All";
			final String toEpisodeName = "(Almost) All";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 6) {
			final int toCopy = R.raw.ms_s02e12_mailcall_short_64s;
			final String toName = "ATHF Mail Call";
			final String toEpisode = "S02-E12";
			final String toEpisodeName = "Total Recarl";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 7) {
			final int toCopy = R.raw.ring__s04e12_daddy_64s;
			final String toName = "ATHF Daddy";
			final String toEpisode = "S04-E12";
			final String toEpisodeName = "Ezekial";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 8) {
			final int toCopy = R.raw.ring_s04e02_whereyouat_64s;
			final String toName = "ATHF Where You At";
			final String toEpisode = "S04-E02";
			final String toEpisodeName = "Boost Mobile";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		else if(numberToCopy == 9) {
			final int toCopy = R.raw.ring_s01e10_callformeatwad_64s;
			final String toName = "ATHF Call For Meatwad";
			final String toEpisode = "S01-E10";
			final String toEpisodeName = "Dumber Dolls";
			toRingtoneSaver(toCopy,toName,toEpisode,toEpisodeName);
		}
		}
	
	/**
	 * Shows the caption first, then replaces the current player. The old one is stopped if it is
	 * playing and then released, so a quick second tap cuts off the first clip instead of
	 * overlapping it.
	 */
	public void play(final int playMe, final String toToast) {
		Toast.makeText(this, toToast, Toast.LENGTH_SHORT).show();
		try {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				// Clearing the reference means that if the create below fails, mp stays null
				// rather than pointing at a released player.
				mp = null;
			}
		} catch (NullPointerException e) {
		}
		
		// MediaPlayer.create returns null when the resource cannot be prepared.
		mp = MediaPlayer.create(getApplicationContext(), playMe);
		if (mp != null) {
			mp.start();
		}
	}

	/**
	 * Packs the clip into extras on an explicit intent and starts RingtoneSaver. The receiver must
	 * read the extras with exactly these package-prefixed key strings, and toCopy travels as an
	 * int resource id, not as file data.
	 */
	private void toRingtoneSaver(final int toCopy, final String toName, final String toEpisode, final String toEpisodeName) {
		Intent myIntent = new Intent(getBaseContext(),RingtoneSaver.class);
		myIntent.putExtra("com.landaro.sb.athf.toCopy",toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName",toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode",toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName",toEpisodeName);
		startActivity(myIntent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// All three items share group 0 and order 0, so they appear in the order they are added
		// here.
		menu.add(0,MENU_RETURN,0,"Main Menu").setIcon(R.drawable.ic_menu_home);
		menu.add(0,MENU_HELP,0,"Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0,MENU_MORE,0,"More Apps").setIcon(android.R.drawable.ic_menu_search);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false for any id not handled below, which lets the framework process that item.
		boolean result = false;
		switch (item.getItemId()) {
		case MENU_RETURN: {
			finish();
			result = true;
			break;
		}
		case MENU_HELP: {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("To add as a ring/alert tone, press and hold any play button.\n\nTo remove, delete the .mp3 file from the /media/audio/ folder on your sd card.\n\nFor errors or other problems, please contact me at:\nsupport@soundboard.example");
			// Not cancelable, so the back key will not dismiss it. Only OK closes it, and OK's
			// listener is empty because the button dismisses the dialog by itself.
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
				}
			});
			final AlertDialog alert = builder.create();
			alert.show();
			result = true;
			break;
		}
		case MENU_MORE: {
			final AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			builder3.setMessage("Open the market and search for other applications by Sample Sound Studio?");
			// Cancelable, so the back key dismisses this prompt the same way No does.
			builder3.setCancelable(true);
			builder3.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
					// The market: scheme needs a store app to handle it; without one, nothing opens.
					final Uri marketUri = Uri.parse("market://search?q=pub:\"Sample Sound Studio\"");
					final Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
					try {
						startActivity(myIntent);
					} catch (final ActivityNotFoundException e) {
					}
				}
			});
			builder3.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int which) {
				}
			});
			final AlertDialog alert3 = builder3.create();
			alert3.show();
			result = true;
			break;
		}
		}
		return result;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Only forwards to the superclass; no layout or player state is changed here.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing the player here stops playback whenever the screen loses the foreground. The
		// next tap then creates a new player through play.
		try {
			if(mp != null) {
			if(mp.isPlaying()) {
				mp.stop();
			}
			mp.release();
			mp = null;
			}
		} catch (NullPointerException e) {

		}
	}

	// Supplies one text cell per clip title for the grid
	public class TitleAdapter extends BaseAdapter {
		/**
		 * Context used only to construct the cell views in getView.
		 */
		Context mContext;

		public TitleAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// The cell count comes straight from the title array, so the grid and the click
			// mappings stay in step only while the array keeps ten entries.
			return quoteTitles.length;
		}
		public Object getItem(int position) {
			// The click handlers work from the position alone, so no item object or distinct id is
			// supplied.
			return null;
		}
		public long getItemId(int position) {
			return 0;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built on every call, and convertView is never reused.
			TextView myView = new TextView(mContext);
			myView.setText(quoteTitles[position]);
			myView.setGravity(Gravity.CENTER);
			// The padding is in pixels, adding 9 above and 9 below each label.
			myView.setPadding(0, 9, 0, 9);
			myView.setTextSize(15);
			myView.setTextColor(Color.WHITE);
			myView.setBackgroundColor(0x80000FF0);
			// Keeps each cell one line tall, so a longer title like "Mail Call (shorter)" is cut
			// off rather than wrapped.
			myView.setMaxLines(1);

			return myView;
		}
	}
}
