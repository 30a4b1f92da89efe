// Stand-in for the Basic4Android runtime's Common keywords (not served by any registry): only the members the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import anywheresoftware.b4a.BA;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	/** Only handed to the debugger shell, which this stand-in has not. */
	public static float Density = 1f;
	public static final B4AApplication Application = new B4AApplication();

	public static class B4AApplication {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
	public static class Bit {
		public static int Or(int N1, int N2) {
			return N1 | N2;
		}
	}
	public static void StartActivity(BA mine, Object Activity) {
		mine.context.startActivity((Intent) Activity);
	}
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
	public static void CallSubDelayed(final BA mine, final Object Component, final String Sub) {
		final Class<?> module = (Class<?>) Component;
		if (Service.class.isAssignableFrom(module))
			mine.context.startService(new Intent(mine.context, module));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					module.getMethod("_" + Sub.toLowerCase()).invoke(null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
