package org.pellerio.textparse.util;

import java.lang.reflect.Method;

public class MethodInvokeUtil {

    /**
     * Calls the most specific public method of the target (inherited ones too) with this name
     * whose parameter types accept the arguments' runtime classes. A null argument fits any
     * parameter. Throws NoSuchMethodException when none fits.
     */
    public static Object invoke(Object target, String methodName, Object... args) throws Exception {
        Class<?>[] argClasses = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            argClasses[i] = (args[i] == null) ? null : args[i].getClass();
        }
        Method best = null;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), argClasses)
                    && (best == null || accepts(best.getParameterTypes(), method.getParameterTypes()))) {
                best = method;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
        }
        return best.invoke(target, args);
    }

    private static boolean accepts(Class<?>[] types, Class<?>[] classes) {
        if (types.length != classes.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (classes[i] != null && !types[i].isAssignableFrom(classes[i])) {
                return false;
            }
        }
        return true;
    }
}
