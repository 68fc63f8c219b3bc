/*
 * Functional interface giving a boolean test over a T and a U.
 */
package function;

public interface BiPredicate<T, U> {

    boolean test(T t, U u);
}
