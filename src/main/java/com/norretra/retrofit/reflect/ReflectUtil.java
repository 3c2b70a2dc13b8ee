package com.norretra.retrofit.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls into a class that this module can't name: on(className) starts at the class, each call
 * runs a method (static, or on the last result) and goes on from what it returned.
 */
public class ReflectUtil {

    private final Class<?> type;
    private final Object target;

    private ReflectUtil(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    public static ReflectUtil on(String className) {
        try {
            return new ReflectUtil(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the public method of that name whose parameters accept the arguments.
     */
    public ReflectUtil call(String name, Object... args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)
                    && (target != null || Modifier.isStatic(method.getModifiers()))) {
                try {
                    Object result = method.invoke(target, args);
                    return new ReflectUtil(result == null ? method.getReturnType() : result.getClass(), result);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new RuntimeException(new NoSuchMethodException(type.getName() + "." + name));
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !types[i].isInstance(args[i]))
                return false;
        }
        return true;
    }
}
