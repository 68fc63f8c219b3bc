package disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import jp.soldario.userapp.view.top.ErrorHandler;
import validation.Validation;

/**
 * Thread-safe container: additions after dispose are disposed at once, and disposal happens
 * outside the lock.
 */
public  final class CompositeDisposable implements Disposable, DisposableContainer {

    public List<Disposable> disposables;
    public volatile boolean disposed;

    /**
     * Check if this container has been disposed.
     * @return true if disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Removes (without disposing) the previously added Disposable
     * resource.
     *
     * @param d the disposable to remove
     * @return {@code true} if successful, {@code false} if the container has been disposed
     * or does not contain {@code d}
     */
    @Override
    public boolean remove(Disposable d) {
        Validation.requireNonNull(d, "Disposable item is null");

        // Unlocked read of the volatile flag lets calls after disposal return without taking the
        // lock.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            // Rechecked under the lock because dispose may have run between the first check and
            // acquiring it.
            if (disposed) {
                return false;
            }
            List<Disposable> sets = disposables;
            // The list is created lazily, so null means nothing was ever added.
            if (sets == null || !sets.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes (and disposes) the previously added Disposable
     * resource.
     *
     * @param d the disposable to delete and dispose
     * @return {@code true} if successful, {@code false} if the container has been disposed
     * or does not contain {@code d}
     */
    @Override
    public  boolean delete(Disposable d) {
        // Disposes only when this container actually held d, so an absent item is left untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }


    /**
     * Adds the given {@link Disposable} to the container or
     * disposes it if the container has been disposed.
     * @param d the disposable to add, not-null
     * @return true if successful, false if this container has been disposed,
     * in which case the {@code d} is disposed
     */
    @Override
    public boolean add(Disposable d) {
        Validation.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Double-checked so an add racing with dispose either lands in the list before it
                // is swapped out or falls through to dispose d.
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        // LinkedList keeps removal of arbitrary entries cheap; duplicates are
                        // allowed and each remove drops one.
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }

        // Reached only when disposed, so a late resource is never leaked.
        d.dispose();
        return false;
    }

    /**
     * Dispose the contents of the given list.
     * @param list the list to dispose, can be null
     * */
    public void disposeAll(List<Disposable> list) {

        if(list == null){
            return;
        }

        List<Throwable> errors = null;
        // Every item is disposed even if earlier ones throw; failures are reported and collected.
        for (Disposable o : list) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                ErrorHandler.onError(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // A single failure is rethrown directly rather than wrapped, so callers see the
                // original type.
                throw ExceptionHelper.e(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }


    /**
     * Dispose all disposables.
     * After disposal, new resources can't be added
     */
    @Override
    public void dispose() {

        if(disposed){
            return;
        }

        List<Disposable> ds ;
        synchronized (this) {

            if (disposed ) {
                return;
            }

            // Flag set and list detached under the lock so no add can slip in after this point.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        // Runs outside the lock so disposal callbacks cannot deadlock against this container.
        disposeAll(ds);
    }

}
