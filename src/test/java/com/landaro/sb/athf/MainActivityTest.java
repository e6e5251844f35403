/*
 * Drives the launcher activity under Robolectric and checks what a user can reach from it: the
 * theme button, the picture grid, the option menu and each screen those start. Every test gets a
 * freshly set-up activity from start(). Playback checks read the activity's private field mp
 * through reflection, so renaming it breaks them. Started activities are only queued on the
 * shadow, never run.
 */
package com.landaro.sb.athf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void start() {
		// Gives every clip a 1000 ms duration and no preparation delay; without media info the
		// shadow player cannot load a source, which the playback test relies on later.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() runs create, start, postCreate, resume and visible, so views and the menu exist
		// before any test uses them.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	@Test
	public void showsThemeButtonAndSevenPictures() {
		assertEquals("Theme Song", ((Button) main.findViewById(R.id.athftheme)).getText().toString());
		assertEquals(7, ((GridView) main.findViewById(R.id.GridView01)).getCount());
	}

	@Test
	public void themeButtonPlaysRestartsAndSaves() {
		Button theme = main.findViewById(R.id.athftheme);
		theme.performClick();
		MediaPlayer first = ReflectionHelpers.getField(main, "mp");
		assertEquals(R.raw.athftheme_48, shadowOf(first).getSourceResId());
		assertEquals("Theme Song", ShadowToast.getTextOfLatestToast());

		// A second click must release the first player (state END) before building the next;
		// pausing must then release that one too.
		theme.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = ReflectionHelpers.getField(main, "mp");
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		// With media info gone the player cannot be built, and the activity must then leave mp
		// null rather than keep a broken player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		theme.performClick();
		assertNull(ReflectionHelpers.getField(main, "mp"));

		// The long press must be consumed and start the saver with the theme clip, its name and
		// both episode extras.
		assertTrue(theme.performLongClick());
		Intent saver = shadowOf(main).getNextStartedActivity();
		assertEquals(RingtoneSaver.class.getName(), saver.getComponent().getClassName());
		assertEquals(R.raw.athftheme_48, saver.getIntExtra("com.landaro.sb.athf.toCopy", 0));
		assertEquals("ATHF Theme", saver.getStringExtra("com.landaro.sb.athf.toName"));
		assertEquals("Title", saver.getStringExtra("com.landaro.sb.athf.toEpisode"));
		assertEquals("Title", saver.getStringExtra("com.landaro.sb.athf.toEpisodeName"));
	}

	@Test
	public void eachPictureOpensItsScreen() {
		Class<?>[] screens = { MwActivity.class, MsActivity.class, CarlActivity.class, FryActivity.class,
				BigSideActivity.class, SmallSideActivity.class, ShortActivity.class };
		GridView grid = main.findViewById(R.id.GridView01);
		// getNextStartedActivity removes the intent from the queue, so each pass sees only the
		// screen that picture n started; the array follows the grid's order.
		for (int n = 0; n < screens.length; n++) {
			grid.performItemClick(null, n, 0);
			assertEquals(screens[n].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	private AlertDialog menuDialog(int item) {
		shadowOf(main).clickMenuItem(item);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button handlers are posted to the main looper; idling it runs them before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menus() {
		String help = shadowOf(menuDialog(65002)).getMessage().toString();
		assertTrue(help, help.startsWith("To add as a ring/alert tone, press and hold any play button."));
		String about = shadowOf(menuDialog(65003)).getMessage().toString();
		assertTrue(about, about.contains("Not associated with Adult Swim or Cartoon Network."));

		click(menuDialog(65004), AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		click(menuDialog(65004), AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"Sample Studio\"", market.getDataString());
		// From here an unresolvable intent throws, so this last positive click passes only if no
		// ActivityNotFoundException escapes it.
		shadowOf(main.getApplication()).checkActivities(true);
		click(menuDialog(65004), AlertDialog.BUTTON_POSITIVE);

		shadowOf(main).clickMenuItem(65001);
		assertTrue(main.isFinishing());
	}
}
