/*
 * Runs a video player screen on the B4A runtime: the Android lifecycle methods drive the runtime,
 * and the runtime raises named events such as activity_create, videoview1_ready and timer1_tick
 * that are handled by the static subs of the same names further down. onCreate builds or reuses
 * the process-wide processBA, sets an empty BALayout and polls with WaitForLayout until it has a
 * size. afterFirstLayout then creates the per-instance activityBA, runs the process and instance
 * globals, and raises create and then resume. The subs share static state that outlives any one
 * instance (_urllist, _currentindex, _savedposition, _timer1), but they reach views only through
 * mostCurrent, which onPause clears. Pause stores the playback position and the ready event seeks
 * back to it, so a recreated screen or a quality change carries on from the same point.
 */
package com.video.youtube.forward;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class player extends Activity implements B4AActivity{
	/**
	 * The instance now in front; set by onCreate and onResume and cleared by onPause, so the
	 * static subs reach views through it and find null while the screen is paused.
	 */
	public static player mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; each onCreate resets it so the create
	 * event runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it stays true until the first create of
	 * the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity: the first onCreate creates it and later creates
	 * reuse it, so it is non-null in every lifecycle method after that.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so at most that one older instance is closed and no strong reference keeps it alive.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// The first instance in the process sets up the runtime and the device scale; a later one
		// instead closes the instance remembered in previousOne, if it still exists and is not
		// this one.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.video.youtube.forward", "com.video.youtube.forward.player");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (player).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or the platform throws; includeTitle
		// is false, so the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old instance's activity context; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poll is posted 5 ms later only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, pins the measured width and height
	 * into its layout params, and runs afterFirstLayout once. It stops without doing anything if
	 * afterFirstLayout is already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Fixed order: activity context, activity wrapper, process globals, instance globals, the
	 * create event, isFirst cleared, then resume. It returns early if another instance became
	 * current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.video.youtube.forward", "com.video.youtube.forward.player");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views made by this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.video.youtube.forward.player", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals are set up before activity_create, so _activity_create finds _urllist, _timer1
        // and the view wrappers already created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can finish this screen or start another one; in that case no resume is
		// raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during create
        // are shown.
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
            // The action bar home button is turned on only when an activity_actionbarhomeclick sub
            // exists; any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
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
       // The focus event is raised only when a sub for it exists.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one item's lowercased event name and raises eventName_click with the item's title as
	 * the sender.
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
    public static Class<?> getObject() {
		return player.class;
	}
    /**
     * Lazy caches of whether the key subs exist: null means not yet checked, so each instance
     * looks them up once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		 * A null or true result from the sub consumes the key. False on back finishes the activity
		 * and still consumes it. False on any other key returns false.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if  (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance, so a later create has nothing to close.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, checking both before and after the runtime is unpaused.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			player mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (player) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result, while the hook is passed only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, handled by _globals, which gives this instance fresh view
     * wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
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
 * Text put into label1 by each create.
 */
public static String _statustext = "";
/**
 * List of _urltype entries, one per stream quality; _currentindex picks the one to play.
 */
public static anywheresoftware.b4a.objects.collections.List _urllist = null;
public static int _defaultindex = 0;
public static String _videoid = "";
/**
 * Playback position in milliseconds, written on pause and on a quality change and sought to when
 * the next video is ready.
 */
public static int _savedposition = 0;
public static int _currentindex = 0;
/**
 * Ticks every 500 ms while enabled and moves the seek bar to the playback position.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.VideoViewWrapper _videoview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public com.video.youtube.forward.main _main = null;
public com.video.youtube.forward.ytr _ytr = null;
public com.video.youtube.forward.starter _starter = null;
public com.video.youtube.forward.firebasemessaging _firebasemessaging = null;
/**
 * One playable stream: its url, format id, format label, size label and w and h. Initialize sets
 * empty strings and zeros and marks the entry initialized.
 */
public static class _urltype{
public boolean IsInitialized;
public String url;
public int formatid;
public String format;
public String size;
public int w;
public int h;
public void Initialize() {
IsInitialized = true;
url = "";
formatid = 0;
format = "";
size = "";
w = 0;
h = 0;
}
}
/**
 * Runs main's process globals by reflection, using the application's package name; any failure is
 * rethrown unchecked and stops the create.
 */
private static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Every create resets _currentindex to _defaultindex but keeps _savedposition. A recreated screen
 * therefore plays the default quality from the position saved at pause.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("player",mostCurrent.activityBA);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_statustext));
