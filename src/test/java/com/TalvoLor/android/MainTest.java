/*
 * Checks that launching main shows the theme list as its content, with blank slots dropped and
 * order kept, and that it asked for the starter service.
 */
package com.TalvoLor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void launchShowsThemesInOrderWithoutBlanks() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListAdapter rows = activity._lvthemes.getAdapter();
		// setContentView puts the ListView as the first child of the content frame; this checks
		// that it is the list that is shown.
		assertSame(activity._lvthemes, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// 85 rows out of 93 slots means 8 blank slots were skipped. Adjacent items 29 and 30 check
		// that the filter keeps the order.
		assertEquals(85, rows.getCount());
		assertEquals("Adultério", rows.getItem(0));
		assertEquals("Faltas, Falhas, Pecados", rows.getItem(29));
		assertEquals("Filhos", rows.getItem(30));
		assertEquals("Zelo", rows.getItem(84));
		// Only the request is checked here; Robolectric does not create the service.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), start.getComponent().getClassName());
	}
}
