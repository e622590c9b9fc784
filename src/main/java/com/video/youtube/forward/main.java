/*
 * Hosts a web view that browses YouTube and turns a watch page into playback. The play button
 * takes the 11-character video id from the current URL and starts the extractor. When the
 * extractor reports back, _ytbe_loaded fills the player module's URL list and opens the player
 * activity. The same activity runs a five-band equalizer panel that is unlocked by a rewarded ad,
 * a local video picker driven by an activity result, the exit dialogs and starting or stopping the
 * "ytr" service. The Java lifecycle methods at the top bridge Android into the BA runtime:
 * onCreate waits for the first layout, then raises the "globals" and "activity_create" events, and
 * later lifecycle steps raise resume, pause and key events. Process-wide state lives in static
 * fields that outlive any single instance, while view wrappers belong to the instance reached
 * through mostCurrent.
 */
package com.video.youtube.forward;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import at.huber.youtubeExtractor.YtFile;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause,
	 * so every static handler below that dereferences it assumes the activity is visible.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a size, so the
	 * polling runnable stops and afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it reaches
	 * _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so every module's _process_globals runs once per process
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate in the process and kept across instances;
	 * all static handlers raise and query events through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime, null until afterFirstLayout creates it; onResume uses that null to
     * tell that creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes that
     * instance so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// The first creation in the process builds processBA and records the display density.
		// Later creations reuse it and instead finish a leftover older instance.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.video.youtube.forward", "com.video.youtube.forward.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this stops an instance from finishing itself when the same object
			// is created again.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView, which is why it sits above the layout
        	// setup.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the reference to the previous instance's activity runtime; afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and polling is posted here only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
	 * to the measured pixel size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when a previous run already finished the setup, or when the activity paused
			// while waiting.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, so later layout loads work against
			// fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the instance runtime and activity wrapper, runs process globals, then the
	 * per-instance globals, then activity_create, and finally raises resume itself. The onResume
	 * that ran before layout posted nothing, because activityBA was still null then.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was pending; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.video.youtube.forward", "com.video.youtube.forward.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for every new layout load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.video.youtube.forward.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come before globals and activity_create, because those read static
        // objects such as _equalizer, _eqsettings and _activitybridge that _process_globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create below, with isFirst as its _firsttime argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show modal dialogs, during which the activity may pause; if it is no
		// longer current, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached by reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for the home click exists,
            // through reflection so older APIs don't fail.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title, optional icon and action bar
		// flag, plus a listener that raises "<eventname>_click" in lower case.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is turned into the activity_actionbarhomeclick event, and other items fall
    // through to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The sub lookup is repeated on each focus change rather than cached like the key handlers.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the menu item's click event with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object; CallSubDelayed uses it as the target module, and
     * _getprocessbaobject derives the class name from its string form.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Tri-state cache: null until the first key event, then whether the matching key sub exists,
     * so the lookup happens only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any script handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later message and reported as
			// consumed at once, so the platform never acts on it; other keys are handled
			// synchronously and fall to the platform when unhandled.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * Raises activity_keypress and reads its Boolean result. A null or true result counts as
		 * handled. For example, a false result for KEYCODE_BACK finishes the activity, while a
		 * false result for any other key returns false so onKeyDown passes it to the platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// an unhandled back key closes the activity
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same caching scheme as onKeySubExist, for key-up events.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; false lets the platform see it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout created the wrapper raises no
        // activity_pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, static handlers must not rely on mostCurrent.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if  (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the leftover reference so a later onCreate won't try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after the lifecycle callback
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs. The check is repeated after unpausing in case the state
     * changed in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA dispatches the result to the callback registered when the request was started,
		// which for _launchforresult is the "ion" event handled by _ion_event.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Dispatches to _globals, which creates fresh view and bridge wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission, with its name and
        // whether it was granted; grantResults is indexed in step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for the extractor's callback: onExtractionComplete raises "ytbe_loaded", which reaches
 * _ytbe_loaded.
 */
private String eventName = "ytbe";
/**
 * Set true by _process_globals and cleared at the end of every _activity_resume.
 */
public static boolean _resumeblocked = false;
/**
 * When true at resume, it is cleared and the exit dialog is shown.
 */
public static boolean _exitonresume = false;
/**
 * Set right before a rewarded ad is shown, so the pause caused by the ad leaves the web view
 * running; each pause clears it again.
 */
public static boolean _reloadingwebview = false;
/**
 * Pause starts the "ytr" service while this is true, then sets it back to true; the "No" answer in
 * _confirmexit clears it just before finishing, so that one pause doesn't start the service.
 */
public static boolean _keepservicerunning = false;
/**
 * Page the web view shows. It is static, so a recreated activity reloads the last program page
 * instead of the home page.
 */
public static String _currenturl = "";
public static boolean _webviewpaused = false;
/**
 * Index into the program list of _button1_click (0 Movie, 1 Music, 2 News, 3 Home); 3 is the
 * default.
 */
public static int _selectedprogram = 0;
/**
 * While the equalizer panel is open, the menu, back, program and exit actions do nothing.
 */
public static boolean _equalizervisible = false;
public static com.stevel05.EQlib.EQlib _equalizer = null;
/**
 * Filled from the equalizer in _setupequalizer, and only its element 1 is used. Seek bars run from
 * 0 to twice that value, so a bar value minus element 1 gives the band level.
 */
public static short[] _bandlevelrange = null;
/**
 * Persisted to the internal file EQSettings.map with keys CurrB1 to CurrB5 and CurrEnable.
 */
public static anywheresoftware.b4a.objects.collections.Map _eqsettings = null;
public static Object _activityresultevent = null;
/**
 * Set once a pick has been launched and cleared when _ion_event handles a successful result, so
 * results not started by _pickvideofile are ignored.
 */
