/*
 * Forwards coroutine exceptions to the platform's uncaught-exception pre-handler on Android
 * versions below P. handleException looks up Thread's public static getUncaughtExceptionPreHandler
 * by reflection and calls it. If the result is a Thread.UncaughtExceptionHandler, it receives the
 * current thread and the exception. The lookup result, whether a method or null, is cached in
 * _preHandler, so later calls skip the reflection.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this instance until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler;

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        Method findUncaughtExceptionPreHandler;
        Object preHandler;
        // On P and above, or when the lookup found no usable method, the exception is left alone
        // and nothing is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || (findUncaughtExceptionPreHandler = findUncaughtExceptionPreHandler()) == null) {
            return;
        }
        try {
            if (findUncaughtExceptionPreHandler != null) {
                // The method is static and takes no arguments, so the receiver is null and the
                // argument array is empty.
                preHandler = findUncaughtExceptionPreHandler.invoke(null, new Object[0]);
            } else {
                preHandler = null;
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchanged as unchecked, because handleException
            // declares no checked exceptions.
            throw PreHandlerExceptionHandler.<RuntimeException>sneakyThrow(e);
        }
        // Any other result, including null, is ignored.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
        if (uncaughtExceptionHandler != null) {
            Thread currentThread = Thread.currentThread();
            uncaughtExceptionHandler.uncaughtException(currentThread, th);
        }
    }

    public final Method findUncaughtExceptionPreHandler() {
        Object obj = this._preHandler;
        // The instance itself marks "not yet looked up"; any other value, including null, is a
        // cached result.
        if (obj != this) {
            return (Method) obj;
        }
        Method preHandler = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // Only a public static method is accepted, because it is invoked from outside Thread
            // with a null receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                preHandler = declaredMethod;
            }
        } catch (Throwable unused) {
        }
        // Any lookup failure leaves null, which is cached so a missing method is not searched for
        // again.
        this._preHandler = preHandler;
        return preHandler;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public PreHandlerExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this as
        // its exception handler; the sentinel is then set so the first call performs the lookup.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }
}
