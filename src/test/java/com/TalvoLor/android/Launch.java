/*
 * Robolectric smoke run that drives the activity and then the service it requested, and prints the
 * list rows to the console for inspection without asserting anything.
 */
package com.TalvoLor.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would: the launcher activity, then the service it asked for; prints what the list shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// Sends android.util.Log output, including BA.LogInfo lines, to the console.
		ShadowLog.stream = System.out;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Robolectric only records the startService call made in main.onCreate, so the test takes
		// that intent and runs the service itself.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, start).create().startCommand(0, 1);
		// Runs work that was posted to the main looper, such as the delayed topic subscription,
		// before reading the rows.
		shadowOf(Looper.getMainLooper()).idle();
		// The adapter is set during onCreate, before the service runs, so these rows do not depend
		// on the service.
		ListAdapter rows = activity._lvthemes.getAdapter();
		for (int i = 0; i < rows.getCount(); i++)
			System.out.println(rows.getItem(i));
	}
}
