// Replacement for the Dialogs library: CustomDialog2, a modal dialog around a view of the caller's.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	public static class CustomDialog2 {
		private View view;
		private int width, height;

		public void AddView(View view, int width, int height) {
			this.view = view;
			this.width = width;
			this.height = height;
		}

		/** Shows the view with the buttons and waits: DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final int[] result = { Common.DialogResponse.CANCEL };
			FrameLayout frame = new FrameLayout(ba.context);
			frame.addView(view, new FrameLayout.LayoutParams(width, height));
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(frame);
			Msgbox.addButtons(b, positive, cancel, negative, result, null);
			Msgbox.showAndWait(b.create());
			return result[0];
		}
	}
}
