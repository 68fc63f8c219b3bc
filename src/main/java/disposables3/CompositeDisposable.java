package disposables3;

import io.reactivex.rxjava3.exceptions.Exceptions;
import disposables2.DisposableContainer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that holds onto multiple other disposables and disposes them together.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * The indicator whether this container has been disposed or not
     */
    public volatile boolean disposed;
    /**
     * The internal container host of disposables
     */
    public List disposables;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // The disposable is disposed only if it was actually held here. Otherwise it is left
        // untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }

        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        // The volatile read skips the lock once disposed. The flag is checked again under the lock
        // because dispose() may have run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List ds = disposables;
                    if (ds == null) {
                        // The list is created lazily on the first add.
                        ds = new LinkedList();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }

        // Adding after disposal disposes the incoming item immediately and returns false, so it is
        // never silently kept alive.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        // After disposal the list is gone, so remove always reports false.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            List list = disposables;
            // Removes one equal entry. A disposable added twice needs two removes.
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    public void disposeAll(List disposables) {
        if (disposables == null) {
            return;
        }

        List errors = null;
        // Every item is attempted even if an earlier one throws. Failures are collected after
        // Exceptions.throwIfFatal sees them.
        for (Disposable disposable : (List<Disposable>) disposables) {
            try {
                disposable.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown as is. Two or more are wrapped in one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so a concurrent add cannot
            // slip an item into a list that is being disposed.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        // Items are disposed outside the lock, so their dispose callbacks cannot block other
        // callers on this container.
        disposeAll(ds);
    }

}
