// Replacement for the B4A runtime: loads a layout (res/layout/<name>.xml), names its views, sizes them
// with the designer script LS_<name>, sets the module's fields and wires the views' events to subs.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	/** The rate of the designer's AutoScale, which this app's scripts do not use. */
	public static void setScaleRate(double rate) {
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, final BA ba, ViewGroup parent) throws Exception {
		Context context = parent.getContext();
		final HashMap<Integer, String> eventNames = new HashMap<Integer, String>();
		LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View p, String tag, Context c, AttributeSet attrs) {
				String eventName = attrs.getAttributeValue(null, "eventName");
				if (eventName != null)
					eventNames.put(attrs.getAttributeResourceValue(ANDROID_NS, "id", 0), eventName);
				return null;
			}

			public View onCreateView(String tag, Context c, AttributeSet attrs) {
				return onCreateView(null, tag, c, attrs);
			}
		});
		int first = parent.getChildCount();
		inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			collect(parent.getChildAt(i), views);
		Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
		Class<?> module = Class.forName(ba.className);
		for (String viewName : views.keySet()) {
			View view = views.get(viewName).vw.getObject();
			setField(module, ba, viewName, view);
			String eventName = eventNames.get(view.getId());
			wireEvents(ba, view, eventName == null ? viewName : eventName.toLowerCase(BA.cul));
		}
	}

	private static void collect(View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (view.getId() != View.NO_ID) {
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(view);
			views.put(view.getResources().getResourceEntryName(view.getId()), new ViewWrapperAndAnchor(vw));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), views);
		}
	}

	@SuppressWarnings("unchecked")
	private static void setField(Class<?> module, BA ba, String viewName, View view) throws Exception {
		Field f;
		try {
			f = module.getField("_" + viewName);
		} catch (NoSuchFieldException e) {
			return;
		}
		Object wrapper = f.get(ba.activity);
		if (wrapper == null) {
			wrapper = f.getType().newInstance();
			f.set(ba.activity, wrapper);
		}
		((AbsObjectWrapper<Object>) wrapper).setObject(view);
	}

	private static void wireEvents(final BA ba, final View view, final String eventName) {
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
		if (view instanceof SeekBar && ba.subExists(eventName + "_valuechanged")) {
			((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
					ba.raiseEvent(s, eventName + "_valuechanged", value, userChanged);
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			});
		}
		if (view instanceof CompoundButton && ba.subExists(eventName + "_checkedchange")) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
				}
			});
		}
		if (ba.subExists(eventName + "_touch")) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}
}
