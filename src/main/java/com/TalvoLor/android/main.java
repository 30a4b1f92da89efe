/*
 * The launcher activity that shows the non-blank theme names in a full-screen list. onCreate
 * either finishes at once when its intent asks it to exit, or sets up the process-wide BA and
 * globals once, starts the starter service and builds the list. _themenames is a static slot array
 * shared across the process; _lvthemes belongs to the current instance reached through
 * mostCurrent.
 */
package com.TalvoLor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity{
    public static main mostCurrent;
	public static BA processBA;
    private static boolean processGlobalsRun = false;
    /**
     * Runs the global setup of main, starter and temas at most once per process. The flag is set
     * before the calls, so if one of them throws, later calls do not retry the setup.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                temas._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    public static String decodeText(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static _activity_create reaches the activity only through mostCurrent, so it must be
        // set before that call.
        mostCurrent = this;
        // A restart carrying exitapp=true ends here, before any setup, so _lvthemes stays null;
        // StarterTest relies on this when _remove_recentsantigo relaunches main.
        if (getIntent().getBooleanExtra("exitapp", false)) {
            finish();
            return;
        }
        if (processBA == null)
            processBA = new BA(this.getApplicationContext(), null, null, "com.TalvoLor.android", "com.TalvoLor.android.main");
        // Must run before _activity_create: without _process_globals, _themenames is null and the
        // loop over it throws.
        initializeProcessGlobals();
        startService(new Intent(this, starter.class));
        BA.LogInfo("** Activity (main) Create **");
        try {
            _activity_create(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public Common __c = null;
/**
 * Slot array shared by every instance in the process and read after temas._loadthemes runs.
 */
public static String[] _themenames = null;
public ListView _lvthemes = null;
public static String  _process_globals() throws Exception{
// Every one of the 93 slots starts as "" rather than null, so trim() never meets a null. Slots
// that stay blank are dropped later: MainTest expects 85 rows.
_themenames = new String[93];
Arrays.fill(_themenames,"");
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
ArrayList<String> _names = null;
temas._loadthemes(processBA);
_names = new ArrayList<String>();
// Order is kept and blank or whitespace-only names are skipped, so list position i is the i-th
// non-blank slot, not slot i.
for (String _name : _themenames) {
if (_name.trim().length()>0) _names.add(_name);
}
mostCurrent._lvthemes = new ListView(mostCurrent);
mostCurrent._lvthemes.setAdapter(new ArrayAdapter<String>(mostCurrent,android.R.layout.simple_list_item_1,_names));
mostCurrent.setContentView(mostCurrent._lvthemes);
return "";
}
}
