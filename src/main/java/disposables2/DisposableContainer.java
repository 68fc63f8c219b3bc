package disposables2;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Represents a container for disposables.
 */
public interface DisposableContainer {
    /**
     * Removes the given disposable and disposes it.
     *
     * @param obj the disposable to remove and dispose.
     * @return true if the disposable was removed and disposed; false if it was not found or the container is disposed.
     */
    boolean delete(Disposable obj);

    /**
     * Adds a disposable to this container.
     *
     * @param obj the disposable to add; the obj must be not null
     * @return true if the disposable was added; false if the container is disposed.
     */
    boolean add(Disposable obj);

    /**
     * Removes a disposable from the container without disposing it.
     *
     * @param obj the disposable to remove; the obj must be not null
     * @return true if the obj was removed from the container.
     */
    boolean remove(Disposable obj);
}
