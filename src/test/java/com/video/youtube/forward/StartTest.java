/*
 * Checks the start of main: the agreement dialog, which is stored once accepted and closes the app
 * when refused, then the main screen's layout and web view settings, and how pause and resume
 * release and take back the web view and wake lock.
 */
package com.video.youtube.forward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.PowerManager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;

public class StartTest extends AppTestBase {
	@Test
	public void agreeLoadsTheMainScreenAndIsNotAskedAgain() throws Exception {
		main m = start();
		assertEquals("Agreement", shadowOf(lastDialog()).getTitle().toString());
		assertTrue(new PreferenceManager().GetBoolean("fyPrivacyPolicy"));
		assertFalse(m.isFinishing());
		// The web view fills the width and 90% of the height, and panel2 starts right below it;
		// for a height of 800, both come to 720.
		int w = m.layout.getWidth(), h = m.layout.getHeight();
		WebView wv = m._webview1.getObject();
		assertEquals(w, wv.getLayoutParams().width);
		assertEquals((int) (0.9 * h), wv.getLayoutParams().height);
		assertEquals((int) (0.9 * h), m._panel2.getObject().getTop());
		assertFalse(m._panel3.getObject().isShown());
		assertFalse(m._eqpnl.getObject().isShown());
		assertEquals("http://www.youtube.com", wv.getUrl());
		assertTrue(wv.getSettings().getJavaScriptEnabled());
		assertFalse(wv.getSettings().supportZoom());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("Another App has control of the Equalizer", lastToast()); // Robolectric's effects have no control

		controller.pause().stop().destroy();
		newProcess();
		answer(AlertDialog.BUTTON_NEGATIVE); // would close a start that asked again
		assertFalse(start().isFinishing());
	}

	@Test
	public void noClosesTheApp() {
		// The refusal is queued before the activity is built, as the dialog comes up during setup.
		answer(AlertDialog.BUTTON_NEGATIVE);
		main m = Robolectric.buildActivity(main.class).setup().get();
		idleUntil(() -> main.afterFirstLayout);
		assertTrue(m.isFinishing());
		assertFalse(new PreferenceManager().GetBoolean("fyPrivacyPolicy"));
	}

	@Test
	public void pauseAndResumeTheWebViewAndTheWakeLock() {
		main m = start();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		controller.pause();
		assertTrue(shadowOf(m._webview1.getObject()).wasOnPauseCalled());
		assertFalse(lock.isHeld());
		controller.resume();
		idle();
		assertTrue(shadowOf(m._webview1.getObject()).wasOnResumeCalled());
		// The lock is fetched again instead of reusing lock, so the check holds whether resume
		// reacquires the old lock or makes a new one.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
