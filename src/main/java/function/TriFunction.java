/*
 * Functional interface mapping three arguments of types T, U, V to R.
 */
package function;

public interface TriFunction<T, U, V, R> {

    R apply(T t, U u, V v);
}
