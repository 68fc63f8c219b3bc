/*
 * Collects Disposables so they can be disposed together, either repeatedly through clear() or once
 * and for all through dispose(). The set is created on first add, and every change happens under
 * synchronized(this). The volatile disposed flag is checked once before locking and again inside
 * the lock. Once the container is disposed, add() disposes whatever it is given and returns false.
 * disposeAll does the actual disposing outside the lock.
 */
package disposables2;

import io.reactivex.rxjava3.exceptions.Exceptions;

import util.DisposableSet;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public DisposableSet set;

    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean delete(Disposable obj) {
        // Only a disposable that was actually removed gets disposed. One that is absent, or any
        // passed in after disposal, is left alone and false is returned.
        if (remove(obj)) {
            obj.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable value) {
        Objects.requireNonNull(value, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet inner = set;
                    if (inner == null) {
                        inner = new DisposableSet();
                        set = inner;
                    }
                    inner.add(value);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed, so the value is disposed at once; for
        // example, add(d) after dispose() disposes d and returns false.
        value.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable value) {
        Objects.requireNonNull(value, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet inner = set;
                    if (inner != null && inner.remove(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Disposes all current disposables and removes them from the composite but
     * keeps the composite in an active state so more disposables
     * can be added later on.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        DisposableSet inner;
        synchronized (this) {
            if (disposed) {
                return;
            }
            inner = set;
            // The set is detached inside the lock and disposed afterwards, so no lock is held
            // while each dispose runs. Adds that come after clear() start a new set.
            set = null;
        }

        disposeAll(inner);
    }

    // -----------------------------------------
    // Disposable interface
    // -----------------------------------------

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet s;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            s = set;
            set = null;
        }
        disposeAll(s);
    }

    public void disposeAll(DisposableSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Every entry is tried even if one throws. throwIfFatal rethrows fatal errors immediately,
        // and the other errors are collected.
        for (Object o : set.toArray()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // A single error is rethrown through wrapOrThrow, while two or more are combined
                // into one CompositeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