public static boolean _awaitingfilepick = false;
public static boolean _localplaypending = false;
/**
 * True while an extraction is in flight; _handleyoutubeurl won't start another until _ytbe_loaded
 * clears it.
 */
public static boolean _extractionrunning = false;
/**
 * Wraps the context so _startextraction can call the instance method ytbe by name.
 */
public static anywheresoftware.b4j.object.JavaObject _activitybridge = null;
/**
 * Once true, the equalizer button opens the panel without asking for an ad, until the process
 * ends.
 */
public static boolean _equalizerrewarded = false;
/**
 * Set when a reward arrives while _rewardrequest is 3.
 */
public static boolean _exitrewarded = false;
/**
 * Records which feature the next reward unlocks: 2 for the equalizer, 3 for exit; _ad_rewarded
 * reads it.
 */
public static int _rewardrequest = 0;
/**
 * When true at resume, _currenturl is reloaded into the web view; _globals resets it for each new
 * instance.
 */
public static boolean _urlreloadneeded = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient _chromeclient = null;
/**
 * Static bridge to an analytics class; every call through it except those in _button3_click and
 * _ytbe_loaded is wrapped in try/catch.
 */
public anywheresoftware.b4j.object.JavaObject _analyticsbridge = null;
public anywheresoftware.b4j.object.JavaObject _sparebridgea = null;
public anywheresoftware.b4j.object.JavaObject _sparebridgeb = null;
public anywheresoftware.b4j.object.JavaObject _sparebridgec = null;
public anywheresoftware.b4j.object.JavaObject _adssdkbridge = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqb1lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqb2lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqb3lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqb4lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqb5lbl = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _eqband1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _eqband2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _eqband3 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _eqband4 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _eqband5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _eqbtndone = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqlbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqlbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqlbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqlbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _eqlbl5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _eqoncb = null;
public anywheresoftware.b4a.objects.PanelWrapper _eqpnl = null;
/**
 * Wraps the SparseArray from the extractor, so _ytbe_loaded can call size, keyAt and get on it by
 * name.
 */
public anywheresoftware.b4j.object.JavaObject _sparsearraybridge = null;
/**
 * Rebound to each YtFile in turn, so _ytbe_loaded can read its stream URL.
 */
public anywheresoftware.b4j.object.JavaObject _ytfilebridge = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _rewardedad = null;
public com.video.youtube.forward.ytr _ytr = null;
public com.video.youtube.forward.player _player = null;
public com.video.youtube.forward.starter _starter = null;
public com.video.youtube.forward.firebasemessaging _firebasemessaging = null;

/**
 * True when main or player has a current instance, meaning one of the two activities is in the
 * foreground.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (player.mostCurrent != null);
return vis;}
/**
 * Builds the screen after the first layout. It sets up analytics, loads the layout, starts ads,
 * configures the web view and opens the start page. It then prepares the equalizer map and the
 * extractor bridges, stops the background service, readies the activity bridge, and finally asks
 * for the terms agreement.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// If the analytics class can't be loaded this throws, and the failure is only logged.
mostCurrent._analyticsbridge.InitializeStatic("com.umeng.analytics.MobclickAgent");
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("3131081","No UM",0);
 };
// The layout must load before any use of _webview1 or the equalizer views, since loading it binds
// those wrappers to real views.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_initads();
mostCurrent._webviewextras.Initialize((java.lang.Object)(mostCurrent._webview1.getObject()));
mostCurrent._chromeclient.Initialize(mostCurrent.activityBA,"wvc");
// Only the first creation in the process opens the home page; a recreated activity reopens the
// static _currenturl.
if ((_firsttime)) { 
_currenturl = "http://www.youtube.com";};
mostCurrent._webviewextras.LoadUrl(_currenturl);
mostCurrent._webviewextras.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewextras.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
_eqsettings.Initialize();
mostCurrent._sparsearraybridge.InitializeStatic("android.util.SparseArray");
mostCurrent._ytfilebridge.InitializeStatic("at.huber.youtubeExtractor.YtFile");
try {
// The service only runs while the activity is in the background: pause starts it and create and
// resume stop it; a stop failure is only recorded.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"ytr");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);};
// _activitybridge is static, so it is initialized once per process and reused by later instances.
if ((anywheresoftware.b4a.keywords.Common.Not(_activitybridge.IsInitialized()))) { 
_activitybridge.InitializeContext(processBA);};
// A new instance starts with no extraction marked as running, so the next watch page can start
// one.
_extractionrunning = anywheresoftware.b4a.keywords.Common.False;
// Shown last, so a refusal finishes an activity that is already fully built.
_showprivacypolicy();
return "";
}
/**
 * Menu and Back always return true, even when the equalizer panel is open and nothing happens;
 * every other key returns false so runDirectly lets the platform handle it. Back first steps back
 * in the web view history, and the exit dialog appears only when there is no history left.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
try {
mostCurrent._analyticsbridge.RunMethod("onEvent",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("menu_click")});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
if ((_equalizervisible==anywheresoftware.b4a.keywords.Common.False)) { 
// CallSubDelayed runs keyMenu after this event returns, so its modal dialog is not opened from
// inside key dispatch.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"keyMenu");};
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
try {
mostCurrent._analyticsbridge.RunMethod("onEvent",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("back_click")});
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
if ((_equalizervisible==anywheresoftware.b4a.keywords.Common.False)) { 
if ((mostCurrent._webviewextras.CanGoback())) { 
mostCurrent._webviewextras.Back();
 }else {
// Deferred for the same reason as keyMenu: keyBack shows a modal dialog.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"keyBack");
 };
 };
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
return _handled;
}
/**
 * Pauses the web view unless an ad reload is in progress, starts the "ytr" service when allowed,
 * and tells analytics about the pause. It releases the equalizer only when the user is closing the
 * activity, and drops the keep-alive taken on resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
if (anywheresoftware.b4a.keywords.Common.Not(_reloadingwebview)) { 
_pausewebview();
 };
_reloadingwebview = anywheresoftware.b4a.keywords.Common.False;
try {
if ((_keepservicerunning)) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,"ytr");};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
_keepservicerunning = anywheresoftware.b4a.keywords.Common.True;
try {
mostCurrent._analyticsbridge.RunMethod("onPause",new Object[]{(Object)(_getcontextobject().getObject())});
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
 };
// On a pause that isn't a close, the equalizer is kept so resume can reuse it without initializing
// again.
if ((_equalizer.IsInitialized() && _userclosed)) { 
_equalizer.Release();
 };
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Pairs with KeepAlive in _activity_resume, so the wake lock is held only while the activity is in
// front.
_pws.ReleaseKeepAlive();
return "";
}
/**
 * Preloads a rewarded ad, stops the background service, reattaches the chrome client and reloads
 * the page if asked. It resumes the web view, sets up the equalizer, takes the keep-alive lock,
 * then handles any pending local pick or exit request.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
// Loading on every resume gives the equalizer button a chance to find getReady true.
mostCurrent._rewardedad.LoadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
try {
mostCurrent._analyticsbridge.RunMethod("onResume",new Object[]{(Object)(_getcontextobject().getObject())});
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
try {
anywheresoftware.b4a.keywords.Common.StopService(processBA,"ytr");
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);};
// The chrome client is attached again on every resume.
mostCurrent._webviewextras.SetWebChromeClient(mostCurrent._chromeclient.getObject());
if ((_urlreloadneeded==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._webviewextras.LoadUrl(_currenturl);};
_resumewebview();
// This also reads the saved band levels back into the seek bars.
_setupequalizer();
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Keeps the screen on while the activity is visible; _activity_pause releases it.
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_resumeblocked = anywheresoftware.b4a.keywords.Common.False;
// The player's Local button asks for a file pick once; the flag is cleared first, so a cancelled pick
// is not reopened.
if ((_localplaypending)) { 
_localplaypending = anywheresoftware.b4a.keywords.Common.False;
_pickvideofile();
 };
// The flag is cleared before the dialog, so the request fires on one resume only.
if ((_exitonresume==anywheresoftware.b4a.keywords.Common.True)) { 
_exitonresume = anywheresoftware.b4a.keywords.Common.False;
_confirmexit();
 };
return "";
}
/**
 * Rewarded ad events reach handlers with the "ad" prefix given in _initads; this and the next
 * three only log.
 */
