package com.video.youtube.forward;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;

/** Starts the app as the launcher does, in a fresh process for each test, and answers its dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<main> controller;

	/** Robolectric keeps the classes between tests: clears the modules' statics as a new process would. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] { main.class, player.class, ytr.class }) {
			for (Field f : c.getDeclaredFields()) {
				// Only non-final object statics are cleared. Primitive flags such as isFirst are
				// reset by hand below.
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		main.isFirst = true;
		player.isFirst = true;
		// The field is private in main. Resetting it makes the process globals run again.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	/** Launches main; a first run's agreement is answered Agree. */
	protected main start() {
		// The answer is queued before launch because the agreement shows during create. It is
		// skipped once the preference is set.
		if (!android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("fyPrivacyPolicy", false))
			answer(AlertDialog.BUTTON_POSITIVE);
		controller = Robolectric.buildActivity(main.class).setup();
		// main only sets afterFirstLayout once its layout has a width.
		idleUntil(() -> main.afterFirstLayout);
		idle();
		return controller.get();
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	protected static void idleUntil(java.util.function.BooleanSupplier done) {
		// Gives up after 10 seconds of wall time, not looper time.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.yield();
		}
	}

	/** Presses the button of the next dialog that shows (posted before the action that opens it). */
	protected static void answer(int button) {
		whenShown(d -> d.getButton(button).performClick());
	}

	/** Chooses the item of the next list dialog that shows. */
	protected static void choose(int item) {
		whenShown(d -> shadowOf(d).clickOnItem(item));
	}

	protected static void whenShown(java.util.function.Consumer<AlertDialog> action) {
		// Retries every 10 ms until a dialog is showing. It must be posted before the action,
		// because the app waits inside modal dialogs.
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing())
					action.accept(d);
				else
					BA.handler.postDelayed(this, 10);
			}
		});
	}

	protected static AlertDialog lastDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void click(View v) {
		v.performClick();
		idle();
	}
}
