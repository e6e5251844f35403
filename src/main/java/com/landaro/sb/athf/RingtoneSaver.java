/*
 * Copies an audio file bundled in the app's raw resources onto the SD card as an mp3 and registers
 * it with the media store so it can be used as a ringtone or alert sound. onCreate reads the
 * resource id and the display strings from intent extras and checks that storage is mounted before
 * asking which kind of tone to save. The button the user picks sets the target folder and the
 * shared chosenType field, then calls saveas. After a successful save, complete reads chosenType
 * to decide which system picker to offer.
 */
package com.landaro.sb.athf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RingtoneSaver extends Activity {
	
	/**
	 * Holds "ringtone" or "alerttone" after an addPrompt button is pressed and is null before
	 * that. complete compares it with ==, which matches because both sides use the same string
	 * literals.
	 */
	String chosenType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Raw resource id of the sound to copy; it is 0 when the extra is missing, and saveas
        // passes it straight to openRawResource.
        int toCopy = getIntent().getIntExtra("com.landaro.sb.athf.toCopy", 0);
        String toName = getIntent().getStringExtra("com.landaro.sb.athf.toName");
        String toEpisode = getIntent().getStringExtra("com.landaro.sb.athf.toEpisode");
        String toEpisodeName = getIntent().getStringExtra("com.landaro.sb.athf.toEpisodeName");

		// check to make sure the SDcard is available
		if (externalState() ) {
			addPrompt(toCopy, toName, toEpisode, toEpisodeName);
		} else {
			notReady();
		}
	}
	
	// check if the external storage is writable and ready
	public boolean externalState() {
		
		// Only MEDIA_MOUNTED counts as ready; a card mounted read-only reports
		// MEDIA_MOUNTED_READ_ONLY and gives false.
		boolean externalChecked = false;
		String state = Environment.getExternalStorageState();
		// check the state
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			externalChecked = true;
		}
		
		return externalChecked;
		
	}
	
	// display a no SDcard alert
	public void notReady() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the back key cannot dismiss it; the only way out is OK, which closes
		// the activity.
		builder.setCancelable(false);
		builder.setMessage("SD Card is not mounted/writable, or no SD card was found.\n\nUnable to save ringtone.");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	// ask if the user wants an Alert or Ringtone
	public void addPrompt(final int toCopy, final String toName, String toEpisode, String toEpisodeName) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// toName is both the shown title and the file name base, so "Shake" is listed and saved as
		// "Shake.mp3".
		builder.setMessage("Add to ringtones or alert list?\n\n" +
							"Title: " + toName + "\n" +
							"Episode #: " + toEpisode + "\n" +
							"Episode Name: " + toEpisodeName + "\n" +
							"File: " + toName + ".mp3\n\n" +
							"(To remove, delete from /media/audio/ on your sd card)"
		);
		builder.setCancelable(false);
		builder.setPositiveButton("Ring Tone",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				// The folder is a fixed path on the SD card. chosenType must be set before saveas
				// and complete run, because complete picks its button from it.
				final String filepath = "/sdcard/media/audio/ringtones/";
				chosenType = "ringtone";
				// "Done!" only when the file was written; otherwise the not-writable alert.
				if (saveas(toCopy, toName,filepath)) {
					complete();
				} else {
					notReady();
				}
			}
		});
		builder.setNeutralButton("Alert Tone",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				final String filepath = "/sdcard/media/audio/notifications/";
				chosenType = "alerttone";
				if (saveas(toCopy, toName,filepath)) {
					complete();
				} else {
					notReady();
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	// copy the byte array to a file
	public boolean saveas(int toCopy, String toName, String filepath) {
		
		// open the input so we can read
		InputStream fIn;
		fIn = getBaseContext().getResources().openRawResource(toCopy);
		byte[] buffer;
		//read into bytes
		try {
	        // The buffer size comes from available() on the resource stream, and the whole sound
	        // is held in memory before anything is written.
	        buffer = new byte[fIn.available()];
	        fIn.read(buffer);
	        fIn.close();
		}catch(IOException e){
			return false;
		}
		// ringtone file filename
		String filename = toName + ".mp3";
		
		// check to see if the folder exists
		if(!new File(filepath).exists()) {
			// mkdirs also creates missing parent folders. Its result is not checked; if it fails,
			// opening the output stream below throws FileNotFoundException and saveas returns
			// false.
			new File(filepath).mkdirs();
		}
		
		// open the output stream
		FileOutputStream save = null;
		
		try {
			save = new FileOutputStream(filepath + filename);
			save.write(buffer);
			save.flush();
			save.close();
		}catch (FileNotFoundException e) {
			return false;
		}catch (IOException e) {
			// Reached when write, flush or close fails after the stream was opened, so save is not
			// null here.
			try {
				save.close();
			}catch (IOException e2) {
			}
			return false;
		}
		
		// share it so we can see it
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				 Uri.parse("file://" + filepath + filename)));
		
		// try and have it added to the media store
		File file = new File(filepath, filename);
		
		ContentValues values=new ContentValues();
		
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, toName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, "ATHF ");
		// The ringtone, notification and alarm flags are all set whichever button was pressed;
		// only the folder differs between the two choices.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		
		// Chooses the internal or external audio table based on the file's path.
		Uri uri=MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		
		// The returned row URI is not used, so saveas reports success once the file is written,
		// whatever this insert does.
		getContentResolver().insert(uri, values);
		
		return true;
		
	}
	
	// all done, offer to open the matching system picker
	public void complete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		// Only one of these branches runs, giving the positive button for ringtones or the neutral
		// button for alerts. If chosenType matches neither, the dialog shows just Exit.
		if (chosenType == "ringtone") {
			builder.setMessage("Done!  Show default ringtone picker?");			
			builder.setPositiveButton("Show", new DialogInterface.OnClickListener() {
				public void onClick( DialogInterface dialog, int which ) {
					Intent myIntent = new Intent( "android.intent.action.RINGTONE_PICKER" );
					startActivity( myIntent );
					finish();
				}
			});
		}
		if (chosenType == "alerttone") {
			builder.setMessage("Done!  Show default alert picker?");
			builder.setNeutralButton("Show",new DialogInterface.OnClickListener() {
				public void onClick( DialogInterface dialog,int which ) {
					Intent myIntent = new Intent( "android.intent.action.RINGTONE_PICKER" );
					// Limits the picker to notification sounds; the ringtone branch sends no type
					// extra.
					myIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
							RingtoneManager.TYPE_NOTIFICATION);
					startActivity( myIntent );
					finish();
				}
			});
		}
		builder.setNegativeButton("Exit",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
}
