package app.rx.hooks;

import I6.w_2;

import L6.i_2;

import java.util.concurrent.Callable;

public abstract class SchedulerHooks {
    public static volatile i_2 initHandler;
    public static volatile i_2 computationHandler;

    /**
     * Runs a hook function and rethrows anything it throws through K6.a_2.a, so callers need no
     * checked-exception handling.
     */
    public static Object applyHandler(i_2 throwingFunction, Object value) {
        try {
            return throwingFunction.apply(value);
        } catch (Throwable error) {
            throw K6.a_2.a(error);
        }
    }

    /**
     * The hook receives the Callable itself, not its result, so it decides whether the Callable is
     * ever invoked.
     */
    public static w_2 applyInitHandler(i_2 throwingFunction, Callable callable) {
        w_2 scheduler = (w_2) applyHandler(throwingFunction, callable);
        if (scheduler != null) {
            return scheduler;
        }
        // A hook may not yield null; a null scheduler fails here rather than later at first use.
        throw new NullPointerException("Scheduler Callable returned null");
    }

    /**
     * Used when no init hook is installed: calls the Callable directly and rejects a null result.
     */
    public static w_2 callDefaultScheduler(Callable callable) {
        try {
            w_2 scheduler = (w_2) callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable error) {
            throw K6.a_2.a(error);
        }
    }

    // Without an installed init handler the callable itself supplies the scheduler.
    public static w_2 initScheduler(Callable callable) {
        // The volatile hook is read once into a local so the null check and the call see the same
        // handler even if it is swapped concurrently.
        i_2 throwingFunction = initHandler;
        // The null argument is rejected before either path runs, so a missing Callable fails the
        // same way with or without a hook.
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (throwingFunction == null) {
            return callDefaultScheduler(callable);
        }
        return applyInitHandler(throwingFunction, callable);
    }

    public static w_2 onComputationScheduler(w_2 scheduler) {
        // Read once for the same reason as in initScheduler; with no hook the scheduler passes
        // through unchanged.
        i_2 throwingFunction = computationHandler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        if (throwingFunction == null) {
            return scheduler;
        }
        return (w_2) applyHandler(throwingFunction, scheduler);
    }
}
