/*
 * Contract for a collection of RxJava Disposables offering add, remove and delete, each reporting
 * its outcome as a boolean.
 */
package disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableContainer {

    boolean remove(Disposable d);

    boolean delete(Disposable d);

    boolean add(Disposable d);

}
