// Stands in for agraham's Reflection B4A library: reads fields and runs methods of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** The value of the named field of Target, searched up through its superclasses. */
    public Object GetField(String Field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(Field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(Field);
    }

    /** Runs Method(Arg) on Target; Type names the parameter type ("java.lang.boolean" is the primitive). */
    public Object RunMethod2(String Method, String Arg, String Type) throws Exception {
        Class<?> t;
        Object a;
        switch (Type) {
            case "java.lang.boolean": t = boolean.class; a = Boolean.parseBoolean(Arg); break;
            case "java.lang.int": t = int.class; a = Integer.parseInt(Arg); break;
            case "java.lang.float": t = float.class; a = Float.parseFloat(Arg); break;
            default: t = Class.forName(Type); a = Arg;
        }
        Method m = findMethod(Target.getClass(), Method, t);
        m.setAccessible(true);
        return m.invoke(Target, a);
    }

    private static Method findMethod(Class<?> c, String name, Class<?> t) throws NoSuchMethodException {
        try {
            return c.getMethod(name, t);
        } catch (NoSuchMethodException e) {
            for (; c != null; c = c.getSuperclass())
                try {
                    return c.getDeclaredMethod(name, t);
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            throw e;
        }
    }
}
