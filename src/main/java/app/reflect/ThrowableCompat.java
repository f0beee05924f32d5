/*
 * Finds Throwable's public addSuppressed(Throwable) once, when the class loads, and keeps it in
 * addSuppressedMethod. The field stays null if no such method exists, so callers must check it
 * before invoking.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableCompat {
    static {
        final Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method method = null;
        int i = 0;
        int j = methods.length;
        while (i < j) {
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                Object paramType = null;
                // A method counts only with exactly one parameter of type Throwable; other
                // overloads leave paramType null or different and are skipped.
                if (parameterTypes.length == 1) {
                    paramType = parameterTypes[0];
                }
                if (Intrinsics.areEqual(paramType, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed as well; the result is not kept.
        i = 0;
        while (i < j) {
            if (Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
                break;
            }
            i++;
        }
    }

    public static final Method addSuppressedMethod;

}
