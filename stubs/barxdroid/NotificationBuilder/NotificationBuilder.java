// Replacement for the NotificationBuilder library: hands on to android.app.Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
	private int defaults;

	public void Initialize(BA ba) {
		setObject(new Notification.Builder(ba.context));
	}

	private void setDefault(int flag, boolean value) {
		defaults = value ? defaults | flag : defaults & ~flag;
		getObject().setDefaults(defaults);
	}

	public void setDefaultSound(boolean value) {
		setDefault(Notification.DEFAULT_SOUND, value);
	}

	public void setDefaultVibrate(boolean value) {
		setDefault(Notification.DEFAULT_VIBRATE, value);
	}

	public void setContentTitle(String title) {
		getObject().setContentTitle(title);
	}

	public void setContentText(String text) {
		getObject().setContentText(text);
	}

	/** Tapping the notification opens this activity module. */
	public void setActivity(BA ba, Object activity) {
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		getObject().setContentIntent(PendingIntent.getActivity(ba.context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void setSmallIcon(String drawableName) {
		getObject().setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.applicationContext.getPackageName()));
	}

	public void setLargeIcon(Bitmap icon) {
		getObject().setLargeIcon(icon);
	}

	public Notification GetNotification(BA ba) {
		return getObject().build();
	}
}
