// Stand-in for the Basic4Android runtime's ServiceHelper (not served by any registry): the starter service's plumbing.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}
	public static void init() {
		// nothing to prepare: this stand-in posts no notification channel
	}
	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<BA> ba) {
			context.startService(intent);
		}
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}
		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}
		public static void runWaitForLayouts() {
			for (Runnable r : new ArrayList<Runnable>(waitForLayout))
				r.run();
		}
		public static void removeWaitForLayout() {
			if (!waitForLayout.isEmpty())
				waitForLayout.remove(0);
		}
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			Intent original = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent", Intent.class);
			iw.setObject(original != null ? original : intent);
			return iw;
		}
	}
}
