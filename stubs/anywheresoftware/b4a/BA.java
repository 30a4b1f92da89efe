// Stand-in for the Basic4Android runtime's BA (not served by any registry): raises a module's subs by their lowercase names.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public final Context context;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	public Service service;
	public boolean activityPaused = true;

	public BA(Context context, Object eventsTarget, Object processBA, String packageName, String className) {
		this.context = context;
		applicationContext = context.getApplicationContext();
	}
	public static void LogInfo(String Message) {
		Log.i("B4A", Message);
	}
	/**
	 * This stub always returns false, while the real runtime reports whether the app runs under
	 * the debugger shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
		if (htSubs.containsKey("application_error")) {
			final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread t, Throwable e) {
					B4AException error = new B4AException();
					error.setObject(e);
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					if (Boolean.TRUE.equals(raiseEvent(null, "application_error", error, trace.toString())) && previous != null)
						previous.uncaughtException(t, e);
				}
			});
		}
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null)
			return null;
		try {
			return m.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * This stub ignores allowDuringPause and throwErrorIfMissingSub, unlike the real runtime,
	 * which honours both flags.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		return raiseEvent(sender, event, params);
	}
	public Object runHook(String hook, Object target, Object[] args) {
		return raiseEvent(target, hook, args);
	}
}
