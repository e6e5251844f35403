/*
 * Start screen with a grid of seven images, where each tap opens a different activity chosen by
 * position. It also has a button that plays a theme clip on a tap and sends the clip to
 * RingtoneSaver on a long press. Grid position ties mThumbIds to clickToChange, so both must keep
 * the same order. play and onPause share one MediaPlayer field and release the old player before a
 * new one starts or the screen is paused. The options menu shows help and about dialogs, a store
 * search, and a quit that finishes this activity.
 */
package com.landaro.sb.athf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {

	GridView grid_main;
	private MediaPlayer mp;
	boolean mpok = true;
	private static final int MENU_QUIT = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_ABOUT = 65003;
	private static final int MENU_MORE = 65004;

	/**
	 * Supplies the thumbnails, with the count taken from mThumbIds, so adding a tile means adding
	 * an image here and a branch in clickToChange.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView when the grid passes back a recycled ImageView and sets scale and
		 * padding only on new views; the image is set every time because a recycled view still
		 * shows its old picture.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) {
				imageView = new ImageView(mContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(6, 6, 6, 6);
			} else {
				imageView = (ImageView) convertView;
			}

			imageView.setImageResource(mThumbIds[position]);
			return imageView;
		}

		/**
		 * Index order must match clickToChange: for example, index 3 is the image whose tap opens
		 * FryActivity.
		 */
		private Integer[] mThumbIds = {
				R.drawable.meatwad_trans2, R.drawable.shake_trans2, R.drawable.carl_trans2, R.drawable.fry_trans2,
				R.drawable.mooninites_trans2, R.drawable.broodwich_trans2_named, R.drawable.drweird_trans2_named
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		grid_main = (GridView) findViewById(R.id.GridView01);
		Button athf = (Button) findViewById(R.id.athftheme);
		grid_main.setAdapter(new ImageAdapter(this));
		grid_main.setGravity(Gravity.CENTER);
		grid_main.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				clickToChange(position);
			}
		});
		athf.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				play();
			}
		});
		athf.setOnLongClickListener(new OnLongClickListener() {		
			// Returning true consumes the long press, so the click listener does not also start
			// the theme.
			public boolean onLongClick(View v) {
				// Same clip id that play uses, so a long press saves exactly the sound a tap
				// plays.
				int toCopy = R.raw.athftheme_48; 
				String toName = "ATHF Theme";
				// The literal "Title" fills both episode extras for this clip.
				String toEpisode = "Title";
				String toEpisodeName = "Title";
				ringtoneAdd(toCopy, toName, toEpisode, toEpisodeName);
				return true;
			}
		});
	}

	/**
	 * Each position starts its own activity on top of this one, which stays on the back stack;
	 * positions outside 0..6 do nothing.
	 */
	public void clickToChange(int numberToChange) {
		if (numberToChange == 0) {
			Intent myIntent = new Intent(this, MwActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 1) {
			Intent myIntent = new Intent(this, MsActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 2) {
			Intent myIntent = new Intent(this, CarlActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 3) {
			Intent myIntent = new Intent(this, FryActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 4) {
			Intent myIntent = new Intent(this, BigSideActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 5) {
			Intent myIntent = new Intent(this, SmallSideActivity.class);
			startActivity(myIntent);
		} else if (numberToChange == 6) { 
			Intent myIntent = new Intent(this, ShortActivity.class);
			startActivity(myIntent);
		}
	}

	/**
	 * Stops and releases any earlier player before creating a new one, so repeated taps restart
	 * the theme instead of layering copies of it.
	 */
	public void play() {
		Toast.makeText(MainActivity.this, "Theme Song", Toast.LENGTH_SHORT).show();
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
		// create returns null when the clip cannot be prepared.
		mp = MediaPlayer.create(getApplicationContext(), R.raw.athftheme_48);
		// If creation fails, mp stays null and only the toast appears; onPause and the next play
		// both accept a null player.
		if (mp != null) {
			mp.start();
		}
	}
	
	/**
	 * Sends the same four extras under the same keys as FryActivity's toRingtoneSaver, so
	 * RingtoneSaver receives one shape of request from both screens.
	 */
	public void ringtoneAdd(int toCopy, String toName, String toEpisode, String toEpisodeName) {
		Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
		myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName", toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);		
		startActivity(myIntent);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds four items in one group, with ids taken from the constants that
		// onOptionsItemSelected switches on.
		menu.add(0, MENU_QUIT, 0, "Quit").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, MENU_ABOUT, 0, "About").setIcon(android.R.drawable.ic_menu_info_details);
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
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return true;

		case MENU_ABOUT:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setMessage("All rights belong to their respective owners.  Not associated with " +
					"Adult Swim or Cartoon Network.\n\nBy Sample Studio.\n\n" +
					"http://www.sample-studio.example/");
			// Like the help dialog, this cannot be dismissed with the back key and only OK closes
			// it.
			builder2.setCancelable(false);
			builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert2 = builder2.create();
			alert2.show();
			return true; 

		case MENU_MORE:
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			builder3.setMessage("Open the market and search for other applications by Sample Studio?");
			// Cancelable, so the back key dismisses it the same way No does.
			builder3.setCancelable(true);
			builder3.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					Uri marketUri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
					Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
					// If no installed app handles the market scheme, startActivity throws
					// ActivityNotFoundException; catching it makes Yes do nothing instead of
					// crashing.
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

		case MENU_QUIT:
			// Quit only finishes this activity.
			finish();
			return true;
		} 
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		// Releases the player whenever this screen is paused, including when a tile opens another
		// activity, so the theme stops and the next tap creates a new player.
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