mostCurrent._videoview1.Initialize(mostCurrent.activityBA,"videoview1");
// The video view fills panel1 at the size panel1 has just after the layout is loaded.
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._videoview1.getObject()),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
_timer1.Initialize(processBA,"timer1",(long) (500));
_currentindex = _defaultindex;
_loadvideo();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The position is kept, so a new create plays on from it.
_savedposition = mostCurrent._videoview1.getPosition();
// Stops the timer so no tick touches the views while the screen is paused.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._videoview1.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * panel4 stays visible from the start of loading until the ready event hides it; _currentindex has
 * to be within _urllist.
 */
public static String  _loadvideo() throws Exception{
_urltype _tmp = null;
_tmp = (_urltype)(_urllist.Get(_currentindex));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._videoview1.LoadVideo("http",_tmp.url);
return "";
}
public static String  _videoview1_ready() throws Exception{
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sets the seek bar range to the duration, so one step equals one millisecond, the same unit the
// timer writes.
mostCurrent._seekbar1.setMax(mostCurrent._videoview1.getDuration());
// Seeks back to the saved position before playing; on the first load it is 0.
mostCurrent._videoview1.setPosition(_savedposition);
mostCurrent._videoview1.Play();
mostCurrent._button4.setText(BA.ObjectToCharSequence("Pause"));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _videoview1_complete() throws Exception{
mostCurrent._button4.setText(BA.ObjectToCharSequence("Play"));
return "";
}
public static String  _timer1_tick() throws Exception{
// A value set here is not made by the user, so _seekbar1_valuechanged does not seek.
mostCurrent._seekbar1.setValue(mostCurrent._videoview1.getPosition());
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Only a drag by the user seeks; the timer's updates do not.
if (_userchanged) { 
mostCurrent._videoview1.setPosition(_value);};
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _button2_click() throws Exception{
// main picks a local video file when it resumes.
mostCurrent._main._localplaypending = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
public static String  _button3_click() throws Exception{
// Offers every entry as "format size". For example, an entry with format mp4 and size 10MB is
// listed as "mp4 10MB". The current index starts out checked, and a choice other than cancel keeps
// the position and reloads at the chosen index.
anywheresoftware.b4a.objects.collections.List _formats = null;
_urltype _tmp = null;
int _i = 0;
int _p = 0;
_formats = new anywheresoftware.b4a.objects.collections.List();
_formats.Initialize();
{
// With an empty list the limit is -1, so the loop adds nothing.
final int limit5 = (int) (_urllist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + 1 ) {
_tmp = (_urltype)(_urllist.Get(_i));
_formats.Add((Object)(_tmp.format+" "+_tmp.size));
 }
};
_p = anywheresoftware.b4a.keywords.Common.InputList(_formats,BA.ObjectToCharSequence("Quality"),_currentindex,mostCurrent.activityBA);
if ((_p!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) { 
_savedposition = mostCurrent._videoview1.getPosition();
_currentindex = _p;
_loadvideo();
 };
return "";
}
public static String  _button4_click() throws Exception{
// Toggles playback and sets the button text to the action the next press will take.
if ((mostCurrent._videoview1.IsPlaying())) { 
mostCurrent._videoview1.Pause();
mostCurrent._button4.setText(BA.ObjectToCharSequence("Play"));
 }else {
mostCurrent._videoview1.Play();
mostCurrent._button4.setText(BA.ObjectToCharSequence("Pause"));
 };
return "";
}
public static String  _button7_click() throws Exception{
int _pos = 0;
// Steps back 10 s and clamps at the start: from 4000 ms this gives -6000, which is set to 0.
_pos = (int) (mostCurrent._videoview1.getPosition()-10000);
if ((_pos<0)) { 
_pos = (int) (0);};
mostCurrent._videoview1.setPosition(_pos);
return "";
}
public static String  _button5_click() throws Exception{
int _pos = 0;
// Steps forward 10 s and clamps at the end: with a duration of 60000 ms, 55000 becomes 65000 and
// is set to 60000.
_pos = (int) (mostCurrent._videoview1.getPosition()+10000);
if ((_pos>mostCurrent._videoview1.getDuration())) { 
_pos = mostCurrent._videoview1.getDuration();};
mostCurrent._videoview1.setPosition(_pos);
return "";
}
public static String  _button6_click() throws Exception{
// Works as stop: it pauses, rewinds to 0, resets the bar and sets the button to Play.
mostCurrent._videoview1.Pause();
mostCurrent._videoview1.setPosition((int) (0));
mostCurrent._seekbar1.setValue((int) (0));
mostCurrent._button4.setText(BA.ObjectToCharSequence("Play"));
return "";
}
public static String  _globals() throws Exception{
// Runs for each new instance, so the views of an earlier instance are never reused.
mostCurrent._videoview1 = new anywheresoftware.b4a.objects.VideoViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_statustext = "";
_urllist = new anywheresoftware.b4a.objects.collections.List();
_defaultindex = 0;
_videoid = "";
_savedposition = 0;
_currentindex = 0;
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
}
