// Stands in for B4A's Map: an insertion-ordered key/value map.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** A LinkedHashMap that can also be read by position. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        Object entryAt(int index, boolean key) {
            int i = 0;
            for (java.util.Map.Entry<Object, Object> e : entrySet())
                if (i++ == index)
                    return key ? e.getKey() : e.getValue();
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return getObject().entryAt(index, true);
    }

    public Object GetValueAt(int index) {
        return getObject().entryAt(index, false);
    }
}
