/*
 * Functional interface mapping four arguments of types T, U, V, W to R.
 */
package function;

public interface QuadFunction<T, U, V, W, R> {

    R apply(T t, U u, V v, W w);
}
