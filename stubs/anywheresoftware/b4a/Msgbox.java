// Replacement for the B4A runtime: modal dialogs. A modal call shows its dialog and runs the main
// thread's messages until the dialog is answered, as B4A's Msgbox does.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Closes the dialogs that are open (the activity is pausing). */
	public static void dismiss(boolean includeAsync) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}

	/** Shows the dialog and returns once it is closed; the answer is set by its listeners. */
	public static void showAndWait(final Dialog dialog) {
		final boolean[] done = new boolean[1];
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				open.remove(dialog);
				done[0] = true;
			}
		});
		open.add(dialog);
		dialog.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				if (Thread.interrupted())
					throw new RuntimeException("Interrupted while a modal dialog was waiting.");
				if (queue.isIdle()) {
					SystemClock.sleep(5);
					continue;
				}
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Adds the buttons whose text is not empty; a click stores its DialogInterface button in result[0]. */
	public static void addButtons(AlertDialog.Builder b, String positive, String cancel, String negative, final int[] result, final Runnable answered) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				if (answered != null)
					answered.run();
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
	}
}
