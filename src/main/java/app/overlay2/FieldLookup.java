/*
 * Reflective lookups that walk from a class up through its superclasses, returning the first
 * declared member that matches and making it accessible. Only the superclass chain is searched,
 * never interfaces.
 */
package app.overlay2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Finds fields and methods by name in a class or its superclasses and makes them accessible.
 */
public final class FieldLookup {
    private FieldLookup() {}

    public static Field findField(Class<?> owner, String name) throws NoSuchFieldException {
        // The nearest class is searched first, so a subclass field hides a superclass field of the
        // same name.
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name + " in " + owner.getName());
    }

    /** The method with that name, return type and parameter types; Void.class stands for void. */
    public static Method findMethod(Class<?> owner, String name, Class<?> returnType, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        // void.class and Void.class differ, so a caller passes Void.class, and findMethod(c,
        // "run", Void.class) then matches a void run().
        Class<?> wanted = returnType == Void.class ? void.class : returnType;
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Return and parameter types must match exactly and in order, so a method taking
                // Object does not match a search for a String parameter.
                if (method.getName().equals(name) && method.getReturnType() == wanted
                        && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name + " in " + owner.getName());
    }
}
