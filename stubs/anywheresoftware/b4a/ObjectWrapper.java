// Stands in for B4A's ObjectWrapper: a wrapper whose object may be any value, null included.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
    @Override
    public T getObject() {
        return getObjectOrNull();
    }
}
