// Replacement for the B4A ContentResolver library: queries a content provider.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
	public void Initialize(String eventName) {
		setObject(BA.applicationContext.getContentResolver());
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQL.CursorWrapper cw = new SQL.CursorWrapper();
		cw.setObject(getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
		return cw;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