public static String  _ad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3917505","Closed",0);
return "";
}
public static String  _ad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3983041","Opened",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3851969","Failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3720897","Ad received. Now wait for the right moment to show the ad.",0);
return "";
}
/**
 * Shows a toast, then unlocks the feature recorded in _rewardrequest; any other request value
 * unlocks nothing.
 */
public static String  _ad_rewarded(Object _reward) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You are rewarded!"),anywheresoftware.b4a.keywords.Common.True);
if ((_rewardrequest==2)) { 
_equalizerrewarded = anywheresoftware.b4a.keywords.Common.True;};
if ((_rewardrequest==3)) { 
_exitrewarded = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Shows a modal list of four programs with the current one preselected, maps the chosen index to a
 * start page, and loads it. For example, picking index 1 stores 1 in _selectedprogram and loads
 * the music search page; cancelling changes nothing.
 */
public static String  _button1_click() throws Exception{
int _p = 0;
anywheresoftware.b4a.objects.collections.List _programs = null;
if ((_equalizervisible==anywheresoftware.b4a.keywords.Common.False)) { 
_p = 0;
_programs = new anywheresoftware.b4a.objects.collections.List();
_programs.Initialize();
_programs.Add((Object)("Movie"));
_programs.Add((Object)("Music"));
_programs.Add((Object)("News"));
_programs.Add((Object)("Home"));
_p = anywheresoftware.b4a.keywords.Common.InputList(_programs,BA.ObjectToCharSequence("Please select your program"),_selectedprogram,mostCurrent.activityBA);
if ((_p!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) { 
_selectedprogram = _p;
switch (_p) {
case 0:
_currenturl = "https://www.youtube.com/results?search_query=movie";
 break;
case 1:
_currenturl = "https://www.youtube.com/results?search_query=music";
 break;
case 2:
_currenturl = "https://www.youtube.com/results?search_query=news";
 break;
case 3:
_currenturl = "http://www.youtube.com";
 break;
}
;
mostCurrent._webviewextras.LoadUrl(_currenturl);
mostCurrent._webviewextras.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static void  _button2_click() throws Exception{
// The parent argument is null, but every member the sub reaches through parent is static, so Java
// resolves it by class and no NullPointerException occurs.
ResumableSub_Button2_Click rsub = new ResumableSub_Button2_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the equalizer button. With the panel open it stops at once, and once rewarded
 * it shows the panel directly. Otherwise it asks in an async dialog, waits for msgbox_result, and
 * on Yes records request 2 and shows the ad if one is loaded.
 */
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(com.video.youtube.forward.main parent) {
this.parent = parent;
}
com.video.youtube.forward.main parent;
int _result = 0;

public void resume(BA ba, Object[] result) throws Exception{

            // Each pass runs one state and picks the next; returning leaves the object parked
            // until resume is called again with a result.
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent._equalizervisible) { 
this.state = 3;
}
break;

// Returning here waits for nothing, so the sub is not resumed again and simply ends.
case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 20;
if (parent._equalizerrewarded) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 20;
_showequalizer();
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Watch a video to enable the Equalizer?"),BA.ObjectToCharSequence("Free Reward"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
// Registers this object to be resumed with the dialog result; state 21 reads it from result[0] on
// that later call.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 12;
_result = (Integer) result[0];
break;

case 12:
this.state = 19;
// Only Yes continues; No or dismissing the dialog ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._rewardrequest = (int) (2);
break;

case 15:
this.state = 18;
// When no ad has loaded yet, the request is recorded but no ad is shown.
if (parent.mostCurrent._rewardedad.getReady()) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
// The page is reloaded and _reloadingwebview set before the ad opens, so the pause caused by the
// ad leaves the web view running.
parent.mostCurrent._webview1.StopLoading();
parent.mostCurrent._webview1.LoadUrl(parent.mostCurrent._webview1.getUrl());
parent._reloadingwebview = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._rewardedad.Show();
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
break;

            }
        }
}
}
/**
 * Empty; the Button2 dialog result reaches its resumable sub through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _button3_click() throws Exception{
mostCurrent._analyticsbridge.RunMethod("onEvent",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("player1_click")});
// A null URL or a page that isn't a watch page shows the toast; otherwise _handleyoutubeurl has
// already started extraction.
if (mostCurrent._webview1.getUrl()==null || anywheresoftware.b4a.keywords.Common.Not(_handleyoutubeurl(mostCurrent._webview1.getUrl()))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please choose a video first!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _button4_click() throws Exception{
if ((_equalizervisible==anywheresoftware.b4a.keywords.Common.False)) { 
try {
mostCurrent._analyticsbridge.RunMethod("onEvent",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("exit_click")});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
_confirmexit();
 };
return "";
}
public static String  _hideequalizer() throws Exception{
// Levels are saved before the panel closes, so they survive until the next _loadeqsettings.
_saveeqsettings();
mostCurrent._eqpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_equalizervisible = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _eqbtndone_click() throws Exception{
_hideequalizer();
return "";
}
/**
 * One handler serves all five seek bars, which are told apart by tags "1" to "5". A bar value is
 * turned into a level by subtracting _bandlevelrange[1]; for example, with 1500 there, bar value
 * 2000 gives level 500. Bar 1 drives band 4 and bar 5 drives band 0, so the bands are in reverse
 * order.
 */
public static String  _eqlevels_valuechanged(int _value,boolean _userchanged) throws Exception{
 int _level = 0;
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb.setObject((android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Nothing is applied unless the equalizer exists, is initialized and this app has control.
if ((_equalizer.IsAvailable() && _equalizer.IsInitialized() && _equalizer.HasControl())) { 
_level = 0;
// Returns the index of the matching tag, or -1 for any other tag, which no case handles.
switch (BA.switchObjectToInt(_sb.getTag(),(Object)("1"),(Object)("2"),(Object)("3"),(Object)("4"),(Object)("5"))) {
case 0: {
_level = (int) (_value-_bandlevelrange[(int) (1)]);
mostCurrent._eqb1lbl.setText(BA.ObjectToCharSequence(_level));
_equalizer.SetBandLevel((short) (4),(short) (_level));
 break; }
case 1: {
_level = (int) (_value-_bandlevelrange[(int) (1)]);
mostCurrent._eqb2lbl.setText(BA.ObjectToCharSequence(_level));
_equalizer.SetBandLevel((short) (3),(short) (_level));
 break; }
case 2: {
_level = (int) (_value-_bandlevelrange[(int) (1)]);
mostCurrent._eqb3lbl.setText(BA.ObjectToCharSequence(_level));
_equalizer.SetBandLevel((short) (2),(short) (_level));
 break; }
case 3: {
_level = (int) (_value-_bandlevelrange[(int) (1)]);
mostCurrent._eqb4lbl.setText(BA.ObjectToCharSequence(_level));
_equalizer.SetBandLevel((short) (1),(short) (_level));
 break; }
case 4: {
_level = (int) (_value-_bandlevelrange[(int) (1)]);
mostCurrent._eqb5lbl.setText(BA.ObjectToCharSequence(_level));
_equalizer.SetBandLevel((short) (0),(short) (_level));
 break; }
}
;
 };
return "";
}
public static String  _eqoncb_checkedchange(boolean _checked) throws Exception{
if ((_equalizer.IsAvailable() && _equalizer.IsInitialized() && _equalizer.HasControl())) { 
// Enables or disables the effect from the checkbox state.
if ((mostCurrent._eqoncb.getChecked()==anywheresoftware.b4a.keywords.Common.True)) { 
_equalizer.Enable(anywheresoftware.b4a.keywords.Common.True);
 }else {
_equalizer.Enable(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Initializes the equalizer once and returns if that fails. Without control it only shows a toast.
 * With control it labels the bands, sizes the bars, spans each bar over twice the maximum level
 * and restores the saved levels.
 */
public static String  _setupequalizer() throws Exception{
if ((_equalizer.IsAvailable())) { 
if ((_equalizer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_equalizer.Initialize2((int) (0),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("31966092",BA.ObjectToString(_equalizer.IsInitialized()),0);
 };
if (((_equalizer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False))) { 
return "";
 };
if ((_equalizer.HasControl()==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Another App has control of the Equalizer"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Center frequencies are divided by 1000 for the labels; for example, 230000 is shown as "Band1 -
// 230 Hz". Label 1 shows band 4, matching the reversed mapping in _eqlevels_valuechanged.
mostCurrent._eqlbl1.setText(BA.ObjectToCharSequence("Band1 - "+BA.NumberToString(((double)(_equalizer.GetCenterFreq((short) (4)))/(double)1000))+" Hz"));
mostCurrent._eqlbl2.setText(BA.ObjectToCharSequence("Band2 - "+BA.NumberToString(((double)(_equalizer.GetCenterFreq((short) (3)))/(double)1000))+" Hz"));
mostCurrent._eqlbl3.setText(BA.ObjectToCharSequence("Band3 - "+BA.NumberToString(((double)(_equalizer.GetCenterFreq((short) (2)))/(double)1000))+" Hz"));
mostCurrent._eqlbl4.setText(BA.ObjectToCharSequence("Band4 - "+BA.NumberToString(((double)(_equalizer.GetCenterFreq((short) (1)))/(double)1000))+" Hz"));
mostCurrent._eqlbl5.setText(BA.ObjectToCharSequence("Band5 - "+BA.NumberToString(((double)(_equalizer.GetCenterFreq((short) (0)))/(double)1000))+" Hz"));
_setseekbarmaxheight((java.lang.Object)(mostCurrent._eqband1.getObject()));
_setseekbarmaxheight((java.lang.Object)(mostCurrent._eqband2.getObject()));
_setseekbarmaxheight((java.lang.Object)(mostCurrent._eqband3.getObject()));
_setseekbarmaxheight((java.lang.Object)(mostCurrent._eqband4.getObject()));
_setseekbarmaxheight((java.lang.Object)(mostCurrent._eqband5.getObject()));
// The range must be read before the bars are set up and before _loadeqsettings, which both use
// element 1.
_bandlevelrange = _equalizer.GetBandLevelRange();
// For example, with 1500 in element 1 every bar spans 0 to 3000, and its midpoint 1500 stands for
// level 0.
mostCurrent._eqband1.setMax((int) ((_bandlevelrange[(int) (1)]*2)));
mostCurrent._eqband2.setMax((int) ((_bandlevelrange[(int) (1)]*2)));
mostCurrent._eqband3.setMax((int) ((_bandlevelrange[(int) (1)]*2)));
mostCurrent._eqband4.setMax((int) ((_bandlevelrange[(int) (1)]*2)));
mostCurrent._eqband5.setMax((int) ((_bandlevelrange[(int) (1)]*2)));
_loadeqsettings();
 };
 };
return "";
}
public static String  _eqpnl_touch(int _action,float _x,float _y) throws Exception{
return "";
}

public static java.lang.Object  _getactivity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Obtains the current activity through reflection on processBA.
return _r.GetActivity(processBA);
}
/**
 * Reads this class's static processBA field by reflection, so JavaObject calls such as
 * startActivityForResult can target it.
 */
public static anywheresoftware.b4j.object.JavaObject  _getprocessbaobject() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _p = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_p = new anywheresoftware.b4j.object.JavaObject();
// the class name without its "class " prefix
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
_p.setObject((java.lang.Object)(_jo.GetField("processBA")));
return _p;
}
public static anywheresoftware.b4j.object.JavaObject  _getcontextobject() throws Exception{
// Wraps the context field of processBA; the analytics, ads and other bridge calls pass it as the
// context argument.
return (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getprocessbaobject().GetField("context")));
}
/**
 * Turns a picked URI into a file path. Paths starting with "/" are returned unchanged. Media
 * documents are looked up by id in the external video store, external storage documents are joined
 * onto the storage root, and any other URI is queried directly for its _data column.
 */
public static String  _resolvevideopath(String _path) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _contenturi = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String[] _projection = null;
String _docid = "";
String _sdcard = "";
if ((_path.startsWith("/")==anywheresoftware.b4a.keywords.Common.False)) { 
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_contenturi = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_projection = new String[(int) (1)];
java.util.Arrays.fill(_projection,"");
_projection[(int) (0)] = "_data";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
if ((_path.startsWith("content://com.android.providers.media.documents"))) { 
// The id is the text after the first "%3A"; for example, "…/document/video%3A42" gives "42". If
// "%3A" is absent, indexOf returns -1 and the substring starts at index 2.
_docid = _path.substring((int) (_path.indexOf("%3A")+3));
_contenturi.Parse("content://media/external/video/media");
_cur = _cr.Query(_contenturi,_projection,"_id = ?",new String[]{_docid},"");
 }else 
{
// External storage documents are resolved by joining the decoded id onto the root directory, with no
// content query.
if ((_path.startsWith("content://com.android.externalstorage.documents"))) { 
// For example, an encoded id "Movies%2Fa.mp4" decodes to "Movies/a.mp4" and is joined onto the
// external root.
_docid = (new anywheresoftware.b4a.objects.StringUtils()).DecodeUrl(_path.substring((int) (_path.indexOf("%3A")+3)),"UTF8");
_sdcard = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_docid);
return _sdcard;
 }else {
_contenturi.Parse(_path);
_cur = _cr.Query(_contenturi,_projection,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 }}
;
try {
// An empty result makes this or GetString throw. The cursor is still closed in finally, and
// _ion_event catches the exception and shows a toast.
_cur.setPosition((int) (0));
_path = _cur.GetString("_data");
} finally {
_cur.Close();
}
 };
return _path;
}
/**
 * Returns true for any URL containing both "youtube.com/watch?" and "v=", even when an extraction
 * is already running; the toast is shown either way. The video id is the 11 characters after the
 * first "v=".
 */
public static boolean  _handleyoutubeurl(String _url) throws Exception{
boolean _result = false;
String _videoid = "";
int _vpos = 0;
_result = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("32293761","url:"+_url,0);
if (((_url.contains("youtube.com/watch?")) && (_url.contains("v=")))) { 
_vpos = _url.indexOf("v=");
_vpos = (int) (_vpos+2);
// For example, "…watch?v=abcdefghijkXYZ" gives "abcdefghijk"; fewer than 11 characters after "v="
// make substring throw.
_videoid = _url.substring(_vpos);
_videoid = _videoid.substring((int) (0),(int) (11)); // the 11-character video id
// Only one extraction runs at a time. _ytbe_loaded clears this flag.
if ((anywheresoftware.b4a.keywords.Common.Not(_extractionrunning))) { 
_extractionrunning = anywheresoftware.b4a.keywords.Common.True;
_startextraction("http://youtube.com/watch?v="+_videoid);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Prepare to Play ..."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
public static String  _startextraction(String _url) throws Exception{
// Calls the instance method ytbe through the bridge, which starts the asynchronous extraction.
_activitybridge.RunMethod("ytbe",new Object[]{(Object)(_url)});
return "";
}
/**
 * Runs for each new instance before activity_create and gives every view and bridge field a fresh,
 * unbound wrapper; LoadLayout and later initialization bind them.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_urlreloadneeded = false;
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._chromeclient = new uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient();
mostCurrent._analyticsbridge = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._sparebridgea = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._sparebridgeb = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._sparebridgec = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._adssdkbridge = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._eqb1lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqb2lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqb3lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqb4lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqb5lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqband1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._eqband2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._eqband3 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._eqband4 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._eqband5 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._eqbtndone = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._eqlbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqlbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqlbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqlbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqlbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._eqoncb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._eqpnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sparsearraybridge = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ytfilebridge = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._rewardedad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
return "";
}
public static String  _initads() throws Exception{
// Initializes the mobile ads SDK by reflection with the app id, then sets up the rewarded ad so
// its events use the "ad" prefix.
mostCurrent._adssdkbridge.InitializeStatic("com.google.android.gms.ads.MobileAds");
mostCurrent._adssdkbridge.RunMethod("initialize",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")});
mostCurrent._rewardedad.Initialize(mostCurrent.activityBA,"ad");
return "";
}
/**
 * Writes the private field mMaxHeight of a seek bar by reflection, limiting its height to 10% of
 * the screen height.
 */
public static String  _setseekbarmaxheight(java.lang.Object _curbar) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_curbar);
_ref.SetField("mMaxHeight",BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),"java.lang.int");
return "";
}
/**
 * Receives activity results through the "ion" event created in _launchforresult: args[0] is the
 * result code and args[1] the returned intent. Only an OK result for a pick launched by
 * _pickvideofile is handled, and the chosen URI is resolved to a path and played. The method
 * always returns Null.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
String _uri = "";
anywheresoftware.b4a.objects.IntentWrapper _data = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// Only a successful result is handled, and the awaiting flag makes sure it is the pick started by
// _pickvideofile.
if ((_args[(int) (0)].equals((Object)(Activity.RESULT_OK)) && _awaitingfilepick==anywheresoftware.b4a.keywords.Common.True)) { 
_awaitingfilepick = anywheresoftware.b4a.keywords.Common.False;
_data = new anywheresoftware.b4a.objects.IntentWrapper();
_data.setObject((android.content.Intent)(_args[(int) (1)]));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_data.getObject()));
// The intent's data URI as a string; when the intent carries no URI nothing is played.
_uri = BA.ObjectToString(_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_uri!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("32490378","uri:"+_uri,0);
try {
// A path that can't be resolved or played ends in the failure toast instead of an exception.
_playvideo(_resolvevideopath(_uri));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to play the file !"),anywheresoftware.b4a.keywords.Common.False);};
 };
_localplaypending = anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Modal exit dialog for the back key. The positive "More!" button opens the developer's store
 * page, the negative "Yes" finishes the activity, and dismissing it leaves the activity open. It
 * always returns true.
 */
public static boolean  _keyback() throws Exception{
int _result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit the Fast Forward Tube?"),BA.ObjectToCharSequence("Exit"),"More!","","Yes",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=example-developer")));
 }else if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Modal exit dialog for the menu key. The positive button opens a store listing through a VIEW
 * intent and returns true, the negative "Yes" finishes the activity and returns false, and
 * dismissing it also returns false.
 */
public static boolean  _keymenu() throws Exception{
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _browser = null;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit the Fast Forward Tube?"),BA.ObjectToCharSequence("Exit"),"Miracast!","","Yes",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_browser = new anywheresoftware.b4a.objects.IntentWrapper();
_browser.Initialize("android.intent.action.VIEW","market://details?id=com.wikimediacom.wifidisplayhelperus");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_browser.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * With an equalizer under this app's control, the bars are set from the saved map, or centred at
 * level 0 when no file exists. A saved level is shifted back into bar units; for example, a saved
 * CurrB1 of -300 with 1500 in _bandlevelrange[1] gives bar value 1200.
 */
public static String  _loadeqsettings() throws Exception{
if ((_equalizer.IsAvailable())) { 
if ((_equalizer.IsInitialized())) { 
if ((_equalizer.HasControl())) { 
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"EQSettings.map"))) { 
_eqsettings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"EQSettings.map");
mostCurrent._eqband1.setValue((int) (BA.ObjectToNumber(_eqsettings.Get((Object)("CurrB1")))+_bandlevelrange[(int) (1)]));
mostCurrent._eqband2.setValue((int) (BA.ObjectToNumber(_eqsettings.Get((Object)("CurrB2")))+_bandlevelrange[(int) (1)]));
mostCurrent._eqband3.setValue((int) (BA.ObjectToNumber(_eqsettings.Get((Object)("CurrB3")))+_bandlevelrange[(int) (1)]));
mostCurrent._eqband4.setValue((int) (BA.ObjectToNumber(_eqsettings.Get((Object)("CurrB4")))+_bandlevelrange[(int) (1)]));
mostCurrent._eqband5.setValue((int) (BA.ObjectToNumber(_eqsettings.Get((Object)("CurrB5")))+_bandlevelrange[(int) (1)]));
mostCurrent._eqoncb.setChecked(BA.ObjectToBoolean(_eqsettings.Get((Object)("CurrEnable"))));
 }else {
mostCurrent._eqband1.setValue((int) (_bandlevelrange[(int) (1)]));
mostCurrent._eqband2.setValue((int) (_bandlevelrange[(int) (1)]));
mostCurrent._eqband3.setValue((int) (_bandlevelrange[(int) (1)]));
mostCurrent._eqband4.setValue((int) (_bandlevelrange[(int) (1)]));
mostCurrent._eqband5.setValue((int) (_bandlevelrange[(int) (1)]));
 };
 };
 };
 };
return "";
}
/**
 * Launches a content picker for openable video files; the result comes back as the "ion" event
 * handled by _ion_event.
 */
public static String  _pickvideofile() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
_i.SetType("video/*");
_i.AddCategory("android.intent.category.OPENABLE");
_launchforresult(_i);
// Set after launching; _ion_event ignores any result while this is false.
_awaitingfilepick = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _playvideo(String _vid) throws Exception{
String _value = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.keywords.Common.LogImpl("32359297","play:"+_vid,0);
_value = "file://"+_vid;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_value);
_intent.SetType("video/*");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Until the user has agreed once, shows a dialog with the terms page in a web view sized to 80% of
 * the screen each way. Agreeing stores the preference flag, and any other answer finishes the
 * activity, so the dialog returns on the next creation.
 */
public static String  _showprivacypolicy() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _p = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dialog = null;
anywheresoftware.b4a.objects.WebViewWrapper _privacywebview = null;
int _answer = 0;
_p = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
if ((_p.GetBoolean("fyPrivacyPolicy")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3589829","PP",0);
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_privacywebview = new anywheresoftware.b4a.objects.WebViewWrapper();
_privacywebview.Initialize(mostCurrent.activityBA,"pp");
_privacywebview.LoadUrl("https://www.youtube.com/t/terms?chromeless=1");
_dialog.AddView((android.view.View)(_privacywebview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_answer = _dialog.Show("Agreement","Agree","","No",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if ((_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
_p.SetBoolean("fyPrivacyPolicy",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Runs _process_globals of every module once per process, with main first. A checked exception is
 * rethrown unchecked, which fails the onCreate that triggered it.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
ytr._process_globals();
player._process_globals();
starter._process_globals();
firebasemessaging._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Process-wide defaults: the home program (index 3) is selected, the service is allowed to run,
 * the equalizer object and settings map are new, and no extraction, pick or reward is pending.
 */
public static String  _process_globals() throws Exception{
_resumeblocked = true;
_exitonresume = false;
_reloadingwebview = false;
_keepservicerunning = true;
_currenturl = "";
_webviewpaused = false;
_selectedprogram = (int) (3);
_equalizervisible = false;
_equalizer = new com.stevel05.EQlib.EQlib();
// An empty array until _setupequalizer reads the real range.
_bandlevelrange = new short[(int) (0)];
java.util.Arrays.fill(_bandlevelrange,(short) 0);
_eqsettings = new anywheresoftware.b4a.objects.collections.Map();
_activityresultevent = new Object();
_awaitingfilepick = false;
_localplaypending = false;
_extractionrunning = false;
_activitybridge = new anywheresoftware.b4j.object.JavaObject();
_equalizerrewarded = false;
_exitrewarded = false;
_rewardrequest = 0;
return "";
}
/**
 * Writes the five band levels and the enable flag to EQSettings.map, with band 4 stored as CurrB1
 * and band 0 as CurrB5, matching the reversed order _loadeqsettings reads.
 */
public static String  _saveeqsettings() throws Exception{
if ((_equalizer.IsAvailable())) { 
if ((_equalizer.IsInitialized())) { 
if ((_equalizer.HasControl())) { 
_eqsettings.Put((Object)("CurrB5"),(Object)(_equalizer.GetBandLevel((short) (0))));
_eqsettings.Put((Object)("CurrB4"),(Object)(_equalizer.GetBandLevel((short) (1))));
_eqsettings.Put((Object)("CurrB3"),(Object)(_equalizer.GetBandLevel((short) (2))));
_eqsettings.Put((Object)("CurrB2"),(Object)(_equalizer.GetBandLevel((short) (3))));
_eqsettings.Put((Object)("CurrB1"),(Object)(_equalizer.GetBandLevel((short) (4))));
_eqsettings.Put((Object)("CurrEnable"),(Object)(mostCurrent._eqoncb.getChecked()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"EQSettings.map",_eqsettings);
 };
 };
 };
return "";
}
/**
 * Opening the panel sets _equalizervisible, which blocks the menu, back, program and exit actions
 * until _hideequalizer.
 */
public static String  _showequalizer() throws Exception{
mostCurrent._eqpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_equalizervisible = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Modal exit dialog. "Ok" finishes the activity and leaves _keepservicerunning true, so the pause
 * starts the service. "No" stops the service and clears the flag before finishing. "More" opens
 * the developer's store page and keeps the activity open.
 */
public static String  _confirmexit() throws Exception{
int _result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to leave with notification?"),BA.ObjectToCharSequence("Exit"),"Ok","More","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
mostCurrent._activity.Finish();
return "";
 }else if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
try {
anywheresoftware.b4a.keywords.Common.StopService(processBA,"ytr");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
_keepservicerunning = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
 }else if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=example-developer")));
return "";
 };
return "";
}
/**
 * Creates a proxy for the IOnActivityResult interface whose calls arrive as "ion" events, keeps it
 * in a static field, and passes it with the intent to processBA's startActivityForResult.
 */
public static String  _launchforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _getprocessbaobject();
_activityresultevent = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_activityresultevent,_intent.getObject()});
return "";
}
/**
 * Pauses this web view and the platform's timers; pauseTimers is global to every web view in the
 * process, so _resumewebview must undo it.
 */
public static String  _pausewebview() throws Exception{
anywheresoftware.b4j.object.JavaObject _webviewbridge = null;
_webviewbridge = new anywheresoftware.b4j.object.JavaObject();
_webviewbridge.setObject((java.lang.Object)(mostCurrent._webview1.getObject()));
_webviewbridge.RunMethod("onPause",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_webviewbridge.RunMethod("pauseTimers",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_webviewpaused = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _resumewebview() throws Exception{
anywheresoftware.b4j.object.JavaObject _webviewbridge = null;
_webviewbridge = new anywheresoftware.b4j.object.JavaObject();
_webviewbridge.setObject((java.lang.Object)(mostCurrent._webview1.getObject()));
_webviewbridge.RunMethod("onResume",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_webviewbridge.RunMethod("resumeTimers",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_webviewpaused = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Receives the extractor's result and always clears _extractionrunning first. A null SparseArray
 * only gives a failure toast. Otherwise it walks the entries keyed by format, keeps the five known
 * formats in the player's URL list, sets the player's title, video id and start position, and
 * opens the player only if at least one URL was kept.
 */
public static String  _ytbe_loaded(String _vid,String _title,Object _sparsearray) throws Exception{
int _i = 0;
int _itag = 0;
int _size = 0;
com.video.youtube.forward.player._urltype _tmp = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _streamurl = "";
_extractionrunning = anywheresoftware.b4a.keywords.Common.False;
if ((_sparsearray== null)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to find the file !"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("32752518","Failed to find file for "+_title,0);
 }else {
mostCurrent._player._statustext = _title;
mostCurrent._sparsearraybridge.setObject((java.lang.Object)(_sparsearray));
_su = new anywheresoftware.b4a.objects.StringUtils();
_size = (int)(BA.ObjectToNumber(mostCurrent._sparsearraybridge.RunMethod("size",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// The list is reset for every video, so formats from an earlier video never remain.
mostCurrent._player._urllist.Initialize();
{
final int limit71 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit71 ;_i = _i + 1 ) {
_tmp = new com.video.youtube.forward.player._urltype();
// keyAt gives the i-th key, and get with that key returns the matching YtFile.
_itag = (int)(BA.ObjectToNumber(mostCurrent._sparsearraybridge.RunMethod("keyAt",new Object[]{(Object)(_i)})));
mostCurrent._ytfilebridge.setObject((java.lang.Object)(mostCurrent._sparsearraybridge.RunMethod("get",new Object[]{(Object)(_itag)})));
_streamurl = BA.ObjectToString(mostCurrent._ytfilebridge.RunMethod("getUrl",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// The stream URL is decoded before the format checks, which look for "itag=" markers in its query.
_streamurl = _su.DecodeUrl(_streamurl,"UTF8");
_tmp.formatid = (int) (0);
// A URL's format is set by the last matching marker among the five; formatid stays 0 when none
// match.
if ((_streamurl.contains("itag=18"))) { 
_tmp.url = _streamurl;
_tmp.formatid = (int) (18);
_tmp.format = "mp4";
_tmp.size = "640x360";
_tmp.w = (int) (640);
_tmp.h = (int) (360);
 };
if ((_streamurl.contains("itag=22"))) { 
_tmp.url = _streamurl;
_tmp.formatid = (int) (22);
_tmp.format = "mp4";
_tmp.size = "1280x720";
_tmp.w = (int) (1280);
_tmp.h = (int) (720);
 };
if ((_streamurl.contains("itag=36"))) { 
_tmp.url = _streamurl;
_tmp.formatid = (int) (36);
_tmp.format = "3gp";
_tmp.size = "320x240";
_tmp.w = (int) (320);
_tmp.h = (int) (240);
 };
if ((_streamurl.contains("itag=17"))) { 
_tmp.url = _streamurl;
_tmp.formatid = (int) (17);
_tmp.format = "3gp";
_tmp.size = "176x144";
_tmp.w = (int) (176);
_tmp.h = (int) (144);
 };
if ((_streamurl.contains("itag=37"))) { 
_tmp.url = _streamurl;
_tmp.formatid = (int) (37);
_tmp.format = "mp4";
_tmp.size = "1920x1080";
_tmp.w = (int) (1920);
_tmp.h = (int) (1080);
 };
if (((_tmp.formatid != 0))) { 
// For example, if entries with formats 22 and 18 are kept in that order, the list is [22, 18] and
// the default index is 1.
if ((_tmp.formatid==18)) { 
mostCurrent._player._defaultindex = mostCurrent._player._urllist.getSize();};
mostCurrent._player._urllist.Add((Object)(_tmp));
 };
 }
};
mostCurrent._analyticsbridge.RunMethod("onEvent",new Object[]{(Object)(_getcontextobject().getObject()),(Object)("player2_click")});
mostCurrent._player._videoid = _vid;
// Playback of a new video always starts from the beginning.
mostCurrent._player._savedposition = (int) (0);
if ((mostCurrent._player._urllist.getSize()>0)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to play the file !"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Runs the extractor with this activity as its context; its callback raises "ytbe_loaded" on
 * processBA with the extractor as the sender.
 */
public void ytbe(final String id) {
new at.huber.youtubeExtractor.YouTubeExtractor(this){
@Override
public void onExtractionComplete(final SparseArray<YtFile> sparseArray,final at.huber.youtubeExtractor.VideoMeta videoMeta)
{
// The event is raised with or without metadata, so _ytbe_loaded always clears the running flag. A
// null sparseArray reaches _ytbe_loaded, which handles it.
if (processBA.subExists(eventName + "_loaded")) {
	// Missing metadata becomes a null id and title, and the SparseArray is passed on as it is.
	processBA.raiseEvent(this, eventName + "_loaded", videoMeta == null ? null : videoMeta.getVideoId(), videoMeta == null ? null : videoMeta.getTitle(), sparseArray);
}
}
}.extract(id,false,false); 
}
}
