/*
 * Optional hooks for RxJava schedulers: one handler may replace the scheduler built at
 * initialisation, another may replace the computation scheduler when it is requested. With no
 * handler installed, each entry point falls back to the default, and failures come out as
 * unchecked exceptions.
 */
package app.rx.hooks;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public abstract class SchedulerHooks {
    /**
     * Each entry point reads these volatile handlers once into a local, so a handler swapped by
     * another thread cannot change between the null check and its use.
     */
    public static volatile Function initHandler;
    public static volatile Function computationHandler;

    /**
     * Runs a hook function and rethrows anything it throws through ExceptionHelper.wrapOrThrow, so callers need no
     * checked-exception handling.
     */
    public static Object applyHandler(Function throwingFunction, Object value) {
        try {
            return throwingFunction.apply(value);
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
    }

    public static Scheduler applyInitHandler(Function throwingFunction, Callable callable) {
        // The handler gets the Callable itself, not its result, and must return a Scheduler; a
        // null result becomes a NullPointerException.
        Scheduler scheduler = (Scheduler) applyHandler(throwingFunction, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    public static Scheduler callDefaultScheduler(Callable callable) {
        try {
            Scheduler scheduler = (Scheduler) callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            // This throw sits inside the try, so it also passes through wrapOrThrow, which
            // rethrows runtime exceptions and errors unchanged and wraps checked ones.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable error) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
    }

    // Without an installed init handler the callable itself supplies the scheduler.
    public static Scheduler initScheduler(Callable callable) {
        Function throwingFunction = initHandler;
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (throwingFunction == null) {
            return callDefaultScheduler(callable);
        }
        return applyInitHandler(throwingFunction, callable);
    }

    public static Scheduler onComputationScheduler(Scheduler scheduler) {
        Function throwingFunction = computationHandler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (throwingFunction == null) {
            return scheduler;
        }
        // The handler's return value is handed back as it is.
        return (Scheduler) applyHandler(throwingFunction, scheduler);
    }
}
