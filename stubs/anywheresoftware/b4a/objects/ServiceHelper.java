// Replacement for the B4A runtime: the helper of service modules. This app has no starter service
// that must run first, so every start goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public static class StarterHelper {
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isService) {
			return true;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}

		/** The intent that started the service: the original broadcast when a receiver started it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent original = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(original != null ? original : intent);
			return iw;
		}
	}
}
