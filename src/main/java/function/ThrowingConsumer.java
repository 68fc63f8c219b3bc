/*
 * Consumer whose accept may throw any Throwable, checked exceptions included.
 */
package function;

public interface ThrowingConsumer<T> {

    void accept(T t) throws Throwable;
}
