package com.video.youtube.forward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the README's start command. Launches main as the launcher does, answers the first-run
 * agreement Agree and prints the app's log and each view of the main screen with its text and place.
 */
public class AppStart extends AppTestBase {
	@Test
	public void run() {
		// Sends the app's log to standard output along with the printed views.
		ShadowLog.stream = System.out;
		main m = start();
		System.out.println("== main screen (" + m.layout.getWidth() + "x" + m.layout.getHeight() + ")");
		print(m.layout, "");
	}

	private static void print(View v, String indent) {
		// Views without an id get no name, since NO_ID has no resource entry name.
		String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()) + " ";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + name + v.getClass().getSimpleName() + text + " at " + v.getLeft() + "," + v.getTop()
				+ " size " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " hidden"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
