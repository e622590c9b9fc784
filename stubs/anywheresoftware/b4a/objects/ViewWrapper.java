// Replacement for the B4A runtime: the wrapper of a view, with the size and place of the designer.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (!(lp instanceof BALayout.LayoutParams)) {
			lp = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
			getObject().setLayoutParams(lp);
		}
		return (BALayout.LayoutParams) lp;
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		params().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}
}
