// Replacement for the Reflection library: the members that the modules call.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetActivity(BA ba) {
		return ba.getCurrentActivity();
	}

	/** Sets a field of Target, looked up in its class and the classes above it. */
	public void SetField(String fieldName, String value, String type) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(fieldName);
				f.setAccessible(true);
				if (type.equals("java.lang.int"))
					f.setInt(Target, Integer.parseInt(value));
				else
					f.set(Target, value);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
