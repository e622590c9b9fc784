/*
 * Tests main's exit paths and the ytr service. They cover the program list that loads a URL into
 * the web view, the exit question whose three buttons open the store, finish the screen or finish
 * and leave the service running, and the menu and back keys that lead to the same questions. They
 * also check ytr's foreground notification and the receiver that forwards broadcasts to the
 * service. Each dialog answer is posted before the click that opens the dialog.
 */
package com.video.youtube.forward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class ExitTest extends AppTestBase {
	private static final String STORE = "https://play.google.com/store/apps/developer?id=example-developer";

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String startedService() {
		// Gives the class of the next service started by the app, or null if none is left.
		Intent i = shadowOf(app()).getNextStartedService();
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void programListLoadsTheChosenProgram() {
		main m = start();
		WebView wv = m._webview1.getObject();
		// Item 1 is chosen in the dialog opened by the next click.
		choose(1);
		click(m.findViewById(R.id.button1));
		assertEquals("Please select your program", shadowOf(lastDialog()).getTitle().toString());
		assertEquals(4, shadowOf(lastDialog()).getItems().length);
		assertEquals("https://www.youtube.com/results?search_query=music", wv.getUrl());
		// Cancelling keeps both the page and the checked item from the last choice.
		whenShown(d -> d.cancel());
		click(m.findViewById(R.id.button1));
		assertEquals(1, lastDialog().getListView().getCheckedItemPosition());
		assertEquals("https://www.youtube.com/results?search_query=music", wv.getUrl());
		choose(3);
		click(m.findViewById(R.id.button1));
		assertEquals("http://www.youtube.com", wv.getUrl());
	}

	@Test
	public void exitQuestionOkMoreAndNo() {
		main m = start();
		// Neutral opens the store page and keeps the screen open; pausing then starts ytr, and the
		// following resume stops it.
		answer(AlertDialog.BUTTON_NEUTRAL);
		click(m.findViewById(R.id.button4));
		assertEquals("Do you want to leave with notification?", shadowOf(lastDialog()).getMessage().toString());
		assertEquals(STORE, shadowOf(m).getNextStartedActivity().getDataString());
		assertFalse(m.isFinishing());
		controller.pause();
		assertEquals(ytr.class.getName(), startedService());
		controller.resume();
		idle();
		assertEquals(ytr.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());

		// No finishes the screen without starting the service.
		answer(AlertDialog.BUTTON_NEGATIVE);
		click(m.findViewById(R.id.button4));
		assertTrue(m.isFinishing());
		controller.pause();
		assertNull(startedService());

		m = start();
		// Yes finishes the screen, and the pause that follows starts ytr.
		answer(AlertDialog.BUTTON_POSITIVE);
		click(m.findViewById(R.id.button4));
		assertTrue(m.isFinishing());
		controller.pause();
		assertEquals(ytr.class.getName(), startedService());
	}

	private static void press(main m, int key) {
		m.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		idle();
	}

	@Test
	public void menuAndBackKeys() {
		main m = start();
		answer(AlertDialog.BUTTON_POSITIVE);
		press(m, KeyEvent.KEYCODE_MENU);
		assertEquals("Exit the Fast Forward Tube?", shadowOf(lastDialog()).getMessage().toString());
		assertEquals("market://details?id=com.wikimediacom.wifidisplayhelperus", shadowOf(m).getNextStartedActivity().getDataString());

		// With two history entries, back goes back in the web view instead of asking the exit
		// question.
		shadowOf(m._webview1.getObject()).pushEntryToHistory("http://www.youtube.com");
		shadowOf(m._webview1.getObject()).pushEntryToHistory("http://www.youtube.com/watch?v=abcdefghijk");
		AlertDialog before = lastDialog();
		press(m, KeyEvent.KEYCODE_BACK);
		assertEquals(1, shadowOf(m._webview1.getObject()).getGoBackInvocations());
		assertSame(before, lastDialog());
		answer(AlertDialog.BUTTON_POSITIVE);
		press(m, KeyEvent.KEYCODE_BACK);
		assertEquals(STORE, shadowOf(m).getNextStartedActivity().getDataString());
		assertFalse(m.isFinishing());
		answer(AlertDialog.BUTTON_NEGATIVE);
		press(m, KeyEvent.KEYCODE_BACK);
		assertTrue(m.isFinishing());

		m = start();
		answer(AlertDialog.BUTTON_NEGATIVE);
		press(m, KeyEvent.KEYCODE_MENU);
		assertTrue(m.isFinishing());
	}

	@Test
	public void serviceShowsTheForegroundNotificationOnce() {
		// Two start commands must leave the same notification, with id 1, on a low-importance
		// channel.
		ServiceController<ytr> sc = Robolectric.buildService(ytr.class).create().startCommand(0, 1);
		Notification n = shadowOf(sc.get()).getLastForegroundNotification();
		assertEquals(1, shadowOf(sc.get()).getLastForegroundNotificationId());
		assertEquals("Fast Forward Tube", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Tap here to Fast Forward Tube", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.iconbw, n.getSmallIcon().getResId());
		assertNotNull(n.getLargeIcon());
		assertEquals("MyChannelId1", n.getChannelId());
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("MyChannelId1").getImportance());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		sc.startCommand(0, 2);
		assertSame(n, shadowOf(sc.get()).getLastForegroundNotification());

		// The receiver starts ytr with the received intent attached as the b4a_internal_intent
		// extra.
		new ytr.ytr_BR().onReceive(app(), new Intent("some.broadcast"));
		Intent start = shadowOf(app()).getNextStartedService();
		assertEquals(ytr.class.getName(), start.getComponent().getClassName());
		assertEquals("some.broadcast", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
	}
}
