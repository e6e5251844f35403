/*
 * Checks the ringtone saver end to end on the real file system: each test opens it from the long
 * press, presses a button in its first dialog, then checks the written bytes, the scanner
 * broadcast, the media store row and the follow-up dialog. Positive saves into the ringtones
 * folder, neutral into the notifications folder, and negative closes without writing. Storage is
 * reported mounted before each test and written files are removed after it.
 */
package com.landaro.sb.athf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/** Saves the theme as the main screen's long press hands it on, to the real /sdcard of this machine. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneSaverTest {
	private static final String RINGTONES = "/sdcard/media/audio/ringtones/";
	private static final String NOTIFICATIONS = "/sdcard/media/audio/notifications/";
	private static final String FILE = "ATHF Theme.mp3";

	private RingtoneSaver saver;

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Removes the files and then whichever of their folders are left empty. */
	@After
	public void removeWhatWasWritten() {
		// Order matters: File.delete fails on a non-empty folder, so files go first and folders
		// from innermost out, leaving any folder that held other content. The RINGTONES entry also
		// removes the plain file failedWriteShowsNotWritableAlert creates there.
		for (String path : new String[] { RINGTONES + FILE, NOTIFICATIONS + FILE, RINGTONES, NOTIFICATIONS,
				"/sdcard/media/audio", "/sdcard/media", "/sdcard" }) {
			new File(path).delete();
		}
	}

	private AlertDialog openSaver() {
		// The saver is built from the intent the long press actually queued, so it reads exactly
		// the extras MainActivity sends.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.athftheme).performLongClick();
		saver = Robolectric.buildActivity(RingtoneSaver.class, shadowOf(main).getNextStartedActivity()).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private AlertDialog click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the posted click handler, so any follow-up dialog exists before the latest one is
		// returned.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private void assertWroteTheme(String folder) throws Exception {
		// Compares the whole written file with the raw clip byte for byte.
		try (InputStream clip = saver.getResources().openRawResource(R.raw.athftheme_48)) {
			assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(new File(folder + FILE).toPath()));
		}
	}

	@Test
	public void savesRingTone() throws Exception {
		AlertDialog done = click(openSaver(), AlertDialog.BUTTON_POSITIVE);
		assertWroteTheme(RINGTONES);

		List<Intent> broadcasts = shadowOf(saver.getApplication()).getBroadcastIntents();
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
		assertEquals("file://" + RINGTONES + FILE, broadcasts.get(0).getDataString());
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(saver.getContentResolver()).getInsertStatements();
		ContentValues row = inserts.get(0).getContentValues();
		assertEquals(RINGTONES + FILE, row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("ATHF Theme", row.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals("audio/mpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
		assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));

		assertEquals("Done!  Show default ringtone picker?", message(done));
		// Yes on the done dialog must open the ringtone picker and finish the saver.
		click(done, AlertDialog.BUTTON_POSITIVE);
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(saver).getNextStartedActivity().getAction());
		assertTrue(saver.isFinishing());
	}

	@Test
	public void savesAlertTone() throws Exception {
		AlertDialog done = click(openSaver(), AlertDialog.BUTTON_NEUTRAL);
		assertWroteTheme(NOTIFICATIONS);
		assertEquals("Done!  Show default alert picker?", message(done));
		click(done, AlertDialog.BUTTON_NEUTRAL);
		Intent picker = shadowOf(saver).getNextStartedActivity();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		// The picker must be asked for notification sounds rather than ringtones.
		assertEquals(RingtoneManager.TYPE_NOTIFICATION, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
	}

	@Test
	public void notMountedShowsAlertThatOkCloses() {
		// With storage reported removed, the saver's first dialog must be the not-mounted alert,
		// and its OK must finish the activity.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		AlertDialog alert = openSaver();
		assertTrue(message(alert), message(alert).startsWith("SD Card is not mounted/writable"));
		click(alert, AlertDialog.BUTTON_POSITIVE);
		assertTrue(saver.isFinishing());
	}

	@Test
	public void cancelClosesWithoutWriting() {
		click(openSaver(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(saver.isFinishing());
		// Both folders are checked, since cancel must write to neither.
		assertFalse(new File(RINGTONES + FILE).exists());
		assertFalse(new File(NOTIFICATIONS + FILE).exists());
	}

	@Test
	public void failedWriteShowsNotWritableAlert() throws Exception {
		File blocker = new File(RINGTONES);
		// A plain file at the ringtones folder path stops that folder being created, so the write
		// fails although storage is mounted and the same not-mounted alert must appear.
		// createNewFile must return true, so a leftover from an earlier run fails here instead of
		// hiding the case.
		blocker.getParentFile().mkdirs();
		assertTrue("a file in place of the ringtones folder", blocker.createNewFile());
		AlertDialog alert = click(openSaver(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(message(alert), message(alert).startsWith("SD Card is not mounted/writable"));
	}
}
