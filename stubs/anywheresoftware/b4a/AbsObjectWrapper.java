// Replacement for the B4A runtime: the base of the wrappers, which hold one Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return (T) object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}
}
