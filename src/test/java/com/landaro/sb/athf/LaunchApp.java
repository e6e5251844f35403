package com.landaro.sb.athf;

import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric stands in for the phone and opens the launcher activity as Android
 * would. Run with mvn -q test -Dtest=LaunchApp; the suite itself does not pick this class up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void start() {
		// Runs the lifecycle up to visible so the layout is inflated and the grid has its adapter
		// before the views are read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
		Button theme = main.findViewById(R.id.athftheme);
		GridView grid = main.findViewById(R.id.GridView01);
		// Only prints what it finds. Nothing is asserted, so this run shows the start-up state and
		// checks nothing.
		System.out.println(main.getTitle() + ": button \"" + theme.getText() + "\", " + grid.getCount() + " pictures");
	}
}
