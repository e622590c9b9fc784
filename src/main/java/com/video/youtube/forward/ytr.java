/*
 * Runs a started Android service that hosts a B4A service module and keeps itself in the
 * foreground with one notification. The nested receiver turns any broadcast into a start of this
 * service. onCreate builds the process-wide BA once, loading main's process globals by reflection.
 * onStartCommand either handles the start at once or queues a runnable with StarterHelper that
 * raises service_create and then the start event. _service_start builds the notification on the
 * first start only, through _createnotification, and passes it to StartForeground with id 1, while
 * onDestroy raises service_destroy and clears the shared references.
 */
package com.video.youtube.forward;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import barxdroid.NotificationBuilder.NotificationBuilder;

public class ytr extends Service{
	/**
	 * The received intent, when not null, travels inside the new service intent under the
	 * b4a_internal_intent extra, and the service is started through StarterHelper rather than
	 * directly.
	 */
	public static class ytr_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (ytr) OnReceive **");
        Intent in = new Intent(context, ytr.class);
        if (intent != null) 
        	in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
    }

}
    /**
     * mostCurrent is set in onCreate and cleared in onDestroy; the static _service_start reads
     * mostCurrent._service, so it depends on an instance being alive.
     */
    static ytr mostCurrent;
	/**
	 * processBA is static and built only while null, so it outlives individual service instances
	 * for the life of the process and is reused when the service is created again.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return ytr.class;
	}
	public static NotificationWrapper notification = null;
    @Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.video.youtube.forward", "com.video.youtube.forward.ytr");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try  {
                // Calls main.initializeProcessGlobals by reflection before any event is raised; a
                // missing class or method, or a failure inside it, becomes a RuntimeException and
                // aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
            }
            catch (Exception e)  {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        // A new ServiceHelper is made on every create, unlike processBA, and processBA.service is
        // pointed at this instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.video.youtube.forward.ytr", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when StarterHelper allows it; otherwise the runnable
        // queued in onStartCommand raises it later, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (ytr) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
		public void onStart(Intent intent, int startId) {
			// The legacy callback forwards to onStartCommand with flags and startId of 0.
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true, the empty statement leaves the work to
    	// the runnable passed in; a false result takes the deferred path below.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    	    public void run() {
    	        handleStart(intent);
    	    }}))
    	    ;
    	else {
    			// the starter service is not ready yet, so create and start once it is
    			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (ytr) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
    	}
        // The hook runs on both paths, so in the deferred case it runs before service_create and
        // service_start have been raised.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after killing it unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (ytr) Start **");
    	// service_start is raised only if a sub by that name is registered: with parameters it
    	// gets the starting intent wrapped by StarterHelper, without them it is raised bare, and
    	// with no such sub nothing happens.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (ytr) Destroy **");
		// service_destroy is raised while processBA.service and mostCurrent still point at this
		// instance; they are cleared only afterwards, and the BA is then marked paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public com.video.youtube.forward.main _main = null;
public com.video.youtube.forward.player _player = null;
public com.video.youtube.forward.starter _starter = null;
public com.video.youtube.forward.firebasemessaging _firebasemessaging = null;
public static String  _process_globals() throws Exception{
// The notification starts uninitialized, which is what lets _service_start detect the first start.
notification = new NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
Common.LogImpl("32883585","Create",0);
return "";
}
public static String  _service_destroy() throws Exception{
Common.LogImpl("33014657","Destroy",0);
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
Common.LogImpl("32949121","Start",0);
// the foreground notification is built only once
if (Common.Not(notification.IsInitialized())) { 
// The large icon comes from icons.png in the assets folder; iconbw is passed as the small icon
// name, and sound and vibration are both off.
CanvasWrapper.BitmapWrapper _bmp = Common.LoadBitmap(Common.File.getDirAssets(),"icons.png");
notification = _createnotification("Fast Forward Tube","Tap here to Fast Forward Tube","iconbw",_bmp,mostCurrent._main.getObject(),Common.False,Common.False);
 };
// Every start calls StartForeground with the same id 1 and the same stored notification.
mostCurrent._service.StartForeground((int) (1),(Notification)(notification.getObject()));
return "";
}
/**
 * Builds the notification by one of two paths, NotificationBuilder on SDK 11 (HONEYCOMB) and later
 * or the plain NotificationWrapper setters on older systems, returning a NotificationWrapper
 * either way.
 */
public static NotificationWrapper _createnotification(String _title,String _text,String _iconname,CanvasWrapper.BitmapWrapper _largeicon,Object _activity,boolean _sound,boolean _vibrate) throws Exception{
NotificationWrapper _notification = null;
NotificationBuilder _nb = null;
JavaObject _jo = null;
JavaObject _context = null;
JavaObject _nm = null;
JavaObject _channel = null;
Phone _phone = new Phone();
_notification = new NotificationWrapper();
if (_phone.getSdkVersion()>=android.os.Build.VERSION_CODES.HONEYCOMB) { 
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
_nb.setDefaultSound(_sound);
_nb.setDefaultVibrate(_vibrate);
_nb.setContentTitle(_title);
_nb.setContentText(_text);
_nb.setActivity(processBA,_activity);
_nb.setSmallIcon(_iconname);
_nb.setLargeIcon(_largeicon.getObject());
// Android 8 and later need a notification channel
if (_phone.getSdkVersion()>=android.os.Build.VERSION_CODES.O) { 
_context = new JavaObject();
_context.InitializeContext(processBA);
_nm = new JavaObject();
_nm.InitializeStatic("android.app.NotificationManager");
_channel = new JavaObject();
// The channel uses the fixed id MyChannelId1 and the app label as its name; importance follows
// _sound, so the call from _service_start, with sound off, asks for IMPORTANCE_LOW.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{"MyChannelId1",(Object)(Common.Application.getLabelName()),_nm.GetField(_sound ? "IMPORTANCE_DEFAULT":"IMPORTANCE_LOW")});
// _nm first holds the NotificationManager class to read the importance constant, then is repointed
// at the system notification manager instance so the channel can be registered.
_nm.setObject((java.lang.Object)(_context.RunMethod("getSystemService",new Object[]{(Object)("notification")})));
_nm.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_nb.getObject()));
// The channel id is set on the builder by reflection and must come before GetNotification below,
// so that the built notification carries the channel.
_jo.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
_notification = (NotificationWrapper)(AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.GetNotification(processBA)));
 }else {
// On the pre-HONEYCOMB path the wrapper is initialized and filled directly, with SetInfoNew
// supplying the title, the text and the activity to open.
_notification.Initialize();
_notification.setSound(_sound);
_notification.setVibrate(_vibrate);
_notification.setIcon(_iconname);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_text),_activity);
 };
return _notification;
}
}
