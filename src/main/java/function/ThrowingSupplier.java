/*
 * Supplier of T whose get may throw any Throwable, checked ones included.
 */
package function;

public interface ThrowingSupplier<T> {

    T get() throws Throwable;
}
