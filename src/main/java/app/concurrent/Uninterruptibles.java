/*
 * Lets callers block on a Future without having to handle InterruptedException themselves.
 */
package app.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Gets a future's result, retrying when interrupted and restoring the interrupt flag afterwards.
 */
public abstract class Uninterruptibles {

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object obj;
            try {
                obj = future.get();
            } catch (InterruptedException e) {
                // Remembers the interrupt and keeps waiting. Restoring the flag right away would
                // make the next get throw immediately, and the loop would spin.
                interrupted = true;
                continue;
            } catch (Throwable failure) {
                // The flag is restored before rethrowing too. This covers an ExecutionException
                // from a failed future and a CancellationException from a cancelled one.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw failure;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
    }
}
