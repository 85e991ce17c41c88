// Stands in for B4A's JavaObject library: runs a method of the wrapped object by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static final Class<?>[][] BOXES = {{boolean.class, Boolean.class}, {int.class, Integer.class},
            {float.class, Float.class}, {double.class, Double.class}, {long.class, Long.class}};

    /** Runs the public method named Method whose parameters take Params (boxed values fit primitives). */
    public Object RunMethod(String Method, Object[] Params) throws Exception {
        Object o = getObject();
        Object[] args = Params == null ? new Object[0] : Params;
        for (Method m : o.getClass().getMethods())
            if (m.getName().equals(Method) && fits(m.getParameterTypes(), args))
                return m.invoke(o, args);
        throw new NoSuchMethodException(o.getClass().getName() + "." + Method);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t.isPrimitive())
                for (Class<?>[] b : BOXES)
                    if (b[0] == t)
                        t = b[1];
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
