// Replacement for the B4A JavaObject library: calls methods and fields of any object by reflection,
// and turns an interface's calls into events (CreateEvent).
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	/** The activity in front for an activity module, the service for a service module. */
	public void InitializeContext(BA ba) {
		Activity a = ba.getCurrentActivity();
		setObject(a != null ? a : ba.service != null ? ba.service : ba.context);
	}

	public void InitializeNewInstance(String className, Object[] params) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (matches(c.getParameterTypes(), params)) {
				setObject(c.newInstance(params));
				return;
			}
		}
		throw new NoSuchMethodException(className + " constructor");
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object target = getObject();
		Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(method) && matches(m.getParameterTypes(), params)) {
				try {
					return m.invoke(target, params);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + method);
	}

	public Object GetField(String field) throws Exception {
		Object target = getObject();
		Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
		return cls.getField(field).get(target);
	}

	/** An object of the interface whose calls raise <eventName>_event(methodName, args). */
	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturnValue) throws ClassNotFoundException {
		final String sub = eventName.toLowerCase(BA.cul) + "_event";
		Class<?> iface = Class.forName(interfaceName);
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getDeclaringClass() == Object.class)
					return method.invoke(this, args);
				Object r = ba.raiseEvent2(null, true, sub, false, method.getName(), args);
				return r != null ? r : defaultReturnValue;
			}
		});
	}

	private static boolean matches(Class<?>[] types, Object[] params) {
		int n = params == null ? 0 : params.length;
		if (types.length != n)
			return false;
		for (int i = 0; i < n; i++) {
			if (params[i] != null && !box(types[i]).isInstance(params[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		if (c == int.class) return Integer.class;
		if (c == boolean.class) return Boolean.class;
		if (c == long.class) return Long.class;
		if (c == float.class) return Float.class;
		if (c == double.class) return Double.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		return Character.class;
	}
}
