/*
 * Runs the same five checks against each of the seven sound screens, one parameter row per screen.
 * A row gives the screen class, its grid background, the number of titles, the last title, the
 * clip behind the last cell, and the toast, name and episode texts that tapping or long-pressing
 * that cell must produce. Before each test the screen is fully set up with a shadow player able to
 * load any clip, and its grid is found by one shared id.
 */
package com.landaro.sb.athf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each sound screen is its own code: its titles, background and the clip of its last cell. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SoundScreenTest {
	/**
	 * The name pattern labels each run with the screen class, so a failure names its screen.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
			{ MwActivity.class, R.drawable.meatwad_trans, 34, "Featherin'", R.raw.mw_s04e02_featherin_48s,
				"S04E02: Boost Mobile", "ATHF Featherin", "S04-E02", "Boost Mobile" },
			{ MsActivity.class, R.drawable.shake_trans, 30, "Change It", R.raw.ms_s04e01_changeit_48s,
				"S04E01: Dirtfoot", "ATHF Change It", "S04-E01", "Dirtfoot" },
			{ CarlActivity.class, R.drawable.carl_trans, 16, "I Like Candy", R.raw.carl_s01e09_likecandy_64s,
				"S01E09: MC Pee Pants", "ATHF  I Like Candy", "S01-E09", "MC Pee Pants" },
			{ FryActivity.class, R.drawable.fry_trans, 8, "Greasy Dance", R.raw.fry_s01e01_greasydance_64s,
				"S01E01: Rabbot", "ATHF Greasy Dance", "S01-E01", "Rabbot" },
			{ BigSideActivity.class, R.drawable.mooninites_trans, 18, "Smuggling", R.raw.moon_s01e08_border_48s,
				"S01E08: Revenge Of The Mooninites", "ATHF Smuggling", "S01-E08", "Revenge Of The Mooninites" },
			{ SmallSideActivity.class, R.drawable.broodwich_trans, 24, "Bone Saber", R.raw.rand_s02e11_bonesaber_48s,
				"S02E11: Universal Remonster", "ATHF Bone Saber", "S02-E11", "Universal Remonster" },
			{ ShortActivity.class, R.drawable.drweird_trans, 10, "Call For Meatwad", R.raw.ring_s01e10_callformeatwad_64s,
				"S01E10: Dumber Dolls", "ATHF Call For Meatwad", "S01-E10", "Dumber Dolls" },
		});
	}

	private final Class<? extends Activity> screen;
	private final int background, titles, clip;
	private final String lastTitle, toast, name, episode, episodeName;
	private ActivityController<? extends Activity> controller;
	private Activity activity;
	private GridView grid;

	/**
	 * The runner passes each row's values by position, so this parameter order must match the
	 * order used in screens().
	 */
	public SoundScreenTest(Class<? extends Activity> screen, int background, int titles, String lastTitle, int clip,
			String toast, String name, String episode, String episodeName) {
		this.screen = screen;
		this.background = background;
		this.titles = titles;
		this.lastTitle = lastTitle;
		this.clip = clip;
		this.toast = toast;
		this.name = name;
		this.episode = episode;
		this.episodeName = episodeName;
	}

	@Before
	public void open() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(screen).setup();
		activity = controller.get();
		grid = activity.findViewById(R.id.gridview);
	}

	/**
	 * Asks the adapter for a fresh view instead of reading a child of the grid, so any position
	 * can be read whether laid out or not.
	 */
	private View cell(int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void showsTitlesOnBackground() {
		// The count must match the row and the last cell's text pins the end of the title list;
		// getCreatedFromResId gives the drawable resource the background was loaded from.
		assertEquals(titles, grid.getCount());
		assertEquals(lastTitle, ((TextView) cell(titles - 1)).getText().toString());
		assertEquals(background, shadowOf(grid.getBackground()).getCreatedFromResId());
	}

	@Test
	public void tapPlaysAndPauseReleases() {
		grid.performItemClick(cell(0), 0, 0);
		MediaPlayer before = ReflectionHelpers.getField(activity, "mp");
		// Tapping cell 0 and then the last cell must release the first player before the second is
		// made; the second must hold the last cell's clip and toast its episode text.
		grid.performItemClick(cell(titles - 1), titles - 1, 0);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
		MediaPlayer player = ReflectionHelpers.getField(activity, "mp");
		assertEquals(clip, shadowOf(player).getSourceResId());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());

		// Pausing releases the current player; with media info removed, a new tap cannot load its
		// clip and must leave mp null.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		grid.performItemClick(cell(0), 0, 0);
		assertNull(ReflectionHelpers.getField(activity, "mp"));
	}

	@Test
	public void longPressOpensRingtoneSaver() {
		// Calls the listener directly instead of simulating a press; it must return true, meaning
		// the press was consumed.
		assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, cell(titles - 1), titles - 1, 0));
		Intent saver = shadowOf(activity).getNextStartedActivity();
		assertEquals(RingtoneSaver.class.getName(), saver.getComponent().getClassName());
		assertEquals(clip, saver.getIntExtra("com.landaro.sb.athf.toCopy", 0));
		assertEquals(name, saver.getStringExtra("com.landaro.sb.athf.toName"));
		assertEquals(episode, saver.getStringExtra("com.landaro.sb.athf.toEpisode"));
		assertEquals(episodeName, saver.getStringExtra("com.landaro.sb.athf.toEpisodeName"));
	}

	@Test
	public void moreAppsWithoutMarketStaysOpen() {
		// checkActivities(true) makes starting an unresolvable intent throw, as when no market app
		// is present; the positive click must neither throw nor close the screen.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(65004);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void mainMenuClosesScreen() {
		// Item 65001 must finish the sound screen just as it finishes the main screen.
		shadowOf(activity).clickMenuItem(65001);
		assertTrue(activity.isFinishing());
	}
}
