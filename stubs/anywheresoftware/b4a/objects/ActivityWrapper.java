// Replacement for the B4A runtime: the Activity object of an activity module.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutName, ba, getObject());
	}

	public void Finish() {
		ba.activity.finish();
	}
}
