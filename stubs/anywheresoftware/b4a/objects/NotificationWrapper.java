// Replacement for the B4A runtime: Notification, for the path that builds one without a builder library.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	public void Initialize() {
		setObject(new Notification());
	}

	/**
	 * In this stub false leaves an earlier flag set; B4A clears it.
	 */
	public void setSound(boolean value) {
		if (value)
			getObject().defaults |= Notification.DEFAULT_SOUND;
	}

	public void setVibrate(boolean value) {
		if (value)
			getObject().defaults |= Notification.DEFAULT_VIBRATE;
	}

	public void setIcon(String iconName) {
		getObject().icon = BA.applicationContext.getResources().getIdentifier(iconName, "drawable", BA.applicationContext.getPackageName());
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		PendingIntent pi = PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		setObject(Notification.Builder.recoverBuilder(ba.context, getObject()).setContentTitle(title).setContentText(body).setContentIntent(pi).build());
	}
}
