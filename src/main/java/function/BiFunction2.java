/*
 * Functional interface that turns a T and a U into an R.
 */
package function;

public interface BiFunction2<T, U, R> {

    R apply(T t, U u);
}
