// Replacement for the B4A runtime: the keywords (Common) that the modules call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Fixed at 1 in this stub, unlike B4A, where it holds the device's screen density.
	 */
	public static float Density = 1;

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Application {
		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().toString();
		}

		public static String Combine(String dir, String fileName) {
			return new java.io.File(dir, fileName).toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static InputStream OpenInput(String dir, String fileName) throws java.io.IOException {
			if (ASSETS.equals(dir))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		/** Stores the map as a properties text file. */
		public static void WriteMap(String dir, String fileName, Map map) throws java.io.IOException {
			Properties p = new Properties();
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
			try {
				p.store(out, null);
			} finally {
				out.close();
			}
		}

		public static Map ReadMap(String dir, String fileName) throws java.io.IOException {
			Properties p = new Properties();
			InputStream in = OpenInput(dir, fileName);
			try {
				p.load(in);
			} finally {
				in.close();
			}
			Map map = new Map();
			map.Initialize();
			for (String key : p.stringPropertyNames())
				map.Put(key, p.getProperty(key));
			return map;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/**
	 * id and color are ignored, and every message goes to Logcat at info level under the tag B4A,
	 * unlike B4A, which shows the colour in its IDE log.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, fileName);
		try {
			CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
			bw.setObject(BitmapFactory.decodeStream(in));
			return bw;
		} finally {
			in.close();
		}
	}

	/** A module's class, a module's name or an intent, as an intent for the given context. */
	private static Intent toIntent(Context context, Object component) throws ClassNotFoundException {
		if (component instanceof Intent)
			return (Intent) component;
		if (component instanceof String)
			component = Class.forName(BA.applicationContext.getPackageName() + "." + ((String) component).toLowerCase(BA.cul));
		return new Intent(context, (Class<?>) component);
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity current = ba.getCurrentActivity();
		Context context = current != null ? current : BA.applicationContext;
		Intent intent = toIntent(context, activity);
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.startService(toIntent(BA.applicationContext, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.stopService(toIntent(BA.applicationContext, service));
	}

	/** Runs the sub of the module after the current event. */
	public static void CallSubDelayed(BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
					target.raiseEvent(null, sub.toLowerCase(BA.cul));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private static AlertDialog.Builder builder(BA ba, CharSequence title) {
		return new AlertDialog.Builder(ba.getCurrentActivity()).setTitle(title);
	}

	/** Shows a dialog and waits for its answer: DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		int[] result = { DialogResponse.CANCEL };
		AlertDialog.Builder b = builder(ba, title).setMessage(message);
		Msgbox.addButtons(b, positive, cancel, negative, result, null);
		Msgbox.showAndWait(b.create());
		return result[0];
	}

	/** Shows a dialog without waiting; its answer raises msgbox_result. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final int[] result = { DialogResponse.CANCEL };
		AlertDialog.Builder b = builder(ba, title).setMessage(message).setCancelable(cancelable);
		Msgbox.addButtons(b, positive, cancel, negative, result, new Runnable() {
			public void run() {
				ba.raiseEvent(null, "msgbox_result", result[0]);
			}
		});
		AlertDialog dialog = b.create();
		dialog.show();
		return dialog;
	}

	/**
	 * senderFilter is ignored here, unlike B4A, where only an event from the given sender resumes
	 * the sub.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event.toLowerCase(BA.cul), rs);
	}

	/** Shows the items with the checked one marked and waits: the chosen index, or DialogResponse.CANCEL. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		final int[] result = { DialogResponse.CANCEL };
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		AlertDialog.Builder b = builder(ba, title).setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				dialog.dismiss();
			}
		});
		Msgbox.showAndWait(b.create());
		return result[0];
	}
}
