/*
 * Runs as the process-level Android service that builds the shared BA runtime and turns Android
 * lifecycle callbacks into named events such as service_create, service_start and
 * service_taskremoved. A nested receiver restarts the service, wrapping whatever intent it got.
 * onCreate builds processBA once per process, runs global setup from the main class by reflection,
 * then raises the create event. onStartCommand either handles the start at once or queues it
 * behind pending layouts through StarterHelper. The static underscore methods are handlers those
 * events reach, plus two helpers that leave the app.
 */
package com.TalvoLor.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service{
	public static class starter_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            // A non-null incoming intent travels inside the new intent under the
            // b4a_internal_intent extra instead of being delivered as the start intent itself.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate; the static handlers reach _firebasemessaging and _service through it,
     * so they need onCreate to have run first.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives a recreated service within the same process, so reflection setup, sub
        // loading and ServiceHelper.init happen once, while later creates only rebind the service
        // fields below.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.TalvoLor.android", "com.TalvoLor.android.starter");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
		    Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
		    // The target is null because the method is static; any failure, including a missing
		    // main class, becomes a RuntimeException that aborts creation.
		    c.getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Fills htSubs, which handleStart queries to find service_start and its parameter count.
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.TalvoLor.android.starter", processBA, _service, Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// A true result leaves the start to the runnable handed to StarterHelper; false queues a
    	// wait-for-layout runnable that raises service_create again, then handles the start and
    	// finally removes itself from the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
	        ;
    	else {
    		ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
    			public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
    			}
    		});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate this service after killing it unless start requests are
		// pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler may be declared with or without an intent parameter, and the count picks
    		// the raiseEvent form; _service_start below takes one, so the wrapper from
    		// handleStartIntent is built and passed.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs, so processBA and mostCurrent stay set for later use.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }public Common __c = null;
public static String _decodedtext0 = "";
public static String _decodedtext1 = "";
public static String _decodedtext2 = "";
public static String _decodedtext3 = "";
public static String _decodedtext4 = "";
public static String _decodedtext5 = "";
public dateutils _dateutils = null;
public com.TalvoLor.android.main _main = null;
public com.TalvoLor.android.geral _geral = null;
public com.TalvoLor.android.firebasemessaging _firebasemessaging = null;
public com.TalvoLor.android.proverbios _proverbios = null;
public com.TalvoLor.android.temas _temas = null;
public com.TalvoLor.android.f _fmodule = null;
public com.TalvoLor.android.httputils2service _httputils2service = null;
/**
 * Returns true for every error without looking at either argument.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _process_globals() throws Exception{
_decodedtext0 = main.decodeText(new byte[]{},(int)(351879));
_decodedtext1 = main.decodeText(new byte[]{},(int)(419192));
_decodedtext2 = main.decodeText(new byte[]{},(int)(373762));
_decodedtext3 = main.decodeText(new byte[]{},(int)(673005));
_decodedtext4 = main.decodeText(new byte[]{},(int)(519160));
_decodedtext5 = main.decodeText(new byte[]{},(int)(593608));
return "";
}
public static String  _remove_recents() throws Exception{
JavaObject _ctx = null;
JavaObject _am = null;
List _tasks = null;
JavaObject _task = null;
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
// The activity system service is the ActivityManager, whose getAppTasks lists this app's tasks.
_am = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctx.RunMethod("getSystemService",new Object[]{"activity"})));
_tasks = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_am.RunMethod("getAppTasks",(Object[])(Common.Null)))));
// Hide the app's task from the recent apps list before exiting
if (_tasks.IsInitialized() && _tasks.getSize()>0) { 
// Only the first task is marked, and nothing is marked when the list is empty or uninitialised;
// the app exits either way.
_task = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tasks.Get(0)));
_task.RunMethod("setExcludeFromRecents",new Object[]{Common.True});
 };
Common.ExitApplication();
return "";
}
/**
 * Starts the main activity in a fresh task with NEW_TASK, CLEAR_TASK and EXCLUDE_FROM_RECENTS
 * OR'ed onto the existing flags, so the old stack is cleared and the new task stays out of
 * recents.
 */
public static String  _remove_recentsantigo() throws Exception{
IntentWrapper _it = null;
_it = new IntentWrapper();
_it.Initialize("android.intent.action.MAIN","");
// The leading dot in "/.main" makes the class name relative to the package.
_it.SetComponent(Common.Application.getPackageName()+"/.main");
_it.setFlags(Common.Bit.Or(_it.getFlags(),Intent.FLAG_ACTIVITY_NEW_TASK));
_it.setFlags(Common.Bit.Or(_it.getFlags(),Intent.FLAG_ACTIVITY_CLEAR_TASK));
_it.setFlags(Common.Bit.Or(_it.getFlags(),Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
_it.PutExtra("exitapp",Common.True);
Common.StartActivity(processBA,_it.getObject());
return "";
}
public static String  _service_create() throws Exception{
// CallSubDelayed queues SubscribeToTopics on the firebasemessaging module instead of calling it
// now, so it runs after service_create returns.
Common.CallSubDelayed(processBA,mostCurrent._firebasemessaging.getObject(),"SubscribeToTopics");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground state that ServiceHelper may have entered for this start request.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
