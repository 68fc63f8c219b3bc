/*
 * Function from T to R whose apply may throw any Throwable.
 */
package function;

public interface ThrowingFunction<T, R> {

    R apply(T t) throws Throwable;
}
