/*
 * Robolectric tests of the starter service as seen from outside. They cover its create-time
 * service launch and topic subscription, foreground handling on start, the broadcast receiver that
 * forwards its intent, the replacement of the default uncaught-exception handler, and the two
 * recents-removal subs.
 */
package com.TalvoLor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// starter.processBA is static and would otherwise carry over from an earlier test.
		// Clearing it lets each create start as in a fresh process.
		starter.processBA = null;
	}

	@Test
	public void createSubscribesToTopicOnMainLooper() {
		// The FirebaseMessaging stub is a process singleton, so a topic left by an earlier test
		// could satisfy the check below.
		FirebaseMessaging.getInstance().topics.clear();
		Robolectric.buildService(starter.class).create();
		// Starting the firebasemessaging service happens during create itself. The subscription is
		// only confirmed after queued main-looper work has been run.
		assertEquals(firebasemessaging.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(FirebaseMessaging.getInstance().topics.contains("general"));
	}

	@Test
	public void startStopsForegroundAndTaskRemovedIsIgnored() {
		ServiceController<starter> service = Robolectric.buildService(starter.class, new Intent("x")).create();
		// Foreground is not stopped by create alone; only startCommand triggers it.
		assertFalse(shadowOf(service.get()).isForegroundStopped());
		service.startCommand(0, 1);
		assertTrue(shadowOf(service.get()).isForegroundStopped());
		// Nothing is asserted; this only requires onTaskRemoved not to throw.
		service.get().onTaskRemoved(new Intent());
	}

	@Test
	public void receiverStartsStarterWithReceivedIntent() {
		Intent received = new Intent("some.broadcast");
		new starter.starter_BR().onReceive(app, received);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(starter.class.getName(), start.getComponent().getClassName());
		// The receiver does not forward the broadcast as is. It wraps it in a new intent aimed at
		// starter, under the "b4a_internal_intent" extra, and handleStartIntent unwraps it on
		// start.
		assertEquals("some.broadcast", start.getParcelableExtra("b4a_internal_intent", Intent.class).getAction());
		ServiceController<starter> service = Robolectric.buildService(starter.class, start).create().startCommand(0, 1);
		assertTrue(shadowOf(service.get()).isForegroundStopped());
	}

	@Test
	public void applicationErrorPassesUncaughtExceptionOn() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final Throwable[] passedOn = new Throwable[1];
		// Records what is passed on instead of crashing the test JVM.
		Thread.UncaughtExceptionHandler previous = (t, e) -> passedOn[0] = e;
		Thread.setDefaultUncaughtExceptionHandler(previous);
		try {
			Robolectric.buildService(starter.class).create();
			// Proves that create installed its own default handler, which BA.loadHtSubs does only
			// when starter has an application_error sub.
			assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler());
			final RuntimeException boom = new RuntimeException("boom");
			Thread thread = new Thread(() -> { throw boom; });
			thread.start();
			thread.join();
			// BA's handler passes the exception on only when application_error returns
			// Boolean.TRUE, so this also shows that the sub returns true for it.
			assertSame(boom, passedOn[0]);
		} finally {
			// Restores the JVM-wide handler so later tests do not inherit it.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void removeRecentsExcludesFirstTaskAndEndsProcess() throws Exception {
		Robolectric.buildService(starter.class).create();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.AppTask task = ShadowAppTask.newInstance();
		shadowOf(am).setAppTasks(Arrays.asList(task));
		starter._remove_recents();
		assertTrue(shadowOf(task).isExcludedFromRecents());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Clearing the kill record makes the second check prove a new kill, not the one recorded
		// by the first call.
		ShadowProcess.clearKilledProcesses();
		// With no app tasks, no task is excluded, but the process is still killed.
		shadowOf(am).setAppTasks(new ArrayList<ActivityManager.AppTask>());
		starter._remove_recents();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void removeRecentsAntigoRestartsMainWhichExits() throws Exception {
		Robolectric.buildService(starter.class).create();
		starter._remove_recentsantigo();
		Intent it = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName("com.TalvoLor.android", "com.TalvoLor.android.main"), it.getComponent());
		assertEquals(Intent.ACTION_MAIN, it.getAction());
		// CLEAR_TASK with NEW_TASK replaces the whole task, and EXCLUDE_FROM_RECENTS keeps the
		// relaunched main out of the recents list.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, it.getFlags());
		main activity = Robolectric.buildActivity(main.class, it).setup().get();
		// A finishing activity with a null list means main took its exitapp branch, so the
		// relaunch intent carried exitapp set to true.
		assertTrue(activity.isFinishing());
		assertNull(activity._lvthemes);
	}
}
