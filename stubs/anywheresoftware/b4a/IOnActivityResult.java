// Replacement for the B4A runtime: the callback of BA.startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent intent);
}
